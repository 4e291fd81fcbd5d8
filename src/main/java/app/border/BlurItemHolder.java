/*
 * Wraps a SquareItemBinding as a RecyclerView row, using its root as the item view so
 * ImageAdapter's bitmap mode can reach the thumbnail and selection views.
 */
package app.border;

import androidx.recyclerview.widget.RecyclerView;



public final class BlurItemHolder extends RecyclerView.ViewHolder
{
    public final SquareItemBinding binding;

    public BlurItemHolder(SquareItemBinding progressoverlay)
    {
        super(progressoverlay.getRoot());
        binding = progressoverlay;
    }
}
