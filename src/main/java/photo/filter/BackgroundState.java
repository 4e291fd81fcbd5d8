package photo.filter;

import android.view.MotionEvent;

import util.Render;

/**
 * State of the two-finger scale gesture that DragTouchListener feeds: the two tracked pointers,
 * the event the gesture step started from, and the focus, span and pressure computed by
 * setContext.
 */
public final class BackgroundState {
    public final Render listener;
    public boolean gestureInProgress;
    public boolean invalidGesture;
    public int activeId0 = -1;
    public int activeId1 = -1;
    public boolean active0MostRecent;
    public MotionEvent prevEvent;
    public float focusX;
    public float focusY;
    /** Vector from pointer 0 to pointer 1 in the previous and in the current event. */
    public float prevSpanX;
    public float prevSpanY;
    public float currSpanX;
    public float currSpanY;
    public float currPressure;
    public float prevPressure;

    public BackgroundState(Render listener) {
        this.listener = listener;
    }

    /**
     * Index of a pointer in event other than the one with id otherActiveId and the index
     * removedIndex, or -1 when there is none.
     */
    public static int findNewActiveIndex(int otherActiveId, int removedIndex, MotionEvent event) {
        int otherIndex = event.findPointerIndex(otherActiveId);
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != removedIndex && i != otherIndex) {
                return i;
            }
        }
        return -1;
    }

    public void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        gestureInProgress = false;
        invalidGesture = false;
        activeId0 = -1;
        activeId1 = -1;
    }

    /** Computes focus, spans and pressures from prevEvent to current. */
    public void setContext(MotionEvent current) {
        MotionEvent prev = prevEvent;
        if (prev == null) {
            invalidGesture = true;
            return;
        }
        int prev0 = prev.findPointerIndex(activeId0);
        int prev1 = prev.findPointerIndex(activeId1);
        int curr0 = current.findPointerIndex(activeId0);
        int curr1 = current.findPointerIndex(activeId1);
        if (prev0 < 0 || prev1 < 0 || curr0 < 0 || curr1 < 0) {
            invalidGesture = true;
            gestureInProgress = false;
            return;
        }
        prevSpanX = prev.getX(prev1) - prev.getX(prev0);
        prevSpanY = prev.getY(prev1) - prev.getY(prev0);
        currSpanX = current.getX(curr1) - current.getX(curr0);
        currSpanY = current.getY(curr1) - current.getY(curr0);
        focusX = current.getX(curr0) + currSpanX * 0.5f;
        focusY = current.getY(curr0) + currSpanY * 0.5f;
        currPressure = current.getPressure(curr0) + current.getPressure(curr1);
        prevPressure = prev.getPressure(prev0) + prev.getPressure(prev1);
    }

    /** Ratio of the current finger distance to the previous one. */
    public float getScaleFactor() {
        float prevLength = (float) Math.hypot(prevSpanX, prevSpanY);
        return prevLength > 0f ? (float) Math.hypot(currSpanX, currSpanY) / prevLength : 1f;
    }
}
