/*
 * Gives three differently built main-screen layouts a single holder with sixteen public final
 * fields. Each constructor takes the views of one layout and assigns every field, but puts
 * different widget classes into the same field. Most fields are therefore declared as View,
 * TextView or Object. Code reading a field must know which constructor created the instance before
 * casting. Only menuButton, toolButton and scrollRoot hold the same widget class in all three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.pn.circleprofilepicture.customviews.StartPointSeekBar;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

public final class MainLayoutBinding {
  public final View headerButton;

  /**
   * Typed as TextView because it receives a Button from the first and third constructors and a
   * plain TextView from the second; Button extends TextView.
   */
  public final TextView titleText;

  public final ImageButton menuButton;

  public final View contentLayout;

  public final ImageButton toolButton;

  public final View bottomLayout;

  public final View actionButton;

  /**
   * Holds a Button, a TextView or a CheckBox. All three are TextView subclasses, so text calls
   * work whichever constructor ran.
   */
  public final TextView statusText;

  public final View captionText;

  /**
   * Declared as Object because the third constructor stores a ProgressOverlay here, while the
   * others store a Button or a TextView.
   */
  public final Object hintText;

  public final View infoText;

  public final View controlSeekBar;

  /**
   * Holds an ImageView with the first constructor and a Spinner with the other two.
   */
  public final View previewImage;

  public final RelativeLayout scrollRoot;

  public final View scrollView;

  public final View bottomRoot;

  public MainLayoutBinding(RelativeLayout root, Button headerButton, Button titleText, ImageButton menuButton, Button contentLayout, ImageButton toolButton, Button bottomLayout, Button actionButton, Button statusText, Button captionText, Button hintText, Button infoText, Button controlSeekBar, ImageView previewImage, RelativeLayout scrollRoot, HorizontalScrollView scrollView, RelativeLayout bottomRoot) {
    this.headerButton = headerButton;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.contentLayout = contentLayout;
    this.toolButton = toolButton;
    this.bottomLayout = bottomLayout;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.infoText = infoText;
    this.controlSeekBar = controlSeekBar;
    this.previewImage = previewImage;
    this.scrollRoot = scrollRoot;
    this.scrollView = scrollView;
    this.bottomRoot = bottomRoot;
  }

  /**
   * Parameter positions differ from the first constructor. For example, the ImageView is stored in
   * bottomRoot, and the two StartPointSeekBars go into bottomLayout and headerButton.
   */
  public MainLayoutBinding(RelativeLayout root, ImageButton menuButton, ImageButton toolButton, ImageButton actionButton, ImageView bottomRoot, RelativeLayout scrollRoot, SeekBar controlSeekBar, SeekBar contentLayout, StartPointSeekBar bottomLayout, StartPointSeekBar headerButton, Spinner previewImage, TextView scrollView, TextView titleText, TextView statusText, TextView captionText, TextView hintText, TextView infoText) {
    this.menuButton = menuButton;
    this.toolButton = toolButton;
    this.actionButton = actionButton;
    this.bottomRoot = bottomRoot;
    this.scrollRoot = scrollRoot;
    this.controlSeekBar = controlSeekBar;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.headerButton = headerButton;
    this.previewImage = previewImage;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.statusText = statusText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.infoText = infoText;
  }

  /**
   * Here contentLayout and bottomLayout receive LinearLayouts, captionText a FrameLayout, infoText
   * a PhotoEditorView and scrollView a TextView.
   */
  public MainLayoutBinding(RelativeLayout root, LinearLayout contentLayout, Button headerButton, ImageButton menuButton, Button titleText, ImageButton toolButton, ImageButton actionButton, CheckBox statusText, LinearLayout bottomLayout, RelativeLayout scrollRoot, FrameLayout captionText, ProgressOverlay hintText, PhotoEditorView infoText, RelativeLayout bottomRoot, SeekBar controlSeekBar, Spinner previewImage, TextView scrollView) {
    this.contentLayout = contentLayout;
    this.headerButton = headerButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.toolButton = toolButton;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
    this.scrollRoot = scrollRoot;
    this.captionText = captionText;
    this.hintText = hintText;
    this.infoText = infoText;
    this.bottomRoot = bottomRoot;
    this.controlSeekBar = controlSeekBar;
    this.previewImage = previewImage;
    this.scrollView = scrollView;
  }
}
