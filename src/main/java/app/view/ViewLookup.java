package app.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Alias of ViewBindings.findChildViewById under the name its callers use. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
