/*
 * Constant state behind RippleDrawableWrapper. newDrawable copies this state, cloning the held
 * ShapeState through its own constant state, so each new drawable gets a separate shape while the
 * mutated flag carries over.
 */
package ripple;

import android.graphics.drawable.Drawable;

import shape.ShapeState;

public final class DrawableState extends Drawable.ConstantState {
    public final ShapeState drawable;
    public boolean mutated;

    public DrawableState(ShapeState shapeState) {
        drawable = shapeState;
        mutated = false;
    }

    public DrawableState(DrawableState state) {
        // Requires that state.drawable and its constantState are non-null.
        drawable = (ShapeState) state.drawable.constantState.newDrawable();
        mutated = state.mutated;
    }

    @Override
    public final Drawable newDrawable() {
        return new RippleDrawableWrapper(new DrawableState(this));
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }
}
