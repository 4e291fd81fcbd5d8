/*
 * View binding for layout hud_in_progress: inflate builds the view tree with no parent and hands
 * it to bind, which wraps its LinearLayout root.
 */
package hud;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pn.circleprofilepicture.R;

/** Binding of layout/hud_in_progress: the busy indicator that the screens include as hudInProgress. */
public final class ProgressOverlay implements ViewBinding {
    public final LinearLayout hudInProgress;

    private ProgressOverlay(LinearLayout root) {
        this.hudInProgress = root;
    }

    public static ProgressOverlay bind(View view) {
        // The cast needs the view to be a LinearLayout; any other root throws ClassCastException.
        return new ProgressOverlay((LinearLayout) view);
    }

    public static ProgressOverlay inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the caller must add getRoot() to a hierarchy itself.
        return bind(inflater.inflate(R.layout.hud_in_progress, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return hudInProgress;
    }
}
