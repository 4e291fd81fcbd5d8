/*
 * Handles two buttons that edit the colour list of a SweepShapeFragment gradient. Mode 0 appends a
 * colour and any other mode drops the last one. Both play the given animation on the clicked view,
 * copy the current gradientData value into a new ArrayList, change the copy and publish it with
 * setValue, so observers receive a new list object. Growth stops when the list holds exactly 20
 * entries and shrinking stops at exactly 2.
 */
package app.editor;

import android.view.View;
import android.view.animation.Animation;

import b6.h_2;

import java.util.ArrayList;

public final class AnimatedStepListener implements View.OnClickListener {
    public final int mode;

    public final Animation animation;
    public final SweepShapeFragment fragment;

    public AnimatedStepListener(Animation animation, SweepShapeFragment fragment, int mode) {
        this.mode = mode;

        this.animation = animation;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;

        Animation animation = this.animation;
        SweepShapeFragment sweepShapeFragment = this.fragment;

        switch (mode) {
            case 0:
                int defaultIndex = SweepShapeFragment.DEFAULT_INDEX;
                h_2.n(sweepShapeFragment, "this$0");
                view.startAnimation(animation);
                androidx.lifecycle.MutableLiveData liveData = sweepShapeFragment.gradientData;
                // A null value, when no list has been published yet, makes the click do nothing
                // beyond the animation.
                ArrayList list = (ArrayList) liveData.getValue();
                // at most 20 colors
                if (list == null || list.size() == 20) {
                    return;
                }
                ArrayList<Integer> arrayList = new ArrayList<>();
                arrayList.addAll(list);
                // The new colour is appended at the end, so it becomes the last stop of the
                // gradient.
                arrayList.add(Integer.valueOf(h_2.M(sweepShapeFragment.random)));
                liveData.setValue(arrayList);
                return;
            default:
                int defaultIndex2 = SweepShapeFragment.DEFAULT_INDEX;
                h_2.n(sweepShapeFragment, "this$0");
                view.startAnimation(animation);
                androidx.lifecycle.MutableLiveData liveData2 = sweepShapeFragment.gradientData;
                ArrayList list2 = (ArrayList) liveData2.getValue();
                // at least 2 colors
                if (list2 == null || list2.size() == 2) {
                    return;
                }
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(list2);
                // Drops the tail entry, so for example [a, b, c] becomes [a, b].
                arrayList2.remove(arrayList2.size() - 1);
                liveData2.setValue(arrayList2);
                return;
        }
    }
}
