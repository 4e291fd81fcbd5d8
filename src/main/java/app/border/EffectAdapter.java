/*
 * Binds a list of bitmaps to square_grid_items rows and keeps one selected index. A tap stores the
 * new index, rebinds all rows so the frame moves, then passes the index to the callback.
 */
package app.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.R;

import java.util.ArrayList;

import app.gradient.model.ShapeType;
import kotlin.jvm.functions.Function1;

/**
 * The Effect tool's row of preset thumbnails. Thumbnails are cut round for a CIRCLE picture; the
 * chosen one is framed, and a tap reports its position to the callback.
 */
public final class EffectAdapter extends RecyclerView.Adapter<SelectableThumbHolder> {
    public final Context context;
    public final ArrayList<Bitmap> items;
    public final ShapeType shapeType;
    public final Function1<Object, ?> callback;
    /**
     * Starts at 0, so the first thumbnail is framed before any tap.
     */
    public int selectedPosition;

    public EffectAdapter(Context context, ArrayList<Bitmap> items, ShapeType shapeType, Function1<Object, ?> callback) {
        this.context = context;
        this.items = items;
        this.shapeType = shapeType;
        this.callback = callback;
    }

    @NonNull
    @Override
    public SelectableThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.square_grid_items, parent, false);
        return new SelectableThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableThumbHolder holder, int position) {
        Bitmap bitmap = items.get(position);
        holder.imgThumb.setImageBitmap(shapeType == ShapeType.CIRCLE ? b6.h_2.y(bitmap) : bitmap);
        holder.imgThumbSel.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        // The position is read when the tap happens, not captured from position, because rows can
        // shift after binding. NO_POSITION means the row is leaving the list, so the tap is
        // ignored.
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clicked;
            // Rebinds every row: tapping row 3 while row 0 is selected sets selectedPosition to 3,
            // hides row 0's frame, shows row 3's, then invokes the callback with 3.
            notifyDataSetChanged();
            callback.invoke(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
