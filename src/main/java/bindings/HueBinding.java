/*
 * Holds the views of the unique-background screen in public final fields, each taken once from the
 * constructor argument in the same position, so the binding always points at the same views.
 * Callers use the fields directly for the toolbar buttons, the ad slot, the busy overlay and the
 * preview.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

/** Binding of R.layout.activity_unique_background (UniqueBackgroundActivity). */
public final class HueBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageButton btnCancel;
    public final Button btnChange;
    public final Button btnGallery;
    public final ImageButton btnSave;
    public final RelativeLayout customToolbar;
    /**
     * A FrameLayout slot; whatever fills it is added by the caller, not by this binding.
     */
    public final FrameLayout adContainer;
    public final ProgressOverlay hudInProgress;
    public final PhotoEditorView imgPreview;
    public final RelativeLayout rlContainer;

    /**
     * Copies each argument as given with no null checks, so a missing view surfaces only when a
     * caller uses that field.
     */
    public HueBinding(RelativeLayout rootView, ImageButton btnCancel, Button btnChange, Button btnGallery, ImageButton btnSave,
                      RelativeLayout customToolbar, FrameLayout adContainer, ProgressOverlay hudInProgress,
                      PhotoEditorView imgPreview, RelativeLayout rlContainer, int layout) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnChange = btnChange;
        this.btnGallery = btnGallery;
        this.btnSave = btnSave;
        this.customToolbar = customToolbar;
        this.adContainer = adContainer;
        this.hudInProgress = hudInProgress;
        this.imgPreview = imgPreview;
        this.rlContainer = rlContainer;
    }

    /**
     * Narrows the View return of ViewBinding to RelativeLayout, handing back rootView without a
     * cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
