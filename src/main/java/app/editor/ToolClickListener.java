/*
 * Handles clicks for three controls of a NeonColorDialog, chosen by the action code given at
 * construction. Action 0 dismisses the dialog, 1 shows its ColorsDialog through the dialog's child
 * fragment manager, and any other value turns the direction button and publishes the matching
 * direction name to the shared EditViewModel.
 */
package app.editor;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import app.viewmodel.EditViewModel;
import lang.Intrinsics;

public final class ToolClickListener implements View.OnClickListener {
    public final int action;
    public final NeonColorDialog owner;

    /**
     * action selects the branch in onClick; every value other than 0 and 1 takes the rotate
     * branch.
     */
    public ToolClickListener(NeonColorDialog neonColorDialog, int action) {
        this.action = action;
        this.owner = neonColorDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NeonColorDialog neonColorDialog = this.owner;
        switch (action) {
            case 0: {
                int defaultRotation = NeonColorDialog.DEFAULT_ROTATION;
                Intrinsics.checkNotNullParameter(neonColorDialog, "this$0");
                neonColorDialog.dismiss();
                break;
            }
            case 1: {
                int defaultRotation = NeonColorDialog.DEFAULT_ROTATION;
                Intrinsics.checkNotNullParameter(neonColorDialog, "this$0");
                FragmentManager fragmentManager = neonColorDialog.getChildFragmentManager();
                ColorsDialog colorPicker = neonColorDialog.colorSource;
                // The picker is shown with its own current tag.
                colorPicker.show(fragmentManager, colorPicker.getTag());
                break;
            }
            default: {
                int defaultRotation = NeonColorDialog.DEFAULT_ROTATION;
                Intrinsics.checkNotNullParameter(neonColorDialog, "this$0");
                NeonColorDialogBinding dialogBinding = neonColorDialog.binding;
                Intrinsics.checkNotNull(dialogBinding);
                // The button is animated by 45 degrees while the stored angle below advances by
                // the same step.
                dialogBinding.btnDirection.animate().rotation(0.0f).rotationBy(45.0f).start();
                // The stored angle advances in 45-degree steps and wraps to 0 at 360; for example,
                // 315 + 45 = 360 becomes 0.
                int newRotation = neonColorDialog.rotation + 45;
                neonColorDialog.rotation = newRotation;
                if (newRotation >= 360) {
                    neonColorDialog.rotation = 0;
                }
                int currentRotation = neonColorDialog.rotation;
                // Maps the angle to a direction name: 45 gives TOP_RIGHT_TO_BOTTOM_LEFT, 90
                // RIGHT_TO_LEFT, 135 BOTTOM_RIGHT_TO_TOP_LEFT, 180 BOTTOM_TO_TOP, 225
                // BOTTOM_LEFT_TO_TOP_RIGHT, 270 LEFT_TO_RIGHT and 315 TOP_LEFT_TO_BOTTOM_RIGHT,
                // while 0 or any other value gives TOP_TO_BOTTOM.
                String direction = currentRotation != 45 ? currentRotation != 90 ? currentRotation != 135 ? currentRotation != 180 ? currentRotation != 225 ? currentRotation != 270 ? currentRotation != 315 ? "TOP_TO_BOTTOM" : "TOP_LEFT_TO_BOTTOM_RIGHT" : "LEFT_TO_RIGHT" : "BOTTOM_LEFT_TO_TOP_RIGHT" : "BOTTOM_TO_TOP" : "BOTTOM_RIGHT_TO_TOP_LEFT" : "RIGHT_TO_LEFT" : "TOP_RIGHT_TO_BOTTOM_LEFT";
                ((EditViewModel) neonColorDialog.viewModel.getValue()).directionData.setValue(direction);
                break;
            }
        }
    }
}
