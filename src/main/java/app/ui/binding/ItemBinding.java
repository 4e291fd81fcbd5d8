/*
 * Holds two image buttons, a thumbnail, a RecyclerView, a label and a progress overlay, each
 * passed to the constructor and kept in a public final field.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hud.ProgressOverlay;

public final class ItemBinding {
  public final ImageButton firstButton;

  public final ImageButton secondButton;

  /**
   * Typed as ProgressOverlay, so the caller supplies an overlay object that is already built.
   * Other bindings here obtain one with ProgressOverlay.bind on the overlay's view.
   */
  public final ProgressOverlay hudBinding;

  public final ImageView thumbnailImage;

  public final RecyclerView itemList;

  public final TextView labelText;

  public ItemBinding(RelativeLayout root, ImageButton firstButton, ImageButton secondButton, ProgressOverlay hudBinding, ImageView thumbnailImage, RecyclerView itemList, TextView labelText, int variant) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.hudBinding = hudBinding;
    this.thumbnailImage = thumbnailImage;
    this.itemList = itemList;
    this.labelText = labelText;
  }
}
