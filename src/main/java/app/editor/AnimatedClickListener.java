/*
 * Click handler for two buttons of a GradientFragment, with the type field choosing the branch.
 * Type 0 appends one value to the fragment's colorsLiveData list, and any other type drops the
 * list's last entry. Both branches first play the shared animation on the clicked view, then
 * publish a new list rather than editing the one they read.
 */
package app.editor;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

public final class AnimatedClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ Animation animation;
    public final /* synthetic */ GradientFragment fragment;

    public AnimatedClickListener(Animation animation, GradientFragment fragment, int type) {
        this.type = type;
        this.animation = animation;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int unset = GradientFragment.UNSET;
                b6.h_2.n(this.fragment, "this$0");
                view.startAnimation(this.animation);
                androidx.lifecycle.MutableLiveData colorsLiveData = this.fragment.colorsLiveData;
                ArrayList list = (ArrayList) colorsLiveData.getValue();
                // A null list, or one with exactly 20 entries, is left alone. With 19 entries a
                // click makes 20, and later clicks change nothing.
                if (list != null && list.size() != 20) {
                    ArrayList newList = new ArrayList();
                    newList.addAll(list);
                    newList.add(Integer.valueOf(b6.h_2.M(this.fragment.random)));
                    colorsLiveData.setValue(newList);
                    return;
                }
                return;
            default:
                int unsetValue = GradientFragment.UNSET;
                b6.h_2.n(this.fragment, "this$0");
                view.startAnimation(this.animation);
                androidx.lifecycle.MutableLiveData colorsLiveData2 = this.fragment.colorsLiveData;
                ArrayList<Integer> currentList = (ArrayList) colorsLiveData2.getValue();
                // Mirrors the add branch with a floor of 2: three entries become two, then further
                // clicks change nothing.
                if (currentList != null && currentList.size() != 2) {
                    ArrayList shortenedList = new ArrayList();
                    shortenedList.addAll(currentList);
                    shortenedList.remove(shortenedList.size() - 1);
                    colorsLiveData2.setValue(shortenedList);
                    return;
                }
                return;
        }
    }
}
