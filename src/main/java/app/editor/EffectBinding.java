/*
 * Holds the effect screen's views as final fields set once in the constructor. getRoot returns the
 * root layout, though the class does not implement ViewBinding. The family tabs are the TabLayout
 * field controlView, and the thumbnail row is the RecyclerView listView.
 */
package app.editor;

import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/** Binding of R.layout.frag_effect (EffectFragment): the family tabs, the thumbnail row and the preview. */
public final class EffectBinding {
    public final RelativeLayout root;
    public final ImageButton cancelButton;
    public final ImageButton saveButton;
    public final ImageView imgPreview;
    public final RecyclerView listView;
    public final RelativeLayout rlContainer;
    public final HorizontalScrollView tabScroll;
    public final TabLayout controlView;
    public final TextView titleView;

    /**
     * Arguments are stored as given, with no null checks. The two ImageButtons and the two
     * RelativeLayouts share a type, so swapping them compiles but wires the wrong views.
     */
    public EffectBinding(RelativeLayout root, ImageButton cancelButton, ImageButton saveButton, ImageView imgPreview,
            RecyclerView listView, RelativeLayout rlContainer, HorizontalScrollView tabScroll, TabLayout controlView,
            TextView titleView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.imgPreview = imgPreview;
        this.listView = listView;
        this.rlContainer = rlContainer;
        this.tabScroll = tabScroll;
        this.controlView = controlView;
        this.titleView = titleView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
