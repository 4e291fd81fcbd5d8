/*
 * Opens one of two colour dialogs of an SHSSActivity. Kind 0 shows colorDialog under the tag
 * "color", and any other kind shows colorBgDialog under "bg color". Both fields must be set before
 * a click, because a null field throws the Kotlin uninitialized-property exception named after it.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.pn.circleprofilepicture.SHSSActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final SHSSActivity activity;

    public ColorPickerClickListener(SHSSActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SHSSActivity activity0 = activity;
                int defaultValue = SHSSActivity.DEFAULT_INT;
                DialogFragment colorDialog = activity0.colorDialog;
                if (colorDialog != null) {
                    // The tag lets the fragment manager find the shown fragment. The same
                    // DialogFragment instance held by the activity is shown on every click.
                    colorDialog.show(activity0.getSupportFragmentManager(), "color");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("colorDialog");
                }
                break;
            }
            default: {
                SHSSActivity activity1 = activity;
                int defaultValue = SHSSActivity.DEFAULT_INT;
                DialogFragment colorBgDialog = activity1.colorBgDialog;
                if (colorBgDialog != null) {
                    colorBgDialog.show(activity1.getSupportFragmentManager(), "bg color");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("colorBgDialog");
                }
                break;
            }
        }
    }
}
