/*
 * Click listener for a ThankUActivity that opens one of its two color picker dialogs: type 0 shows
 * firstPicker under the fragment tag "color", and any other type shows secondPicker under "bg
 * color".
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import b6.h_2;
import com.pn.circleprofilepicture.ThankUActivity;

public final class ThankUClickListener implements View.OnClickListener {
    public final int type;
    public final ThankUActivity activity;

    public ThankUClickListener(ThankUActivity thankUActivity, int i) {
        this.type = i;
        this.activity = thankUActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = ThankUActivity.DEFAULT_INDEX;
                ThankUActivity thankUActivity = this.activity;
                h_2.n(thankUActivity, "this$0");
                // The pickers must be set before a click arrives; a null field ends in an
                // exception at throw null rather than a silent no-op.
                DialogFragment colorDialog = thankUActivity.firstPicker;
                if (colorDialog != null) {
                    colorDialog.show(thankUActivity.getSupportFragmentManager(), "color");
                    return;
                } else {
                    h_2.c0("colorDialog");
                    throw null;
                }
            default:
                int i2 = ThankUActivity.DEFAULT_INDEX;
                ThankUActivity thankUActivity2 = this.activity;
                h_2.n(thankUActivity2, "this$0");
                // The separate tags keep the two dialogs apart in the fragment manager.
                DialogFragment colorBgDialog = thankUActivity2.secondPicker;
                if (colorBgDialog != null) {
                    colorBgDialog.show(thankUActivity2.getSupportFragmentManager(), "bg color");
                    return;
                } else {
                    h_2.c0("colorBgDialog");
                    throw null;
                }
        }
    }
}
