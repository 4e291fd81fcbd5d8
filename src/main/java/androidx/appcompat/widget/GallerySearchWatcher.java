package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.border.GalleryAdapter;
import app.border.ImageCountryAdapter;

/**
 * The app's search-field watcher (not an appcompat class): filters a searchable list as the user
 * types. Kind 2 filters an ImageCountryAdapter (country list), any other kind a GalleryAdapter
 * (language list).
 */
public final class GallerySearchWatcher implements TextWatcher {
    public final Object adapter;
    public final int kind;

    public GallerySearchWatcher(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = String.valueOf(s);
        if (kind == 2) {
            ((ImageCountryAdapter) adapter).filter(text);
        } else {
            ((GalleryAdapter) adapter).filter(text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
