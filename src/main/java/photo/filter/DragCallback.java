/*
 * Callback interface told about drag start, end and cancel, view updates and view removal.
 */
package photo.filter;

import android.view.View;

public interface DragCallback {
    void onDragStart();

    void onDragEnd();

    void onDragCancel();

    void onViewUpdated(View view,String txt, int action);

    void onViewRemoved();
}
