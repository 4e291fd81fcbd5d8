/*
 * Shows a searchable list in a bottom sheet built from dialog_language. onCreateView looks up the
 * clear button, the list and the search field in that order and throws, naming the first one
 * missing. onViewCreated builds a GalleryAdapter with a DispatchingCallback tied to this dialog
 * and routes search-field edits to it through a GallerySearchWatcher. It also gives the
 * RecyclerView a vertical LinearLayoutManager plus that adapter, and attaches a ClickDispatcher to
 * the clear button. onCreateDialog adds a BottomSheetShowListener that runs when the sheet
 * appears.
 */
package app.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.GallerySearchWatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.R;

import app.base.BaseBottomSheetDialog;
import app.base.Checks;
import app.border.GalleryAdapter;
import app.callbacks.DispatchingCallback;
import app.ui.ClickDispatcher;
import app.ui.binding.InputRowBinding;
import app.widget.ViewFinder;

import kotlin.jvm.functions.Function2;

/**
 * Bottom sheet dialog for selecting a language.
 */
public final class LanguageDialog extends BaseBottomSheetDialog {

    public static final int DEFAULT_INDEX;

    /**
     * Raw Function2 filled by the one-argument constructor; this class only stores it and never
     * calls it.
     */
    public Function2 listener;
    /**
     * Set in onCreateView and never cleared in this class; onViewCreated re-reads it before each
     * step and throws an uninitialized-property error if it is null.
     */
    public InputRowBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    // ------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------

    public LanguageDialog() {
    }

    /**
     * Storing the argument in the Function2 field means DispatchingCallback must implement
     * Function2.
     */
    public LanguageDialog(DispatchingCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(
                R.layout.dialog_language,
                container,
                false);

        // Look up the required child views; the id of the first missing one is reported
        int missingId = R.id.btnClear;
        ImageButton clearButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.btnClear);
        if (clearButton != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // Each view that is found advances missingId. For example, with the clear button
                // present but no list, the message names recyclerView.
                missingId = R.id.searchEdt;
                EditText searchEdit = (EditText) ViewFinder.findChildViewById(view, R.id.searchEdt);
                if (searchEdit != null) {
                    // The inflated root must be a LinearLayout for this cast to succeed.
                    LinearLayout root = (LinearLayout) view;
                    binding = new InputRowBinding(root, clearButton, recyclerView, searchEdit, 1);

                    Checks.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");

        // The context is taken once here and shared by the adapter.
        Context context = requireContext();

        // Adapter click callback
        DispatchingCallback onSearchChanged2 =
                new DispatchingCallback(this, 5);

        // The adapter gets its own DispatchingCallback bound to this dialog, not the listener
        // field.
        GalleryAdapter adapter =
                new GalleryAdapter(context, onSearchChanged2);

        // Search UI in binding
        InputRowBinding searchBinding = binding;
        if (searchBinding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            // throw null only marks the branch as ending; if it were ever reached, Java would
            // raise a NullPointerException.
            throw null;
        }

        EditText input = searchBinding.inputField;
        // Every text change in the search field goes to this watcher, which holds the same adapter
        // the list shows.
        TextWatcher watcher = new GallerySearchWatcher(adapter, 3);
        input.addTextChangedListener(watcher);

        // RecyclerView setup
        InputRowBinding rvBinding = binding;
        if (rvBinding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the item order
        // unreversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        RecyclerView rv = rvBinding.itemList;
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        // Clear button
        InputRowBinding saveBinding = binding;
        if (saveBinding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View.OnClickListener listener = new ClickDispatcher(this, 9);
        saveBinding.actionButton.setOnClickListener(listener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        DialogInterface.OnShowListener onShowListener =
                new BottomSheetShowListener(this, 1);
        // The listener is attached to the dialog the superclass built, so it fires each time the
        // sheet is shown rather than when it is created.
        dialog.setOnShowListener(onShowListener);
        return dialog;
    }
}
