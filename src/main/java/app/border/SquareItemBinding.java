/*
 * Inflates square_grid_items and checks that both required child views exist. The result is a
 * binding with a typed thumbnail and a typed selection view; a layout lacking either one fails at
 * once.
 */
package app.border;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pn.circleprofilepicture.R;

/**
 * View binding of R.layout.square_grid_items: a thumbnail (imgThumb) under a selection frame
 * (imgThumbSel), used by the grid adapters.
 */
public final class SquareItemBinding {
    public final FrameLayout root;
    public final ImageView thumbView;
    public final ImageView selectionView;

    public SquareItemBinding(FrameLayout root, ImageView thumbView, ImageView selectionView) {
        this.root = root;
        this.thumbView = thumbView;
        this.selectionView = selectionView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Inflates the item without a parent. */
    public static SquareItemBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.square_grid_items, null, false);
        // Tracks the id currently being looked up, so the exception names the first view that is
        // missing: imgThumb if the thumbnail is absent, otherwise imgThumbSel.
        int missingId = R.id.imgThumb;
        ImageView thumb = (ImageView) w6.q_2.t(view, R.id.imgThumb);
        if (thumb != null) {
            missingId = R.id.imgThumbSel;
            ImageView selection = (ImageView) w6.q_2.t(view, R.id.imgThumbSel);
            if (selection != null) {
                // The cast assumes the layout's top view is a FrameLayout.
                return new SquareItemBinding((FrameLayout) view, thumb, selection);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
