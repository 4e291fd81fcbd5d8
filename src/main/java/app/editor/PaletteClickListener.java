/*
 * Handles one button of a ColorsDialog, acting on the int array held by the colors member of the
 * dialog's view model. Mode 0 refills the array from the dialog's random, mode 1 spreads its first
 * entry across it, and any other mode dismisses the dialog. Edits are made in place on the array
 * that was read, which is then passed back to the same holder.
 */
package app.editor;

import android.view.View;

public final class PaletteClickListener implements View.OnClickListener {

   /**
    * This is set once in the constructor and picks the branch taken on every click.
    */
   public final int mode;
   public final ColorsDialog fragment;

   public PaletteClickListener(ColorsDialog dialog, int mode) {
      this.mode = mode;
      this.fragment = dialog;
   }

   @Override
   public void onClick(View view) {
      ColorsDialog dialog;
      // Any mode other than 0 or 1 closes the dialog.
      switch (mode) {
         case 0 -> {
            dialog = this.fragment;
            int tag = ColorsDialog.DEFAULT_VALUE;
            b6.h_2.n(dialog, "this$0");
            int[] cs = (int[]) dialog.getViewModel().colors.d();
            // A null array leaves everything unchanged, and a zero-length array skips the loop.
            if (cs != null) {
               int size = cs.length;
               for (int idx = 0; idx < size; idx++) {
                  // fill every slot with a random color
                  cs[idx] = b6.h_2.M(dialog.random);
               }
               // The array read above is handed back after its slots were overwritten.
               dialog.getViewModel().colors.i(cs);
            }
         }
         case 1 -> {
            dialog = this.fragment;
            int tag = ColorsDialog.DEFAULT_VALUE;
            b6.h_2.n(dialog, "this$0");
            int[] cs = (int[]) dialog.getViewModel().colors.d();
            if (cs != null) {
               int size = cs.length;
               // For {A, B, C} the loop yields {A, A, A}; cs[0] is read on each pass, but slot 0
               // only receives its own value.
               for (int idx = 0; idx < size; idx++) {
                  // copy the first color into every slot
                  cs[idx] = cs[0];
               }
               dialog.getViewModel().colors.i(cs);
            }
         }
         default -> {
            dialog = this.fragment;
            int tag = ColorsDialog.DEFAULT_VALUE;
            b6.h_2.n(dialog, "this$0");
            dialog.dismiss();
         }
      }
   }
}
