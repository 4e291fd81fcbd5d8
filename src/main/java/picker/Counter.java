/*
 * Holds the root LinearLayout and three child views of one inflated layout, so callers reach them
 * as fields instead of looking them up.
 */
package picker;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.activity_image_picker (ImagePickerActivity). */
public final class Counter implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout flAdContainer;
    public final RecyclerView recyclerView;
    public final TextView txtEmptyMsg;

    public Counter(LinearLayout root, FrameLayout flAdContainer, RecyclerView recyclerView, TextView txtEmptyMsg, int layout, int variant) {
        this.root = root;
        this.flAdContainer = flAdContainer;
        this.recyclerView = recyclerView;
        this.txtEmptyMsg = txtEmptyMsg;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
