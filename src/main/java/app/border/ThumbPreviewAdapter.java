/*
 * Shows a row of effect previews from a LiveData list of EffectItem, each loaded with Glide into
 * an item sized from dimension resources. The constructor copies the LiveData's current value, or
 * an empty list, and then observes it through a FunctionObserver wrapping a MultiCallback that
 * holds this adapter. Binding marks the selected item with a background color and attaches an
 * AdapterClickHandler with the position.
 */
package app.border;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FunctionObserver;
import app.callbacks.MultiCallback;
import app.gradient.model.EffectItem;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.R;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ThumbPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppCompatActivity activity;
    public final Function1 listener;
    public final int thumbWidth;
    public final int thumbHeight;
    public List items;

    @SuppressLint("NotifyDataSetChanged")
    public ThumbPreviewAdapter(@NonNull AppCompatActivity activity, @NonNull LiveData<List<EffectItem>> itemList, boolean isSquare, @NonNull Function1 listener) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.activity = activity;
        this.listener = listener;
        items = java.util.Collections.emptyList();

        // getDimension returns float pixels, and the int cast truncates; for example, 72.5 becomes
        // 72.
        int width = (int) activity.getResources().getDimension(R.dimen.thumb_preview_width);
        thumbWidth = width;

        // With isSquare the height copies the width, so each thumbnail is width by width pixels;
        // otherwise it uses the separate height dimension.
        thumbHeight = isSquare ? width : (int) activity.getResources().getDimension(R.dimen.thumb_preview_height);

        this.items = (List<EffectItem>) itemList.getValue();
        // getValue is null before the LiveData holds a value; the empty list keeps getItemCount
        // and onBindViewHolder from reading null.
        if (items == null) {
            this.items = java.util.Collections.emptyList();
        }
        notifyDataSetChanged();


        MultiCallback callback = new MultiCallback(this, 7);

        itemList.observe(activity, new FunctionObserver(6, callback));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(activity).inflate(R.layout.thumb_image_preview, parent, false);
        // These params replace those from the layout file, so every item is exactly thumbWidth by
        // thumbHeight.
        view.setLayoutParams(new ViewGroup.LayoutParams(thumbWidth, thumbHeight));
        return new ThumbHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThumbHolder2 thumbHolder = (ThumbHolder2) holder;
        EffectItem effectItem = (EffectItem) this.items.get(position);

        // Load the effect preview image
        AppCompatActivity activity = this.activity;
        String path = effectItem.getPath();
        com.bumptech.glide.Glide.with(activity).load(path).into(thumbHolder.imgThumb);
        thumbHolder.imgThumb.setOnClickListener(new AdapterClickHandler(this, position, 6));


        if (effectItem.isSelected()) {
            // -1 is opaque white (0xFFFFFFFF) and 0 is fully transparent; both branches set a
            // color so a recycled view does not keep an earlier highlight.
            thumbHolder.itemView.setBackgroundColor(-1);
        } else {
            thumbHolder.itemView.setBackgroundColor(0);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


}
