/*
 * Keeps one ColorRotateFragment seek bar in sync with its value label and rotation field. Index 0
 * picks red, 1 picks green and any other value picks blue. While the bar moves, only the label
 * text changes. On release, the listener writes the progress into the matching rotation field and
 * calls applyColorRotation, so the rotation is applied once per release rather than on every step.
 * Both callbacks need the fragment's binding, so they fail if they run after the fragment's view
 * is gone.
 */
package app.editor;

import android.widget.SeekBar;

import app.ui.binding.ColorRotateBinding;
import app.widget.SeekBarChangeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TextSeekBarListener extends SeekBarChangeAdapter {

    // Selects which value label and rotation field this listener updates
    public final int index;

    /**
     * Supplies the binding, formatValue and the rotation fields that this listener writes.
     */
    public final ColorRotateFragment fragment;

    public TextSeekBarListener(ColorRotateFragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress argument is not used; each branch reads seekBar.getProgress() instead.
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorRotateBinding previewBinding22 = this.fragment.binding;
                // A null binding, for example after the fragment's view is destroyed, throws here
                // instead of updating a label.
                Intrinsics.checkNotNull(previewBinding22);
                String value = this.fragment.formatValue(seekBar.getProgress());
                previewBinding22.redValue.setText(value);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorRotateBinding previewBinding22 = this.fragment.binding;
                Intrinsics.checkNotNull(previewBinding22);
                String value = this.fragment.formatValue(seekBar.getProgress());
                previewBinding22.greenValue.setText(value);
                return;
            }
            // Any index other than 0 or 1 ends up here.
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorRotateBinding previewBinding22 = this.fragment.binding;
                Intrinsics.checkNotNull(previewBinding22);
                String value = this.fragment.formatValue(seekBar.getProgress());
                previewBinding22.blueValue.setText(value);
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The label is set again on release so that it matches the final stored value even if no
        // progress event followed the last move.
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorRotateBinding previewBinding22 = this.fragment.binding;
                Intrinsics.checkNotNull(previewBinding22);
                String value = this.fragment.formatValue(seekBar.getProgress());
                previewBinding22.redValue.setText(value);
                // The rotation field is written before the static apply call, so the apply runs
                // after the new value is stored.
                this.fragment.redRotation = seekBar.getProgress();
                ColorRotateFragment.applyColorRotation(this.fragment);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorRotateBinding previewBinding22 = this.fragment.binding;
                Intrinsics.checkNotNull(previewBinding22);
                String value = this.fragment.formatValue(seekBar.getProgress());
                previewBinding22.greenValue.setText(value);
                this.fragment.greenRotation = seekBar.getProgress();
                ColorRotateFragment.applyColorRotation(this.fragment);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorRotateBinding previewBinding22 = this.fragment.binding;
                Intrinsics.checkNotNull(previewBinding22);
                String value = this.fragment.formatValue(seekBar.getProgress());
                previewBinding22.blueValue.setText(value);
                this.fragment.blueRotation = seekBar.getProgress();
                ColorRotateFragment.applyColorRotation(this.fragment);
                return;
            }
        }
    }

}
