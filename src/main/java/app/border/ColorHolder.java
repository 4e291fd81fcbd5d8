/*
 * Holds the ImageView with id item1 that MultiItemAdapter fills with a ColorDrawable in its
 * fixed-color mode.
 */
package app.border;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.R;

public final class ColorHolder extends RecyclerView.ViewHolder {
    public final ImageView itemImage;

    public ColorHolder(@NonNull View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.item1);
        // A layout without item1 fails here, when the holder is created, not later at bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item1)");
        itemImage = (ImageView) findViewById;
    }
}
