/*
 * Runs the gradient editor's toolbar actions through a listener keyed by index and backed by
 * GradientFragment's shared state. The colour actions change the list held in the fragment's
 * colorsLiveData in place and then set it back, so observers are told of the change. The rotate
 * action changes the LinearModel in the view model's linearLiveData the same way. A null value in
 * either LiveData turns the action into a no-op.
 */
package app.editor;

import android.view.View;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.gradient.model.LinearModel;

/**
 * The index chooses the action: 0 closes the sheet, 1 randomises every colour, 2 copies the
 * first colour to all, and any other index turns the angle by 45.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int index;
    public final GradientFragment owner;

    public ToolbarClickListener(GradientFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0:
                GradientFragment this$0 = (GradientFragment) this.owner;
                // UNSET is read here and then discarded, as in every branch.
                int i = GradientFragment.UNSET;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            case 1:
                GradientFragment this$05 = (GradientFragment) this.owner;
                int i2 = GradientFragment.UNSET;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                MutableLiveData mutableColorsData = this$05.colorsLiveData;
                // The list is changed in place and then passed back to setValue; a null value
                // skips the whole action.
                java.util.ArrayList<Integer> value = (java.util.ArrayList<Integer>) mutableColorsData.getValue();
                if (value != null) {
                    int size = value.size();
                    for (int i4 = 0; i4 < size; i4++) {
                        // Each slot gets a new colour from b6.h_2.M using the fragment's shared
                        // random, so the resulting sequence depends on every earlier use of it.
                        value.set(i4, b6.h_2.M(this$05.random));
                    }
                    mutableColorsData.setValue(value);
                    return;
                }
                return;
            case 2:
                GradientFragment this$02 = (GradientFragment) this.owner;
                int i5 = GradientFragment.UNSET;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                final MutableLiveData mutableColorsData2 = this$02.colorsLiveData;
                final java.util.ArrayList<Integer> value2 = (java.util.ArrayList<Integer>) mutableColorsData2.getValue();
                if (value2 != null) {
                    int size2 = value2.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        // Element 0 is set to itself first, so every later slot copies the
                        // original first colour; an empty list runs no iterations and never calls
                        // get(0).
                        value2.set(i3, (Integer) value2.get(0));
                    }
                    mutableColorsData2.setValue(value2);
                    return;
                }
                return;
            default:
                GradientFragment this$03 = (GradientFragment) this.owner;
                int i6 = GradientFragment.UNSET;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The icon animation runs whether or not gradient data exists, and it does not
                // read the stored angle.
                view.animate().rotation(0.0f).rotationBy(45.0f).start();
                LinearModel gradientData = this$03.getViewModel().linearLiveData.getValue();
                if (gradientData != null) {
                    int i7 = gradientData.getAngle();
                    int i8 = 0;
                    // Example: 270 becomes 315, 315 becomes 360 and so wraps to 0, and an angle
                    // already at 360 or more resets to 0.
                    if (i7 < 360) {
                        i7 += 45;
                        if (i7 < 360) {
                            i8 = i7;
                        }
                    }
                    gradientData.setAngle(i8);
                    // Setting the same object again notifies observers of the new angle.
                    this$03.getViewModel().linearLiveData.setValue(gradientData);
                    return;
                }
                return;
        }
    }
}
