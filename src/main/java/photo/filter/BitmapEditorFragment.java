package photo.filter;

import android.view.View;

import util.Render;

/**
 * The two-finger gesture of a view added to the editor: scales and turns the view with the
 * fingers, when the touch listener allows pinch zoom.
 */
public final class BitmapEditorFragment implements Render {
    public final DragTouchListener touchListener;

    public BitmapEditorFragment(DragTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onScaleBegin(BackgroundState state) {
        return touchListener.enabled;
    }

    @Override
    public boolean onScale(View view, BackgroundState state) {
        float scale = Math.max(0.5f, Math.min(10f, view.getScaleX() * state.getScaleFactor()));
        view.setScaleX(scale);
        view.setScaleY(scale);
        double turn = Math.atan2(state.currSpanY, state.currSpanX) - Math.atan2(state.prevSpanY, state.prevSpanX);
        view.setRotation(view.getRotation() + (float) Math.toDegrees(turn));
        return true;
    }
}
