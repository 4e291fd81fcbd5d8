/*
 * Handles a click on a button that grows or shrinks the fragment's color list held in
 * colorLiveData: action 0 appends one entry, and any other action drops the last entry. Either
 * path first plays the given animation on the clicked view. It then publishes a new copy of the
 * list, so the list object already stored is not edited in place.
 */
package app.editor;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCountClickListener implements View.OnClickListener {
    public final Animation animation;
    public final StripeShapeSheet fragment;
    public final int action;

    /** Creates a new instance of the {@code ItemCountClickListener} class. */
    public ItemCountClickListener(Animation animation, StripeShapeSheet fragment, int action) {
        this.action = action;
        this.animation = animation;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                StripeShapeSheet fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                view.startAnimation(animation);

                var value = fragment.colorLiveData;
                var list = (ArrayList<Integer>) value.getValue();

                // A null list does nothing, and a list of exactly 20 entries gets no new entry: 19
                // entries grow to 20, and the next click leaves 20.
                if (list != null && (list.size() != 20)) {
                    List<Integer> copyList = new ArrayList<>();
                    copyList.addAll(list);

                    Integer[] itemColor = new Integer[1];

                    int color = b6.h_2.M(fragment.random);
                    itemColor[0] = color;

                    // The new entry goes at the end, after every copied entry.
                    copyList.add(itemColor[0]);
                    value.setValue(copyList);
                }
                break;
            }
            default: {
                StripeShapeSheet fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                view.startAnimation(animation);

                var value = fragment.colorLiveData;
                var list = (ArrayList<Integer>) value.getValue();

                // Two entries are the floor: with 3 entries one click leaves 2, and a further
                // click changes nothing.
                if (list != null && (list.size() != 2)) {
                    List<Integer> copyList = new ArrayList<>();
                    copyList.addAll(list);

                    // The int argument makes this remove by index, so the last entry goes, not an
                    // element that equals some value.
                    copyList.remove(copyList.size() - 1);
                    value.setValue(copyList);
                }

                break;
            }
        }
    }
}
