/*
 * Keeps SplitColorsFragment in step with one of its seek bars. While the bar moves, only the value
 * text beside it is refreshed. When the touch ends, the progress is stored on the fragment and
 * SplitColorsFragment.renderPreview redraws it. Rendering therefore happens once per gesture, and
 * a progress change made in code, which triggers no stop event, only updates the text.
 */
package app.editor;

import android.widget.SeekBar;

import com.pn.circleprofilepicture.R;

import app.widget.SeekBarChangeAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Seek bar listener for the two seek bars of SplitColorsFragment.
 * Mode 0 drives the alpha, any other mode the rotation.
 */
public final class SeekBarProgressListener extends SeekBarChangeAdapter {
    /**
     * 0 drives the alpha and its text; any other value drives the rotation.
     */
    public final int mode;
    /**
     * Both callbacks assert owner.binding is non-null, so they rely on the fragment's view still
     * existing.
     */
    public final SplitColorsFragment owner;

    public SeekBarProgressListener(SplitColorsFragment owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mode == 0) {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            SplitBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            // int_val formats the bar's current progress; for example, a bar at 42 shows that
            // string applied to 42.
            String str = owner.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress()));
            binding.txtAlphaVal.setText(str);
        } else {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            SplitBinding binding = owner.binding;
            Intrinsics.checkNotNull(binding);
            String str = owner.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress()));
            binding.txtRotateVal.setText(str);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mode == 0) {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            // The value is stored before renderPreview so the redraw uses the new setting.
            owner.alpha = seekBar.getProgress();
            SplitColorsFragment.renderPreview(owner);
        } else {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            // Rotation takes the raw progress, and the label is refreshed again with the same
            // value before the redraw.
            owner.rotation = seekBar.getProgress();
            SplitBinding binding2 = owner.binding;
            Intrinsics.checkNotNull(binding2);
            String str = owner.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress()));
            binding2.txtRotateVal.setText(str);
            SplitColorsFragment.renderPreview(owner);
        }
    }
}
