/*
 * Handles a failed download task in one of two ways, chosen by kind. With kind 0 the target is a
 * StartActivity, and each failure lowers its loadCount by one. With any other kind the target is a
 * Function2 callback, which is told about the failure.
 */
package app.callbacks;

import android.util.Log;

import b6.h_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.pn.circleprofilepicture.StartActivity;
import kotlin.jvm.functions.Function2;
import x6.ParcelReader;

public final class DownloadFailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public DownloadFailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 casts target to StartActivity; every other kind casts it to Function2, so a
        // mismatched target fails with a ClassCastException.
        switch (kind) {
            case 0:
                StartActivity startActivity = (StartActivity) target;
                int i = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                h_2.n(e, "e");
                Log.e("main", "File to download");
                e.printStackTrace();
                // The new count is passed to loadTracker.i. For example, a count of 3 becomes 2
                // after one failure.
                int loadCount = startActivity.loadCount - 1;
                startActivity.loadCount = loadCount;
                startActivity.loadTracker.i(loadCount);
                return;
            default:
                Function2 listener = (Function2) target;
                h_2.n(listener, "$listener");
                h_2.n(e, "e");
                ParcelReader.log("firebase ::File download failed");
                e.printStackTrace();
                // The listener gets false as its first argument and the failure text as its
                // second.
                listener.invoke(Boolean.FALSE, "Failed download files");
        }
    }
}
