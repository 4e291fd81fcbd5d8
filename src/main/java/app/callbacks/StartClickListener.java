/*
 * Handles clicks on StartActivity's views, with action choosing what happens. Action 0 completes a
 * downloaded in-app update. Actions 1 and 2 store the answer to the notification prompt. Action 3
 * opens the consent dialog, whose buttons are handled by StartDialogClickListener. Any other
 * action opens PrivacyActivity.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import b6.h_2;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.pn.circleprofilepicture.PrivacyActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.StartActivity;

public final class StartClickListener implements View.OnClickListener {
    public final int action;
    public final StartActivity activity;

    public StartClickListener(StartActivity startActivity, int i) {
        this.action = i;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        StartActivity startActivity = this.activity;
        switch (action) {
            // This is the install action shown once InstallStateCallback reports the update as
            // downloaded. With no update manager, the click does nothing.
            case 0:
                int i = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                AppUpdateManager updateManager = startActivity.appUpdateManager;
                if (updateManager != null) {
                    // Installs the downloaded update and restarts the app.
                    updateManager.completeUpdate();
                }
                return;
            // Actions 1 and 2 both set the asked flag to true, so the prompt counts as answered
            // either way. They differ only in the stored permission value: true for action 1 and
            // false for action 2.
            case 1:
                int i2 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                SharedPreferences sharedPreferences = startActivity.pref;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("notification_permission_asked", true);
                    edit.putBoolean("notification_permission", true);
                    // apply() writes the change to disk asynchronously. A null pref ends in a
                    // thrown exception through the h_2.c0 and throw null path.
                    edit.apply();
                    return;
                }
                h_2.c0("pref");
                throw null;
            case 2:
                int i3 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                SharedPreferences sharedPreferences2 = startActivity.pref;
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    edit2.putBoolean("notification_permission_asked", true);
                    edit2.putBoolean("notification_permission", false);
                    edit2.apply();
                    return;
                }
                h_2.c0("pref");
                throw null;
            case 3:
                int i4 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                // The dialog cannot be canceled, so one of its three buttons must be pressed.
                // Accept maps to listener action 1, reject to action 2 and privacy policy to
                // action 3, which opens PrivacyActivity.
                AlertDialog create = new AlertDialog.Builder(startActivity).setMessage(R.string.by_agree_msg).setPositiveButton(R.string.accept, new StartDialogClickListener(startActivity, 1)).setNegativeButton(R.string.reject, new StartDialogClickListener(startActivity, 2)).setNeutralButton(R.string.privacy_policy, new StartDialogClickListener(startActivity, 3)).setCancelable(false).create();
                // The show listener gets both the dialog and the activity, so it can adjust the
                // buttons once they exist. Buttons are only created when the dialog is shown.
                create.setOnShowListener(new NeutralButtonSetup(create, startActivity));
                create.show();
                return;
            // Every action not handled above, from 4 up, opens the privacy page.
            default:
                int i5 = StartActivity.defaultValue;
                h_2.n(startActivity, "this$0");
                startActivity.startActivity(new Intent(startActivity, PrivacyActivity.class));
                return;
        }
    }
}
