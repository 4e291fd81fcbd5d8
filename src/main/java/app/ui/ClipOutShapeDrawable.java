/*
 * Draws the inherited shape everywhere except inside the state's bounds; empty bounds draw the
 * whole shape unclipped.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

import app.compat.CanvasApi26;

/** A shape drawable that draws its shape with the state's bounds clipped out. */
public final class ClipOutShapeDrawable extends BaseShapeDrawable {
  
  @Override
  public final void drawShape(Canvas canvas) {
    if (state.bounds.isEmpty()) {
      super.drawShape(canvas);
      return;
    }

    // save and restore keep the clip-out from leaking into later drawing on this canvas.
    canvas.save();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CanvasApi26.clipOutRect(canvas, state.bounds);
    } else {
      canvas.clipRect(state.bounds, Region.Op.DIFFERENCE);
    }
    super.drawShape(canvas);
    canvas.restore();
  }

  protected ClipOutShapeDrawable() {
    super(null);
  }
}
