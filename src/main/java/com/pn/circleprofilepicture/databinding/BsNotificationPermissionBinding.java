/*
 * Binds the notification permission sheet: bind looks up the label and the two buttons under the
 * given root one after another and keeps them with the root, failing on the first one missing.
 * inflate builds the layout unattached and passes it to bind, and getRoot returns that root.
 */
package com.pn.circleprofilepicture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pn.circleprofilepicture.R;

/** Binding of layout/bs_notification_permission: the notification rationale with OK and No thanks. */
public final class BsNotificationPermissionBinding implements ViewBinding {
    public final View root;
    public final TextView txtLbl;
    public final Button btnOk;
    public final Button btnNoThanks;

    private BsNotificationPermissionBinding(View root, TextView txtLbl, Button btnOk, Button btnNoThanks) {
        this.root = root;
        this.txtLbl = txtLbl;
        this.btnOk = btnOk;
        this.btnNoThanks = btnNoThanks;
    }

    public static BsNotificationPermissionBinding bind(View root) {
        // missingId always holds the id of the view being looked up, so when a lookup returns null
        // the exception below names that view; later lookups are skipped.
        int missingId = R.id.txtLbl;
        TextView txtLbl = (TextView) ViewBindings.findChildViewById(root, missingId);
        if (txtLbl != null) {
            missingId = R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(root, missingId);
            if (btnOk != null) {
                missingId = R.id.btnNoThanks;
                Button btnNoThanks = (Button) ViewBindings.findChildViewById(root, missingId);
                if (btnNoThanks != null) {
                    return new BsNotificationPermissionBinding(root, txtLbl, btnOk, btnNoThanks);
                }
            }
        }
        // Reached only when one of the three views is absent; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    public static BsNotificationPermissionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bs_notification_permission, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
