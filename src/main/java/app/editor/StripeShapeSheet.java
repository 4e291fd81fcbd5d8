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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ColorsDialogBinding;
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
 * Bottom sheet for editing the stripe colors and the row flag. The binding is set in E and cleared
 * in G, and N reads it in between.
 */
public final class StripeShapeSheet extends ThemedBottomSheet {
   public static final int ZERO = 0;
   public ColorsDialogBinding binding;
   public final e9.h_2 viewModel = k6.m_2.C(new StripeViewModelLookup(this, 0));
   public final Random random = new Random();
   public final androidx.lifecycle.a0_2 colorLiveData = new androidx.lifecycle.a0_2();

   public final GradientViewModel getViewModel() {
      return (GradientViewModel) this.viewModel.a();
   }

   @Override
   public final View E(LayoutInflater inflater, ViewGroup group) {
      b6.h_2.n(inflater, "inflater");
      View view = inflater.inflate(R.layout.bs_shape_stripe, group, false);
      // Tracks the id of the view being looked up, for the error below
      int missingId = R.id.btnAddGClr;
      // Before each lookup, missingId is set to the id being looked up, so the error below names
      // the first view that was not found.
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

      // Reached only when one of the seven lookups returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void G() {
      super.G();
      // After this, binding is null, so N has to run before G.
      this.binding = null;
   }

   @Override
   public final void N(View view, Bundle bundle) {
      b6.h_2.n(view, "view");
      Context context = this.c0();
      b6.h_2.m(context.getSharedPreferences(e1.a0_2.a(context), 0), "getDefaultSharedPreferences(requireContext())");
      ColorsDialogBinding binding = this.binding;
      b6.h_2.k(binding);
      ((ImageButton) binding.closeButton).setOnClickListener(new ListClickListener2(this, 0));
      ((Button) binding.randomButton).setOnClickListener(new ListClickListener2(this, 1));
      ((Button) binding.sameButton).setOnClickListener(new ListClickListener2(this, 2));
      RecyclerView gradientList = (RecyclerView) binding.gradientList;
      this.c0();
      gradientList.setLayoutManager(new LinearLayoutManager(0));
      androidx.fragment.app.v_2 activity = this.a0();
      androidx.lifecycle.a0_2 colors = this.colorLiveData;
      DispatchingCallback colorCallback = new DispatchingCallback(this, 11);
      // The adapter and the observer below share colorLiveData, so edits made through the list and
      // through the add and remove buttons change one color list.
      gradientList.setAdapter(new MultiItemAdapter(activity, colors, colorCallback));
      gradientList.setHasFixedSize(true);
      // One animation instance is shared by the add and remove listeners.
      Animation animation = AnimationUtils.loadAnimation(this.c0(), R.anim.scale_down);
      ((ImageButton) binding.addColorButton).setOnClickListener(new ItemCountClickListener(animation, this, 0));
      ((ImageButton) binding.removeColorButton).setOnClickListener(new ItemCountClickListener(animation, this, 1));
      CheckBox rowBox = (CheckBox) binding.rowCheckBox;
      rowBox.setOnClickListener(new RowClickListener(5, this, binding));
      androidx.fragment.app.v_2 owner = this.a0();
      ActivityCallback2 colorsChanged = new ActivityCallback2(7, binding, this);
      // The observer is registered before the stored model's colors are pushed below, so it also
      // receives the starting colors.
      colors.e(owner, new FunctionObserver(9, colorsChanged));
      // With no stripe model yet, the color list stays unset and the checkbox keeps its state from
      // the layout.
      StripeModel model = (StripeModel) this.getViewModel().stripeLiveData.d();
      if (model != null) {
         colors.i(model.getColorArr());
         rowBox.setChecked(model.isRow());
      }

   }
}
