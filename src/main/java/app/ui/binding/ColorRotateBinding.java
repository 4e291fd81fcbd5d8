/*
 * Keeps final references to the views of the colour-rotate screen, stored once by the constructor.
 * There is no getRoot accessor, so callers read root directly.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** Binding of R.layout.frag_color_rotate (ColorRotateFragment): one seek bar and value label per colour axis. */
public final class ColorRotateBinding {
    public final RelativeLayout root;
    public final ImageButton btnCancel;
    public final ImageButton btnSave;
    public final ImageView imgPreview;
    public final SeekBar blueSeekBar;
    public final SeekBar greenSeekBar;
    public final SeekBar redSeekBar;
    /**
     * Each value label pairs with the seek bar of the same colour. Nothing here links them, so the
     * caller keeps each label in step with its bar.
     */
    public final TextView blueValue;
    public final TextView greenValue;
    public final TextView redValue;
    public final TextView title;

    /**
     * The three seek bars are passed as blue, green, red, and so are the three labels. All of them
     * share a type, so swapping two arguments still compiles but silently crosses the colour axes.
     */
    public ColorRotateBinding(RelativeLayout root, ImageButton btnCancel, ImageButton btnSave, ImageView imgPreview,
            SeekBar blueSeekBar, SeekBar greenSeekBar, SeekBar redSeekBar, TextView blueValue, TextView greenValue,
            TextView redValue, TextView title) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.imgPreview = imgPreview;
        this.blueSeekBar = blueSeekBar;
        this.greenSeekBar = greenSeekBar;
        this.redSeekBar = redSeekBar;
        this.blueValue = blueValue;
        this.greenValue = greenValue;
        this.redValue = redValue;
        this.title = title;
    }
}
