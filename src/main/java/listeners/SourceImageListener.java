package listeners;

import android.graphics.Bitmap;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

/**
 * Hands each new source picture of a PhotoEditorView to its filter view.
 */
public final class SourceImageListener {
    public final PhotoEditorView editorView;

    public SourceImageListener(PhotoEditorView editorView) {
        this.editorView = editorView;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        editorView.filterView.setSourceBitmap(bitmap);
    }
}
