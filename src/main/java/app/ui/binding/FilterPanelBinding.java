/*
 * Holds the views of a filter panel. These are a preview and a thumbnail image, three image
 * buttons, an on/off SwitchCompat and a Spinner for choosing a filter. There are also four SeekBar
 * and TextView pairs for intensity, size, opacity and blur, plus a title. The single constructor
 * takes every view and stores it in a public final field, with no lookup, listeners or state of
 * its own.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class FilterPanelBinding {
  public final ImageView previewImage;

  public final ImageButton firstButton;

  public final SwitchCompat enabledSwitch;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  public final RelativeLayout rootLayout;

  public final ImageView thumbnailImage;

  public final Spinner filterSpinner;

  public final LinearLayout container;

  public final SeekBar intensitySeekBar;

  public final SeekBar sizeSeekBar;

  public final SeekBar opacitySeekBar;

  public final TextView titleText;

  public final TextView intensityText;

  public final TextView sizeText;

  public final TextView opacityText;

  public final TextView blurText;

  public final SeekBar blurSeekBar;

  /**
   * Arguments are taken by position and stored as given. blurSeekBar follows the other seek bars
   * and blurText comes last, an order that differs from the field declarations. Callers must
   * follow the parameter order, not the field order.
   */
  public FilterPanelBinding(RelativeLayout root, ImageView previewImage, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton, LinearLayout container, RelativeLayout rootLayout, ImageView thumbnailImage, SeekBar intensitySeekBar, SeekBar sizeSeekBar, SeekBar opacitySeekBar, SeekBar blurSeekBar, Spinner filterSpinner, SwitchCompat enabledSwitch, TextView titleText, TextView intensityText, TextView sizeText, TextView opacityText, TextView blurText) {
    this.previewImage = previewImage;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.container = container;
    this.rootLayout = rootLayout;
    this.thumbnailImage = thumbnailImage;
    this.intensitySeekBar = intensitySeekBar;
    this.sizeSeekBar = sizeSeekBar;
    this.opacitySeekBar = opacitySeekBar;
    this.blurSeekBar = blurSeekBar;
    this.filterSpinner = filterSpinner;
    this.enabledSwitch = enabledSwitch;
    this.titleText = titleText;
    this.intensityText = intensityText;
    this.sizeText = sizeText;
    this.opacityText = opacityText;
    this.blurText = blurText;
  }
}
