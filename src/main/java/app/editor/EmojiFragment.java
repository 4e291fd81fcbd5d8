/*
 * Shows a sheet with emoji in a nine-column grid. E inflates the layout and binds the close button
 * and the list, N sets up the grid layout manager and a MultiItemAdapter and hooks up the close
 * button, and G drops the binding. The viewModel function is set only by the one-argument
 * constructor; the no-argument constructor leaves it null. The binding exists only between E and
 * G, so N depends on E having run first.
 */
package app.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.border.MultiItemAdapter;
import app.callbacks.MultiCallback;
import app.ui.ClickDispatcher;
import b6.h_2;
import com.pn.circleprofilepicture.R;

import kotlin.jvm.functions.Function1;

public final class EmojiFragment extends BaseSheetFragment {

    public static final int DEFAULT_SPAN_POSITION = 0;

    /**
     * Null when the fragment is created through the no-argument constructor.
     */
    public Function1 viewModel;

    public EmojiDialogBinding binding;

    public EmojiFragment() {
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup) {
        h_2.n(inflater, "inflater");

        View view = inflater.inflate(R.layout.bs_emoji_dialog2, viewGroup, false);

        // Holds the id being looked up, so that the exception below names whichever view is
        // missing.
        int missingId = R.id.btnClose;

        ImageButton imageButton = (ImageButton) w6.q_2.t(view, R.id.btnClose);

        if (imageButton != null) {
            missingId = R.id.emojiList;

            RecyclerView recyclerView = (RecyclerView) w6.q_2.t(view, R.id.emojiList);

            if (recyclerView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;

                // The root of the binding is the inflated view itself, cast to RelativeLayout.
                EmojiDialogBinding counter = new EmojiDialogBinding(relativeLayout, imageButton, recyclerView);
                this.binding = counter;

                // every binding variant shares the same root view
                RelativeLayout root;
                switch (15) {
                    case 13:
                        root = counter.getRoot();
                        break;
                    default:
                        root = counter.getRoot();
                        break;
                }
                h_2.m(root, "binding.root");
                return root;
            }
        }

        // Reached when either btnClose or emojiList is missing from bs_emoji_dialog2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void G() {
        super.G();
        // Dropping the binding after the view is torn down lets the inflated views be released.
        this.binding = null;
    }

    @Override
    public final void N(View view, Bundle bundle) {
        h_2.n(view, "view");

        EmojiDialogBinding counter = this.binding;
        h_2.k(counter);

        RecyclerView emojiList = (RecyclerView) counter.listView;
        c0();
        // Nine spans per row; the grid scrolls vertically by default.
        emojiList.setLayoutManager(new GridLayoutManager(requireContext(), 9));


        Context context = c0();


        MultiCallback callback = new MultiCallback(this, 11);

        MultiItemAdapter adapter = new MultiItemAdapter(context, callback);
        emojiList.setAdapter(adapter);

        // The field is read again before use, as in the earlier step.
        counter = this.binding;
        h_2.k(counter);

        ((ImageButton) counter.closeButton).setOnClickListener(new ClickDispatcher(this, 8));
    }

    public EmojiFragment(Function1 viewModel) {
        this.viewModel = viewModel;
    }
}
