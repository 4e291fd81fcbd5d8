/*
 * Seek bar listener for BorderFragment2, with four modes: 0 border width, 1 dash gap, 2 dash width
 * and 3 margin. Modes 0 to 2 store the value as it changes and redraw the preview only on user
 * changes. Each mode writes its formatted value to its own label in the owner's binding. Mode 3
 * only updates its label while dragging; on release it sets the margin and redraws.
 */
package app.editor;

import android.content.res.Resources;
import android.widget.SeekBar;

import app.widget.SeekBarChangeAdapter;

public final class SliderListener extends SeekBarChangeAdapter {
    public final int mode;
    public final BorderFragment2 owner;

    public SliderListener(BorderFragment2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        int mode = this.mode;
        BorderFragment2 owner = this.owner;
        switch (mode) {
            case 0:

                b6.h_2.n(sb, "seekBar");

                if(fromUser) {
                    // Width is stored only for user changes, so after a programmatic
                    // setProgress(8) with borderWidth 5 the label still shows the formatted 5.
                    owner.borderWidth = progress;
                    owner.updatePreview();
                }


                app.ui.binding.FilterPanelBinding titleTextView = owner.binding;

                b6.h_2.k(titleTextView);
                String text = owner.formatValue(owner.borderWidth);
                titleTextView.opacityText.setText(text);
                break;
            case 1:
                b6.h_2.n(sb, "seekBar");
                // Gap and width are stored on every change, keeping the fields in step with
                // programmatic updates, but only user drags redraw.
                owner.dashGap = progress;
                if (fromUser) {
                    owner.updatePreview();
                }
                app.ui.binding.FilterPanelBinding binding = owner.binding;
                b6.h_2.k(binding);
                String text2 = owner.formatValue(owner.dashGap);
                binding.titleText.setText(text2);
                break;
            case 2:
                b6.h_2.n(sb, "seekBar");
                owner.dashWidth = progress;
                if (fromUser) {
                    owner.updatePreview();
                }
                app.ui.binding.FilterPanelBinding binding2 = owner.binding;
                b6.h_2.k(binding2);
                String text3 = owner.formatValue(owner.dashWidth);
                binding2.intensityText.setText(text3);
                break;
            default:
                b6.h_2.n(sb, "seekBar");
                app.ui.binding.FilterPanelBinding binding3 = owner.binding;
                b6.h_2.k(binding3);
                // The default mode shows the bar's progress without changing any field; the margin
                // is applied only on release.
                String text4 = owner.formatValue(sb.getProgress());
                binding3.sizeText.setText(text4);
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        // Only mode 3 acts on release, because the other modes already applied their value in
        // onProgressChanged.
        switch (this.mode) {
            case 3:
                b6.h_2.n(sb, "seekBar");

                BorderFragment2 borderFragment2 = this.owner;
                Resources resources = borderFragment2.getResources();
                b6.h_2.m(resources, "resources");
                // margin is applied in pixels, converted from the slider value
                borderFragment2.margin = (int) b6.h_2.s(resources, sb.getProgress());

                // Redrawing once per release avoids a redraw for every step of the drag.
                borderFragment2.updatePreview();
                break;
            default:
                b6.h_2.n(sb, "seekBar");
        }
    }
}
