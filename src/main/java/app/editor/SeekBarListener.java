package app.editor;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

import app.filter.OnSeekChangeListener;
import app.ui.binding.PreviewBinding2;

/**
 * One class serves eight seek bars. Mode selects the bar: 0 brightness, 1 contrast, 2 saturation,
 * 3 hue, 4 lightness, 5 sharpness, 6 vignette, and any other value grain.
 */
public final class SeekBarListener implements OnSeekChangeListener {
    public final int mode;
    public final AdjustFragment owner;

    public SeekBarListener(AdjustFragment adjustFragment, int i) {
        this.mode = i;
        this.owner = adjustFragment;
    }

    @Override
    public final void onPreviewChanged(StartPointSeekBar startPointSeekBar, double d) {
        // The (int) cast truncates toward zero, so -3.7 shows as -3 and 3.7 shows as 3.
        switch (this.mode) {
            case 0:
                PreviewBinding2 previewBinding2 = this.owner.binding;
                b6.h_2.k(previewBinding2);
                previewBinding2.brightnessText.setText(this.owner.formatValue((int) d));
                return;
            case 1:
                PreviewBinding2 previewBinding22 = this.owner.binding;
                b6.h_2.k(previewBinding22);
                previewBinding22.contrastText.setText(this.owner.formatValue((int) d));
                return;
            case 2:
                PreviewBinding2 previewBinding23 = this.owner.binding;
                b6.h_2.k(previewBinding23);
                previewBinding23.saturationText.setText(this.owner.formatValue((int) d));
                return;
            case 3:
                PreviewBinding2 previewBinding24 = this.owner.binding;
                b6.h_2.k(previewBinding24);
                // During a drag the hue label uses the int_val string, unlike the other bars. On
                // commit it goes through formatValues like the rest.
                previewBinding24.hueText.setText(this.owner.s().getString(R.string.int_val, Integer.valueOf((int) d)));
                return;
            case 4:
                PreviewBinding2 previewBinding25 = this.owner.binding;
                b6.h_2.k(previewBinding25);
                previewBinding25.lightnessText.setText(this.owner.formatValue((int) d));
                return;
            case 5:
                PreviewBinding2 previewBinding26 = this.owner.binding;
                b6.h_2.k(previewBinding26);
                previewBinding26.sharpnessText.setText(this.owner.formatValue((int) d));
                return;
            case 6:
                PreviewBinding2 previewBinding27 = this.owner.binding;
                b6.h_2.k(previewBinding27);
                previewBinding27.vignetteText.setText(this.owner.formatValue((int) d));
                return;
            default:
                PreviewBinding2 previewBinding28 = this.owner.binding;
                b6.h_2.k(previewBinding28);
                previewBinding28.grainText.setText(this.owner.formatValue((int) d));
                return;
        }
    }

    @Override
    public final void onValueCommitted(StartPointSeekBar startPointSeekBar, double d) {
        switch (this.mode) {
            case 0:
                PreviewBinding2 previewBinding2 = this.owner.binding;
                b6.h_2.k(previewBinding2);
                previewBinding2.brightnessText.setText(this.owner.formatValues(new Object[]{Integer.valueOf((int) d)}));
                // Written before applyAdjustments runs, so anything it reads from adjustState
                // already holds the new value.
                this.owner.adjustState.brightness = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 1:
                PreviewBinding2 previewBinding22 = this.owner.binding;
                b6.h_2.k(previewBinding22);
                previewBinding22.contrastText.setText(this.owner.formatValues(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.contrast = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 2:
                PreviewBinding2 previewBinding23 = this.owner.binding;
                b6.h_2.k(previewBinding23);
                previewBinding23.saturationText.setText(this.owner.formatValues(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.saturation = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 3:
                PreviewBinding2 previewBinding24 = this.owner.binding;
                b6.h_2.k(previewBinding24);
                previewBinding24.hueText.setText(this.owner.formatValues(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.hue = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 4:
                PreviewBinding2 previewBinding25 = this.owner.binding;
                b6.h_2.k(previewBinding25);
                previewBinding25.lightnessText.setText(this.owner.formatValues(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.lightness = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 5:
                PreviewBinding2 previewBinding26 = this.owner.binding;
                b6.h_2.k(previewBinding26);
                previewBinding26.sharpnessText.setText(this.owner.formatValues(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.sharpness = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            case 6:
                PreviewBinding2 previewBinding27 = this.owner.binding;
                b6.h_2.k(previewBinding27);
                previewBinding27.vignetteText.setText(this.owner.formatValues(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.vignette = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
            default:
                PreviewBinding2 previewBinding28 = this.owner.binding;
                b6.h_2.k(previewBinding28);
                previewBinding28.grainText.setText(this.owner.formatValues(new Object[]{Integer.valueOf((int) d)}));
                this.owner.adjustState.grain = (int) d;
                AdjustFragment.applyAdjustments(this.owner);
                return;
        }
    }
}
