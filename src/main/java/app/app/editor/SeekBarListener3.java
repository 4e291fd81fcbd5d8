package app.editor;

import android.widget.SeekBar;

import checks.Checks;
import widgets.SeekBarChangeAdapter;

/**
 * Index 0 and 1 control the two arc starts, and 2 and 3 the two sweeps. Any other index acts like
 * 3 while dragging.
 */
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
                Checks.checkParameter(seekBar, "seekBar");
                // Only user drags store the start and redraw. A progress change made in code only
                // refreshes the label.
                if (fromUser) {
                    dialog.arc1Start = progress;
                    dialog.updatePreview();
                }

                var binding = owner.binding;
                // Throws if the seek bar reports after the view was destroyed and binding cleared.
                Checks.checkNotNull(binding);

                binding.arc1StartText.setText(dialog.progressText(progress));
                break;
            }
            case 1: {
                Checks.checkParameter(seekBar, "seekBar");
                if (fromUser) {
                    dialog.arc2Start = progress;
                    dialog.updatePreview();
                }

                var binding = owner.binding;
                Checks.checkNotNull(binding);

                binding.arc2StartText.setText(dialog.progressText(progress));
                break;
            }
            // While dragging a sweep, only the label follows. The value is stored and the preview
            // redrawn once, on release.
            case 2: {
                Checks.checkParameter(seekBar, "seekBar");

                var binding = owner.binding;
                Checks.checkNotNull(binding);

                binding.arc1SweepText.setText(dialog.progressText(progress));
                break;
            }
            default: {
                Checks.checkParameter(seekBar, "seekBar");

                var binding = owner.binding;
                Checks.checkNotNull(binding);

                binding.arc2SweepText.setText(dialog.progressText(progress));
                break;
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        var dialog = owner;
        // Index 0 and 1 need nothing here, because their values were already stored during the
        // drag.
        switch (index) {
            case 2:
                Checks.checkParameter(seekBar, "seekBar");
                dialog.arc1Sweep = seekBar.getProgress();
                dialog.updatePreview();
                break;
            case 3:
                Checks.checkParameter(seekBar, "seekBar");
                dialog.arc2Sweep = seekBar.getProgress();
                dialog.updatePreview();
                break;
        }
    }
}
