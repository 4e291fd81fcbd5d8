package app.editor;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

/**
 * View binding of R.layout.bs_neon_color_dialog (the neon border's gradient sheet).
 */
public final class NeonColorDialogBinding {
    public final RelativeLayout root;
    public final ImageButton btnClose;
    public final ImageButton btnColor;
    public final Button btnDirection;
    public final Spinner spStyle;

    public NeonColorDialogBinding(RelativeLayout root, ImageButton btnClose, ImageButton btnColor, Button btnDirection, Spinner spStyle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnColor = btnColor;
        this.btnDirection = btnDirection;
        this.spStyle = spStyle;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
