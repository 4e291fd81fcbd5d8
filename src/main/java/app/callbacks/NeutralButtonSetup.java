package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pn.circleprofilepicture.StartActivity;

/**
 * Once the sign-in dialog shows, its neutral button (privacy policy) opens PrivacyActivity without
 * closing the dialog, so the user can still accept or reject afterwards.
 */
public final class NeutralButtonSetup implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final StartActivity activity;

    public NeutralButtonSetup(AlertDialog dialog, StartActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new StartClickListener(activity, 4));
    }
}
