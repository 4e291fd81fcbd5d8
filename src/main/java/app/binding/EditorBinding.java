/*
 * Holds the views of one inflated editor layout as typed fields, so the screen reaches each view
 * directly instead of looking it up by id on every use.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import hud.ProgressOverlay;

/** Binding of R.layout.frag_xmas (XmasFragment): the photo editor view, the hat thumbnails and the hud. */
public final class EditorBinding {
    public final RelativeLayout root;
    public final ImageButton btnCancel;
    public final ImageButton btnSave;
    public final ProgressOverlay hudInProgress;
    public final PhotoEditorView photoEditorView;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlContainer;
    public final LinearLayout toolControl;
    public final TextView titleText;

    /**
     * Every argument is stored exactly as given, null included. The constructor performs no
     * lookups and no checks, so a caller must pass views that were already found in the same
     * inflated layout.
     */
    public EditorBinding(RelativeLayout root, ImageButton btnCancel, ImageButton btnSave, ProgressOverlay hudInProgress,
            PhotoEditorView photoEditorView, RecyclerView recyclerView, RelativeLayout rlContainer,
            LinearLayout toolControl, TextView titleText) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.hudInProgress = hudInProgress;
        this.photoEditorView = photoEditorView;
        this.recyclerView = recyclerView;
        this.rlContainer = rlContainer;
        this.toolControl = toolControl;
        this.titleText = titleText;
    }

    /**
     * Returns root unchanged; every other field is expected to be a view found inside it.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
