package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

/**
 * Holds ten image buttons, one confirm button, four labels, a frame, the progress overlay and the
 * editor view. There is no root parameter, so this binding has no reference to the layout's top
 * view.
 */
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
   * Arguments follow this parameter order, not the field declaration order. Ten parameters share
   * the ImageButton type, so a swapped argument still compiles.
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
}
