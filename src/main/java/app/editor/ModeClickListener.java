/*
 * Click handler that acts on a SweepShapeFragment according to a fixed mode: it either closes the
 * fragment or rewrites every entry of the owner's gradientData color list in place, then sets that
 * same list back so observers are notified.
 */
package app.editor;

import android.view.View;

import java.util.ArrayList;

public final class ModeClickListener implements View.OnClickListener {
   public final int mode;
   public final SweepShapeFragment owner;

   public ModeClickListener(SweepShapeFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      SweepShapeFragment owner = this.owner;
      // 0: close the sheet, 1: randomize every color, otherwise: copy the first color to all
      switch(this.mode) {
      case 0: {
         int defaultIndex = SweepShapeFragment.DEFAULT_INDEX;
         b6.h_2.n(owner, "this$0");
         owner.dismiss();
         break;
      }
      case 1: {
         int defaultIndex = SweepShapeFragment.DEFAULT_INDEX;
         b6.h_2.n(owner, "this$0");
         androidx.lifecycle.MutableLiveData gradientData = owner.gradientData;
         ArrayList colors = (ArrayList)gradientData.getValue();
         // A null list means there are no colors yet, so nothing is changed or posted.
         if (colors != null) {
            int size = colors.size();

            for(int i = 0; i < size; ++i) {
               // Each slot is replaced by the value b6.h_2.M returns for the owner's shared
               // Random.
               colors.set(i, b6.h_2.M(owner.random));
            }

            gradientData.setValue(colors);
         }
         break;
      }
      default: {
         int defaultIndex = SweepShapeFragment.DEFAULT_INDEX;
         b6.h_2.n(owner, "this$0");
         androidx.lifecycle.MutableLiveData gradientData = owner.gradientData;
         ArrayList colors = (ArrayList)gradientData.getValue();
         if (colors != null) {
            int size = colors.size();

            for(int i = 0; i < size; ++i) {
               // Every slot takes the value at index 0, so [a, b, c] becomes [a, a, a]; slot 0 is
               // rewritten with itself on the first pass.
               colors.set(i, colors.get(0));
            }

            gradientData.setValue(colors);
         }
         break;
      }
      }

   }
}
