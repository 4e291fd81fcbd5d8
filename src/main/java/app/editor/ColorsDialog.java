/*
 * Shows the EditViewModel's colors array in a horizontal RecyclerView and wires add, remove,
 * random, same and close buttons. E inflates dialog_colors and collects its views into a
 * ColorsDialogBinding. N builds the adapter from the current colors value and registers an
 * observer on that LiveData with the view lifecycle owner, and G clears the binding.
 */
package app.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.R;

import java.util.Random;

import app.border.MultiItemAdapter;
import app.callbacks.ActivityCallback2;
import app.callbacks.DispatchingCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import viewbinding.ColorsDialogBinding;
import app.viewmodel.EditViewModel;

public final class ColorsDialog extends ThemedBottomSheet {
    public static final int DEFAULT_VALUE = 0;
    public ColorsDialogBinding binding;
    public final Random random = new Random();
    /**
     * Created on first getValue, so the view model is not looked up until getViewModel is first
     * called, which happens in N.
     */
    public final Lazy viewModel = LazyKt.lazy(new androidx.lifecycle.o0_2(this, 21));

    public final EditViewModel getViewModel() {
        return (EditViewModel) this.viewModel.getValue();
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        b6.h_2.n(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_colors, viewGroup, false);
        // i tracks the ID being looked up, so the exception below names the first view that came
        // back null.
        int i = R.id.btnAdd;
        ImageButton imageButton = (ImageButton) w6.q_2.t(inflate, R.id.btnAdd);
        if (imageButton != null) {
            i = R.id.btnClose;
            ImageButton imageButton2 = (ImageButton) w6.q_2.t(inflate, R.id.btnClose);
            if (imageButton2 != null) {
                i = R.id.btnRandom;
                Button button = (Button) w6.q_2.t(inflate, R.id.btnRandom);
                if (button != null) {
                    i = R.id.btnRemove;
                    ImageButton imageButton3 = (ImageButton) w6.q_2.t(inflate, R.id.btnRemove);
                    if (imageButton3 != null) {
                        i = R.id.btnSame;
                        Button button2 = (Button) w6.q_2.t(inflate, R.id.btnSame);
                        if (button2 != null) {
                            // The root RelativeLayout is passed to the binding twice.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) w6.q_2.t(inflate, R.id.recyclerView);
                            if (recyclerView != null) {
                                this.binding = new ColorsDialogBinding(relativeLayout, imageButton, imageButton2, button, imageButton3, button2, relativeLayout, recyclerView);
                                RelativeLayout root = this.binding.getRoot();
                                b6.h_2.m(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void G() {
        super.G();
        // From here the binding stays null until E runs again.
        this.binding = null;
    }

    @Override
    public final void N(View view, Bundle bundle) {
        b6.h_2.n(view, "view");
        ColorsDialogBinding colorsDialogBinding = this.binding;
        b6.h_2.k(colorsDialogBinding);
        c0();
        ((RecyclerView) colorsDialogBinding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        Context context = c0();
        // The adapter's first data is the colors value read at this moment, cast to int[]; later
        // values go through the ActivityCallback2 registered next.
        Object d = getViewModel().colors.getValue();
        b6.h_2.k(d);
        MultiItemAdapter multiItemAdapter = new MultiItemAdapter(context, (int[]) d, new DispatchingCallback(this, 6));
        ((RecyclerView) colorsDialogBinding.recyclerView).setAdapter(multiItemAdapter);
        // The observer gets the same adapter instance that is set on the RecyclerView, together
        // with the view lifecycle owner.
        b6.h_2.observe(getViewModel().colors, getViewLifecycleOwner(), new ActivityCallback2(4, this, multiItemAdapter));
        // One scale_down animation object is shared by the add and remove listeners, which differ
        // only by modes 0 and 1; the three PaletteClickListeners use modes 0 to 2 for random, same
        // and close.
        Animation loadAnimation = AnimationUtils.loadAnimation(c0(), R.anim.scale_down);
        ((ImageButton) colorsDialogBinding.addButton).setOnClickListener(new ColorListClickListener(loadAnimation, this, 0));
        ((ImageButton) colorsDialogBinding.removeButton).setOnClickListener(new ColorListClickListener(loadAnimation, this, 1));
        ((Button) colorsDialogBinding.randomButton).setOnClickListener(new PaletteClickListener(this, 0));
        ((Button) colorsDialogBinding.sameButton).setOnClickListener(new PaletteClickListener(this, 1));
        ((ImageButton) colorsDialogBinding.closeButton).setOnClickListener(new PaletteClickListener(this, 2));
    }
}
