/*
 * Gives four differently shaped editor layouts one holder type with twelve public final fields.
 * Each constructor takes the views of one layout and spreads them across the same fields. Most
 * fields are therefore declared as View or Object and hold a different widget class depending on
 * which constructor ran. A caller must know which constructor built the instance before casting a
 * field back to a concrete type. Only undoButton, rotateButton, previewImage and titleText keep
 * one declared widget type across all four.
 */
package app.ui.binding;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;
import com.pn.common.customviews.SquareLayout;

import hud.ProgressOverlay;

public final class EditorPanelBinding {
  public final ImageButton undoButton;

  public final ImageButton rotateButton;

  /**
   * Declared as Object because the first two constructors store a TextView here and the last two
   * store a ProgressOverlay.
   */
  public final Object progressView;

  /**
   * Holds an ImageButton, a StartPointSeekBar or a GLSurfaceView, or, with the fourth constructor,
   * the CoordinatorLayout passed as its first argument.
   */
  public final View flipButton;

  public final ImageView previewImage;

  public final View seekBar;

  public final View endLabel;

  public final View startSeekBar;

  public final TextView titleText;

  public final View startLabel;

  /**
   * Holds a StartPointSeekBar, a TabLayout, a SeekBar or a FrameLayout depending on the
   * constructor, so a seek bar cast is valid only for instances from the first or third.
   */
  public final View endSeekBar;

  public final View footerText;

  public EditorPanelBinding(RelativeLayout root, ImageButton undoButton, ImageButton rotateButton, ImageButton flipButton, ImageView previewImage, SeekBar seekBar, StartPointSeekBar startSeekBar, StartPointSeekBar endSeekBar, TextView titleText, TextView progressView, TextView startLabel, TextView endLabel, TextView footerText) {
    this.undoButton = undoButton;
    this.rotateButton = rotateButton;
    this.flipButton = flipButton;
    this.previewImage = previewImage;
    this.seekBar = seekBar;
    this.startSeekBar = startSeekBar;
    this.endSeekBar = endSeekBar;
    this.titleText = titleText;
    this.progressView = progressView;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.footerText = footerText;
  }

  /**
   * Unlike the first constructor, titleText comes fourth here. flipButton, seekBar and
   * startSeekBar all receive StartPointSeekBar instances, while endSeekBar receives a TabLayout.
   */
  public EditorPanelBinding(RelativeLayout root, ImageButton undoButton, ImageButton rotateButton, ImageView previewImage, TextView titleText, StartPointSeekBar flipButton, StartPointSeekBar seekBar, StartPointSeekBar startSeekBar, TabLayout endSeekBar, TextView progressView, TextView startLabel, TextView endLabel, TextView footerText) {
    this.undoButton = undoButton;
    this.rotateButton = rotateButton;
    this.previewImage = previewImage;
    this.titleText = titleText;
    this.flipButton = flipButton;
    this.seekBar = seekBar;
    this.startSeekBar = startSeekBar;
    this.endSeekBar = endSeekBar;
    this.progressView = progressView;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.footerText = footerText;
  }

  public EditorPanelBinding(RelativeLayout root, ImageButton undoButton, ImageButton rotateButton, Button seekBar, GLSurfaceView flipButton, ProgressOverlay progressView, ImageView previewImage, StartPointSeekBar startSeekBar, SeekBar endSeekBar, LinearLayout startLabel, LinearLayout endLabel, TextView titleText, LinearLayout footerText) {
    this.undoButton = undoButton;
    this.rotateButton = rotateButton;
    this.seekBar = seekBar;
    this.flipButton = flipButton;
    this.progressView = progressView;
    this.previewImage = previewImage;
    this.startSeekBar = startSeekBar;
    this.endSeekBar = endSeekBar;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  /**
   * The CoordinatorLayout argument is stored in flipButton, footerText receives a Spinner and
   * endLabel receives a PhotoEditorView.
   */
  public EditorPanelBinding(CoordinatorLayout flipButton, ImageButton undoButton, ImageButton rotateButton, Button seekBar, RelativeLayout container, SquareLayout startSeekBar, FrameLayout endSeekBar, ProgressOverlay progressView, ImageView previewImage, ImageView startLabel, PhotoEditorView endLabel, Spinner footerText, TextView titleText) {
    this.flipButton = flipButton;
    this.undoButton = undoButton;
    this.rotateButton = rotateButton;
    this.seekBar = seekBar;
    this.startSeekBar = startSeekBar;
    this.endSeekBar = endSeekBar;
    this.progressView = progressView;
    this.previewImage = previewImage;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.footerText = footerText;
    this.titleText = titleText;
  }
}
