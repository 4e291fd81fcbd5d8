/*
 * Holds the single TextView, looked up by R.id.text1, of one list row so a RecyclerView adapter
 * can set its text.
 */
package app.editor;

import android.view.View;
import android.widget.TextView;

import com.pn.circleprofilepicture.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public TextViewHolder(View view) {
        super(view);
        // The lookup is done once, when the holder is made, not on every bind.
        View textView = view.findViewById(R.id.text1);
        b6.h_2.m(textView, "itemView.findViewById(R.id.text1)");
        label = (TextView) textView;
    }
}
