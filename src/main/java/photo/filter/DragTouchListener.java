/*
 * Moves a touched view with one finger and runs a scale gesture when a second finger lands. Each
 * event first updates the BackgroundState fields (active pointer ids, previous event, pressure,
 * focus), which hands begin and scale calls to its Render listener. The event then goes to a
 * GestureDetector and finally drives the drag. A drag translates the view by the finger's offset
 * from where it went down, but no translation happens while a scale gesture is in progress. On
 * release outside the source image's screen rectangle the view animates back to zero translation,
 * and the DragCallback hears drag start and end for views tagged with a ViewTag.
 */
package photo.filter;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import util.Render;

public final class DragTouchListener implements View.OnTouchListener {

    /**
     * Receives every event after the scale bookkeeping; its DragGestureListener is constructed
     * with this listener.
     */
    public final GestureDetector detector;
    public final boolean enabled;
    /**
     * Id of the pointer that drives the drag, or -1 when no drag is active. It is set on down,
     * reassigned when it lifts while another pointer stays, and cleared on up and cancel.
     */
    public int activePointerId = -1;
    /**
     * Local coordinates of the drag pointer at touch-down, never updated on move. The view is
     * translated under the finger, so the finger's local position stays near this point and each
     * move's delta is only the remaining offset.
     */
    public float lastX;
    public float lastY;
    /**
     * Reused on each release to hold a view's on-screen rectangle, with location receiving its
     * screen origin, so no allocation happens per event.
     */
    public final Rect bounds;
    public final int[] location;
    public final ImageView source;
    public final DragCallback callback;
    public final View target;
    public EditorAction listener;

    /**
     * Scale-gesture state shared by all the pointer handling in onTouch; its listener gets the
     * begin and scale calls.
     */
    public final BackgroundState gestures;


    public DragTouchListener(ImageView source, boolean enabled, DragCallback callback) {
        this.gestures = new BackgroundState(new BitmapEditorFragment(this));
        this.detector = new GestureDetector(new DragGestureListener(this));
        this.target = null;
        this.enabled = enabled;
        this.source = source;
        this.callback = callback;
        this.bounds = new Rect(0, 0, 0, 0);
        this.location = new int[2];
    }

    /**
     * Maps a delta measured in the view's local coordinates through its transform matrix before
     * adding it to the translation. For example, a view scaled by 2 moves 20 pixels when the
     * finger moves 10 local pixels.
     */
    public static void translateView(View viewDraggingState, float deltaX, float deltaY) {
        float[] deltaVector = new float[]{deltaX, deltaY};
        viewDraggingState.getMatrix().mapVectors(deltaVector);
        viewDraggingState.setTranslationX(viewDraggingState.getTranslationX() + deltaVector[0]);
        viewDraggingState.setTranslationY(viewDraggingState.getTranslationY() + deltaVector[1]);
    }

    /**
     * Notifies the callback of drag start or end only when the view's tag is a ViewTag; untagged
     * views and a null callback produce no call.
     */
    public final void dispatchTagged(View viewDraggingState, boolean isBeginDragAction) {
        Object tag = viewDraggingState.getTag();
        if (callback != null && tag != null && tag instanceof ViewTag) {
            if (isBeginDragAction) {
                ViewTag viewTag = (ViewTag) viewDraggingState.getTag();
                callback.onDragStart();
            } else {
                ViewTag viewTag = (ViewTag) viewDraggingState.getTag();
                callback.onDragEnd();
            }

        }
    }

