package app.editor;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pn.circleprofilepicture.R;

/**
 * Applies the app bottom-sheet dialog style when the sheet is created.
 */
public class ThemedBottomSheet extends BottomSheetDialogFragment {
   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
   }
}
