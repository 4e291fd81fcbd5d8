/*
 * Holds the TextView with id item1 that MultiItemAdapter sets to one decoded emoji string in its
 * emoji mode.
 */
package app.border;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.R;

public final class EmojiHolder extends RecyclerView.ViewHolder{
    public final TextView txtEmoji;

    public EmojiHolder(@NonNull View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.item1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item1)");
        // In emoji_item the item1 view must be a TextView, or this cast throws ClassCastException.
        txtEmoji = (TextView) findViewById;
    }
}
