package app.border;

import android.view.View;

import h1.h0_2;
import h1.h1_2;

/**
 * Click handler for an ImageAdapter row. Mode 0 expects a BlurItemHolder and any other value a
 * SquareItemHolder.
 */
public final class ItemClickListener
    implements View.OnClickListener
{
    public final int mode;
    public final h0_2 adapter;
    public final h1_2 holder;
    public final int position;

    public ItemClickListener(h0_2 adapter, h1_2 holder, int position, int mode)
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
        h1_2 holder = this.holder;
        h0_2 adapter = this.adapter;
        switch (mode)
        {
        case 0:
        {
            ImageAdapter imageAdapter = (ImageAdapter)adapter;
            h1_2 blurHolder = (BlurItemHolder)holder;
            b6.h_2.n(imageAdapter, "this$0");
            b6.h_2.n(blurHolder, "$holder");
            // The selection is read from the holder at click time. The callback below gets the
            // position captured at bind time.
            imageAdapter.selectedPosition = blurHolder.c();
            // Redraws all rows, so the previous selection frame returns to the default drawable.
            imageAdapter.d();
            imageAdapter.onItemClick.invoke(position);
            return;
        }
        default:
        {
            ImageAdapter imageAdapter = (ImageAdapter)adapter;
            h1_2 squareHolder = (SquareItemHolder)holder;
            b6.h_2.n(imageAdapter, "this$0");
            b6.h_2.n(squareHolder, "$holder");
            imageAdapter.selectedPosition = squareHolder.c();
            imageAdapter.d();
            imageAdapter.onItemClick.invoke(position);
            return;
        }
        }
    }
}
