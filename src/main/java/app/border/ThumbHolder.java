/*
 * Row holder that finds the imgThumb ImageView and replaces its layout params with a square
 * FrameLayout size, overriding the size from the layout file.
 */
package app.border;

import androidx.recyclerview.widget.RecyclerView;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pn.circleprofilepicture.R;


public final class ThumbHolder extends RecyclerView.ViewHolder
{
    public final ImageView thumb;

    public ThumbHolder(View view)
    {
        super(view);
        View view1 = view.findViewById(R.id.imgThumb);
        b6.h_2.m(view1, "itemView.findViewById(R.id.imgThumb)");
        thumb = (ImageView)view1;
        Resources resources = view.getContext().getResources();
        b6.h_2.m(resources, "itemView.context.resources");
        // The side length comes from 50 and the view's resources, and is used for both width and
        // height.
        int size = (int)b6.h_2.s(resources, 50.0F);
        thumb.setLayoutParams(new FrameLayout.LayoutParams(size, size));
    }
}
