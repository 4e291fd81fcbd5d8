/*
 * Holds a top bar's controls and the editor beneath it. These are back, undo, redo, flip, rotate
 * and save image buttons, an apply Button, title, subtitle, label, counter and status TextViews,
 * and a PhotoEditorView. The constructor stores each argument in the matching public final field
 * and does nothing else.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

public final class TopBarBinding {
  public final ImageButton undoButton;

  public final ImageButton redoButton;

  public final ImageButton flipButton;

  public final ImageButton saveButton;

  public final ImageButton backButton;

  public final Button applyButton;

  public final ImageButton rotateButton;

  public final TextView titleText;

  public final PhotoEditorView editorView;

  public final TextView subtitleText;

  public final TextView statusText;

  public final TextView labelText;

  public final TextView counterText;

  /**
   * Parameters start with backButton and put editorView before statusText, so they do not follow
   * the field order; arguments are matched by position only.
   */
  public TopBarBinding(CoordinatorLayout root, ImageButton backButton, ImageButton undoButton, ImageButton redoButton, ImageButton flipButton, ImageButton rotateButton, ImageButton saveButton, Button applyButton, TextView titleText, TextView subtitleText, TextView labelText, TextView counterText, PhotoEditorView editorView, TextView statusText) {
    this.backButton = backButton;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.flipButton = flipButton;
    this.rotateButton = rotateButton;
    this.saveButton = saveButton;
    this.applyButton = applyButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.counterText = counterText;
    this.editorView = editorView;
    this.statusText = statusText;
  }
}
