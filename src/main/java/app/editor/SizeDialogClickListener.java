/*
 * Opens an editing dialog for one value of the current RadialModel when a toolbar button is
 * tapped: mode 0 edits the radius, mode 1 the x position and any other mode the y position. Each
 * case disables its own button, reads the model from the view model's radialLiveData, and passes
 * the current value and an upper bound from the fragment's SharedPreferences in the dialog's
 * arguments. The dialog also gets a ShapeValueHandler and an EnableButtonAction built with the
 * same mode.
 */
package app.editor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.gradient.model.RadialModel;
import app.ui.binding.ToolbarBinding;

public final class SizeDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the radius, 1 x and anything else y; the same number is passed on to
     * ShapeValueHandler and EnableButtonAction.
     */
    public final int mode;
    public final ToolbarBinding binding;
    public final RadialGradientFragment owner;

    public SizeDialogClickListener(ToolbarBinding toolbarBinding, RadialGradientFragment toolListFragment, int i) {
        this.mode = i;
        this.binding = toolbarBinding;
        this.owner = toolListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // The owner supplies the view model, the prefs and the parent fragment manager in every
        // case.
        RadialGradientFragment toolListFragment = this.owner;
        ToolbarBinding toolbarBinding = this.binding;
        switch (i) {
            case 0:
                int i2 = RadialGradientFragment.DEFAULT_MODE;
                b6.h_2.n(toolbarBinding, "$this_with");
                b6.h_2.n(toolListFragment, "this$0");
                ((Button) toolbarBinding.centerView).setEnabled(false);
                // The button is disabled before the model is read, so with a null model the method
                // returns and the button stays disabled.
                RadialModel radialModel = (RadialModel) toolListFragment.getViewModel().radialLiveData.getValue();
                if (radialModel != null) {
                    // The cast drops any fractional part, so a radius of 120.8 is sent as 120.
                    int radius = (int) radialModel.getRadius();
                    SharedPreferences sharedPreferences = toolListFragment.prefs;
                    // A null prefs field ends the click in an exception, after the button has
                    // already been disabled.
                    if (sharedPreferences == null) {
                        b6.h_2.c0("pref");
                        throw null;
                    }
                    // The radius limit is the stored screen_height; a missing key yields 0, so the
                    // dialog gets max 0.
                    int i3 = sharedPreferences.getInt("screen_height", 0);
                    ShapeValueHandler shapeValueHandler = new ShapeValueHandler(radialModel, toolListFragment, radialModel, 0);
                    EnableButtonAction enableButtonAction = new EnableButtonAction(toolbarBinding, 0);
                    ValueSheetFragment valueSheetFragment = new ValueSheetFragment(shapeValueHandler, enableButtonAction);
                    Bundle bundle = new Bundle();
                    bundle.putInt("value", radius);
                    bundle.putInt("max", i3);
                    valueSheetFragment.setArguments(bundle);
                    // The tag "radius_dialog" names this sheet in the parent fragment manager,
                    // apart from "x_dialog" and "y_dialog".
                    valueSheetFragment.show(toolListFragment.getParentFragmentManager(), "radius_dialog");
                    return;
                }
                return;
            case 1:
                int i4 = RadialGradientFragment.DEFAULT_MODE;
                b6.h_2.n(toolbarBinding, "$this_with");
                b6.h_2.n(toolListFragment, "this$0");
                ((Button) toolbarBinding.bottomButton).setEnabled(false);
                RadialModel radialModel2 = (RadialModel) toolListFragment.getViewModel().radialLiveData.getValue();
                if (radialModel2 != null) {
                    int x = (int) radialModel2.getX();
                    SharedPreferences sharedPreferences2 = toolListFragment.prefs;
                    if (sharedPreferences2 == null) {
                        b6.h_2.c0("pref");
                        throw null;
                    }
                    // The x limit is the stored screen_width, or 0 when the key is absent.
                    int i5 = sharedPreferences2.getInt("screen_width", 0);
                    ShapeValueHandler shapeValueHandler2 = new ShapeValueHandler(radialModel2, toolListFragment, radialModel2, 1);
                    EnableButtonAction enableButtonAction2 = new EnableButtonAction(toolbarBinding, 1);
                    // The x and y edits share StartPointDialog and differ only in mode, value and
                    // tag; the radius uses ValueSheetFragment instead.
                    StartPointDialog startPointDialog = new StartPointDialog(shapeValueHandler2, enableButtonAction2);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("value", x);
                    bundle2.putInt("max", i5);
                    startPointDialog.setArguments(bundle2);
                    startPointDialog.show(toolListFragment.getParentFragmentManager(), "x_dialog");
                    return;
                }
                return;
            default:
                int i6 = RadialGradientFragment.DEFAULT_MODE;
                b6.h_2.n(toolbarBinding, "$this_with");
                b6.h_2.n(toolListFragment, "this$0");
                ((Button) toolbarBinding.overlayButton).setEnabled(false);
                // Follows the same flow as x, using the y coordinate truncated to int.
                RadialModel radialModel3 = (RadialModel) toolListFragment.getViewModel().radialLiveData.getValue();
                if (radialModel3 != null) {
                    int y = (int) radialModel3.getY();
                    SharedPreferences sharedPreferences3 = toolListFragment.prefs;
                    if (sharedPreferences3 == null) {
                        b6.h_2.c0("pref");
                        throw null;
                    }
                    // The y limit is read from the stored screen_width.
                    int i7 = sharedPreferences3.getInt("screen_width", 0);
                    ShapeValueHandler shapeValueHandler3 = new ShapeValueHandler(radialModel3, toolListFragment, radialModel3, 2);
                    EnableButtonAction enableButtonAction3 = new EnableButtonAction(toolbarBinding, 2);
                    StartPointDialog startPointDialog2 = new StartPointDialog(shapeValueHandler3, enableButtonAction3);
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("value", y);
                    bundle3.putInt("max", i7);
                    startPointDialog2.setArguments(bundle3);
                    startPointDialog2.show(toolListFragment.getParentFragmentManager(), "y_dialog");
                    return;
                }
                return;
        }
    }
}
