/*
 * Shows a centred StartPointSeekBar's value in its text and, when a drag ends, reports an absolute
 * value to the dialog's listener. The bar runs from -offset to +offset, so adding offset back maps
 * it onto 0..max. For example, with max 200, offset is 100 and progress -30 is sent as 70. The
 * text keeps the signed progress, truncated toward zero by the int cast.
 */
package app.editor;

import android.widget.TextView;

import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.filter.OnSeekChangeListener;

/**
 * Callback for start point seek bar changes.
 * Translates local progress into an absolute value using an offset.
 */
public final class StartPointChangeListener implements OnSeekChangeListener {
    public final SeekSheetBinding binding;
    public final StartPointDialog parent;
    /**
     * Half of the dialog's max; it is added to the signed progress to undo the centring done in
     * StartPointDialog.
     */
    public final double offset;

    public StartPointChangeListener(
            SeekSheetBinding binding,
            StartPointDialog parent,
            double offset) {
        super();
        this.binding = binding;
        this.parent = parent;
        this.offset = offset;
    }

    @Override
    public void onProgressChanged(StartPointSeekBar seekBar, double progress) {
        TextView txtVal = (TextView) binding.valueText;
        Object[] values = {(int) progress};
        String formatted = parent.formatValue(values);
        txtVal.setText(formatted);
    }

    @Override
    public void onStopTrackingTouch(StartPointSeekBar seekBar, double progress) {
        TextView txtVal = (TextView) binding.valueText;
        Object[] values = {(int) progress};
        String formatted = parent.formatValue(values);
        txtVal.setText(formatted);

        StartPointDialog p = parent;
        Function1 listener = p.listener;
        if (listener != null) {
            // Only the end of a touch notifies the listener; values passed while dragging update
            // the text alone.
            Unit result = (Unit) listener.invoke((int) (offset + progress));
        }
    }
}
