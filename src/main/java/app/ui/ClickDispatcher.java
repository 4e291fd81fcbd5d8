/*
 * Handles clicks for several editor screens, choosing the action by the kind fixed at
 * construction. Each case casts the target to the type its kind expects, null-checks it, then runs
 * one action: dismissing a dialog, emptying a search field, applying an effect, stepping a
 * gradient direction, drawing a border or delivering entered text. A target of the wrong type
 * fails with ClassCastException on the click, not at construction.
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

public final class ClickDispatcher implements View.OnClickListener {
  /**
   * Selects the action in onClick; it never changes after construction.
   */
  public final int kind;
  public final Object target;

  public ClickDispatcher(Object obj, int kind) {
    this.kind = kind;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Object recipient = this.target;
    switch (kind) {
      case 3:
        BorderStyleSelector selector = (BorderStyleSelector) recipient;
        NullChecks.checkNotNullParameter(selector, "this$0");
        // The clicked view's tag must read as a decimal int; tag "2" selects index 2, which is
        // passed to the callback before the selector refreshes. A non-numeric tag throws
        // NumberFormatException.
        selector.selectedIndex = Integer.parseInt(view.getTag().toString());
        selector.onSelected.invoke(Integer.valueOf(selector.selectedIndex));
        selector.refresh();
        return;
      case 4:
        AdjustImageFragment editorFragment = (AdjustImageFragment) recipient;
        int noFlag = AdjustImageFragment.NO_FLAG;
        NullChecks.checkNotNullParameter(editorFragment, "this$0");
        // The effect is named by the platform negative-effect class string, then a new GL frame is
        // requested so the change can be drawn.
        editorFragment.effectType = "android.media.effect.effects.NegativeEffect";
        EditorPanelBinding activityEditorBinding = editorFragment.binding;
        // A null binding goes to throwUninitialized with its name, and the throw null after it
        // ends the branch with an exception whatever that call does.
        if (activityEditorBinding != null) {
            ((GLSurfaceView) activityEditorBinding.flipButton).requestRender();
            return;
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }

    case 5:
        DialogFragment borderSheet = (BorderFragment) recipient;
        int borderPosition = BorderFragment.DEFAULT_BORDER_POSITION;
        NullChecks.checkNotNullParameter(borderSheet, "this$0");
        // Cases 5, 6 and 8 only dismiss their dialog; case 8 casts to the general DialogFragment
        // type, so any dialog fragment works there.
        borderSheet.dismiss();
        return;
    case 6:
        DialogFragment colorSheet = (ColorPickerDialog) recipient;
        int defaultValue = ColorPickerDialog.DEFAULT_VALUE;
        NullChecks.checkNotNullParameter(colorSheet, "this$0");
        colorSheet.dismiss();
        return;
    case 7:
        CountryListDialog countryListDialog = (CountryListDialog) recipient;
        int countryTag = CountryListDialog.DEFAULT_TAG;
        NullChecks.checkNotNullParameter(countryListDialog, "this$0");
        InputRowBinding countryBinding = countryListDialog.binding;
        if (countryBinding != null) {
            // Cases 7 and 9 both empty the dialog's input field, differing only in the dialog
            // type.
            countryBinding.inputField.setText("");
            return;
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    case 8:
        DialogFragment languageSheet = (DialogFragment) recipient;
        int languageIndex = LanguageDialog.DEFAULT_INDEX;
        NullChecks.checkNotNullParameter(languageSheet, "this$0");
        languageSheet.dismiss();
        return;
    case 9:
        LanguageDialog searchListDialog = (LanguageDialog) recipient;
        int searchIndex = LanguageDialog.DEFAULT_INDEX;
        NullChecks.checkNotNullParameter(searchListDialog, "this$0");
        InputRowBinding searchBinding = searchListDialog.binding;
        if (searchBinding != null) {
            searchBinding.inputField.setText("");
            return;
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    case 10:
      LinientFragment effectFragment = (LinientFragment) recipient;
      int effectIndex = LinientFragment.DEFAULT_INDEX;
      NullChecks.checkNotNullParameter(effectFragment, "this$0");
      ToolbarBinding filterPanelBinding = effectFragment.binding;
      NullChecks.checkNotNull(filterPanelBinding);
      filterPanelBinding.extraButton.animate().rotation(0.0f).rotationBy(45.0f).start();
      // Step the gradient angle by 45 degrees, wrapping back to 0 at a full turn.
      effectFragment.mode += 45;
      if (effectFragment.mode >= 360) {
        effectFragment.mode = 0;
      }
      int mode = effectFragment.mode;
      // Each multiple of 45 maps to one direction; e.g. 315 gives TOP_LEFT_TO_BOTTOM_RIGHT, and
      // the next click goes to 360, wraps to 0 and gives TOP_TO_BOTTOM. A mode that is not a
      // multiple of 45 also gives TOP_TO_BOTTOM until it wraps to 0.
      String str = mode != 45
              ? (mode != 90
                      ? (mode != 135
                              ? (mode != 180
                                      ? (mode != 225
                                              ? (mode != 270
                                                      ? (mode != 315
                                                              ? "TOP_TO_BOTTOM"
                                                              : "TOP_LEFT_TO_BOTTOM_RIGHT")
                                                      : "LEFT_TO_RIGHT")
                                      : "BOTTOM_LEFT_TO_TOP_RIGHT")
                              : "BOTTOM_TO_TOP")
                      : "BOTTOM_RIGHT_TO_TOP_LEFT")
              : "RIGHT_TO_LEFT")
              : "TOP_RIGHT_TO_BOTTOM_LEFT";
      effectFragment.gradientDirection = str;
      // The direction is stored before renderResult so the redraw sees it.
      effectFragment.renderResult();
      return;
    case 11:
      NeonBorderFragment borderFragment = (NeonBorderFragment) recipient;
      int neonIndex = NeonBorderFragment.DEFAULT_INDEX;
      NullChecks.checkNotNullParameter(borderFragment, "this$0");
      
      borderFragment.drawBorder();
      return;
    case 12:
      AddTextDialog textDialog = (AddTextDialog) recipient;
      int textFlag = AddTextDialog.defaultFlag;
      NullChecks.checkNotNullParameter(textDialog, "this$0");
      // The keyboard is hidden through the clicked view's window token; the dialog is then
      // dismissed before its text is read from the binding.
      InputMethodManager inputMethodManager = textDialog.inputMethodManager;
      NullChecks.checkNotNull(inputMethodManager);
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      textDialog.dismiss();
      AddTextBinding addTextBinding = textDialog.binding;
      if (addTextBinding != null) {
          String text = ((EditText) addTextBinding.edtText).getText().toString();
            // Empty text or a null listener delivers nothing; otherwise the listener gets the
            // dialog's text color and the text.
            if (!TextUtils.isEmpty(text)) {
              TextInputListener dialogListener = textDialog.dialogListener;
              if (dialogListener != null) {
                dialogListener.onTextEntered(textDialog.textColor, text);
                return;
              }
          }
          return;
      } else {
          NullChecks.throwUninitialized("binding");
          throw null;
      }
    // Every kind above 12 lands here, and its target must be a Snackbar.
    default:
      final Snackbar snack = (Snackbar) recipient;
      NullChecks.checkNotNullParameter(snack, "$snack");
      snack.dismiss();
      return;
    }
  }
}
