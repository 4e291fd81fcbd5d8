/*
 * Dialog button handler that turns an image-editing failure into an email error report and then
 * closes the activity. On click it reads the app's version name and writes the exception's stack
 * trace out as text. It builds a report from the file path, exception message, trace and version,
 * and hands the report to a SENDTO mail intent before finishing.
 */
package appopenads;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import b6.h_2;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ImageEditErrorListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Exception exception;
    public final String filePath;

    public ImageEditErrorListener(Activity activity, Exception exc, String filePath) {
        this.activity = activity;
        this.exception = exc;
        this.filePath = filePath;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        h_2.n(activity, "$context");
        // Stays blank if the package lookup throws, so the report's build line then shows no
        // version.
        String versionName = "";
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
            h_2.m(versionName, "pInfo.versionName");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // printStackTrace writes through the PrintWriter into the StringWriter, which yields the
        // whole trace as one string.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        Exception exc = this.exception;
        h_2.k(exc);
        exc.printStackTrace(printWriter);
        String stackTrace = stringWriter.toString();
        h_2.m(stackTrace, "sw.toString()");
        StringBuilder sb = new StringBuilder("Error Image Edit time, file path ");
        String path = this.filePath;
        // A null path is reported as the text "No path".
        if (path == null) {
            path = "No path";
        }
        sb.append(path);
        sb.append("\n");
        sb.append(exc.getMessage());
        sb.append(",StackTrace\n");
        sb.append(stackTrace);
        sb.append("\n");
        sb.append("Build version : ".concat(versionName));
        // The same report goes in both the HTML and the plain text extras. finish is called only
        // after startActivity has been called.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:reports@mail.example"));
        intent.putExtra("android.intent.extra.SUBJECT", "CPP Error report");
        intent.putExtra("android.intent.extra.HTML_TEXT", sb.toString());
        intent.putExtra("android.intent.extra.TEXT", sb.toString());
        activity.startActivity(intent);
        activity.finish();
    }
}
