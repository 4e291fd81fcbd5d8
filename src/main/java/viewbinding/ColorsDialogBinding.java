/*
 * Holds the views of the colour list sheet as final fields, so the sheet's code reaches them
 * without id lookups. The constructor stores each argument unchanged, and getRoot returns the
 * outer RelativeLayout.
 */
package viewbinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of R.layout.dialog_colors (the colour list sheet).
 */
public final class ColorsDialogBinding {
    public final RelativeLayout root;
    public final ImageButton addButton;
    public final ImageButton closeButton;
    public final Button randomButton;
    public final ImageButton removeButton;
    public final Button sameButton;
    /** The root again, under its own id. */
    public final RelativeLayout rootLayout;
    /**
     * This binding sets no adapter or layout manager on the list.
     */
    public final RecyclerView recyclerView;

    /**
     * Arguments come in the same order as the fields, with root first.
     */
    public ColorsDialogBinding(RelativeLayout root, ImageButton addButton, ImageButton closeButton, Button randomButton,
            ImageButton removeButton, Button sameButton, RelativeLayout rootLayout, RecyclerView recyclerView) {
        this.root = root;
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.randomButton = randomButton;
        this.removeButton = removeButton;
        this.sameButton = sameButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
