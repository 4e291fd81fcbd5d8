/*
 * Shows a fixed grid of 25 drawable swatches, each bound into a SquareItemBinding held by
 * ColorGridHolder. The constructor fills the resource-id list and loads the two frame drawables
 * once. Binding gives the selected frame to the position equal to selectedPosition and the default
 * frame to every other position. Each swatch then gets a DispatchingClickListener carrying this
 * adapter and the holder.
 */
package app.border;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.SliderCallback;

import com.pn.circleprofilepicture.R;


import listeners.DispatchingClickListener;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ColorGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Drawable resource ids in display order: grid position n shows colors.get(n), and the list
     * size, 25, is the item count.
     */
    public final ArrayList<Integer> colors;
    public final Function1 callback;
    public final LayoutInflater inflater;
    public final Drawable selectedDrawable;
    public final Drawable defaultDrawable;

    /**
     * Starts at 0, so the first swatch shows the selected frame until this field changes and the
     * item is rebound.
     */
    public int selectedPosition;

    @SuppressLint("NotifyDataSetChanged")
    public ColorGridAdapter(@NonNull Context context, @NonNull SliderCallback callback) {
        this.callback = callback;
        inflater = LayoutInflater.from(context);
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(R.drawable.color_bw_1);
        arrayList.add(R.drawable.color_bw_2);
        arrayList.add(R.drawable.color_bw_3);
        arrayList.add(R.drawable.color_bw_4);
        arrayList.add(R.drawable.color_bw_5);
        arrayList.add(R.drawable.color_bw_6);
        arrayList.add(R.drawable.color_bw_7);
        arrayList.add(R.drawable.color_bw_8);
        arrayList.add(R.drawable.color_bw_9);
        arrayList.add(R.drawable.color_bw_10);
        arrayList.add(R.drawable.color_bw_11);
        arrayList.add(R.drawable.color_bw_12);
        arrayList.add(R.drawable.color_bw_13);
        arrayList.add(R.drawable.color_bw_14);
        arrayList.add(R.drawable.color_bw_15);
        arrayList.add(R.drawable.color_bw_16);
        arrayList.add(R.drawable.color_bw_17);
        arrayList.add(R.drawable.color_bw_18);
        arrayList.add(R.drawable.color_bw_19);
        arrayList.add(R.drawable.color_bw_20);
        arrayList.add(R.drawable.color_bw_21);
        arrayList.add(R.drawable.color_bw_22);
        arrayList.add(R.drawable.color_bw_23);
        arrayList.add(R.drawable.color_bw_24);
        arrayList.add(R.drawable.color_bw_25);

        colors = arrayList;
        // Both frames are resolved here once and shared by every bound item, instead of being
        // loaded on each bind.
        selectedDrawable = b0.k_2.getDrawable(context, R.drawable.grid_item_selected_2);
        defaultDrawable = b0.k_2.getDrawable(context, R.drawable.grid_item_default);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SquareItemBinding binding = SquareItemBinding.inflate(inflater);
        return new ColorGridHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorGridHolder colorHolder = ((ColorGridHolder) holder);
        // Holders are recycled, so the frame below is set on every bind; without the default
        // branch a reused holder could keep the selected frame at the wrong position.
        SquareItemBinding binding = colorHolder.binding;
        ((ImageView) binding.selectionView).setImageDrawable(selectedPosition == position ? selectedDrawable : defaultDrawable);
        final ImageView swatch = (ImageView) binding.thumbView;
        swatch.setImageResource(colors.get(position));
        // Replaced on each bind and given this adapter and the holder, so the click is tied to the
        // holder the swatch now belongs to.
        swatch.setOnClickListener(new DispatchingClickListener(3, this, colorHolder));
    }

    @Override
    public int getItemCount() {
        // Always 25, the number of ids added in the constructor.
        return colors.size();
    }
}
