/*
 * Holds the ImageView with id img into which ThumbPreviewAdapter loads each effect preview with
 * Glide.
 */
package app.border;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.R;

public final class ThumbHolder2 extends RecyclerView.ViewHolder {
    public final ImageView imgThumb;

    public ThumbHolder2(@NonNull View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.img);
        // A layout without img fails here, when the holder is created, not at bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.img)");
        imgThumb = (ImageView) findViewById;
    }
}
