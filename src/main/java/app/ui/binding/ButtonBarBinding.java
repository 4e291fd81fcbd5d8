/*
 * Binds an editor screen made of ten image buttons, a Button, four text-style labels, a frame
 * container, a progress overlay and a PhotoEditorView. The static bind method finds each view
 * under a given root by ID and stops at the first one that is missing. It then casts the results
 * by index and passes them to the constructor, which stores them as public final fields. The
 * overlay is kept as the result of ProgressOverlay.bind on its view, not as the view itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

public final class ButtonBarBinding {
  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  public final ImageButton fourthButton;

  public final ImageButton fifthButton;

  public final ImageButton sixthButton;

  public final ImageButton seventhButton;

  public final ProgressOverlay hudBinding;

  public final PhotoEditorView editorView;

  public final ImageButton eighthButton;

  public final Button confirmButton;

  public final ImageButton ninthButton;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final ImageButton tenthButton;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final FrameLayout frameLayout;

  /**
   * Parameter order differs from the order the fields are declared in, so bind depends on this
   * signature and not on how the fields are listed.
   */
  public ButtonBarBinding(ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton, ImageButton fourthButton, ImageButton fifthButton, ImageButton sixthButton, ImageButton seventhButton, ImageButton eighthButton, ImageButton ninthButton, ImageButton tenthButton, Button confirmButton, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, FrameLayout frameLayout, ProgressOverlay hudBinding, PhotoEditorView editorView) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.confirmButton = confirmButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.frameLayout = frameLayout;
    this.hudBinding = hudBinding;
    this.editorView = editorView;
  }

  /** Binds layout/activity_mothers_day; throws naming the first required view that is missing. */
  public static ButtonBarBinding bind(View root) {
    // Positions in this array must match the casts in the constructor call below. For example,
    // index 10, btnTextBG, becomes confirmButton and must be a Button, and index 16,
    // hudInProgress, is handed to ProgressOverlay.bind. Reordering the array without the same
    // change below either throws a ClassCastException or wires in the wrong view.
    int[] ids = {R.id.btnAddImg, R.id.btnBgColor, R.id.btnBorder, R.id.btnCancel, R.id.btnColor, R.id.btnEmoji,
        R.id.btnFont, R.id.btnMessage, R.id.btnSave, R.id.btnTextAlign, R.id.btnTextBG, R.id.btnTextBold,
        R.id.btnTextItalic, R.id.btnTextStrike, R.id.btnTextUnderline, R.id.flAdContainer, R.id.hudInProgress,
        R.id.mPhotoEditorView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Lookups run in array order. If btnFont (index 6) were absent, indices 0 to 5 would pass
        // and the throw here would carry the full resource name of btnFont, leaving later IDs
        // unchecked.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new ButtonBarBinding((ImageButton) views[0], (ImageButton) views[1], (ImageButton) views[2],
        (ImageButton) views[3], (ImageButton) views[4], (ImageButton) views[5], (ImageButton) views[6],
        (ImageButton) views[7], (ImageButton) views[8], (ImageButton) views[9], (Button) views[10],
        (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14],
        (FrameLayout) views[15], ProgressOverlay.bind(views[16]), (PhotoEditorView) views[17]);
  }
}
