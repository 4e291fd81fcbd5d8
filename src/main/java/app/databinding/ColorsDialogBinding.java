package app.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding shared by three layouts whose views line up (the last argument names the layout):
 * 2 activity_blur_image, 3 bs_shape_linear, 4 bs_shape_stripe. Each constructor sets the fields of
 * its layout and leaves the others null.
 */
public final class ColorsDialogBinding {
    public final RelativeLayout root;
    public final int layout;

    // bs_shape_linear and bs_shape_stripe
    public ImageButton addColorButton;
    public ImageButton removeColorButton;
    public ImageButton closeButton;
    public Button randomButton;
    public Button sameButton;
    public RecyclerView gradientList;
    /** bs_shape_linear only. */
    public Button angleButton;
    /** bs_shape_stripe only. */
    public CheckBox rowCheckBox;

    // activity_blur_image
    public ImageButton cancelButton;
    public ImageButton saveButton;
    public RelativeLayout customToolbar;
    public FrameLayout adContainer;
    public LinearLayout hudInProgress;
    public ImageView previewImage;
    public RecyclerView recyclerView;

    /** activity_blur_image: btnCancel, btnSave, customToolbar, flAdContainer, hudInProgress, imgView, recyclerView. */
    public ColorsDialogBinding(RelativeLayout root, ImageButton btnCancel, ImageButton btnSave, RelativeLayout customToolbar, FrameLayout flAdContainer, LinearLayout hudInProgress, ImageView imgView, RecyclerView recyclerView, int layout) {
        this.root = root;
        this.layout = layout;
        this.cancelButton = btnCancel;
        this.saveButton = btnSave;
        this.customToolbar = customToolbar;
        this.adContainer = flAdContainer;
        this.hudInProgress = hudInProgress;
        this.previewImage = imgView;
        this.recyclerView = recyclerView;
    }

    /** bs_shape_linear: btnAddGClr, btnAngle, btnClose, btnRandom, btnRemoveClr, btnSame, recyclerViewGradient. */
    public ColorsDialogBinding(RelativeLayout root, ImageButton btnAddGClr, Button btnAngle, ImageButton btnClose, Button btnRandom, ImageButton btnRemoveClr, Button btnSame, RecyclerView recyclerViewGradient, int layout) {
        this.root = root;
        this.layout = layout;
        this.addColorButton = btnAddGClr;
        this.angleButton = btnAngle;
        this.closeButton = btnClose;
        this.randomButton = btnRandom;
        this.removeColorButton = btnRemoveClr;
        this.sameButton = btnSame;
        this.gradientList = recyclerViewGradient;
    }

    /** bs_shape_stripe: btnAddGClr, btnClose, btnRandom, btnRemoveClr, btnSame, cbRow, recyclerViewGradient. */
    public ColorsDialogBinding(RelativeLayout root, ImageButton btnAddGClr, ImageButton btnClose, Button btnRandom, ImageButton btnRemoveClr, Button btnSame, CheckBox cbRow, RecyclerView recyclerViewGradient, int layout) {
        this.root = root;
        this.layout = layout;
        this.addColorButton = btnAddGClr;
        this.closeButton = btnClose;
        this.randomButton = btnRandom;
        this.removeColorButton = btnRemoveClr;
        this.sameButton = btnSame;
        this.rowCheckBox = cbRow;
        this.gradientList = recyclerViewGradient;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
