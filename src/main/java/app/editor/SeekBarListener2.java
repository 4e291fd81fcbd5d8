/*
 * Handles slider events for NeonBorderFragment in two stages. Labels are refreshed on every
 * progress change, while the fragment's border fields are written and drawBorder is called only
 * when a touch ends. That keeps redraws to one per drag.
 */
package app.editor;

import android.content.res.Resources;
import android.widget.SeekBar;

import com.pn.circleprofilepicture.R;

import app.widget.SeekBarChangeAdapter;

/**
 * Serves one slider of NeonBorderFragment. Mode 0 is the margin, 1 is the stroke, and any other
 * value is the corner radius.
 */
public final class SeekBarListener2 extends SeekBarChangeAdapter {
    // selects which of the fragment's three sliders this listener serves
    public final int mode;
    public final NeonBorderFragment fragment;

    public SeekBarListener2(NeonBorderFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * fromUser is ignored, so labels also follow progress values that code sets with setProgress,
     * not only drags.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                fragment.binding.txtMargin.setText(fragment.getString(R.string.int_val, seekBar.getProgress()));
                return;
            case 1:
                fragment.binding.txtStroke.setText(fragment.getString(R.string.int_val, seekBar.getProgress()));
                return;
            default:
                fragment.binding.txtRadius.setText(fragment.getString(R.string.int_val, seekBar.getProgress()));
                return;
        }
    }

    /**
     * Android calls this only when the user lifts off the bar, so a value set in code updates the
     * label but does not redraw the border.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: {
                Resources resources = fragment.getResources();
                // Margin progress goes through h_2.s together with the resources and is truncated
                // to int, while stroke and radius store the raw progress.
                fragment.marginOffset = (int) b6.h_2.s(resources, seekBar.getProgress());
                fragment.drawBorder();
                return;
            }
            case 1:
                fragment.strokeProgress = seekBar.getProgress();
                fragment.drawBorder();
                return;
            default:
                fragment.binding.txtRadius.setText(fragment.getString(R.string.int_val, seekBar.getProgress()));
                fragment.cornerRadius = seekBar.getProgress();
                // The default branch serves every mode other than 0 and 1, so any unknown mode
                // also drives the corner radius.
                fragment.drawBorder();
                return;
        }
    }
}
