/*
 * Keeps final references to the multicolour border screen's views: the toolbar buttons, the
 * preview image, and three seek-bar and label pairs. The constructor only stores its sixteen
 * arguments in order, with no checks, so it cannot fail. Root is reachable both as a field and
 * through getRoot.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * View binding of R.layout.frag_multicolor_border (the multicolour border tool).
 */
public final class EditImageBinding {
    public final RelativeLayout root;
    public final ImageButton btnCancel;
    public final ImageButton btnColor;
    public final ImageButton btnSave;
    public final ImageButton btnTogglePreview;
    public final LinearLayout controlToolbar;
    public final RelativeLayout customToolbar;
    public final ImageView imgPreview;
    public final RelativeLayout outerRadiusControl;
    /**
     * The seek bars pair by name with the labels below: sbMargin with txtMargin, sbRadius with
     * txtRadius, and sbStroke with txtStroke.
     */
    public final SeekBar sbMargin;
    public final SeekBar sbRadius;
    public final SeekBar sbStroke;
    public final TextView txtMargin;
    public final TextView txtRadius;
    public final TextView txtStroke;
    public final TextView txtTitle;

    /**
     * The three SeekBars share a type, and so do the four TextViews, so swapping two arguments
     * still compiles. The argument order must match the intended field.
     */
    public EditImageBinding(RelativeLayout root, ImageButton btnCancel, ImageButton btnColor, ImageButton btnSave,
            ImageButton btnTogglePreview, LinearLayout controlToolbar, RelativeLayout customToolbar, ImageView imgPreview,
            RelativeLayout outerRadiusControl, SeekBar sbMargin, SeekBar sbRadius, SeekBar sbStroke, TextView txtMargin,
            TextView txtRadius, TextView txtStroke, TextView txtTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnColor = btnColor;
        this.btnSave = btnSave;
        this.btnTogglePreview = btnTogglePreview;
        this.controlToolbar = controlToolbar;
        this.customToolbar = customToolbar;
        this.imgPreview = imgPreview;
        this.outerRadiusControl = outerRadiusControl;
        this.sbMargin = sbMargin;
        this.sbRadius = sbRadius;
        this.sbStroke = sbStroke;
        this.txtMargin = txtMargin;
        this.txtRadius = txtRadius;
        this.txtStroke = txtStroke;
        this.txtTitle = txtTitle;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
