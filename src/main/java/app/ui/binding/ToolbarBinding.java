/*
 * Lets four differently built toolbar layouts share one holder with ten public final fields. Each
 * constructor assigns every field but puts a different widget class into most of them. That is why
 * only leftButton, rightButton and extraButton are declared as ImageButton, and the rest as View
 * or Object. Callers must know which constructor built an instance before casting a field to a
 * concrete widget type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

public final class ToolbarBinding {
  public final ImageButton leftButton;

  public final ImageButton rightButton;

  public final View centerView;

  public final View rootView;

  public final ImageButton extraButton;

  public final View trailingButton;

  public final View bottomButton;

  public final View overlayButton;

  /**
   * Declared as Object because it receives a RecyclerView, a ProgressOverlay or a TextView
   * depending on the constructor.
   */
  public final Object hudBinding;

  /**
   * Holds a Spinner, a TextView, a TextView again, or a PhotoEditorView, in constructor order.
   */
  public final View listView;

  public ToolbarBinding(RelativeLayout root, ImageButton leftButton, ImageButton rightButton, Button centerView, Button rootView, ImageButton extraButton, Button trailingButton, Button bottomButton, Button overlayButton, RecyclerView hudBinding, Spinner listView) {
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.centerView = centerView;
    this.rootView = rootView;
    this.extraButton = extraButton;
    this.trailingButton = trailingButton;
    this.bottomButton = bottomButton;
    this.overlayButton = overlayButton;
    this.hudBinding = hudBinding;
    this.listView = listView;
  }

  /**
   * Unlike the first constructor, the overlay arrives as a ProgressOverlay and centerView receives
   * an ImageView.
   */
  public ToolbarBinding(RelativeLayout root, ImageButton leftButton, ImageButton rightButton, ImageButton extraButton, ImageButton trailingButton, ImageButton bottomButton, ProgressOverlay hudBinding, ImageView centerView, TextView overlayButton, RelativeLayout rootView, TextView listView) {
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.extraButton = extraButton;
    this.trailingButton = trailingButton;
    this.bottomButton = bottomButton;
    this.hudBinding = hudBinding;
    this.centerView = centerView;
    this.overlayButton = overlayButton;
    this.rootView = rootView;
    this.listView = listView;
  }

  /**
   * Here centerView receives a SeekBar and hudBinding a TextView, so a cast of hudBinding to
   * ProgressOverlay would fail for instances built this way.
   */
  public ToolbarBinding(RelativeLayout root, ImageButton leftButton, ImageButton rightButton, ImageButton extraButton, ImageButton trailingButton, ImageView bottomButton, RelativeLayout rootView, SeekBar centerView, TextView overlayButton, TextView hudBinding, TextView listView) {
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.extraButton = extraButton;
    this.trailingButton = trailingButton;
    this.bottomButton = bottomButton;
    this.rootView = rootView;
    this.centerView = centerView;
    this.overlayButton = overlayButton;
    this.hudBinding = hudBinding;
    this.listView = listView;
  }

  /**
   * The only constructor that stores a FrameLayout in overlayButton and a PhotoEditorView in
   * listView.
   */
  public ToolbarBinding(RelativeLayout root, ImageButton leftButton, ImageButton rightButton, ImageButton extraButton, ImageButton trailingButton, Button centerView, ImageButton bottomButton, RelativeLayout rootView, FrameLayout overlayButton, ProgressOverlay hudBinding, PhotoEditorView listView) {
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.extraButton = extraButton;
    this.trailingButton = trailingButton;
    this.centerView = centerView;
    this.bottomButton = bottomButton;
    this.rootView = rootView;
    this.overlayButton = overlayButton;
    this.hudBinding = hudBinding;
    this.listView = listView;
  }
}
