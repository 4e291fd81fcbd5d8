/*
 * Listens to one of four seek bars in ArcBorderFragment, chosen by index, and keeps its label and
 * the arc values in step. Indices 0 and 1 write arc1Start and arc2Start while the user drags and
 * refresh the preview on each change. Indices 2 and 3 only relabel while dragging, and they write
 * arc1Sweep and arc2Sweep once the touch ends.
 */
package app.editor;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
import app.widget.SeekBarChangeAdapter;

public final class SeekBarListener3 extends SeekBarChangeAdapter {
    public final ArcBorderFragment owner;
    public final int index;

    /** Creates a new instance of the {@code SeekBarListener3} class. */
    public SeekBarListener3(ArcBorderFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        var dialog = owner;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    // Progress set from code skips this step, so it updates only the label, not
                    // the start value or the preview.
                    dialog.arc1Start = progress;
                    dialog.updatePreview();
                }

                var binding = owner.binding;
                Intrinsics.checkNotNull(binding);

                // The label follows the progress whether or not the user moved the bar; progress
                // 40 is formatted through the int_val string.
                binding.saturationText.setText(dialog.getString(com.pn.circleprofilepicture.R.string.int_val, progress));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    dialog.arc2Start = progress;
                    dialog.updatePreview();
                }

                var binding = owner.binding;
                Intrinsics.checkNotNull(binding);

                binding.warmthText.setText(dialog.getString(com.pn.circleprofilepicture.R.string.int_val, progress));
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");

                var binding = owner.binding;
                Intrinsics.checkNotNull(binding);

                binding.brightnessText.setText(dialog.getString(com.pn.circleprofilepicture.R.string.int_val, progress));
                break;
            }
            // Any index other than 0 to 2 lands here, so index 3 sets contrastText.
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");

                var binding = owner.binding;
                Intrinsics.checkNotNull(binding);

                binding.contrastText.setText(dialog.getString(com.pn.circleprofilepicture.R.string.int_val, progress));
                break;
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        var dialog = owner;
        switch (index) {
            // Sweep values are read when the finger lifts, so the preview redraws once per drag
            // instead of on every step; all other indices do nothing here.
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                dialog.arc1Sweep = seekBar.getProgress();
                dialog.updatePreview();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                dialog.arc2Sweep = seekBar.getProgress();
                dialog.updatePreview();
                break;
        }
    }
}
