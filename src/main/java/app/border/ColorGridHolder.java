package app.border;

import bindings.ProgressOverlay;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding so bind can reach its background and swatch views.
 */
public final class ColorGridHolder extends RecyclerView.ViewHolder {
    public final ProgressOverlay binding;

    public ColorGridHolder(@NonNull ProgressOverlay binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
