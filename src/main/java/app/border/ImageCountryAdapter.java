/*
 * Serves two lists chosen by mode: saved images, one per SaveResult URI (mode 0), and filterable
 * country names from a CountryListDialog (mode 1). The two final fields swap roles with the mode.
 * In mode 0, context is the activity and data is the SaveResult array. In mode 1, data is the
 * dialog and context is the ArrayList of countries currently shown. filter rebuilds that list from
 * the dialog's countries, and each country click hands the dialog and the Country to a
 * DispatchingClickListener.
 */
package app.border;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.CountryListDialog;
import app.editor.TextItemHolder;
import app.gradient.model.Country;

import app.saving.SaveResult;

import kotlin.jvm.internal.Intrinsics;

import com.pn.circleprofilepicture.IGSquareActivity;
import com.pn.circleprofilepicture.R;

import listeners.DispatchingClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public final class ImageCountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    // Kind of list shown: 0 square images, 1 countries
    public final int mode;
    /**
     * Mode 0: the IGSquareActivity used for inflation. Mode 1: the filtered ArrayList of Country
     * that getItemCount and onBindViewHolder read.
     */
    public final Object context;
    /**
     * Mode 0: the SaveResult array, whose length is the item count. Mode 1: the CountryListDialog
     * supplying the full countries list, the inflater's activity and the click target.
     */
    public final Object data;

    @SuppressLint("NotifyDataSetChanged")
    public ImageCountryAdapter(IGSquareActivity context, SaveResult[] data) {
        mode = 0;
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.data = data;
    }

    public ImageCountryAdapter(CountryListDialog dialog) {
        super();
        mode = 1;
        data = dialog;
        context = new ArrayList<Country>();
        // Whichever branch filter takes, it reads the dialog's countries, so that list must be
        // non-null when the adapter is built.
        filter("");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from((Context) context).inflate(R.layout.image_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n …      false\n            )");
                return new ImageHolder(view);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflates through the dialog's activity rather than a stored context.
                View view = ((CountryListDialog) this.data).requireActivity().getLayoutInflater().inflate(R.layout.layout_country_item, parent, false);
                int countryId = R.id.text;
                TextView countryTitle = (TextView) w6.q_2.t(view, countryId);
                // A layout without the text view stops holder creation with an exception naming
                // the resource.
                if (countryTitle == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(countryId)));
                }
                ConstraintLayout root = (ConstraintLayout) view;
                Intrinsics.checkNotNullExpressionValue(root, "inflate(\n               …se\n                ).root");
                // Only the root reaches TextItemHolder; countryTitle is used just for the presence
                // check.
                return new TextItemHolder((ConstraintLayout) root);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (mode) {
            case 0:
                ImageHolder imageHolder = (ImageHolder) holder;
                Uri uri = ((SaveResult[]) this.data)[position].uri;
                // Position n shows the uri of the SaveResult at index n, handed directly to the
                // ImageView.
                imageHolder.thumb.setImageURI(uri);
                return;
            default:
                TextItemHolder itemHolder = (TextItemHolder) holder;
                // Indexes the filtered list, so a position refers to the current query result, not
                // to the dialog's full countries.
                Object item = ((ArrayList<?>) this.context).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "mItems[position]");
                final Country country = (Country) item;
                final CountryListDialog itemClickListener = (CountryListDialog) this.data;
                itemHolder.textView.setText(country.name);
                // The Country object itself is captured, so the dialog receives exactly the item
                // that was shown.
                itemHolder.textView.setOnClickListener(new DispatchingClickListener(4, itemClickListener, country));
                return;
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return ((SaveResult[]) this.data).length;
            default:
                return ((ArrayList<?>) this.context).size();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void filter(@NonNull String text) {
        // The shown list is cleared first, so every call starts from the dialog's full countries,
        // not from the previous result.
        Intrinsics.checkNotNullParameter(text, "query");
        ((ArrayList<?>) this.context).clear();
        CharSequence t = text;
        // The branch depends on the text s9.e_2.j0 returns for the query; when it is empty, every
        // country is copied in dialog order.
        if (s9.e_2.j0(t).toString().length() > 0) {
            Iterable iterable = ((CountryListDialog) this.data).countries;
            Collection collection = new ArrayList<Object>();
            for (Object s : iterable) {
                Country country = (Country) s;
                String locale = country.name;
                Intrinsics.checkNotNullExpressionValue(locale, "s.name");

                Object obj2 = locale;
                // Name and query are both lowercased with Locale.ROOT; for example, "France" and
                // "FR" compare as "france" and "fr", whatever the device locale.
                Intrinsics.checkNotNullExpressionValue(Locale.ROOT, "ROOT");
                String name = ((String) obj2).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(locale)");
                String cleanQuery = (String) text;
                Locale locale1 = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale1, "ROOT");
                Locale cleanLocale = locale1;
                String query = cleanQuery.toLowerCase(cleanLocale);
                Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase(locale)");
                // A match adds the original Country object, so results keep the dialog's order.
                if (s9.e_2.g0(name, query)) {
                    collection.add(s);
                }
            }
            ((ArrayList<Object>) this.context).addAll((Collection<?>) collection);
        } else {
            ((ArrayList) this.context).addAll(((CountryListDialog) this.data).countries);
        }
        // Full refresh, because the filtered list may have changed in any way.
        notifyDataSetChanged();
    }
}
