/*
 * Click handler for two buttons of a ColorsDialog, chosen by type. Type 0 grows the view model's
 * int array of colours by one, and any other type shrinks it by one. Each branch plays the
 * animation on the clicked view, builds a new array and passes it to colors.i, leaving the array
 * it read untouched.
 */
package app.editor;

import android.view.View;
import android.view.animation.Animation;

import java.util.Arrays;

public final class ColorListClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ Animation animation;
    public final /* synthetic */ ColorsDialog fragment;

    public ColorListClickListener(Animation animation, ColorsDialog fragment, int type) {
        this.type = type;
        this.animation = animation;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int defaultValue = ColorsDialog.DEFAULT_VALUE;
                b6.h_2.n(this.fragment, "this$0");
                view.startAnimation(this.animation);
                int[] colors = (int[]) this.fragment.getViewModel().colors.d();
                // Null or 20-entry arrays are not grown. Otherwise every value is copied into an
                // array one longer and the last slot gets b6.h_2.M(fragment.random); for example,
                // 4 entries become 5.
                if (colors != null && colors.length != 20) {
                    int[] extended = new int[colors.length + 1];
                    int length = colors.length;
                    for (int i = 0; i < length; i++) {
                        extended[i] = colors[i];
                    }
                    extended[colors.length] = b6.h_2.M(this.fragment.random);
                    this.fragment.getViewModel().colors.i(extended);
                    return;
                }
                return;
            default:
                int defaultValue2 = ColorsDialog.DEFAULT_VALUE;
                b6.h_2.n(this.fragment, "this$0");
                view.startAnimation(this.animation);
                int[] currentColors = (int[]) this.fragment.getViewModel().colors.d();
                if (currentColors != null && currentColors.length != 2) {
                    androidx.lifecycle.a0_2 liveData = this.fragment.getViewModel().colors;
                    // copyOf with length minus one keeps all but the last value, and the check
                    // above stops shrinking at 2.
                    int[] copyOf = Arrays.copyOf(currentColors, currentColors.length - 1);
                    b6.h_2.m(copyOf, "copyOf(this, newSize)");
                    liveData.i(copyOf);
                    return;
                }
                return;
        }
    }
}
