/*
 * Handles dialog button clicks for StartActivity, with action choosing the effect. Action 0
 * finishes the activity. Actions 1 and 2 both start Google sign-in; only action 1 sets pendingFlag
 * first. Any other action opens PrivacyActivity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import b6.h_2;
import com.pn.circleprofilepicture.PrivacyActivity;
import com.pn.circleprofilepicture.StartActivity;

public final class StartDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StartActivity activity;

    public StartDialogClickListener(StartActivity startActivity, int i) {
        this.action = i;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        StartActivity startActivity = this.activity;
        switch (action) {
            case 0:
                int i2 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                startActivity.finish();
                return;
            // Accept sets pendingFlag before sign-in. After a successful login,
            // StartLoginCompleteListener records the user's email as a Crashlytics key only while
            // this flag is true.
            case 1:
                int i3 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                startActivity.pendingFlag = true;
                startActivity.startGoogleSignIn();
                return;
            // Reject still starts sign-in, but it leaves pendingFlag unchanged, so a reject after
            // an earlier accept does not clear the flag.
            case 2:
                int i4 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                startActivity.startGoogleSignIn();
                return;
            default:
                int i5 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                startActivity.startActivity(new Intent(startActivity, PrivacyActivity.class));
                return;
        }
    }
}
