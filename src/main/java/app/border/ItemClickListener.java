/*
 * Handles a click on an ImageAdapter row, given the adapter, the row's holder, the position at
 * bind time and a mode. It stores the holder's current adapter position as the selection,
 * refreshes every row so only that row draws the selected frame, then calls onItemClick with the
 * bind-time position.
 */
package app.border;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;


public final class ItemClickListener
    implements View.OnClickListener
{
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int mode)
    {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        // Mode 0 expects a BlurItemHolder and any other mode a SquareItemHolder; the work is the
        // same.
        switch (mode)
        {
        case 0:
        {
            ImageAdapter imageAdapter = (ImageAdapter)adapter;
            RecyclerView.ViewHolder blurHolder = (BlurItemHolder)holder;
            b6.h_2.n(imageAdapter, "this$0");
            b6.h_2.n(blurHolder, "$holder");
            // The selection comes from getAdapterPosition, which can differ from the captured
            // position if the list changed since binding, and is -1 when the holder has no
            // position.
            imageAdapter.selectedPosition = blurHolder.getAdapterPosition();
            // The refresh runs before the callback, so the callback already sees the new
            // selectedPosition.
            imageAdapter.notifyDataSetChanged();
            imageAdapter.onItemClick.invoke(position);
            return;
        }
        default:
        {
            ImageAdapter imageAdapter = (ImageAdapter)adapter;
            RecyclerView.ViewHolder squareHolder = (SquareItemHolder)holder;
            b6.h_2.n(imageAdapter, "this$0");
            b6.h_2.n(squareHolder, "$holder");
            imageAdapter.selectedPosition = squareHolder.getAdapterPosition();
            imageAdapter.notifyDataSetChanged();
            imageAdapter.onItemClick.invoke(position);
            return;
        }
        }
    }
}
