/*
 * Holds the thumbnail ImageView that ImageCountryAdapter sets from a SaveResult URI in its image
 * mode.
 */
package app.border;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.R;

public final class ImageHolder extends RecyclerView.ViewHolder{
    public final ImageView thumb;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.thumbnail);
        // If image_item has no thumbnail view, this fails when the holder is created instead of at
        // bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.thumbnail)");
        thumb = (ImageView) findViewById;
    }
}
