package app.editor;

import android.content.DialogInterface;
import android.os.Bundle;

import com.pn.circleprofilepicture.R;

/**
 * Runs dismissAction on both cancel and dismiss.
 */
public class CancelDismissSheet extends b6.i_2 {
   public m9.a_2 dismissAction;

   /**
    * With this constructor dismissAction stays null, so cancel and dismiss run no action.
    */
   public CancelDismissSheet() {}

   public CancelDismissSheet(m9.a_2 dismissAction) {
      this.dismissAction = dismissAction;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      b6.h_2.n(dialog, "dialog");
      m9.a_2 action = this.dismissAction;
      if (action != null) {
        e9.j_2 result = (e9.j_2)action.invoke();
      }

   }

   @Override
   public final void D(Bundle bundle) {
      super.D(bundle);
      this.m0(R.style.AppBottomSheetDialogTheme);
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      b6.h_2.n(dialog, "dialog");
      super.onDismiss(dialog);
      m9.a_2 action = this.dismissAction;
      if (action != null) {
        e9.j_2 result = (e9.j_2)action.invoke();
      }

   }
}
