/*
 * Grows or shrinks the colour list in a RadialGradientFragment's colorsLiveData on tap: mode 0
 * appends one colour, any other mode drops the last, and both publish a fresh copy through
 * setValue.
 */
package app.editor;

import android.view.View;
import android.view.animation.Animation;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class ColorListClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Animation animation;
    public final RadialGradientFragment owner;

    public ColorListClickListener2(Animation animation, RadialGradientFragment radialGradientFragment, int i) {
        this.mode = i;
        this.animation = animation;
        this.owner = radialGradientFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Animation animation = this.animation;
        RadialGradientFragment radialGradientFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = RadialGradientFragment.DEFAULT_MODE;
                b6.h_2.n(radialGradientFragment, "this$0");
                // Runs before the size check, so the button animates even when the list is at its
                // limit and nothing changes.
                view.startAnimation(animation);
                MutableLiveData liveData = radialGradientFragment.colorsLiveData;
                ArrayList arrayList = (ArrayList) liveData.getValue();
                // A null value or exactly 20 entries leaves the data as is; a list of 19 grows to
                // 20.
                if (arrayList == null || arrayList.size() == 20) {
                    return;
                }
                // Setting a new list, rather than editing the current one, leaves the old list
                // object unchanged for any code still holding it.
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(arrayList);
                // Each new entry is a random colour from the owner's random.
                arrayList2.add(Integer.valueOf(b6.h_2.M(radialGradientFragment.random)));
                liveData.setValue(arrayList2);
                return;
            default:
                int i3 = RadialGradientFragment.DEFAULT_MODE;
                b6.h_2.n(radialGradientFragment, "this$0");
                view.startAnimation(animation);
                MutableLiveData liveData2 = radialGradientFragment.colorsLiveData;
                ArrayList arrayList3 = (ArrayList) liveData2.getValue();
                // A list of 3 shrinks to 2; at exactly 2 the tap changes nothing.
                if (arrayList3 == null || arrayList3.size() == 2) {
                    return;
                }
                ArrayList arrayList4 = new ArrayList();
                arrayList4.addAll(arrayList3);
                arrayList4.remove(arrayList4.size() - 1);
                liveData2.setValue(arrayList4);
                return;
        }
    }
}
