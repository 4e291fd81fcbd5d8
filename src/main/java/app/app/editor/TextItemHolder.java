package app.editor;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pn.circleprofilepicture.R;

import checks.Checks;
import recycler.BaseViewHolder;

public final class TextItemHolder extends BaseViewHolder {
    public final TextView textView;

    /** Creates a new instance of the {@code TextItemHolder} class. */
    public TextItemHolder(ConstraintLayout itemView) {
        super(itemView);

        // The item layout must contain R.id.text as a TextView. The check fails if it is absent,
        // and the cast fails if it is another type.
        var view = itemView.findViewById(R.id.text);
        Checks.checkExpression(view, "itemView.findViewById(R.id.text)");

        this.textView = (TextView) view;
    }
}
