/*
 * Turns a click on one of ChooseImageDialog's buttons into a dismissal plus a callback. The source
 * fixed at construction picks which string resource is sent. The owner's listener, when set,
 * receives that localized label rather than a number.
 */
package app.editor;

import android.view.View;

import com.pn.circleprofilepicture.R;

import app.base.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listener for the camera and gallery buttons of ChooseImageDialog.
 */
public final class ImageSourceClickListener implements View.OnClickListener {
    public final int source; // 0=camera, other=gallery
    public final ChooseImageDialog owner;

    public ImageSourceClickListener(ChooseImageDialog owner, int source) {
        this.source = source;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (source == 0) {
            int CAMERA = ChooseImageDialog.DEFAULT_INDEX;
            Checks.checkNotNullParameter(owner, "this$0");
            // The dialog is dismissed before the callback runs, and it is dismissed even when no
            // listener is set.
            owner.dismiss();
            Function1<Object, Unit> listener = owner.listener;
            if (listener != null) {
                // The label is resolved through the owner's resources, so the text the listener
                // gets follows the active locale.
                String label = owner.getString(R.string.camera);
                Checks.checkNotNullExpressionValue(label, "getString(R.string.camera)");
                listener.invoke(label);
            }
        } else {
            int GALLERY = ChooseImageDialog.DEFAULT_INDEX;
            Checks.checkNotNullParameter(owner, "this$0");
            owner.dismiss();
            Function1<Object, Unit> listener = owner.listener;
            if (listener != null) {
                String label = owner.getString(R.string.gallery);
                Checks.checkNotNullExpressionValue(label, "getString(R.string.gallery)");
                listener.invoke(label);
            }
        }
    }
}
