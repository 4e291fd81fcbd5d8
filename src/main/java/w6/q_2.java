package w6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Static view helpers that the screens call: the binding lookup of a child view by id. */
public final class q_2 {

    private q_2() {
    }

    public static View t(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
