/*
 * Edits an integer in a bottom sheet with a StartPointSeekBar whose range is centred on zero.
 * onViewCreated reads "value" and "max" from the arguments, shifts value by half of max, sets a
 * symmetric range and the starting position, and installs a StartPointChangeListener. That
 * listener undoes the shift and passes the result to listener when a drag ends. The dispatcher
 * given to the constructor is handed to CancelDismissSheet.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

import app.base.Checks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.filter.OnSeekChangeListener;

import app.widget.ViewFinder;

/**
 * Dialog that edits a value with a StartPointSeekBar centred on zero.
 */
public final class StartPointDialog extends CancelDismissSheet {

    /**
     * Receives an Integer between 0 and max when a drag ends; when it is null, drags only update
     * the text.
     */
    public Function1 listener;
    /**
     * Valid between onCreateView and onDestroyView; the change listener keeps its own reference to
     * the binding it was created with.
     */
    public SeekSheetBinding binding;

    // ------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------

    public StartPointDialog() {
    }

    public StartPointDialog(Function1 listener, Function0 dispatcher) {
        super(dispatcher);
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(
                R.layout.bs_sb2,
                container,
                false);

        // Look up the required child views; the id of the first missing one is reported
        int missingId = R.id.sb;
        StartPointSeekBar seekBar = (StartPointSeekBar) ViewFinder.findChildViewById(view, R.id.sb);
        if (seekBar != null) {
            // The seek bar was found, so a failure from here on names txtVal.
            missingId = R.id.txtVal;
            TextView valueText = (TextView) ViewFinder.findChildViewById(view, R.id.txtVal);
            if (valueText != null) {
                // The inflated root must be a RelativeLayout for this cast to succeed.
                SeekSheetBinding temp = new SeekSheetBinding((RelativeLayout) view, seekBar, valueText);
                binding = temp;
                RelativeLayout root = temp.getRoot();

                Checks.checkNotNullExpressionValue(
                        root,
                        "binding.root");

                return root;
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of the
        // missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");

        Bundle args = getArguments();
        // Without arguments, the bar keeps its layout defaults and gets no change listener, so
        // nothing is ever reported.
        if (args == null) {
            return;
        }

        // Missing keys default to 0; with max 0 the range collapses to the single point 0.
        int value = args.getInt("value", 0);
        int max = args.getInt("max", 0);

        SeekSheetBinding b = binding;
        Checks.checkNotNull(b);

        // Example: max 200 and value 150 give offset 100 and progress 50, so the bar spans
        // -100..100 and starts right of centre. An odd max such as 101 gives offset 50.5.
        double offset = (double) max / 2d;
        double progressValue = value - offset;

        // Initial text
        TextView valueText = (TextView) b.valueText;

        Object[] values = new Object[1];
        // The text shows the signed position, truncated toward zero; -50.5 is shown as -50.
        values[0] = (int) progressValue;

        String formatted = formatValue(values);
        valueText.setText(formatted);

        // Configure SeekBar range and position
        StartPointSeekBar sb = (StartPointSeekBar) b.seekBar;
        // The range mirrors the shift applied to value, so 0 on the bar corresponds to max / 2.
        sb.minValue = -1 * offset;
        sb.maxValue = offset;
        sb.setProgress(progressValue);

        // Change listener
        OnSeekChangeListener changeListener =
                new StartPointChangeListener(b, this, offset);

        // The listener is installed after setProgress, so the initial positioning cannot reach
        // StartPointChangeListener.
        sb.setOnSeekBarChangeListener(changeListener);
    }
}
