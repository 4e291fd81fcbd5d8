package app.widget;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Alias of ViewBindings.findChildViewById under the name its callers use. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
