/*
 * Mutable set of gradient drawing options, read and written through plain getters and setters. The
 * defaults describe a centred two-colour gradient at alpha 255 with CLAMP tiling. cx, cy and
 * radius start at zero, and shapeType stays null until it is set. No setter checks ranges or how
 * fields relate to each other.
 */
package app.gradient.model;

import android.graphics.Shader;
import b6.h_2;

public final class GradientSettings {
    private int alpha = 255;
    private float cx;
    private float cy;
    private boolean isCenter = true;
    private int numOfColors = 2;
    private float radius;
    /**
     * This field has no initial value, so getShapeType returns null until setShapeType is called.
     */
    private ShapeType shapeType;
    private Shader.TileMode tileMode = Shader.TileMode.CLAMP;

    public final int getAlpha() {
        return this.alpha;
    }

    public final float getCx() {
        return this.cx;
    }

    public final float getCy() {
        return this.cy;
    }

    public final int getNumOfColors() {
        return this.numOfColors;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final ShapeType getShapeType() {
        return this.shapeType;
    }

    public final Shader.TileMode getTileMode() {
        return this.tileMode;
    }

    public final boolean isCenter() {
        return this.isCenter;
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public final void setCenter(boolean isCenter) {
        this.isCenter = isCenter;
    }

    public final void setCx(float cx) {
        this.cx = cx;
    }

    public final void setCy(float cy) {
        this.cy = cy;
    }

    public final void setNumOfColors(int numOfColors) {
        this.numOfColors = numOfColors;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public final void setTileMode(Shader.TileMode tileMode) {
        // Only this setter hands its argument to h_2.n first; setShapeType stores whatever it
        // gets, null included.
        h_2.n(tileMode, "<set-?>");
        this.tileMode = tileMode;
    }
}
