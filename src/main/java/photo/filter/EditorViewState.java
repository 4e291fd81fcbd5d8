/*
 * Holds editor state shared across the package: the context, the editor view, and the source image
 * view read from it once at construction. It also keeps a typeface and an enabled flag that starts
 * true.
 */
package photo.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

public final class EditorViewState {

    public boolean enabled = true;
    public final Context context;
    public final PhotoEditorView editorView;
    public final ImageView source;
    public Typeface typeface;

    public EditorViewState(Context context, PhotoEditorView editorView) {
        this.context = context;
        this.editorView = editorView;
        source = editorView.getSource();
    }

}
