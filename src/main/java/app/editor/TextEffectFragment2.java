/*
 * Shows a bottom sheet with a three-column grid backed by TextEffectAdapter. E inflates the sheet
 * layout, requires its recyclerView child and stores both in binding. N reads that binding, so E
 * must run first. N then adds spacing and sets an adapter whose callback is a MultiCallback bound
 * to this sheet.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBottomSheet;
import app.base.Checks;
import app.border.TextEffectAdapter;
import app.callbacks.MultiCallback;
import app.filter.SpacingDecoration;
import app.view.ViewLookup;

import kotlin.jvm.functions.Function1;

public final class TextEffectFragment2 extends BaseBottomSheet {
    public Function1 adSource;
    public TextEffectSheetBinding binding;

    /**
     * The framework re-creates fragments through this public no-argument constructor, so adSource
     * is null for a sheet built this way.
     */
    public TextEffectFragment2() {}

    @Override
    public final android.view.View E(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");
        android.view.View root = inflater.inflate(com.pn.circleprofilepicture.R.layout.bottom_sheet_text_effect,
                container, false);

        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(root,
                com.pn.circleprofilepicture.R.id.recyclerView);
        // A layout without this child fails here, and the message names the resource of
        // R.id.recyclerView.
        if (recyclerView == null) {
            String resName = root.getResources().getResourceName(com.pn.circleprofilepicture.R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout layout = (LinearLayout) root;
        this.binding = new TextEffectSheetBinding(layout, recyclerView);
        LinearLayout bindingRoot = this.binding.getRoot();
        Checks.checkNotNullExpressionValue(bindingRoot, "binding.root");
        return bindingRoot;
    }

    @Override
    public final void N(android.view.View view, android.os.Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        TextEffectSheetBinding bind = this.binding;
        // Taken when N runs before E has stored a binding.
        if (bind == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) bind.recyclerView;
        this.c0();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        Resources res = recyclerView.getResources();
        Checks.checkNotNullExpressionValue(res, "resources");
        // The int cast truncates the value returned by Checks.dpToPx toward zero.
        int spacing = (int) Checks.dpToPx(res, 10.0F);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing));
        recyclerView.setHasFixedSize(true);
        Context context = this.c0();
        MultiCallback callback = new MultiCallback(this, 8);
        recyclerView.setAdapter(new TextEffectAdapter(context, callback));
    }

    public TextEffectFragment2(final PreviewLoadHandler adSource) {
        super();
        this.adSource = adSource;
    }
}
