package app.editor;

import android.content.res.Resources;
import android.widget.SeekBar;
import b6.Intrinsics;
import app.ui.binding.EditImageBinding;
import z8.SimpleSeekBarListener;

/**
 * One class serves three seek bars: index 0 is margin, 1 is stroke width and any other index is
 * corner radius.
 */
public final class SeekBarChangeListener extends SimpleSeekBarListener {
    public final int index;
    public final MultiColorBorderFragment owner;

    public SeekBarChangeListener(MultiColorBorderFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // z8.SimpleSeekBarListener, android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.index) {
            case 0:
                MultiColorBorderFragment this$0 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                EditImageBinding editImageBinding = this$0.binding;
                Intrinsics.checkNotNull(editImageBinding);
                editImageBinding.marginLabel.setText(this$0.formatValue(seekBar.getProgress()));
                return;
            case 1:
                MultiColorBorderFragment this$02 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                EditImageBinding editImageBinding2 = this$02.binding;
                Intrinsics.checkNotNull(editImageBinding2);
                editImageBinding2.strokeWidthLabel.setText(this$02.formatValue(seekBar.getProgress()));
                return;
            default:
                MultiColorBorderFragment this$03 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                EditImageBinding editImageBinding3 = this$03.binding;
                Intrinsics.checkNotNull(editImageBinding3);
                editImageBinding3.cornerRadiusLabel.setText(this$03.formatValue(seekBar.getProgress()));
                return;
        }
    }

    @Override // z8.SimpleSeekBarListener, android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.index) {
            case 0:
                MultiColorBorderFragment this$0 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                Resources resources = this$0.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // The margin goes through scaleProgress with the resources and is truncated to
                // int. Stroke width and corner radius store the raw progress.
                this$0.margin = (int) Intrinsics.scaleProgress(resources, seekBar.getProgress());
                MultiColorBorderFragment.drawBorderPreview(this$0);
                return;
            case 1:
                MultiColorBorderFragment this$02 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // This case leaves the label alone, because onProgressChanged has already set it
                // during the drag.
                this$02.strokeWidth = seekBar.getProgress();
                MultiColorBorderFragment.drawBorderPreview(this$02);
                return;
            default:
                MultiColorBorderFragment this$03 = (MultiColorBorderFragment) this.owner;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                EditImageBinding editImageBinding = this$03.binding;
                Intrinsics.checkNotNull(editImageBinding);
                // The corner radius label is set again on release, and then the value is stored
                // and the preview redrawn.
                editImageBinding.cornerRadiusLabel.setText(this$03.formatValue(seekBar.getProgress()));
                this$03.cornerRadius = seekBar.getProgress();
                MultiColorBorderFragment.drawBorderPreview(this$03);
                return;
        }
    }
}
