/*
 * Holds the views of the custom-background editor screen in public final fields, each set once by
 * the constructor from the argument in the same position, so a binding always refers to the same
 * views. Callers reach the three buttons, the cancel and save image buttons, the busy overlay and
 * the photo editor view directly through these fields, with no lookup by id.
 */
package binding;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

/** Binding of R.layout.activity_custom_bg (CustomBgActivity). */
public final class HueBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final Button addImageButton;
    public final Button addTextButton;
    public final Button backgroundButton;
    public final ImageButton cancelButton;
    public final ImageButton saveButton;
    public final ProgressOverlay hudInProgress;
    public final PhotoEditorView photoEditorView;
    public final RelativeLayout rlContainer;
    public final HorizontalScrollView toolControl;

    /**
     * Stores each argument unchanged and makes no null checks, so a missing view only shows up
     * when a caller first touches that field.
     */
    public HueBinding(RelativeLayout rootView, Button addImageButton, Button addTextButton, Button backgroundButton,
                      ImageButton cancelButton, ImageButton saveButton, ProgressOverlay hudInProgress,
                      PhotoEditorView photoEditorView, RelativeLayout rlContainer, HorizontalScrollView toolControl, int layout) {
        this.rootView = rootView;
        this.addImageButton = addImageButton;
        this.addTextButton = addTextButton;
        this.backgroundButton = backgroundButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.hudInProgress = hudInProgress;
        this.photoEditorView = photoEditorView;
        this.rlContainer = rlContainer;
        this.toolControl = toolControl;
    }

    /**
     * The return type narrows ViewBinding's View to RelativeLayout, so callers get the concrete
     * root type, the rootView argument, without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
