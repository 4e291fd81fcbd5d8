/*
 * Holds the views of the text effect tool's layout in public final fields, each set once by the
 * constructor; getRoot hands back the same CoordinatorLayout kept in root.
 */
package app.editor;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

/**
 * View binding of R.layout.frag_add_text_effect (the text effect tool).
 */
public final class AddTextEffectBinding {
    public final CoordinatorLayout root;
    public final ImageButton btnCancel;
    public final ImageButton btnSave;
    public final ProgressOverlay hudInProgress;
    public final PhotoEditorView photoEditorView;
    public final RelativeLayout rlContainer;
    public final TextView txtTitle;

    /**
     * Stores each argument exactly as given and checks none for null, so a null passed here stays
     * null in that field for the binding's whole life.
     */
    public AddTextEffectBinding(CoordinatorLayout root, ImageButton btnCancel, ImageButton btnSave, ProgressOverlay hudInProgress,
            PhotoEditorView photoEditorView, RelativeLayout rlContainer, TextView txtTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.hudInProgress = hudInProgress;
        this.photoEditorView = photoEditorView;
        this.rlContainer = rlContainer;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the field itself, not a new lookup.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }
}
