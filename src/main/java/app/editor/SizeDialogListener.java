/*
 * Handles clicks on the X and Y buttons of the sweep-gradient preview: mode 0 serves X and any
 * other mode serves Y. A click disables its button, reads the current SweepModel and opens a
 * StartPointDialog whose arguments hold the current coordinate as "value" and the stored
 * "screen_width" preference as "max". The dialog gets a PositionCallback, built with that model,
 * the fragment and the axis index, and an EnableButtonAction2, built with the binding and the same
 * axis index. Each axis shows its dialog under its own tag in the parent fragment manager.
 */
package app.editor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.preview.PreviewBinding;
import app.gradient.model.SweepModel;
import b6.h_2;

public final class SizeDialogListener implements View.OnClickListener {

    public final int mode;

    public final PreviewBinding binding;
    public final SweepShapeFragment fragment;

    public SizeDialogListener(PreviewBinding binding, SweepShapeFragment fragment, int mode) {
        this.mode = mode;

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;

        PreviewBinding previewBinding = this.binding;
        SweepShapeFragment sweepShapeFragment = this.fragment;

        switch (mode) {
            case 0:
                int defaultIndex = SweepShapeFragment.DEFAULT_INDEX;
                h_2.n(previewBinding, "$this_with");
                h_2.n(sweepShapeFragment, "this$0");
                ((Button) previewBinding.xButton).setEnabled(false);

                // A null SweepModel ends the click without opening a dialog.
                SweepModel sweepModel = sweepShapeFragment.getGradientViewModel().sweepLiveData.getValue();
                if (sweepModel != null) {
                    // Truncated toward zero, so an x of 540.9 is passed to the dialog as 540.
                    int centerX = (int) sweepModel.getX();

                    SharedPreferences sharedPreferences = sweepShapeFragment.preferences;
                    if (sharedPreferences == null) {
                        // With no preferences set, the click ends here; the throw raises a
                        // NullPointerException if reached.
                        h_2.c0("pref");
                        throw null;
                    }
                    // getInt returns 0 when the key is absent, so the dialog's max is then 0.
                    int sourceWidth = sharedPreferences.getInt("screen_width", 0);

                    // The model appears twice and the last argument 0 selects the X axis; the Y
                    // branch passes 1.
                    PositionCallback positionCallback = new PositionCallback(sweepModel, sweepShapeFragment, sweepModel, 0);
                    EnableButtonAction2 enableButtonAction = new EnableButtonAction2(previewBinding, 0);
                    StartPointDialog startPointDialog = new StartPointDialog(positionCallback, enableButtonAction);
                    Bundle bundle = new Bundle();
                    bundle.putInt("value", centerX);
                    bundle.putInt("max", sourceWidth);
                    // The arguments are attached before show() shows the dialog.
                    startPointDialog.setArguments(bundle);
                    // The parent fragment manager hosts the dialog, and "x_dialog" tells it apart
                    // from the Y dialog.
                    startPointDialog.show(sweepShapeFragment.getParentFragmentManager(), "x_dialog");
                    return;
                }
                return;
            default:
                int defaultIndex2 = SweepShapeFragment.DEFAULT_INDEX;
                h_2.n(previewBinding, "$this_with");
                h_2.n(sweepShapeFragment, "this$0");
                ((Button) previewBinding.yButton).setEnabled(false);

                SweepModel sweepModel2 = sweepShapeFragment.getGradientViewModel().sweepLiveData.getValue();
                if (sweepModel2 != null) {
                    // Truncated toward zero like the X value, for example 312.6 becomes 312.
                    int sourceHeight = (int) sweepModel2.getY();

                    SharedPreferences sharedPreferences2 = sweepShapeFragment.preferences;
                    if (sharedPreferences2 == null) {
                        h_2.c0("pref");
                        throw null;
                    }
                    int sourceHeight2 = sharedPreferences2.getInt("screen_width", 0);

                    PositionCallback positionCallback2 = new PositionCallback(sweepModel2, sweepShapeFragment, sweepModel2, 1);
                    EnableButtonAction2 enableButtonAction2 = new EnableButtonAction2(previewBinding, 1);
                    StartPointDialog startPointDialog2 = new StartPointDialog(positionCallback2, enableButtonAction2);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("value", sourceHeight);
                    bundle2.putInt("max", sourceHeight2);
                    startPointDialog2.setArguments(bundle2);
                    // Shown under the "y_dialog" tag, separate from the X dialog.
                    startPointDialog2.show(sweepShapeFragment.getParentFragmentManager(), "y_dialog");
                }
                return;
        }
    }
}
