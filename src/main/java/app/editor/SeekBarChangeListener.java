/*
 * Handles the margin, stroke and corner-radius sliders of the multi-colour border editor with one
 * listener class, chosen by index. During a drag it only rewrites the matching text field with the
 * integer progress. On release it stores the value in a field on MultiColorBorderFragment and
 * calls drawBorderPreview so the preview uses the new setting.
 */
package app.editor;

import android.content.res.Resources;
import android.widget.SeekBar;
import b6.Intrinsics;
import com.pn.circleprofilepicture.R;
import app.ui.binding.EditImageBinding;
import app.widget.SeekBarChangeAdapter;

public final class SeekBarChangeListener extends SeekBarChangeAdapter {
    /**
     * 0 is margin, 1 is stroke width, and any other value is corner radius.
     */
    public final int index;
    public final MultiColorBorderFragment owner;

    public SeekBarChangeListener(MultiColorBorderFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // app.widget.SeekBarChangeAdapter, android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reads seekBar.getProgress() rather than the progress argument; both carry the same value
        // during this callback.
        switch (this.index) {
            case 0:
                MultiColorBorderFragment this$0 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                EditImageBinding editImageBinding = this$0.binding;
                Intrinsics.checkNotNull(editImageBinding);
                // The R.string.int_val format string turns the integer progress into the label
                // text.
                editImageBinding.txtMargin.setText(this$0.getString(R.string.int_val, seekBar.getProgress()));
                return;
            case 1:
                MultiColorBorderFragment this$02 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                EditImageBinding editImageBinding2 = this$02.binding;
                Intrinsics.checkNotNull(editImageBinding2);
                editImageBinding2.txtStroke.setText(this$02.getString(R.string.int_val, seekBar.getProgress()));
                return;
            default:
                MultiColorBorderFragment this$03 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                EditImageBinding editImageBinding3 = this$03.binding;
                Intrinsics.checkNotNull(editImageBinding3);
                editImageBinding3.txtRadius.setText(this$03.getString(R.string.int_val, seekBar.getProgress()));
                return;
        }
    }

    @Override // app.widget.SeekBarChangeAdapter, android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.index) {
            case 0:
                MultiColorBorderFragment this$0 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Resources resources = this$0.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // Margin is the only setting converted: progress goes through
                // Intrinsics.scaleProgress with the fragment's resources and is truncated to int,
                // while stroke and radius store raw progress.
                this$0.margin = (int) Intrinsics.scaleProgress(resources, seekBar.getProgress());
                // Called after the field is set so the redrawn preview reflects the released
                // value.
                MultiColorBorderFragment.drawBorderPreview(this$0);
                return;
            case 1:
                MultiColorBorderFragment this$02 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                this$02.strokeWidth = seekBar.getProgress();
                MultiColorBorderFragment.drawBorderPreview(this$02);
                return;
            default:
                MultiColorBorderFragment this$03 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                EditImageBinding editImageBinding = this$03.binding;
                Intrinsics.checkNotNull(editImageBinding);
                // Only the radius case also refreshes its label on release.
                editImageBinding.txtRadius.setText(this$03.getString(R.string.int_val, seekBar.getProgress()));
                this$03.cornerRadius = seekBar.getProgress();
                MultiColorBorderFragment.drawBorderPreview(this$03);
                return;
        }
    }
}
