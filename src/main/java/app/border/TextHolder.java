/*
 * Holds the TextView with id textView that MultiItemAdapter's string mode fills with one array
 * entry.
 */
package app.border;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.R;

public final class TextHolder extends RecyclerView.ViewHolder{
    public final TextView txtText;

    public TextHolder(@NonNull View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.textView);
        // If text_item_layout lacks that id, this fails when the holder is created.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.textView)");
        txtText = (TextView) findViewById;
    }
}
