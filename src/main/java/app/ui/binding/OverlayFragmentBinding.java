/*
 * Inflates and binds the frag_overlay layout. The static inflate method builds the view tree,
 * checks each required child by ID in a fixed order, and passes the found views to the second
 * constructor. The first missing ID ends the search and is reported in a NullPointerException.
 * Both constructors fill the same fifteen public final fields, several typed as View or ViewGroup
 * because the two constructors store different widget classes in them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;
import util.ViewLookup;

public final class OverlayFragmentBinding {
  public final ImageButton cancelButton;

  public final ImageButton flipHorizontalButton;

  public final ImageButton flipVerticalButton;

  public final ImageButton rotateRightButton;

  /**
   * Holds a Button with the first constructor and a SeekBar with the second, which is the one
   * inflate uses.
   */
  public final View saveButton;

  public final ImageButton rotateLeftButton;

  public final ImageView previewImage;

  public final View styleButton;

  public final View recyclerView;

  public final LinearLayout rotateTool;

  public final FrameLayout styleContainer;

  public final ProgressOverlay hudBinding;

  /**
   * Holds a PhotoEditorView with the first constructor and a TextView with the second.
   */
  public final View editorView;

  /**
   * Declared as ViewGroup so it can hold both the LinearLayout of the first constructor and the
   * Spinner of the second, since Spinner is a ViewGroup subclass.
   */
  public final ViewGroup spinnerLayout;

  public final RelativeLayout rootLayout;

  public OverlayFragmentBinding(RelativeLayout rootLayout, ImageButton cancelButton, ImageButton flipHorizontalButton, ImageButton flipVerticalButton, ImageButton rotateRightButton, Button saveButton, ImageButton rotateLeftButton, ImageButton previewImage, ImageButton styleButton, ImageButton recyclerView, LinearLayout rotateTool, FrameLayout styleContainer, ProgressOverlay hudBinding, PhotoEditorView editorView, LinearLayout spinnerLayout, int variant) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.flipHorizontalButton = flipHorizontalButton;
    this.flipVerticalButton = flipVerticalButton;
    this.rotateRightButton = rotateRightButton;
    this.saveButton = saveButton;
    this.rotateLeftButton = rotateLeftButton;
    this.previewImage = previewImage;
    this.styleButton = styleButton;
    this.recyclerView = recyclerView;
    this.rotateTool = rotateTool;
    this.styleContainer = styleContainer;
    this.hudBinding = hudBinding;
    this.editorView = editorView;
    this.spinnerLayout = spinnerLayout;
  }

  public OverlayFragmentBinding(RelativeLayout rootLayout, ImageButton cancelButton, ImageButton flipHorizontalButton, ImageButton flipVerticalButton, ImageButton rotateRightButton, ImageButton rotateLeftButton, FrameLayout styleContainer, ProgressOverlay hudBinding, ImageView previewImage, RecyclerView styleButton, RecyclerView recyclerView, LinearLayout rotateTool, SeekBar saveButton, Spinner spinnerLayout, TextView editorView) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.flipHorizontalButton = flipHorizontalButton;
    this.flipVerticalButton = flipVerticalButton;
    this.rotateRightButton = rotateRightButton;
    this.rotateLeftButton = rotateLeftButton;
    this.styleContainer = styleContainer;
    this.hudBinding = hudBinding;
    this.previewImage = previewImage;
    this.recyclerView = recyclerView;
    this.styleButton = styleButton;
    this.rotateTool = rotateTool;
    this.saveButton = saveButton;
    this.spinnerLayout = spinnerLayout;
    this.editorView = editorView;
  }

  public static OverlayFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the new tree is not added to parent. The parent only supplies
    // layout parameters, and the caller attaches the returned root.
    View root = inflater.inflate(R.layout.frag_overlay, parent, false);
    int id;
    // Every lookup assigns id before searching. A break out of this labeled block therefore always
    // leaves id holding the ID that was not found, which the throw after the block reports.
    missingId: {
      id = R.id.btnCancel;
      ImageButton cancelButton = (ImageButton) ViewLookup.findChildView(root, id);
      if (cancelButton == null) { break missingId; }

      id = R.id.btnFlipH;
      ImageButton flipHorizontalButton = (ImageButton) ViewLookup.findChildView(root, id);
      if (flipHorizontalButton == null) { break missingId; }

      id = R.id.btnFlipV;
      ImageButton flipVerticalButton = (ImageButton) ViewLookup.findChildView(root, id);
      if (flipVerticalButton == null) { break missingId; }

      id = R.id.btnRotateRight;
      ImageButton rotateRightButton = (ImageButton) ViewLookup.findChildView(root, id);
      if (rotateRightButton == null) { break missingId; }

      id = R.id.btnSave;
      ImageButton saveButton = (ImageButton) ViewLookup.findChildView(root, id);
      if (saveButton == null) { break missingId; }

      id = R.id.flSpStyle;
      FrameLayout styleFrame = (FrameLayout) ViewLookup.findChildView(root, id);
      if (styleFrame == null) { break missingId; }

      id = R.id.hudInProgress;
      View hudInProgress = ViewLookup.findChildView(root, id);
      if (hudInProgress == null) { break missingId; }
      // The overlay is bound as soon as its view is found, before the remaining checks. If a later
      // view is missing, this overlay object is dropped along with the rest.
      ProgressOverlay hudBinding = ProgressOverlay.bind(hudInProgress);

      id = R.id.imgPreview;
      ImageView previewImage = (ImageView) ViewLookup.findChildView(root, id);
      if (previewImage == null) { break missingId; }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(root, id);
      if (recyclerView == null) { break missingId; }

      id = R.id.recyclerViewBW;
      RecyclerView recyclerViewBW = (RecyclerView) ViewLookup.findChildView(root, id);
      if (recyclerViewBW == null) { break missingId; }

      // The container is required in the layout but not kept in the binding.
      id = R.id.rlContainer;
      if ((RelativeLayout) ViewLookup.findChildView(root, id) == null) { break missingId; }

      id = R.id.rotateTool;
      LinearLayout rotateTool = (LinearLayout) ViewLookup.findChildView(root, id);
      if (rotateTool == null) { break missingId; }

      id = R.id.seekbarCO;
      SeekBar seekbarCO = (SeekBar) ViewLookup.findChildView(root, id);
      if (seekbarCO == null) { break missingId; }

      id = R.id.spStyle;
      Spinner spStyle = (Spinner) ViewLookup.findChildView(root, id);
      if (spStyle == null) { break missingId; }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewLookup.findChildView(root, id);
      if (txtTitle == null) { break missingId; }

      // Arguments match the second constructor by position. As a result btnSave is stored in
      // rotateLeftButton, R.id.recyclerView in styleButton and recyclerViewBW in recyclerView.
      // Likewise seekbarCO goes into saveButton, spStyle into spinnerLayout and txtTitle into
      // editorView. The cast of root requires the layout's top element to be a RelativeLayout.
      return new OverlayFragmentBinding((RelativeLayout) root, cancelButton, flipHorizontalButton, flipVerticalButton, rotateRightButton, saveButton, styleFrame, hudBinding, previewImage, recyclerView, recyclerViewBW, rotateTool, seekbarCO, spStyle, txtTitle);
    }
    // Reached only through a break. For example, a layout lacking seekbarCO passes the first
    // twelve checks and reports the full resource name of seekbarCO here.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
