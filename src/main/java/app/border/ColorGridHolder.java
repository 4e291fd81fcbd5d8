/*
 * Keeps the SquareItemBinding for ColorGridAdapter and hands its root view to RecyclerView as the
 * item view.
 */
package app.border;


import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorGridHolder extends RecyclerView.ViewHolder {
    public final SquareItemBinding binding;

    public ColorGridHolder(@NonNull SquareItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
