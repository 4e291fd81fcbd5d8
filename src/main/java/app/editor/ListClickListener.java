/*
 * Handles one button of a RadialGradientFragment, with the action chosen by the mode given at
 * construction. The action either dismisses the fragment or rewrites the color list held in its
 * colorsLiveData. Each rewrite edits the stored list in place and then stores that same list
 * again.
 */
package app.editor;

import android.view.View;

import java.util.ArrayList;

public final class ListClickListener implements View.OnClickListener {

   /**
    * This is fixed at construction and picks the switch branch on every click, so one instance
    * always performs the same action.
    */
   public final int mode;
   public final RadialGradientFragment fragment;

   public ListClickListener(RadialGradientFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      RadialGradientFragment dialog;
      // The modes follow PaletteClickListener's buttons: 0 closes the sheet, 1 randomizes, and
      // any other value copies the first color.
      switch (mode) {
         case 0 -> {
            dialog = this.fragment;
            int tag = RadialGradientFragment.DEFAULT_MODE;
            b6.h_2.n(dialog, "this$0");
            dialog.dismiss();
         }
         case 1 -> {
            dialog = this.fragment;
            int tag = RadialGradientFragment.DEFAULT_MODE;
            b6.h_2.n(dialog, "this$0");
            androidx.lifecycle.MutableLiveData liveData = dialog.colorsLiveData;
            ArrayList list = (ArrayList) liveData.getValue();
            // A null value means no list has been stored yet, and the click then does nothing.
            if (list != null) {
               int size = list.size();
               for (int idx = 0; idx < size; idx++) {
                  // fill every slot with a random color
                  list.set(idx, b6.h_2.M(dialog.random));
               }
               // The list was edited in place, so the same instance is stored back into the live
               // data.
               liveData.setValue(list);
            }
         }
         default -> {
            dialog = this.fragment;
            int tag = RadialGradientFragment.DEFAULT_MODE;
            b6.h_2.n(dialog, "this$0");
            androidx.lifecycle.MutableLiveData liveData = dialog.colorsLiveData;
            ArrayList list = (ArrayList) liveData.getValue();
            if (list != null) {
               int size = list.size();
               // An empty list skips the loop, so get(0) is never reached; for [A, B, C] the
               // result is [A, A, A], because slot 0 is only overwritten with itself.
               for (int idx = 0; idx < size; idx++) {
                  // copy the first color into every slot
                  list.set(idx, list.get(0));
               }
               liveData.setValue(list);
            }
         }
      }
   }
}
