/*
 * Base for shape drawables whose state object keeps a bounds rectangle; mutate swaps in a fresh
 * state built from the current one.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import app.shape.ShapeState;

/**
 * A shape drawable whose state holds a bounds rectangle.
 */
public abstract class BaseShapeDrawable extends ShapeState {
  public static final int NO_FLAGS;
  public DrawableState state;

  static {
    NO_FLAGS = 0;
  }

  public BaseShapeDrawable(DrawableState state) {
    super(state);
    this.state = state;
  }

  @Override
  public final Drawable mutate() {
    state = new DrawableState(state);
    return this;
  }

  public final void setRect(float left, float top, float right, float bottom) {
    // Equal bounds skip both the write and invalidateSelf, so repeated calls with the same
    // rectangle cause no redraw.
    if (left != state.bounds.left
        || top != state.bounds.top
        || right != state.bounds.right
        || bottom != state.bounds.bottom) {
      state.bounds.set(left, top, right, bottom);
      invalidateSelf();
    }
  }
}
