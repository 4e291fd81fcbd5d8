/*
 * Holds fixed references to the widgets of an image-adjustment panel. These are a preview image,
 * two icons, three image buttons, a container, four SeekBar and TextView pairs for brightness,
 * contrast, saturation and warmth, and one extra value label. An instance is built once by passing
 * every view to the constructor, and callers then read the public final fields. Nothing here looks
 * views up, listens to them or changes them.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class AdjustPanelBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  public final LinearLayout container;

  public final RelativeLayout rootLayout;

  public final ImageView previewImage;

  public final SeekBar brightnessSeekBar;

  public final SeekBar contrastSeekBar;

  public final SeekBar saturationSeekBar;

  public final SeekBar warmthSeekBar;

  public final TextView brightnessText;

  public final TextView contrastText;

  public final TextView saturationText;

  public final TextView warmthText;

  public final TextView valueText;

  /**
   * Stores each argument in the field of the same name exactly as passed, with no null check. Many
   * parameters share a type, so arguments are matched only by position. A swapped pair of SeekBars
   * or TextViews would still compile and would cross the panel's controls.
   */
  public AdjustPanelBinding(RelativeLayout root, ImageView firstIcon, ImageView secondIcon, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton, LinearLayout container, RelativeLayout rootLayout, ImageView previewImage, SeekBar brightnessSeekBar, SeekBar contrastSeekBar, SeekBar saturationSeekBar, SeekBar warmthSeekBar, TextView brightnessText, TextView contrastText, TextView saturationText, TextView warmthText, TextView valueText) {
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.container = container;
    this.rootLayout = rootLayout;
    this.previewImage = previewImage;
    this.brightnessSeekBar = brightnessSeekBar;
    this.contrastSeekBar = contrastSeekBar;
    this.saturationSeekBar = saturationSeekBar;
    this.warmthSeekBar = warmthSeekBar;
    this.brightnessText = brightnessText;
    this.contrastText = contrastText;
    this.saturationText = saturationText;
    this.warmthText = warmthText;
    this.valueText = valueText;
  }
}
