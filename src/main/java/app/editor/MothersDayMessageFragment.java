/*
 * Shows a bottom sheet where the user picks or types a message. onCreateView inflates the layout
 * and finds a close button, a use button, a text field and a list. It wraps them in a binding that
 * lives until onDestroyView. onViewCreated fills the list from a string-array resource through
 * MultiItemAdapter. It then wires both buttons to TextConfirmClickListener, which gets code 0 for
 * the use button and 1 for the close button.
 */
package app.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.functions.Function1;
import b6.Intrinsics;
import app.callbacks.MothersDayCallbacks;
import app.callbacks.MultiCallback;
import com.pn.circleprofilepicture.R;
import app.border.MultiItemAdapter;

public final class MothersDayMessageFragment extends BottomSheetDialogFragment {
    public static final int UNSET;
    public static final int defaultId = 0;
    /**
     * Set only by the one-argument constructor; an instance made with the no-argument constructor
     * keeps it null.
     */
    public Function1 listener;
    /**
     * Non-null only from the end of onCreateView until onDestroyView; every read below goes
     * through checkNotNull, which throws outside that window.
     */
    public MothersDayBinding binding;

    static {
        UNSET = 0;
    }

    public MothersDayMessageFragment() {
    }

    public MothersDayMessageFragment(MothersDayCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottomsheet_mothersday_message, container, false);
        // id always holds the child being looked up, so when a lookup fails the exception at the
        // end names that first missing view.
        int id = R.id.btnCloseList;
        ImageButton btnClose = ViewBindings.findChildViewById(view, R.id.btnCloseList);
        if (btnClose != null) {
            id = R.id.btnUse;
            Button btnUse = ViewBindings.findChildViewById(view, R.id.btnUse);
            if (btnUse != null) {
                id = R.id.editText;
                EditText editText = ViewBindings.findChildViewById(view, R.id.editText);
                if (editText != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root type
                    // throws ClassCastException here.
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        binding = new MothersDayBinding(linearLayout, btnClose, btnUse, editText, recyclerView);
                        LinearLayout root = binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected while the fragment itself may
        // live on.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MothersDayBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        // requireContext throws IllegalStateException if the fragment is detached; the result here
        // is discarded.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        String[] stringArray = recyclerView.getResources().getStringArray(R.array.mothers_day_array);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray….array.mothers_day_array)");
        Context requireContext = requireContext();
        // The adapter gets the context, the resource strings in order, and a MultiCallback built
        // from this fragment and 12.
        recyclerView.setAdapter(new MultiItemAdapter(requireContext, stringArray, new MultiCallback(this, 12)));

        MothersDayBinding textBinding = this.binding;
        Intrinsics.checkNotNull(textBinding);
        EditText txt = textBinding.messageInput;
        // Both click listeners keep a reference to this fragment.

        MothersDayBinding useBinding = this.binding;
        Intrinsics.checkNotNull(useBinding);
        ((Button) useBinding.btnUse).setOnClickListener(new TextConfirmClickListener(this, 0));

        MothersDayBinding closeBinding = this.binding;
        Intrinsics.checkNotNull(closeBinding);
        ((ImageButton) closeBinding.btnCloseList).setOnClickListener(new TextConfirmClickListener(this, 1));
    }
}
