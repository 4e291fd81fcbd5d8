package app.editor;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of R.layout.bottom_sheet_text_effect (the text effect sheet).
 */
public final class TextEffectSheetBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public TextEffectSheetBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
