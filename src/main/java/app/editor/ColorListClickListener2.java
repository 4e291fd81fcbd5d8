package app.editor;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

/**
 * Click handler for the color list. Mode 0 adds an entry and any other mode removes one, which
 * keeps the list between 2 and 20 colors.
 */
public final class ColorListClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Animation animation;
    public final ToolListFragment owner;

    public ColorListClickListener2(Animation animation, ToolListFragment toolListFragment, int i) {
        this.mode = i;
        this.animation = animation;
        this.owner = toolListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Animation animation = this.animation;
        ToolListFragment toolListFragment = this.owner;
        switch (i) {
            case 0:
                int i2 = ToolListFragment.DEFAULT_MODE;
                b6.h_2.n(toolListFragment, "this$0");
                view.startAnimation(animation);
                androidx.lifecycle.a0_2 liveData = toolListFragment.colorsLiveData;
                ArrayList arrayList = (ArrayList) liveData.d();
                // Does nothing when no list is set or it already holds 20 colors.
                if (arrayList == null || arrayList.size() == 20) {
                    return;
                }
                // The held list is copied, not edited in place, so the object it returned stays
                // unchanged.
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(arrayList);
                // Each new entry is built from the owner's defaultColor.
                arrayList2.add(Integer.valueOf(b6.h_2.M(toolListFragment.defaultColor)));
                liveData.i(arrayList2);
                return;
            default:
                int i3 = ToolListFragment.DEFAULT_MODE;
                b6.h_2.n(toolListFragment, "this$0");
                view.startAnimation(animation);
                androidx.lifecycle.a0_2 liveData2 = toolListFragment.colorsLiveData;
                ArrayList arrayList3 = (ArrayList) liveData2.d();
                // Removal stops at two colors, so the list never drops below that.
                if (arrayList3 == null || arrayList3.size() == 2) {
                    return;
                }
                ArrayList arrayList4 = new ArrayList();
                arrayList4.addAll(arrayList3);
                // Only the last color is removed, so the earlier ones keep their order.
                arrayList4.remove(arrayList4.size() - 1);
                liveData2.i(arrayList4);
                return;
        }
    }
}
