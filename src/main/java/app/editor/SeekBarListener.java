/*
 * Keeps an AdjustFragment's value labels and adjustment state in step with its eight seek bars.
 * While a bar moves, onProgressChanged only rewrites that bar's label. On release,
 * onStopTrackingTouch rewrites the label through the array form of formatValue, stores the integer
 * value in the matching adjustState field, and then calls AdjustFragment.applyAdjustments. As a
 * result adjustState and applyAdjustments are touched only when a gesture ends, never on each
 * step. Every case reads owner.binding, so calls depend on that binding being set.
 */
package app.editor;

import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

import app.filter.OnSeekChangeListener;
import app.ui.binding.PreviewBinding2;

/**
 * One class serves eight seek bars. Mode selects the bar: 0 lightness, 1 tint, 2 exposure,
 * 3 brightness, 4 contrast, 5 saturation, 6 temperature, and any other value hue.
 */
public final class SeekBarListener implements OnSeekChangeListener {
    /**
     * Fixed at construction; chooses both the label and, on release, the adjustState field.
     */
    public final int mode;
    /**
     * The shared owner whose binding labels and adjustState fields every case writes.
     */
    public final AdjustFragment owner;

    public SeekBarListener(AdjustFragment adjustFragment, int i) {
        this.mode = i;
        this.owner = adjustFragment;
    }

    @Override
    public final void onProgressChanged(StartPointSeekBar startPointSeekBar, double d) {
        // The mode picks only which label gets the text; the formatting is the same for all eight.
        switch (this.mode) {
            case 0:
                PreviewBinding2 previewBinding2 = this.owner.binding;
                b6.h_2.k(previewBinding2);
                // Unlike the release path, this passes the int straight to formatValue instead of
                // wrapping it in an array.
                previewBinding2.txtLightnessVal.setText(this.owner.formatValue((int) d));
                return;
            case 1:
                PreviewBinding2 previewBinding22 = this.owner.binding;
                b6.h_2.k(previewBinding22);
                previewBinding22.txtTintVal.setText(this.owner.formatValue((int) d));
                return;
            case 2:
                PreviewBinding2 previewBinding23 = this.owner.binding;
                b6.h_2.k(previewBinding23);
                previewBinding23.txtExposureVal.setText(this.owner.formatValue((int) d));
                return;
            case 3:
                PreviewBinding2 previewBinding24 = this.owner.binding;
                b6.h_2.k(previewBinding24);
                previewBinding24.txtBrightnessVal.setText(this.owner.formatValue((int) d));
                return;
            case 4:
                PreviewBinding2 previewBinding25 = this.owner.binding;
                b6.h_2.k(previewBinding25);
                previewBinding25.txtContrastVal.setText(this.owner.formatValue((int) d));
                return;
            case 5:
                PreviewBinding2 previewBinding26 = this.owner.binding;
                b6.h_2.k(previewBinding26);
                previewBinding26.txtSatVal.setText(this.owner.formatValue((int) d));
                return;
            case 6:
                PreviewBinding2 previewBinding27 = this.owner.binding;
                b6.h_2.k(previewBinding27);
                previewBinding27.txtTemperatureVal.setText(this.owner.formatValue((int) d));
                return;
            // Any mode outside 0 to 6, negatives included, updates the hue label.
            default:
                PreviewBinding2 previewBinding28 = this.owner.binding;
                b6.h_2.k(previewBinding28);
                previewBinding28.txtHueVal.setText(this.owner.formatValue((int) d));
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(StartPointSeekBar startPointSeekBar, double d) {
        switch (this.mode) {
            case 0:
                PreviewBinding2 previewBinding2 = this.owner.binding;
                b6.h_2.k(previewBinding2);
                // The truncated value is boxed into a one-element array, so -3.5 is sent as
                // Integer -3.
                previewBinding2.txtLightnessVal.setText(this.owner.formatValue(new Object[]{Integer.valueOf((int) d)}));
                // Lightness lands in grayLevel.
                this.owner.adjustState.grayLevel = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 1:
                PreviewBinding2 previewBinding22 = this.owner.binding;
                b6.h_2.k(previewBinding22);
                previewBinding22.txtTintVal.setText(this.owner.formatValue(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.colorTint = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 2:
                PreviewBinding2 previewBinding23 = this.owner.binding;
                b6.h_2.k(previewBinding23);
                previewBinding23.txtExposureVal.setText(this.owner.formatValue(new Object[]{Integer.valueOf((int) d)}));
                // Exposure is stored in shade.
                this.owner.adjustState.shade = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 3:
                PreviewBinding2 previewBinding24 = this.owner.binding;
                b6.h_2.k(previewBinding24);
                previewBinding24.txtBrightnessVal.setText(this.owner.formatValue(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.brightness = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 4:
                PreviewBinding2 previewBinding25 = this.owner.binding;
                b6.h_2.k(previewBinding25);
                previewBinding25.txtContrastVal.setText(this.owner.formatValue(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.contrast = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 5:
                PreviewBinding2 previewBinding26 = this.owner.binding;
                b6.h_2.k(previewBinding26);
                previewBinding26.txtSatVal.setText(this.owner.formatValue(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.saturation = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 6:
                PreviewBinding2 previewBinding27 = this.owner.binding;
                b6.h_2.k(previewBinding27);
                previewBinding27.txtTemperatureVal.setText(this.owner.formatValue(new Object[]{Integer.valueOf((int) d)}));
                // Temperature is kept as the truncated int like every other field, so a fractional
                // bar position is never stored.
                this.owner.adjustState.temperature = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            // Any mode above 6 or below 0 lands here and writes hue.
            default:
                PreviewBinding2 previewBinding28 = this.owner.binding;
                b6.h_2.k(previewBinding28);
                previewBinding28.txtHueVal.setText(this.owner.formatValue(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.hue = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
        }
    }
}
