/*
 * Sheet that runs an optional dismissAction whenever it is cancelled or dismissed, and whose D
 * applies R.style.AppBottomSheetDialogTheme after super.D; formatValue builds labels from
 * R.string.int_val.
 */
package app.editor;

import android.content.DialogInterface;
import android.os.Bundle;

import com.pn.circleprofilepicture.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CancelDismissSheet extends b6.i_2 {
   public Function0 dismissAction;

   /**
    * With this constructor dismissAction stays null, so onCancel does nothing and onDismiss only
    * makes its superclass call.
    */
   public CancelDismissSheet() {}

   public CancelDismissSheet(Function0 dismissAction) {
      this.dismissAction = dismissAction;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      b6.h_2.n(dialog, "dialog");
      Function0 action = this.dismissAction;
      if (action != null) {
        // The Unit result is cast and dropped; the action is invoked only for its effect.
        Unit result = (Unit) action.invoke();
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
      Function0 action = this.dismissAction;
      if (action != null) {
        Unit result = (Unit) action.invoke();
      }

   }

   /** A value label: args formatted with R.string.int_val. */
   public final String formatValue(Object... args) {
      return getString(R.string.int_val, args);
   }
}
