package app.border;

import binding.ProgressOverlay;

import h1.h1_2;

/**
 * Keeps the binding so bind code can reach thumbView and selectionView directly.
 */
public final class BlurItemHolder extends h1_2
{
    public final ProgressOverlay binding;

    public BlurItemHolder(ProgressOverlay progressoverlay)
    {
        super(progressoverlay.getRoot());
        binding = progressoverlay;
    }
}
