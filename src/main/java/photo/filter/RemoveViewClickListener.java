/*
 * Click handler that removes its view from the editor's parent layout, moves it from the editor's
 * added list to its removed list, and notifies the editor's DragCallback.
 */
package photo.filter;

import android.view.View;

import java.util.ArrayList;

public final class RemoveViewClickListener implements View.OnClickListener {
    public final PhotoEditor editor;
    public final View view;

    public RemoveViewClickListener(PhotoEditor editor, View view, ViewTag viewTag) {
        this.editor = editor;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        PhotoEditor editor = this.editor;
        ArrayList<View> addedViews = editor.addedViews;
        // The contains check makes repeat clicks do nothing: once the view has moved to
        // removedViews, it no longer passes.
        if (addedViews.size() > 0 && addedViews.contains(this.view)) {
            editor.parentView.removeView(this.view);
            addedViews.remove(this.view);
            editor.removedViews.add(this.view);
            DragCallback callback = editor.callback;
            if (callback != null) {
                int size = addedViews.size();
                callback.onViewRemoved();
            }
        }
    }


}
