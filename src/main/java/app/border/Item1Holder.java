/*
 * Row holder that finds the ImageView with id item1 once, when the row is made, so binding code
 * can set its image without searching the view tree again.
 */
package app.border;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import com.pn.circleprofilepicture.R;


public final class Item1Holder extends RecyclerView.ViewHolder
{
    public final ImageView item1Image;

    public Item1Holder(View view)
    {
        super(view);
        View view1 = view.findViewById(R.id.item1);
        b6.h_2.m(view1, "itemView.findViewById(R.id.item1)");
        item1Image = (ImageView)view1;
    }
}
