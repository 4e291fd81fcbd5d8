package photo.filter;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a tap on a dragged view into its action's apply() and a long press into reset().
 */
public final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DragTouchListener touchListener;

    public DragGestureListener(DragTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        EditorAction action = touchListener.listener;
        if (action != null) {
            action.apply();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        EditorAction action = touchListener.listener;
        if (action != null) {
            action.reset();
        }
    }
}
