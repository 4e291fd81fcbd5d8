/*
 * Feeds a grid of square thumbnails to a RecyclerView in one of two modes fixed by the
 * constructor: caller-supplied bitmaps or a built-in list of 25 blur drawable resources.
 * onCreateViewHolder builds the holder for the mode, and onBindViewHolder loads the image with
 * Glide, sets the selection overlay by comparing the row with selectedPosition, and attaches an
 * ItemClickListener. That listener writes selectedPosition, refreshes all rows and passes the
 * position to onItemClick, so selection state lives in this adapter and is redrawn on every bind.
 */
package app.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActivityCallback2;

import b0.k_2;


import com.pn.circleprofilepicture.R;


import kotlin.jvm.functions.Function1;

import app.editor.SliderCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

import w6.q_2;

public final class ImageAdapter extends RecyclerView.Adapter
{
    /**
     * 1 for the resource list, 0 for bitmaps; every override switches on it, so the item type and
     * holder type must match it.
     */
    public final int viewType;
    public final Function1 onItemClick;
    public final Context context;
    public final Drawable defaultDrawable;
    public final Drawable selectedDrawable;
    /**
     * Starts at 0, so the first row shows the selected frame before any click.
     */
    public int selectedPosition;
    public final List items;
    public final LayoutInflater inflater;

    /**
     * Resource mode: builds its own list of drawable ids, so callers cannot supply items.
     */
    public ImageAdapter(Context context, ActivityCallback2 activitycallback2)
    {
        viewType = 1;
        b6.h_2.n(context, "context");
        this.context = context;
        onItemClick = activitycallback2;
        items = new ArrayList();
        ArrayList blurs = (ArrayList)items;
        blurs.add(Integer.valueOf(R.drawable.blur1));
        blurs.add(Integer.valueOf(R.drawable.blur2));
        blurs.add(Integer.valueOf(R.drawable.blur3));
        blurs.add(Integer.valueOf(R.drawable.blur4));
        blurs.add(Integer.valueOf(R.drawable.blur5));
        blurs.add(Integer.valueOf(R.drawable.blur6));
        blurs.add(Integer.valueOf(R.drawable.blur7));
        blurs.add(Integer.valueOf(R.drawable.blur8));
        blurs.add(Integer.valueOf(R.drawable.blur9));
        blurs.add(Integer.valueOf(R.drawable.blur10));
        blurs.add(Integer.valueOf(R.drawable.blur11));
        blurs.add(Integer.valueOf(R.drawable.blur12));
        blurs.add(Integer.valueOf(R.drawable.blur13));
        blurs.add(Integer.valueOf(R.drawable.blur14));
        blurs.add(Integer.valueOf(R.drawable.blur15));
        blurs.add(Integer.valueOf(R.drawable.blur16));
        blurs.add(Integer.valueOf(R.drawable.blur17));
        blurs.add(Integer.valueOf(R.drawable.blur18));
        blurs.add(Integer.valueOf(R.drawable.blur19));
        blurs.add(Integer.valueOf(R.drawable.blur20));
        blurs.add(Integer.valueOf(R.drawable.blur21));
        blurs.add(Integer.valueOf(R.drawable.blur22));
        blurs.add(Integer.valueOf(R.drawable.blur23));
        blurs.add(Integer.valueOf(R.drawable.blur24));
        blurs.add(Integer.valueOf(R.drawable.blur25));
        // Loaded once and shared by every row.
        selectedDrawable = k_2.getDrawable(context, R.drawable.grid_item_selected_2);
        defaultDrawable = k_2.getDrawable(context, R.drawable.grid_item_default);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount()
    {
        // Both branches return the list size; they differ only in the cast.
        switch (viewType)
        {
        case 0:
            return ((Collection)items).size();
        default:
            return ((ArrayList)items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        switch (viewType)
        {
        case 0:
        {
            BlurItemHolder holder = (BlurItemHolder)viewHolder;
            // In bitmap mode the list must hold Bitmap objects, or this cast fails.
            Bitmap bitmap = (Bitmap)items.get(position);
            // A bitmap request is not cached on disk, and it gets no version signature.
            com.bumptech.glide.RequestBuilder<Drawable> configured = Glide.with(context).load(bitmap);
            SquareItemBinding binding = holder.binding;
            // Every bind sets the overlay to one drawable or the other, so a recycled row never
            // keeps the frame of the item it showed before.
            configured.into((ImageView)binding.thumbView);
            ((ImageView)binding.selectionView).setImageDrawable(selectedPosition != position ? defaultDrawable : selectedDrawable);
            ((ImageView)binding.thumbView).setOnClickListener(new ItemClickListener(this, holder, position, 0));
            return;
        }
        default:
        {
            SquareItemHolder holder = (SquareItemHolder)viewHolder;
            Integer resource = (Integer)((ArrayList)items).get(position);
            // Signature from the app version and the night-mode bits of the configuration, so day
            // and night images are cached separately.
            com.bumptech.glide.RequestBuilder<Drawable> configured = Glide.with(context).load(resource)
                    .apply(RequestOptions.signatureOf(AndroidResourceSignature.obtain(context)));
            SquareItemBinding binding = holder.binding;
            // The listener captures this bind-time position; the refresh after each click rebinds
            // all rows, which renews the captured positions.
            configured.into((ImageView)binding.thumbView);
            ((ImageView)binding.selectionView).setImageDrawable(selectedPosition != position ? defaultDrawable : selectedDrawable);
            ((ImageView)binding.thumbView).setOnClickListener(new ItemClickListener(this, holder, position, 1));
            return;
        }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerview, int i)
    {
        switch (viewType)
        {
        case 0:
        {
            b6.h_2.n(recyclerview, "parent");
            // Bitmap mode inflates the binding without a parent view.
            SquareItemBinding binding = SquareItemBinding.inflate(inflater);
            return new BlurItemHolder(binding);
        }
        default:
        {
            b6.h_2.n(recyclerview, "parent");
            // With a null parent, the root's layout_ attributes are not resolved against the
            // RecyclerView.
            View view = inflater.inflate(R.layout.square_grid_items, null, false);
            // missingId follows the view being checked, so the exception names the first absent
            // child: a null result for imgThumb reports imgThumb, and a null for imgThumbSel
            // reports imgThumbSel.
            int missingId = R.id.imgThumb;
            ImageView thumb = (ImageView)q_2.t(view, R.id.imgThumb);
            if (thumb != null)
            {
                missingId = R.id.imgThumbSel;
                ImageView thumbSelected = (ImageView)q_2.t(view, R.id.imgThumbSel);
                if (thumbSelected != null)
                {
                    SquareItemBinding binding = new SquareItemBinding((FrameLayout)view, thumb, thumbSelected);
                    return new SquareItemHolder(binding);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        }
    }

    /**
     * Bitmap mode: keeps the caller's list object itself, so later changes to it show after a
     * notify call.
     */
    public ImageAdapter(Context context, ArrayList arraylist, SliderCallback slidercallback)
    {
        viewType = 0;
        this.context = context;
        items = arraylist;
        onItemClick = slidercallback;
        inflater = LayoutInflater.from(context);
        selectedDrawable = k_2.getDrawable(context, R.drawable.grid_item_selected_2);
        defaultDrawable = k_2.getDrawable(context, R.drawable.grid_item_default);
    }
}
