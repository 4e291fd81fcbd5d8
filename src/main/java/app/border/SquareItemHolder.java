package app.border;

import android.widget.FrameLayout;

import binding.ProgressOverlay;

import h1.h1_2;

public final class SquareItemHolder extends h1_2
{
    public final ProgressOverlay binding;

    public SquareItemHolder(ProgressOverlay progressoverlay)
    {
        // The binding's root must be a FrameLayout, or this cast fails.
        super((FrameLayout)progressoverlay.root);
        binding = progressoverlay;
    }
}
