/*
 * Drives a bottom sheet of gradient colours. onCreateView inflates the layout into a binding,
 * onViewCreated wires every control and seeds the data, and onDestroyView drops the binding. The
 * colour list lives in colorsLiveData, which is handed to the list adapter and edited by the two
 * AnimatedClickListener buttons, so each add or remove publishes a new list to whatever observes
 * it. Each new view registers an observer that wraps the binding in an ActivityCallback2. Starting
 * values come from the view model's linearLiveData: its colour list, and its angle, which rotates
 * the angle button.
 */
package app.editor;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.R;

import java.util.Random;

import app.border.MultiItemAdapter;
import app.callbacks.ActivityCallback2;
import app.callbacks.DispatchingCallback;
import app.callbacks.FunctionObserver;
import app.databinding.ColorsDialogBinding;
import app.gradient.model.LinearModel;
import app.viewmodel.GradientViewModel;

/**
 * Bottom sheet for editing linear gradient colours. binding is non-null only between onCreateView and onDestroyView.
 */
public final class GradientFragment extends ThemedBottomSheet {
    public static final int UNSET = 0;

    /**
     * Resolved on the first getViewModel call; the same view model is returned on every later
     * call.
     */
    public final kotlin.Lazy viewModelLazy;
    /**
     * Shared with AnimatedClickListener, which draws each added colour from it.
     */
    public final Random random;
    /**
     * Created once with the fragment, so its value outlives view recreation while each observer is
     * tied to one view lifecycle. Its value must be an ArrayList, because AnimatedClickListener
     * casts it to one.
     */
    public final MutableLiveData colorsLiveData;
    public ColorsDialogBinding binding;

    public GradientFragment() {
        this.viewModelLazy = kotlin.LazyKt.lazy(new androidx.lifecycle.o0_2(this, 28));
        this.random = new Random();
        this.colorsLiveData = new MutableLiveData();
    }

    /**
     * onDestroyView clears binding so the view hierarchy is not kept after it is torn down. Nothing may read
     * binding after this point.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {

        b6.h_2.n(view, "view");
        final ColorsDialogBinding binding = this.binding;
        // onViewCreated relies on onCreateView having already set binding.
        b6.h_2.k(binding);

        // Each ToolbarClickListener gets this fragment and its own type number, 0 to 3 counting
        // the angle button below, and that type selects what the click does.
        binding.closeButton.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.randomButton.setOnClickListener(new ToolbarClickListener(this, 1));
        binding.sameButton.setOnClickListener(new ToolbarClickListener(this, 2));


        RecyclerView recyclerView = binding.gradientList;
        // Horizontal and not reversed, so colours run left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        MutableLiveData colorsLiveData = this.colorsLiveData;
        DispatchingCallback dispatchingCallback = new DispatchingCallback(this, 9);
        MultiItemAdapter multiItemAdapter = new MultiItemAdapter(activity, colorsLiveData, dispatchingCallback);
        recyclerView.setAdapter(multiItemAdapter);
        recyclerView.setHasFixedSize(true);
        // One Animation instance serves both the add and the remove button.
        final Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_down);
        // Type 0 adds a colour and type 1 removes the last, within the 2 to 20 range that
        // AnimatedClickListener keeps.
        binding.addColorButton.setOnClickListener(new AnimatedClickListener(animation, this, 0));
        binding.removeColorButton.setOnClickListener(new AnimatedClickListener(animation, this, 1));
        final Button angleButton = binding.angleButton;
        angleButton.setOnClickListener(new ToolbarClickListener(this, 3));
        ActivityCallback2 bindingCallback = new ActivityCallback2(5, binding, this);
        FunctionObserver functionObserver = new FunctionObserver(7, bindingCallback);
        // The observer is bound to this fragment's view lifecycle rather than to the activity's.
        colorsLiveData.observe(getViewLifecycleOwner(), functionObserver);
        // With no linear model, colorsLiveData keeps its current value. On a first creation that
        // value is null, so add and remove clicks do nothing until a list is set.
        LinearModel linearModel = getViewModel().linearLiveData.getValue();
        if (linearModel != null) {
            // Set after the observer is registered, so that observer is handed this list.
            colorsLiveData.setValue(linearModel.getColorArr());
            angleButton.setRotation(linearModel.getAngle());
        }
    }

    public final GradientViewModel getViewModel() {
        return (GradientViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b6.h_2.n(inflater, "inflater");
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View inflate = inflater.inflate(R.layout.bs_shape_linear, container, false);
        // missingId is updated before each lookup. If that lookup yields null, the nested checks
        // fall through and the exception names that view; for example, a layout without btnAngle
        // reports btnAngle.
        int missingId = R.id.btnAddGClr;
        ImageButton imageButton = (ImageButton) w6.q_2.t(inflate, R.id.btnAddGClr);
        if (imageButton != null) {
            missingId = R.id.btnAngle;
            Button button = (Button) w6.q_2.t(inflate, R.id.btnAngle);
            if (button != null) {
                missingId = R.id.btnClose;
                ImageButton imageButton2 = (ImageButton) w6.q_2.t(inflate, R.id.btnClose);
                if (imageButton2 != null) {
                    missingId = R.id.btnRandom;
                    Button button2 = (Button) w6.q_2.t(inflate, R.id.btnRandom);
                    if (button2 != null) {
                        missingId = R.id.btnRemoveClr;
                        ImageButton imageButton3 = (ImageButton) w6.q_2.t(inflate, R.id.btnRemoveClr);
                        if (imageButton3 != null) {
                            missingId = R.id.btnSame;
                            Button button3 = (Button) w6.q_2.t(inflate, R.id.btnSame);
                            if (button3 != null) {
                                missingId = R.id.recyclerViewGradient;
                                RecyclerView recyclerView = (RecyclerView) w6.q_2.t(inflate, R.id.recyclerViewGradient);
                                if (recyclerView != null) {
                                    ColorsDialogBinding binding = new ColorsDialogBinding((RelativeLayout) inflate, imageButton, button, imageButton2, button2, imageButton3, button3, recyclerView, 3);
                                    // Stored before returning so that onViewCreated can read it.
                                    this.binding = binding;
                                    RelativeLayout root = binding.getRoot();
                                    b6.h_2.m(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