    /**
     * Always returns true so the view keeps receiving the rest of the gesture after ACTION_DOWN.
     */
    @Override
    public final boolean onTouch(View viewDraggingState, MotionEvent event) {
        // Feed the scale gesture state before handling the drag itself
        int actionMasked = event.getActionMasked();
        // Each new touch sequence starts from cleared scale state.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            gestures.reset();
        }
        // When invalidGesture is set, scale tracking is skipped entirely and only the detector and
        // drag handling run.
        if (!gestures.invalidGesture) {
            Render scaleListener = gestures.listener;
            // Before a scale gesture starts, only the first finger's id is recorded; the gesture
            // can begin only when a second pointer comes down.
            if (!gestures.gestureInProgress) {
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    gestures.activeId0 = event.getPointerId(0);
                    gestures.active0MostRecent = true;
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    gestures.reset();
                } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    // The previous snapshot is recycled before a new MotionEvent.obtain copy is
                    // taken, because obtained events come from a pool and must be released.
                    MotionEvent prevEvent = gestures.prevEvent;
                    if (prevEvent != null) {
                        prevEvent.recycle();
                    }
                    gestures.prevEvent = MotionEvent.obtain(event);
                    int actionIndex = event.getActionIndex();
                    int index0 = event.findPointerIndex(gestures.activeId0);
                    int newId1 = gestures.activeId1 = event.getPointerId(actionIndex);
                    // If the first recorded pointer is gone, or is the one just pressed, another
                    // pointer that is not the new one becomes activeId0.
                    if (index0 < 0 || index0 == actionIndex) {
                        gestures.activeId0 = event.getPointerId(BackgroundState.findNewActiveIndex(newId1, -1, event));
                    }
                    gestures.active0MostRecent = false;
                    gestures.setContext(event);
                    // The return value of onScaleBegin decides whether the gesture counts as in
                    // progress.
                    gestures.gestureInProgress = scaleListener.onScaleBegin(gestures);
                }
            } else {
                switch (actionMasked) {
                    case MotionEvent.ACTION_UP:
                        gestures.reset();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        gestures.setContext(event);
                        // A move reaches onScale only if pressure is above 67% of the previous
                        // event's. prevEvent advances only when onScale returns true, so a
                        // rejected move keeps measuring from the older event.
                        if (gestures.currPressure / gestures.prevPressure > 0.67F
                                && scaleListener.onScale(viewDraggingState, gestures)) {
                            gestures.prevEvent.recycle();
                            gestures.prevEvent = MotionEvent.obtain(event);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        gestures.reset();
                        break;
                    // A further pointer restarts the gesture. The old ids are saved before reset
                    // so one of them can stay as activeId0, while the new pointer becomes
                    // activeId1.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int oldId0 = gestures.activeId0;
                        int oldId1 = gestures.activeId1;
                        gestures.reset();
                        gestures.prevEvent = MotionEvent.obtain(event);
                        gestures.activeId0 = !gestures.active0MostRecent ? oldId1 : oldId0;
                        gestures.activeId1 = event.getPointerId(event.getActionIndex());
                        gestures.active0MostRecent = false;
                        // Same fallback as the first begin: a missing or duplicate anchor is
                        // replaced by another pointer that is still down.
                        if (event.findPointerIndex(gestures.activeId0) < 0 || gestures.activeId0 == gestures.activeId1) {
                            gestures.activeId0 = event.getPointerId(BackgroundState.findNewActiveIndex(gestures.activeId1, -1, event));
                        }
                        gestures.setContext(event);
                        gestures.gestureInProgress = scaleListener.onScaleBegin(gestures);
                        break;
                    }
                    // With more than two pointers down, a lifted active pointer is replaced by
                    // another pointer so scaling continues; with two or fewer, the gesture ends.
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = event.getPointerCount();
                        int actionIndex = event.getActionIndex();
                        int pointerId = event.getPointerId(actionIndex);
                        boolean gestureEnded;
                        if (pointerCount > 2) {
                            int id0 = gestures.activeId0;
                            if (pointerId == id0) {
                                // findNewActiveIndex gets the other active id and the lifting
                                // index; a negative result means there is no replacement, and the
                                // gesture ends.
                                int newIndex = BackgroundState.findNewActiveIndex(gestures.activeId1, actionIndex, event);
                                if (newIndex >= 0) {
                                    gestures.activeId0 = event.getPointerId(newIndex);
                                    gestures.active0MostRecent = true;
                                    gestures.prevEvent.recycle();
                                    gestures.prevEvent = MotionEvent.obtain(event);
                                    gestures.setContext(event);
                                    gestures.gestureInProgress = scaleListener.onScaleBegin(gestures);
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            } else if (pointerId != gestures.activeId1) {
                                gestureEnded = false;
                            } else {
                                int newIndex = BackgroundState.findNewActiveIndex(id0, actionIndex, event);
                                if (newIndex >= 0) {
                                    gestures.activeId1 = event.getPointerId(newIndex);
                                    gestures.active0MostRecent = false;
                                    gestures.prevEvent.recycle();
                                    gestures.prevEvent = MotionEvent.obtain(event);
                                    gestures.setContext(event);
                                    gestures.gestureInProgress = scaleListener.onScaleBegin(gestures);
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            }
                            // In every case with three or more pointers, the snapshot and context
                            // are refreshed from this event.
                            gestures.prevEvent.recycle();
                            gestures.prevEvent = MotionEvent.obtain(event);
                            gestures.setContext(event);
                        } else {
                            gestureEnded = true;
                        }
                        if (gestureEnded) {
                            gestures.setContext(event);
                            // On end, the focus is taken from whichever active pointer is still
                            // down, and after reset that pointer becomes the sole activeId0, ready
                            // for a new second finger. For example, with ids 0 and 1 active and id
                            // 0 lifting, id 1's position becomes the focus and id 1 becomes
                            // activeId0.
                            int activeId = gestures.activeId0;
                            if (pointerId == activeId) {
                                activeId = gestures.activeId1;
                            }
                            int activeIndex = event.findPointerIndex(activeId);
                            gestures.focusX = event.getX(activeIndex);
                            gestures.focusY = event.getY(activeIndex);
                            gestures.reset();
                            gestures.activeId0 = activeId;
                            gestures.active0MostRecent = true;
                        }
                        break;
                    }
                }
            }
        }
        // The detector sees every event, including those used for scaling.
        this.detector.onTouchEvent(event);

        int index;
        View newTarget;

        int action = event.getAction();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Drag handling runs for every event whether or not scaling is active; only the
        // translation step checks gestureInProgress.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                float o = event.getRawX();
                float w = event.getRawY();

                // The first pointer of the sequence drives the drag, and the view is raised above
                // its siblings before a drag start is reported.
                activePointerId = event.getPointerId(0);
                if (target != null) {
                    target.setVisibility(View.VISIBLE);
                }
                viewDraggingState.bringToFront();
                dispatchTagged(viewDraggingState, true);

                break;
            case MotionEvent.ACTION_MOVE:
                // A -1 index means the drag pointer is not in this event, for instance after a
                // cancel set it to -1, so nothing moves.
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {

                } else {
                    float x1 = event.getX(pointerIndex);
                    float y1 = event.getY(pointerIndex);
                    // Only move if no scale gesture is in progress.
                    if (!gestures.gestureInProgress) {
                        translateView(viewDraggingState, x1 - lastX, y1 - lastY);
                    }
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Extracts the index of the lifting pointer from the packed action bits.
                index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                if (event.getPointerId(index) == this.activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    int newPointerIndex = index == 0 ? 1 : 0;
                    // The other of the first two pointers takes over: if index 0 lifts, index 1
                    // drives the drag, otherwise index 0 does. lastX and lastY are reset to its
                    // position so the view does not jump.
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    this.activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = -1;
                break;
            // On release, x and y are raw screen coordinates. They are compared with view
            // rectangles moved into screen space by offsetting each drawing rect by
            // getLocationOnScreen.
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                newTarget = this.target;
                Rect actionDrag = this.bounds;
                int[] location = this.location;
                boolean overTarget = false;
                if (newTarget != null) {
                    newTarget.getDrawingRect(actionDrag);
                    newTarget.getLocationOnScreen(location);
                    actionDrag.offset(location[0], location[1]);
                    overTarget = actionDrag.contains(x, y);
                }

                // The source is only checked when the pointer is not released over the target
                if (!overTarget) {
                    newTarget = this.source;
                    if (newTarget != null) {
                        newTarget.getDrawingRect(actionDrag);
                        newTarget.getLocationOnScreen(location);
                        actionDrag.offset(location[0], location[1]);

                        // Released outside the source image's screen area, the view animates back
                        // to zero translation; released inside, it stays where it was dropped.
                        if (!actionDrag.contains(x, y)) {
                            viewDraggingState.animate().translationX(0.0f).translationY(0.0f);
                        }
                    }
                }
                if (target != null) {
                    target.setVisibility(View.GONE);
                }
                // The drag end is reported on every release, whether or not the view snapped back.
                dispatchTagged(viewDraggingState, false);

                break;
        }
        return true;
    }

}
