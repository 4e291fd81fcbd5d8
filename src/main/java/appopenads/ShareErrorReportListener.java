/*
 * Dialog button handler for share-screen failures that emails a stack-trace report and then closes
 * the activity. It reads the app's version name and writes the exception's trace to a string. It
 * joins a fixed title, the optional message, the exception message, the trace and the version into
 * one text, and starts a SENDTO mail intent with it before finishing.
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

import t.ArrayFactory;

public final class ShareErrorReportListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Exception exception;
    public final String title;
    public final String message;

    public ShareErrorReportListener(Activity activity, Exception exc, String message) {
        this.activity = activity;
        this.exception = exc;
        // The title is the same for every instance; only the activity, the exception and the
        // message come from the caller.
        this.title = "Share screen have issue";
        this.message = message;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        h_2.n(activity, "$context");
        Exception exc = this.exception;
        h_2.n(exc, "$e");
        String title = this.title;
        h_2.n(title, "$title");
        String message = this.message;
        h_2.n(message, "$message");
        // Left blank when the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
            h_2.m(versionName, "pInfo.versionName");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        StringWriter stringWriter = new StringWriter();
        exc.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.toString();
        h_2.m(stackTrace, "sw.toString()");
        // The report is seeded from the title and "\n" through ArrayFactory.builderOf.
        StringBuilder report = ArrayFactory.builderOf(title, "\n");
        // An empty message adds no line, so the exception message follows the title directly. For
        // example, the message "disk full" yields the title, then "disk full", then the exception
        // text.
        if (message.length() > 0) {
            report.append(message.concat("\n"));
        }
        report.append(exc.getMessage());
        report.append(",StackTrace\n");
        report.append(stackTrace);
        report.append("\n");
        report.append("Build version : ".concat(versionName));
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:reports@mail.example"));
        intent.putExtra("android.intent.extra.SUBJECT", "CPP Error report");
        intent.putExtra("android.intent.extra.HTML_TEXT", report.toString());
        intent.putExtra("android.intent.extra.TEXT", report.toString());
        activity.startActivity(intent);
        activity.finish();
    }
}
