/*
 * Base class whose final D calls super.D and then passes R.style.AppBottomSheetDialogTheme to m0.
 */
package app.editor;

import android.os.Bundle;

import com.pn.circleprofilepicture.R;

public class ThemedBottomSheet extends b6.i_2 {
   @Override
   public final void D(Bundle bundle) {
      super.D(bundle);
      this.m0(R.style.AppBottomSheetDialogTheme);
   }
}
