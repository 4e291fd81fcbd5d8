/*
 * Dispatches a row click to the callback of one of several adapter types, picking the branch by a
 * mode number fixed at construction along with the adapter and row position. onClick casts the
 * stored adapter to the type its mode expects, reads the item at the stored position from that
 * adapter's list or array, and invokes the adapter's callback with it. The effect branch also
 * moves the selection flag to the clicked item and refreshes the list, and the default branch
 * first looks the item up in a name array.
 */
package app.border;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.gradient.model.EffectItem;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.palette.TextEffect;

public final class AdapterClickHandler
    implements View.OnClickListener
{
    /**
     * Must agree with the adapter's concrete type and with how that adapter stores its callback; a
     * mismatch ends in a ClassCastException in onClick.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Captured when the listener is made, so the click reports whatever item sits at this index
     * when it fires; if the list has since shrunk below it, the lookup throws.
     */
    public final int position;

    public AdapterClickHandler(RecyclerView.Adapter adapter, int position, int mode)
    {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (mode)
        {
        case 0:
        {
            BorderShapeAdapter shapeAdapter = (BorderShapeAdapter)adapter;
            b6.h_2.n(shapeAdapter, "this$0");
            Object item = shapeAdapter.items.get(position);
            b6.h_2.m(item, "mItems[position]");
            shapeAdapter.callback.invoke(item);
            return;
        }
        case 1:
        {
            MultiItemAdapter multiAdapter = (MultiItemAdapter)adapter;
            b6.h_2.n(multiAdapter, "this$0");
            // MultiItemAdapter fields hold different things per mode: modes 1 and 2 read data as a
            // two-argument callback, mode 3 reads it as a one-argument callback, and mode 5 reads
            // items as the callback and data as a String array.
            Function2 callback = (Function2)multiAdapter.data;
            Integer index = position;
            Object item = ((ArrayList)multiAdapter.items).get(position);
            b6.h_2.m(item, "mItems[position]");
            callback.invoke(index, item);
            return;
        }
        case 2:
        {
            MultiItemAdapter multiAdapter = (MultiItemAdapter)adapter;
            b6.h_2.n(multiAdapter, "this$0");
            ((Function2)multiAdapter.data).invoke(position, ((int[])multiAdapter.items)[position]);
            return;
        }
        case 3:
        {
            MultiItemAdapter multiAdapter = (MultiItemAdapter)adapter;
            b6.h_2.n(multiAdapter, "this$0");
            Function1 callback = (Function1)multiAdapter.data;
            Object item = ((ArrayList)multiAdapter.items).get(position);
            b6.h_2.m(item, "mItems[position]");
            callback.invoke(item);
            return;
        }
        case 4:
        {
            GalleryAdapter gallery = (GalleryAdapter)adapter;
            b6.h_2.n(gallery, "this$0");
            ((Function1)gallery.callback).invoke(gallery.items.get(position));
            return;
        }
        case 5:
        {
            MultiItemAdapter multiAdapter = (MultiItemAdapter)adapter;
            b6.h_2.n(multiAdapter, "this$0");
            ((Function1)multiAdapter.items).invoke(((String[])multiAdapter.data)[position]);
            return;
        }
        case 6:
        {
            ThumbPreviewAdapter effectAdapter = (ThumbPreviewAdapter)adapter;
            b6.h_2.n(effectAdapter, "this$0");
            // Clearing every flag before setting the clicked one leaves only that item selected.
            for (EffectItem effect : (List<EffectItem>)effectAdapter.items)
            {
                effect.setSelected(false);
            }
            EffectItem selected = (EffectItem)effectAdapter.items.get(position);
            selected.setSelected(true);
            String name = selected.getName();
            // A null name skips the listener, but the selection change and the refresh still
            // happen.
            if (name != null)
            {
                effectAdapter.listener.invoke(name);
            }
            effectAdapter.notifyDataSetChanged();
            return;
        }
        case 7:
        {
            TextEffectAdapter textAdapter = (TextEffectAdapter)adapter;
            b6.h_2.n(textAdapter, "this$0");
            TextEffect effect = textAdapter.items[position];
            textAdapter.callback.invoke(effect);
            return;
        }
        default:
        {
            GalleryAdapter gallery = (GalleryAdapter)adapter;
            b6.h_2.n(gallery, "this$0");
            Function2 callback = (Function2)gallery.callback;
            String[] source = (String[])gallery.source;
            int length = source.length;
            // Index of the clicked item within the source names, ignoring case; -1 if absent
            int index = 0;
            // Example: source {"Arial", "Roboto"} with clicked item "roboto" stops at index 1,
            // while "Lobster" runs off the end and gives -1. A null source entry matches only a
            // null item.
            while (true)
            {
                if (index >= length)
                {
                    index = -1;
                    break;
                }
                String candidate = source[index];
                String selected = (String)((ArrayList)gallery.items).get(position);
                if (candidate == null ? selected == null : candidate.equalsIgnoreCase(selected))
                {
                    break;
                }
                index++;
            }
            // The callback receives this source index, not the row position, paired with the row's
            // item.
            Integer foundIndex = index;
            Object item = ((ArrayList)gallery.items).get(position);
            b6.h_2.m(item, "mItems[position]");
            callback.invoke(foundIndex, item);
            return;
        }
        }
    }
}
