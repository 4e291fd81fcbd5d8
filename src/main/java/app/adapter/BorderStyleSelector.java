package app.adapter;

import android.view.View;

import java.util.List;

import app.ui.ClickDispatcher;
import kotlin.jvm.functions.Function1;

/**
 * A row of border-style option views, one selected at a time. Each option's tag holds its index; a
 * click selects it (ClickDispatcher kind 3), tells onSelected the index and marks the selected view.
 */
public final class BorderStyleSelector {
    public final List<View> options;
    public final Function1<Object, ?> onSelected;
    public int selectedIndex;

    public BorderStyleSelector(List<View> options, Function1<Object, ?> onSelected) {
        this.options = options;
        this.onSelected = onSelected;
        for (int i = 0; i < options.size(); i++) {
            View option = options.get(i);
            option.setTag(String.valueOf(i));
            option.setOnClickListener(new ClickDispatcher(this, 3));
        }
        refresh();
    }

    /** Marks the selected option view and clears the others. */
    public void refresh() {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setSelected(i == selectedIndex);
        }
    }
}
