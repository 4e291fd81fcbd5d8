package views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** Alias of the app's helpers under the name its callers import. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
