package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pn.circleprofilepicture.ShapeBackgroundActivity;

import app.base.NullChecks;
import app.ui.binding.AdjustPanelBinding;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.NeonBorderBinding;
import app.ui.binding.EditImageBinding;
import app.ui.binding.MainLayoutBinding;
import app.editor.ArcBorderFragment;
import app.editor.BorderFragment2;
import app.editor.MultiColorBorderFragment;
import app.editor.NeonBorderFragment;
import app.util.BitmapUtils;

/**
 * Material text-field end-icon branches that R8 merged into TouchDispatcher (kinds below). They
 * act on Material's package-private end-icon delegates, which nothing in the app creates, so
 * this piece stays out of the build (README).
 */
final class TouchDispatcherLibraryKinds {
  boolean onTouch(View view, MotionEvent event, int kind, Object recipient) {
    switch (kind) {
      case 0:
        DropdownMenuEndIconDelegate dropdownDelegate = (DropdownMenuEndIconDelegate) recipient;

        // Only the release acts. Press, move and cancel pass through unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
          long clickInterval = System.currentTimeMillis() - dropdownDelegate.dropdownPopupActivatedAt;

          // Example: a release 120 ms after the last toggle keeps the dirty flag. A release 450 ms
          // later, or one where the clock went backwards (a negative interval), clears the flag
          // before toggling.
          boolean isClickTooLong = (clickInterval < 0 || clickInterval > 300);

          if (isClickTooLong) {
            dropdownDelegate.dropdownPopupDirty = false;
          }

          dropdownDelegate.showHideDropdown();
          // The flag and the timestamp are set after toggling, so the next release is measured
          // from this one.
          dropdownDelegate.dropdownPopupDirty = true;
          dropdownDelegate.dropdownPopupActivatedAt = System.currentTimeMillis();
        }

        // Returning false leaves the touch to the view's own handling.
        return false;
    }
    return false;
  }
}
