/*
 * Sheet that edits a list of colors and a row flag. It shows colorLiveData in a horizontal
 * MultiItemAdapter list and seeds both the list and the row check box from the GradientViewModel's
 * stripeLiveData. Close, random and same go to ListClickListener2 modes 0 to 2, and add and remove
 * share one scale_down animation through ItemCountClickListener modes 0 and 1. Color changes reach
 * an ActivityCallback2 observer tied to the view lifecycle.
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
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ColorsDialogBinding;
import app.border.MultiItemAdapter;
import app.callbacks.ActivityCallback2;
import app.callbacks.DispatchingCallback;
import app.callbacks.FunctionObserver;
import app.gradient.model.StripeModel;
import app.listener.RowClickListener;
import app.viewmodel.GradientViewModel;
import com.pn.circleprofilepicture.R;

import java.util.Random;

/**
 * Bottom sheet for editing the stripe colors and the row flag. The binding is set in onCreateView
 * and cleared in onDestroyView, and onViewCreated reads it in between.
 */
public final class StripeShapeSheet extends ThemedBottomSheet {
   public static final int ZERO = 0;
   public ColorsDialogBinding binding;
   /**
    * Resolved on the first getViewModel call, not when the sheet is constructed.
    */
   public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new ViewModelFactoryCallback(this, 0));
   public final Random random = new Random();
   /**
    * Raw-typed holder for the color list; the adapter reads it, and the view-lifecycle observer
    * reacts to each value set on it.
    */
   public final MutableLiveData colorLiveData = new MutableLiveData();

   public final GradientViewModel getViewModel() {
      return (GradientViewModel) this.viewModel.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      b6.h_2.n(inflater, "inflater");
      View view = inflater.inflate(R.layout.bs_shape_stripe, group, false);
      // Tracks the id of the view being looked up, for the error below
      int missingId = R.id.btnAddGClr;
      // Each lookup runs only when the previous view was found, so the first null ends the chain
      // and missingId names that view.
      ImageButton addButton = (ImageButton) w6.q_2.t(view, R.id.btnAddGClr);
      if (addButton != null) {
         missingId = R.id.btnClose;
         ImageButton closeButton = (ImageButton) w6.q_2.t(view, R.id.btnClose);
         if (closeButton != null) {
            missingId = R.id.btnRandom;
            Button randomButton = (Button) w6.q_2.t(view, R.id.btnRandom);
            if (randomButton != null) {
               missingId = R.id.btnRemoveClr;
               ImageButton removeButton = (ImageButton) w6.q_2.t(view, R.id.btnRemoveClr);
               if (removeButton != null) {
                  missingId = R.id.btnSame;
                  Button sameButton = (Button) w6.q_2.t(view, R.id.btnSame);
                  if (sameButton != null) {
                     missingId = R.id.cbRow;
                     CheckBox rowBox = (CheckBox) w6.q_2.t(view, R.id.cbRow);
                     if (rowBox != null) {
                        missingId = R.id.recyclerViewGradient;
                        RecyclerView gradientList = (RecyclerView) w6.q_2.t(view, R.id.recyclerViewGradient);
                        if (gradientList != null) {
                           // Reached only when all seven lookups succeed.
                           this.binding = new ColorsDialogBinding((RelativeLayout) view, addButton, closeButton, randomButton, removeButton, sameButton, rowBox, gradientList, 4);
                           RelativeLayout root = this.binding.getRoot();
                           b6.h_2.m(root, "binding.root");
                           return root;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup; the resource name of the tracked id goes into the
      // message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // After this, binding is null, so onViewCreated has to run before onDestroyView.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      b6.h_2.n(view, "view");
      Context context = this.requireContext();
      b6.h_2.m(PreferenceManager.getDefaultSharedPreferences(context), "getDefaultSharedPreferences(requireContext())");
      ColorsDialogBinding binding = this.binding;
      b6.h_2.k(binding);
      ((ImageButton) binding.closeButton).setOnClickListener(new ListClickListener2(this, 0));
      ((Button) binding.randomButton).setOnClickListener(new ListClickListener2(this, 1));
      ((Button) binding.sameButton).setOnClickListener(new ListClickListener2(this, 2));
      RecyclerView gradientList = (RecyclerView) binding.gradientList;
      // Horizontal and not reversed, so the first color sits at the left edge.
      gradientList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
      androidx.fragment.app.FragmentActivity activity = this.requireActivity();
      MutableLiveData colors = this.colorLiveData;
      DispatchingCallback colorCallback = new DispatchingCallback(this, 11);
      // The adapter gets the same colorLiveData that is observed below, plus a DispatchingCallback
      // with mode 11.
      gradientList.setAdapter(new MultiItemAdapter(activity, colors, colorCallback));
      gradientList.setHasFixedSize(true);
      // A single animation instance is shared by the add and remove listeners.
      Animation animation = AnimationUtils.loadAnimation(this.requireContext(), R.anim.scale_down);
      ((ImageButton) binding.addColorButton).setOnClickListener(new ItemCountClickListener(animation, this, 0));
      ((ImageButton) binding.removeColorButton).setOnClickListener(new ItemCountClickListener(animation, this, 1));
      CheckBox rowBox = (CheckBox) binding.rowCheckBox;
      // RowClickListener mode 5 receives both this sheet and the binding.
      rowBox.setOnClickListener(new RowClickListener(5, this, binding));
      androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
      ActivityCallback2 colorsChanged = new ActivityCallback2(7, binding, this);
      // The observer is owned by getViewLifecycleOwner, so LiveData removes it when the view is
      // destroyed, the same point at which onDestroyView clears binding.
      colors.observe(owner, new FunctionObserver(9, colorsChanged));
      // Seeding happens after the observer is attached, so the colors set here reach colorsChanged
      // once the view lifecycle is started; when stripeLiveData holds null, the list and the check
      // box keep their defaults.
      StripeModel model = this.getViewModel().stripeLiveData.getValue();
      if (model != null) {
         colors.setValue(model.getColorArr());
         // setChecked changes the state without a click, so RowClickListener does not run for this
         // initial value.
         rowBox.setChecked(model.isRow());
      }

   }
}
