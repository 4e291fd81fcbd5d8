/*
 * Holds the views of the colorize screen as final fields filled once by the constructor. getRoot,
 * required by ViewBinding, returns the root layout, narrowed to RelativeLayout. The constructor
 * does no inflation or lookup; the caller supplies every view.
 */
package app.editor;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

import hud.ProgressOverlay;

/** Binding of R.layout.frag_colorize (ColorizeFragment). */
public final class ColorizeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageButton cancelButton;
    public final ImageButton saveButton;
    public final ProgressOverlay hudInProgress;
    public final ImageView imgPreview;
    public final TextView processing;
    public final RelativeLayout rlContainer;
    public final StartPointSeekBar colorizeSeekBar;
    public final TextView valueLabel;
    public final TextView titleText;

    /**
     * Ten references are stored as given, with no null checks. Argument order must match the
     * parameter order here, since several share a type: three TextViews, two ImageButtons and two
     * RelativeLayouts.
     */
    public ColorizeBinding(RelativeLayout root, ImageButton cancelButton, ImageButton saveButton,
            ProgressOverlay hudInProgress, ImageView imgPreview, TextView processing, RelativeLayout rlContainer,
            StartPointSeekBar colorizeSeekBar, TextView valueLabel, TextView titleText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.hudInProgress = hudInProgress;
        this.imgPreview = imgPreview;
        this.processing = processing;
        this.rlContainer = rlContainer;
        this.colorizeSeekBar = colorizeSeekBar;
        this.valueLabel = valueLabel;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
