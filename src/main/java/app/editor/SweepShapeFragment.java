/*
 * Shows a bottom sheet for editing the colours of a sweep gradient. onCreateView checks that every
 * required view exists and wraps them in a PreviewBinding. onViewCreated wires the buttons to
 * small listener classes, shows the colour list in a horizontal RecyclerView backed by
 * gradientData, and observes gradientData to update the sheet. gradientData is seeded last from
 * the view model's current sweep model, so the observer is already in place when the first colours
 * arrive.
 */
package app.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.R;

import java.util.Random;

import app.border.MultiItemAdapter;
import app.callbacks.ActivityCallback2;
import app.callbacks.DispatchingCallback;
import app.callbacks.FunctionObserver;
import app.gradient.model.SweepModel;
import app.preview.PreviewBinding;
import app.viewmodel.GradientViewModel;

public final class SweepShapeFragment extends ThemedBottomSheet {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved on first getValue() through getGradientViewModel.
     */
    public final kotlin.Lazy gradientViewModel = kotlin.LazyKt.lazy(new ViewModelFactoryCallback(this, 1));
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public PreviewBinding binding;
    public final Random random;
    /**
     * Shared by the adapter and the observer in onViewCreated, so one setValue updates both the
     * list and the sheet.
     */
    public final MutableLiveData gradientData = new MutableLiveData();
    /**
     * Assigned in onViewCreated, so it is not set before the view exists.
     */
    public SharedPreferences preferences;

    public SweepShapeFragment() {
        this.random = new Random();
    }

    public final GradientViewModel getGradientViewModel() {
        return (GradientViewModel) this.gradientViewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        b6.h_2.n(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.bs_shape_sweep, viewGroup, false);
        // Tracks the view being looked up, so the exception at the end names the one that was
        // missing.
        int id = R.id.btnAddGClr;
        ImageButton addColorButton = (ImageButton) w6.q_2.t(view, R.id.btnAddGClr);
        if (addColorButton != null) {
            id = R.id.btnClose;
            ImageButton closeButton = (ImageButton) w6.q_2.t(view, R.id.btnClose);
            if (closeButton != null) {
                id = R.id.btnRandom;
                Button randomButton = (Button) w6.q_2.t(view, R.id.btnRandom);
                if (randomButton != null) {
                    id = R.id.btnRemoveClr;
                    ImageButton removeColorButton = (ImageButton) w6.q_2.t(view, R.id.btnRemoveClr);
                    if (removeColorButton != null) {
                        id = R.id.btnSame;
                        Button sameButton = (Button) w6.q_2.t(view, R.id.btnSame);
                        if (sameButton != null) {
                            id = R.id.btnX;
                            Button xButton = (Button) w6.q_2.t(view, R.id.btnX);
                            if (xButton != null) {
                                id = R.id.btnY;
                                Button yButton = (Button) w6.q_2.t(view, R.id.btnY);
                                if (yButton != null) {
                                    id = R.id.recyclerViewGradient;
                                    RecyclerView recyclerView = (RecyclerView) w6.q_2.t(view, R.id.recyclerViewGradient);
                                    if (recyclerView != null) {
                                        // The view argument is cast to RelativeLayout, so the
                                        // layout's root must be one.
                                        PreviewBinding previewBinding = new PreviewBinding((RelativeLayout) view, addColorButton, closeButton, randomButton, removeColorButton, sameButton, xButton, yButton, recyclerView, 4);
                                        this.binding = previewBinding;
                                        RelativeLayout root = previewBinding.getRoot();
                                        b6.h_2.m(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view in the chain above is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The views are gone after this call, so the binding is dropped with them.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        b6.h_2.n(view, "view");
        Context context = requireContext();
        // The default preferences, where the start screen stores screen_width.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        b6.h_2.m(sharedPreferences, "getDefaultSharedPreferences(requireContext())");
        this.preferences = sharedPreferences;
        PreviewBinding previewBinding = this.binding;
        b6.h_2.k(previewBinding);
        ((ImageButton) previewBinding.closeButton).setOnClickListener(new ModeClickListener(this, 0));
        ((Button) previewBinding.randomButton).setOnClickListener(new ModeClickListener(this, 1));
        ((Button) previewBinding.sameButton).setOnClickListener(new ModeClickListener(this, 2));
        // Horizontal orientation (0 is RecyclerView.HORIZONTAL), not reversed, so colours read
        // left to right.
        RecyclerView recyclerView = (RecyclerView) previewBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        // The adapter gets the same gradientData the observer watches, so both work from one
        // colour list.
        recyclerView.setAdapter(new MultiItemAdapter(requireActivity(), this.gradientData, new DispatchingCallback(this, 12)));
        recyclerView.setHasFixedSize(true);
        // One loaded animation is shared by the add and remove listeners below.
        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_down);
        ((ImageButton) previewBinding.addColorButton).setOnClickListener(new AnimatedStepListener(animation, this, 0));
        ((ImageButton) previewBinding.removeColorButton).setOnClickListener(new AnimatedStepListener(animation, this, 1));
        ((Button) previewBinding.xButton).setOnClickListener(new SizeDialogListener(previewBinding, this, 0));
        ((Button) previewBinding.yButton).setOnClickListener(new SizeDialogListener(previewBinding, this, 1));
        // The view is the lifecycle owner here, so this observer is removed with the sheet's view.
        this.gradientData.observe(getViewLifecycleOwner(), new FunctionObserver(10, new ActivityCallback2(8, previewBinding, this)));
        // Runs after the observer is registered so the first colours reach it; if the view model
        // has no sweep model yet, gradientData stays unset.
        SweepModel sweepModel = getGradientViewModel().sweepLiveData.getValue();
        if (sweepModel != null) {
            this.gradientData.setValue(sweepModel.getColorArr());
        }
    }
}
