/*
 * Holds two ImageViews from one item layout: imgThumb for the thumbnail and imgThumbSel, found by
 * its own id. Each lookup is null-checked when the holder is built, so a layout missing either id
 * fails at creation rather than at bind time.
 */
package app.border;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.R;

public final class SelectableThumbHolder extends RecyclerView.ViewHolder{
    public final ImageView imgThumb;
    public final ImageView imgThumbSel;

    public SelectableThumbHolder(@NonNull View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.imgThumb);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.imgThumb)");
        imgThumb = (ImageView) view;
        View view2 = itemView.findViewById(R.id.imgThumbSel);
        Intrinsics.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.imgThumbSel)");
        imgThumbSel = (ImageView) view2;
    }
}
