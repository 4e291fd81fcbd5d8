/*
 * Holds the views of an editing preview: a FrameLayout, six image buttons, a progress overlay, a
 * PhotoEditorView, a SeekBar and a title TextView. Everything is supplied to the single
 * constructor and read back through public final fields. The class performs no lookup and no
 * validation.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

public final class PreviewBinding {
  public final FrameLayout frameLayout;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  public final ImageButton fourthButton;

  public final ImageButton fifthButton;

  public final ImageButton sixthButton;

  public final ProgressOverlay hudBinding;

  public final PhotoEditorView editorView;

  public final SeekBar seekBar;

  public final TextView titleText;

  /**
   * The six ImageButton parameters share one type, so only their position decides which of
   * firstButton to sixthButton each one lands in.
   */
  public PreviewBinding(RelativeLayout root, FrameLayout frameLayout, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton, ImageButton fourthButton, ImageButton fifthButton, ImageButton sixthButton, ProgressOverlay hudBinding, PhotoEditorView editorView, SeekBar seekBar, TextView titleText, int variant) {
    this.frameLayout = frameLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.hudBinding = hudBinding;
    this.editorView = editorView;
    this.seekBar = seekBar;
    this.titleText = titleText;
  }
}
