package app.preview;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import hud.ProgressOverlay;

/**
 * View binding shared by two layouts whose views line up (the last argument names the layout):
 * 3 activity_ig_square, 4 bs_shape_sweep. Each constructor sets the fields of its layout and
 * leaves the others null.
 */
public final class PreviewBinding {
    public final RelativeLayout root;
    public final int layout;
    /** In both layouts. */
    public RecyclerView recyclerView;

    // activity_ig_square
    public ImageButton cancelButton;
    public ImageButton saveButton;
    public RelativeLayout customToolbar;
    public FrameLayout adContainer;
    public ProgressOverlay hudInProgress;
    public ImageView previewImage;
    public RelativeLayout mainView;

    // bs_shape_sweep
    public ImageButton addColorButton;
    public ImageButton closeButton;
    public Button randomButton;
    public ImageButton removeColorButton;
    public Button sameButton;
    public Button xButton;
    public Button yButton;

    /** activity_ig_square: btnCancel, btnSave, customToolbar, flAdContainer, hudInProgress, imgPreview, mainView, recyclerView. */
    public PreviewBinding(RelativeLayout root, ImageButton btnCancel, ImageButton btnSave, RelativeLayout customToolbar, FrameLayout flAdContainer, ProgressOverlay hudInProgress, ImageView imgPreview, RelativeLayout mainView, RecyclerView recyclerView, int layout) {
        this.root = root;
        this.layout = layout;
        this.cancelButton = btnCancel;
        this.saveButton = btnSave;
        this.customToolbar = customToolbar;
        this.adContainer = flAdContainer;
        this.hudInProgress = hudInProgress;
        this.previewImage = imgPreview;
        this.mainView = mainView;
        this.recyclerView = recyclerView;
    }

    /** bs_shape_sweep: btnAddGClr, btnClose, btnRandom, btnRemoveClr, btnSame, btnX, btnY, recyclerViewGradient. */
    public PreviewBinding(RelativeLayout root, ImageButton btnAddGClr, ImageButton btnClose, Button btnRandom, ImageButton btnRemoveClr, Button btnSame, Button btnX, Button btnY, RecyclerView recyclerViewGradient, int layout) {
        this.root = root;
        this.layout = layout;
        this.addColorButton = btnAddGClr;
        this.closeButton = btnClose;
        this.randomButton = btnRandom;
        this.removeColorButton = btnRemoveClr;
        this.sameButton = btnSame;
        this.xButton = btnX;
        this.yButton = btnY;
        this.recyclerView = recyclerViewGradient;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
