/*
 * Backs two lists chosen by mode: a gallery of ImageItem URIs loaded with Glide (mode 0) and a
 * filterable list of language names from a string-array resource (mode 1). Each constructor fixes
 * the mode and the meaning of source and items. In mode 0, source is a LayoutInflater, and a
 * MultiCallback holding this adapter is registered on the LiveData. In mode 1, source is the full
 * String[] and items is the ArrayList that filter rebuilds. Every RecyclerView callback switches
 * on mode and casts these fields back, and each bound view gets an AdapterClickHandler with its
 * position.
 */
package app.border;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchingCallback;
import app.callbacks.ImagePickerCallback;
import app.callbacks.MultiCallback;
import app.editor.TextViewHolder;
import app.gradient.model.ImageItem;
import app.review.MultiPurposeHandler;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.ImagePickerActivity;
import com.pn.circleprofilepicture.R;
import com.pn.common.customviews.SquareLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Kind of list shown: 0 gallery images, 1 languages
    public final int mode;
    public final kotlin.Function callback;
    public final Context context;
    /**
     * Mode 0: the ImageItem list. Mode 1: the ArrayList of names currently shown, which filter
     * clears and refills.
     */
    public List items;
    /**
     * Mode 0: the LayoutInflater used by onCreateViewHolder. Mode 1: the full language array that
     * filter searches, never the filtered subset.
     */
    public Object source;

    @SuppressLint("NotifyDataSetChanged")
    public GalleryAdapter(@NonNull ImagePickerActivity activity, @NonNull LiveData<List<ImageItem>> liveData, @NonNull ImagePickerCallback callback) {
        mode = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        context = activity;
        this.callback = callback;
        LayoutInflater from = LayoutInflater.from(activity);
        Intrinsics.checkNotNullExpressionValue(from, "from(activity)");
        source = from;
        items = f9.l_2.a;
        BitmapUtils.observe(liveData, activity, new MultiCallback(this, 6));
    }

    @SuppressLint("NotifyDataSetChanged")
    public GalleryAdapter(Context context, DispatchingCallback callback) {
        mode = 1;
        this.context = context;
        this.callback = callback;
        source = new String[0];
        items = new ArrayList<String>();
        String[] strArray = context.getResources().getStringArray(R.array.language);
        Intrinsics.checkNotNullExpressionValue(strArray, "context.resources.getStringArray(R.array.language)");
        source = strArray;
        // Must run after source holds the string array and items is an ArrayList, because filter
        // casts both; it builds the initial contents of items from an empty query.
        filter("");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = ((LayoutInflater) source).inflate(R.layout.gallery_item, parent, false);

                int id = R.id.imageView;
                // If this lookup returns null, the exception below names the resource id, so a
                // layout missing imageView is reported at creation.
                ImageView image = (ImageView) w6.q_2.t(view, id);
                if (image == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }

                // The root of gallery_item must be a SquareLayout, or this cast fails.
                SquareLayout binding = (SquareLayout) view;

                // GalleryHolder takes its item view from this handler's secondary field, and
                // onBindViewHolder loads into primary, so the handler must carry the SquareLayout
                // and the ImageView in those two fields.
                MultiPurposeHandler btnGalleryBinding = new MultiPurposeHandler(binding, image, 12);

                return new GalleryHolder(btnGalleryBinding);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflated with the parent but attachToRoot false, so the item gets the parent's
                // layout params and RecyclerView attaches it itself.
                View view = LayoutInflater.from(context).inflate(R.layout.string_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n …  false\n                )");
                return new TextViewHolder(view);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                GalleryHolder childHolder = (GalleryHolder) holder;
                ImageItem item = (ImageItem) items.get(position);
                // Items with a null uri get no image load and no click listener at that position.
                if (item.uri != null) {
                    ImagePickerActivity activity = (ImagePickerActivity) context;
                    Uri uri = item.uri;
                    MultiPurposeHandler binding = childHolder.binding;
                    // DiskCacheStrategy.ALL makes Glide keep both the source data and the
                    // transformed result on disk, so thumbnails scrolled back into view come from
                    // cache.
                    Glide.with(activity).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) binding.primary);
                    ((ImageView) binding.primary).setOnClickListener(new AdapterClickHandler(this, position, 4));
                }
                return;
            }
            default: {
                TextViewHolder itemHolder = (TextViewHolder) holder;

                // The position indexes the filtered list in items, not the full array in source.
                final CharSequence data = (CharSequence) ((ArrayList<?>) this.items).get(position);

                TextView label = itemHolder.label;
                label.setText(data);
                // The handler captures the position at bind time and is given code 8; the gallery
                // mode passes code 4.
                label.setOnClickListener(new AdapterClickHandler(this, position, 8));
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the size of items; mode 1 casts to ArrayList because that is the
        // only type stored there in that mode.
        switch (mode) {
            default:
                return ((ArrayList) this.items).size();
            case 0:
                return this.items.size();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void filter(@NonNull String text) {
        // Items are cleared first, so each query rebuilds the list from the full array instead of
        // narrowing the previous result.
        Intrinsics.checkNotNullParameter(text, "query");
        ((ArrayList) this.items).clear();
        CharSequence t = text;
        // The branch depends on the text s9.e_2.j0 returns for the query, while matching below
        // lowercases the raw query.
        if (s9.e_2.j0(t).toString().length() > 0) {
            Object target = (ArrayList) this.items;
            String[] items2 = (String[]) source;
            Collection<String> filter = new ArrayList<String>();
            for (String item : items2) {

                Object value = item;
                // Both sides are lowercased with Locale.ROOT so matching does not change with the
                // device language; for example, "English" and query "EN" become "english" and
                // "en".
                Intrinsics.checkNotNullExpressionValue(Locale.ROOT, "ROOT");
                String lowerItem = ((String) value).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerItem, "this as java.lang.String).toLowerCase(locale)");
                String cleanQuery = (String) text;
                Locale locale1 = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale1, "ROOT");
                Locale cleanLocale = locale1;
                String query = cleanQuery.toLowerCase(cleanLocale);

                Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(locale)");
                // An item is kept when s9.e_2.g0 accepts the lowercased pair, and it is added in
                // its original casing and array order.
                if (s9.e_2.g0(lowerItem, query)) {
                    filter.add(item);
                }
            }
            ((ArrayList<Object>) target).addAll((Collection<?>) filter);
        } else {
            Object target = (ArrayList) this.items;
            String[] filter1 = (String[]) source;
            Intrinsics.checkNotNullParameter(target, "<this>");
            Intrinsics.checkNotNullParameter(filter1, "elements");
            Collection newCollection = (Collection<String>) target;
            // In the empty-text branch every language from source is copied back in resource
            // order.
            Collection items3 = (Collection) f9.f_2.f0(filter1);
            newCollection.addAll((Collection<? extends String>) items3);
        }
        // A full refresh is used because the new result can differ from the old one in any way.
        notifyDataSetChanged();
    }
}
