package app.editor;

import android.widget.SeekBar;

import com.pn.circleprofilepicture.R;

import app.base.Checks;
import app.listeners.SimpleSeekBarListener;
import app.ui.binding.PreviewBinding22;

/**
 * Seek bar listener for the two seek bars of SplitColorsFragment.
 * Mode 0 drives the first value, any other mode the second one.
 */
public final class SeekBarProgressListener extends SimpleSeekBarListener {
    /**
     * 0 drives the first value and its text; any other value drives the second.
     */
    public final int mode;
    public final SplitColorsFragment owner;

    public SeekBarProgressListener(SplitColorsFragment owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mode == 0) {
            Checks.checkNotNullParameter(seekBar, "seekBar");
            PreviewBinding22 binding = owner.binding;
            // binding is null once the fragment's view is gone, so a late callback throws here.
            Checks.checkNotNull(binding);
            // Each change only refreshes the label. The stored progress and the preview wait for
            // the touch to end.
            String str = owner.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress()));
            binding.firstValueText.setText(str);
        } else {
            Checks.checkNotNullParameter(seekBar, "seekBar");
            PreviewBinding22 binding = owner.binding;
            Checks.checkNotNull(binding);
            String str = owner.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress()));
            binding.secondValueText.setText(str);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mode == 0) {
            Checks.checkNotNullParameter(seekBar, "seekBar");
            // Stored only when the drag ends, so renderPreview runs once per gesture rather than
            // on every step.
            owner.firstProgress = seekBar.getProgress();
            SplitColorsFragment.renderPreview(owner);
        } else {
            Checks.checkNotNullParameter(seekBar, "seekBar");
            owner.secondProgress = seekBar.getProgress();
            PreviewBinding22 binding2 = owner.binding;
            Checks.checkNotNull(binding2);
            String str = owner.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress()));
            // The second bar also rewrites its label on release before rendering; the first bar
            // does not.
            binding2.secondValueText.setText(str);
            SplitColorsFragment.renderPreview(owner);
        }
    }
}
