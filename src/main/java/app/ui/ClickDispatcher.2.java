/*
 * Dispatches a click by kind to a Material end-icon delegate. Kind 0 clears the field's text, kind
 * 1 shows or hides the dropdown, and kind 2 switches a password field between masked and plain
 * text while keeping the cursor. Any other kind is ignored.
 */
package app.ui;

import android.opengl.GLSurfaceView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.BorderStyleSelector;
import app.base.NullChecks;
import androidx.fragment.app.DialogFragment;
import app.ui.binding.EditorPanelBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.InputRowBinding;
import app.editor.AddTextDialog;
import app.editor.AdjustImageFragment;
import app.editor.BorderFragment;
import app.editor.ColorPickerDialog;
import app.editor.CountryListDialog;
import app.editor.LanguageDialog;
import app.editor.LinientFragment;
import app.editor.NeonBorderFragment;
import app.editor.TextInputListener;
import app.ui.binding.AddTextBinding;
import com.google.android.material.snackbar.Snackbar;

/**
 * Material text-field end-icon branches that R8 merged into ClickDispatcher (kinds below). They
 * act on Material's package-private end-icon delegates, which nothing in the app creates, so
 * this piece stays out of the build (README).
 */
final class ClickDispatcherLibraryKinds {
  /**
   * recipient must be the delegate type that kind expects, or the cast throws.
   */
  void onClick(View view, int kind, Object recipient) {
    switch (kind) {
      case 0:
        ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) recipient;
        EditText editText = clearTextEndIconDelegate.editText;
        // With no edit text attached nothing happens, and the icon state is not refreshed.
        if (editText != null) {
          Editable text = editText.getText();
          if (text != null) {
            // clear() empties the existing Editable instead of replacing it.
            text.clear();
          }
          clearTextEndIconDelegate.refreshIconState();
        }
        return;
      case 1:
        DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate =
            (DropdownMenuEndIconDelegate) recipient;
        dropdownMenuEndIconDelegate.showHideDropdown();
        return;
      case 2:
        PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) recipient;
        TextView textView = passwordToggleDelegate.editText;
        if (textView != null) {
          // The cursor end is read before the transformation is swapped, so it can be put back
          // afterwards.
          int selectionEnd = textView.getSelectionEnd();
          TextView textView2 = passwordToggleDelegate.editText;
          // Despite its name, this is true while the field masks its text, and then the mask is
          // removed.
          boolean showingText =
              textView2 != null
                  && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
          if (showingText) {
	          passwordToggleDelegate.editText.setTransformationMethod(null);
          } else {
	          passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }

          // selectionEnd is -1 with no selection, which skips the restore; a cursor at 4 is put
          // back at 4.
          boolean hasSelection = selectionEnd >= 0;
          if (hasSelection) {
	          passwordToggleDelegate.editText.setSelection(selectionEnd);
          }
          
          passwordToggleDelegate.refreshIconState();
        }
        return;
    }
  }
}
