/*
 * RecyclerView row holder that finds the row's text child once, when the holder is built, and
 * keeps it for later binding.
 */
package app.editor;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pn.circleprofilepicture.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    /** Creates a new instance of the {@code TextItemHolder} class. */
    public TextItemHolder(ConstraintLayout itemView) {
        super(itemView);

        var view = itemView.findViewById(R.id.text);
        // This throws if the layout has no R.id.text child, so a wrong layout fails when the
        // holder is created rather than when it is bound.
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.text)");

        this.textView = (TextView) view;
    }
}
