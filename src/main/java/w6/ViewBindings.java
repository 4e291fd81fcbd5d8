package w6;

import android.view.View;

/** Alias of androidx.viewbinding.ViewBindings.findChildViewById under the name its callers import. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
