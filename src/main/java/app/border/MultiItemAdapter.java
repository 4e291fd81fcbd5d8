/*
 * Drives four small pickers chosen by mode: colors from observed LiveData (0), a fixed int[] of
 * colors (1), emoji decoded from a string-array resource (2) and plain strings (3). Each
 * constructor sets the mode and decides what data and items hold. Every RecyclerView callback
 * switches on mode and casts these fields back, so a field's type is valid only for the mode that
 * set it. Colors are drawn as ColorDrawable and emoji and strings as text, and each bound view
 * gets an AdapterClickHandler with its position and a per-mode code.
 */
package app.border;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchingCallback;
import app.callbacks.MultiCallback;

import com.pn.circleprofilepicture.R;

import kotlin.jvm.internal.Intrinsics;

import b6.h_2;

import java.util.ArrayList;
import java.util.List;

public final class MultiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Kind of list shown: 0 observed colors, 1 fixed colors, 2 emoji, 3 text
    public final int mode;
    /**
     * Modes 0 to 2: the callback passed in. Mode 3: the String[] shown, which also sets the item
     * count.
     */
    public final Object data;
    /**
     * Modes 0 and 2: an ArrayList of Number or String. Mode 1: an int[]. Mode 3: the MultiCallback
     * passed to the constructor.
     */
    public Object items;
    public final Context context;

    @SuppressLint("NotifyDataSetChanged")
    public MultiItemAdapter(FragmentActivity context, LiveData<List<Integer>> liveData, DispatchingCallback callback) {
        mode = 0;
        Intrinsics.checkNotNullParameter(liveData, "data");
        this.context = context;
        this.data = callback;
        items = new ArrayList<Number>();
        // Items starts as an empty list, so getItemCount is 0 until colors are put in it; the
        // MultiCallback registered here on the LiveData holds this adapter.
        h_2.observe(liveData, context, new MultiCallback(this, 5));
    }

    @SuppressLint("NotifyDataSetChanged")
    public MultiItemAdapter(Context context, String[] data, MultiCallback items) {
        mode = 3;
        this.context = context;
        this.data = data;
        this.items = items;
    }

    @SuppressLint("NotifyDataSetChanged")
    public MultiItemAdapter(Context context, MultiCallback callback) {
        mode = 2;
        this.context = context;
        this.data = callback;
        items = new ArrayList<String>();
        // Each resource entry is decoded below after its first two characters are dropped.
        String[] unicodeArray = context.getResources().getStringArray(R.array.photo_editor_emoji);
        ArrayList<String> itemList = new ArrayList<>();
        for (String code : unicodeArray) {
            String emoji = "";
            try {
                // The remainder is parsed as a hexadecimal code point, and Character.toChars gives
                // one char for the basic plane or a surrogate pair above it; for example, a
                // remainder "41" parses to 65 and gives "A".
                int intCode = Integer.parseInt(code.substring(2), 16);
                emoji = new String(Character.toChars(intCode));
            } catch (NumberFormatException ignored) {
            }
            // A remainder that is not hex leaves an empty string, which is still added so
            // positions stay aligned with the resource array.
            itemList.add(emoji);
        }
        // Replaces the empty list assigned above with the decoded list.
        items = itemList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public MultiItemAdapter(Context context, int[] arrayList, DispatchingCallback callback) {
        mode = 1;
        this.context = context;
        this.data = callback;
        items = new int[0];
        items = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Mode 0 inflates through context cast to FragmentActivity; modes 0 and 1 share
                // color_item but use different holder classes.
                View view = LayoutInflater.from((FragmentActivity) context).inflate(R.layout.color_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(activity).inflate(\n…      false\n            )");
                return new Item1Holder(view);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.color_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n …      false\n            )");
                return new ColorHolder(view);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.emoji_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…t,\n                false)");
                return new EmojiHolder(view);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.text_item_layout, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new TextHolder(view);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (mode) {
            case 0: {
                Item1Holder item1Holder = (Item1Holder) holder;
                Object item = ((ArrayList<?>) items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "mItems[position]");
                // Stored values are unboxed as ARGB ints for ColorDrawable; for example,
                // 0xFFFF0000 draws opaque red.
                final int color1 = ((Number) item).intValue();
                ColorDrawable colorDrawable1 = new ColorDrawable(color1);
                ImageView iv_image1 = item1Holder.item1Image;
                iv_image1.setImageDrawable(colorDrawable1);
                // Each mode passes its own code: 1 here, 2 for fixed colors, 3 for emoji and 5 for
                // text.
                iv_image1.setOnClickListener(new AdapterClickHandler(this, position, 1));
                return;
            }
            case 1: {
                ColorHolder colorHolder = (ColorHolder) holder;
                final int color1 = ((int[]) this.items)[position];
                ColorDrawable colorDrawable = new ColorDrawable(color1);
                ImageView iv_image = colorHolder.itemImage;
                iv_image.setImageDrawable(colorDrawable);
                iv_image.setOnClickListener(new AdapterClickHandler(this, position, 2));
                return;
            }
            case 2: {
                EmojiHolder emojiHolder = (EmojiHolder) holder;
                // An entry that failed to decode shows as empty text but still gets a click
                // listener.
                CharSequence emoji = (CharSequence) ((ArrayList<?>) this.items).get(position);
                TextView txtEmoji = emojiHolder.txtEmoji;
                txtEmoji.setText(emoji);
                txtEmoji.setOnClickListener(new AdapterClickHandler(this, position, 3));
                return;
            }
            default: {
                TextHolder textHolder = (TextHolder) holder;
                // Mode 3 reads data, not items, because items holds the MultiCallback in this
                // mode.
                String textHere = ((String[]) this.data)[position];
                TextView tvHere = textHolder.txtText;
                tvHere.setText(textHere);
                tvHere.setOnClickListener(new AdapterClickHandler(this, position, 5));
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts come from items in modes 0 to 2 and from the data array in mode 3, matching what
        // onBindViewHolder indexes.
        switch (mode) {
            case 0:
                return ((ArrayList<?>) this.items).size();
            case 1:
                return ((int[]) this.items).length;
            case 2:
                return ((ArrayList<?>) this.items).size();
            default:
                return  ((String[]) this.data).length;
        }
    }
}
