/*
 * Shows a bottom sheet with one seek bar and a text field that shows its value. onCreateView
 * inflates the layout and holds both views in a binding until onDestroyView. onViewCreated reads
 * the start value and maximum from the arguments, sets up the text and bar, and hands changes to
 * SeekBarDispatcher. The superclass receives the listener passed in at construction.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import b6.Intrinsics;
import com.pn.circleprofilepicture.R;
import kotlin.jvm.functions.Function1;
import w6.ViewBindings;

public final class ValueSheetFragment extends CancelDismissSheet {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    public SeekSheetBinding binding;
    /**
     * Holds the ShapeValueHandler given to the two-argument constructor, and stays null when the
     * no-argument constructor is used.
     */
    public Function1 viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bs_sb, container, false);
        // id follows the current lookup so the exception names the first missing view.
        int id = R.id.sb;
        SeekBar seekBar = ViewBindings.findChildViewById(view, R.id.sb);
        if (seekBar != null) {
            id = R.id.txtVal;
            TextView valueText = ViewBindings.findChildViewById(view, R.id.txtVal);
            if (valueText != null) {
                binding = new SeekSheetBinding((RelativeLayout) view, seekBar, valueText);
                RelativeLayout root = (RelativeLayout) binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public ValueSheetFragment() {
    }

    public ValueSheetFragment(ShapeValueHandler viewModel, EnableButtonAction listener) {
        super(listener);
        this.viewModel = viewModel;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // With no arguments, the views keep their inflated state and no change listener is
        // attached.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0, so an absent "max" gives a bar whose only position is 0.
            int startValue = bundle.getInt("value", 0);
            int maxValue = bundle.getInt("max", 0);

            SeekSheetBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);

            ((TextView) binding.valueText).setText(formatValue(startValue));

            SeekBar seekBar = (SeekBar) binding.seekBar;
            // The max is set before the progress because setProgress clamps to the current max:
            // with value 150 and max 200, setting progress first would clamp it to the default max
            // of 100.
            seekBar.setMax(maxValue);
            seekBar.setProgress(startValue);
            // Attached after the initial progress is set, so that setup does not reach the
            // dispatcher.
            seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(binding, this, 1));
        }
    }
}
