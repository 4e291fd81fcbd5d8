/*
 * Carries the emoji sheet's root layout, close button and list as final fields set once in the
 * constructor; getRoot returns the root, but the class does not implement ViewBinding.
 */
package app.editor;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of R.layout.bs_emoji_dialog2 (the emoji sheet).
 */
public final class EmojiDialogBinding {
    public final RelativeLayout root;
    public final ImageButton closeButton;
    public final RecyclerView listView;

    public EmojiDialogBinding(RelativeLayout root, ImageButton closeButton, RecyclerView listView) {
        this.root = root;
        this.closeButton = closeButton;
        this.listView = listView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
