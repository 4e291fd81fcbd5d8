package d2;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pn.circleprofilepicture.databinding.ActivityEditImageBinding;

import hud.ProgressOverlay;

/**
 * ActivityEditImageBinding under the name EditImageActivity uses; container is the banner slot
 * (flAdContainer). layout and variant name the layout the binding was made for (13 = activity_edit_image).
 */
public final class Counter extends ActivityEditImageBinding {
    public final FrameLayout container;

    public Counter(RelativeLayout root, FrameLayout container, ProgressOverlay hudInProgress, RelativeLayout mainView, int layout, int variant) {
        super(root, container, hudInProgress, mainView);
        this.container = container;
    }
}
