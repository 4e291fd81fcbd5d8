/*
 * Wraps a SquareItemBinding as a RecyclerView row whose item view is the binding's root;
 * ImageAdapter uses it in resource mode.
 */
package app.border;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.FrameLayout;



public final class SquareItemHolder extends RecyclerView.ViewHolder
{
    public final SquareItemBinding binding;

    public SquareItemHolder(SquareItemBinding progressoverlay)
    {
        super(progressoverlay.getRoot());
        binding = progressoverlay;
    }
}
