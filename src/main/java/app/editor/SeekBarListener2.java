package app.editor;

import android.content.res.Resources;
import android.widget.SeekBar;

import app.listener.SimpleSeekBarListener;
import app.util.BitmapUtils;

/**
 * Serves one slider of AdjustmentFragment. Mode 0 is size, 1 is level, and any other value is
 * amount.
 */
public final class SeekBarListener2 extends SimpleSeekBarListener {
    // selects which of the fragment's three sliders this listener serves
    public final int mode;
    public final AdjustmentFragment fragment;

    public SeekBarListener2(AdjustmentFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While dragging, only the label text changes. The image is recomputed once, on release,
        // in onStopTrackingTouch.
        switch (mode) {
            case 0:
                fragment.binding.sizeValueText.setText(fragment.w(seekBar.getProgress()));
                return;
            case 1:
                fragment.binding.levelValueText.setText(fragment.w(seekBar.getProgress()));
                return;
            default:
                fragment.binding.amountValueText.setText(fragment.w(seekBar.getProgress()));
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                Resources resources = fragment.getResources();
                // Progress is read as dp and converted to pixels, truncated to int.
                fragment.sizePx = (int) BitmapUtils.dpToPx(resources, seekBar.getProgress());
                fragment.applyChanges();
                return;
            }
            case 1:
                fragment.level = seekBar.getProgress();
                fragment.applyChanges();
                return;
            default:
                fragment.binding.amountValueText.setText(fragment.w(seekBar.getProgress()));
                fragment.amount = seekBar.getProgress();
                fragment.applyChanges();
                return;
        }
    }
}
