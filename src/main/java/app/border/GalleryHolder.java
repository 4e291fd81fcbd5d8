/*
 * Wraps a MultiPurposeHandler for gallery items and uses its secondary view, which must be a
 * SquareLayout, as the RecyclerView item view.
 */
package app.border;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.review.MultiPurposeHandler;

import com.pn.common.customviews.SquareLayout;

public final class GalleryHolder extends RecyclerView.ViewHolder{
    public final MultiPurposeHandler binding;

    public GalleryHolder(@NonNull MultiPurposeHandler binding) {
        super((SquareLayout) binding.secondary);
        this.binding = binding;
    }
}
