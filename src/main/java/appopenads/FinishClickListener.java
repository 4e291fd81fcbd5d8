/*
 * Dialog button handler that closes the activity it was built with when the button is pressed.
 */
package appopenads;

import android.app.Activity;
import android.content.DialogInterface;

import b6.h_2;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;

    public FinishClickListener(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        Activity activity = this.activity;
        // Both type values take the same path: the activity is passed to h_2.n and then finished.
        // The clicked button index i is never read.
        switch (type) {
            case 0:
                h_2.n(activity, "$context");
                activity.finish();
                return;
            default:
                h_2.n(activity, "$context");
                activity.finish();
                return;
        }
    }
}
