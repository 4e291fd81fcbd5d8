package app.gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import app.palette.GradientDirection;

/**
 * The app's gradient factory: a clamped linear gradient over the box (0,0)-(width,height) that
 * runs along the given direction.
 */
public final class GradientFactory {

    private GradientFactory() {
    }

    public static LinearGradient createGradient(float width, float height, int[] colors, GradientDirection direction) {
        float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
        switch (direction) {
            case TOP_TO_BOTTOM: y1 = height; break;
            case BOTTOM_TO_TOP: y0 = height; break;
            case LEFT_TO_RIGHT: x1 = width; break;
            case RIGHT_TO_LEFT: x0 = width; break;
            case TOP_LEFT_TO_BOTTOM_RIGHT: x1 = width; y1 = height; break;
            case TOP_RIGHT_TO_BOTTOM_LEFT: x0 = width; y1 = height; break;
            case BOTTOM_LEFT_TO_TOP_RIGHT: y0 = height; x1 = width; break;
            case BOTTOM_RIGHT_TO_TOP_LEFT: x0 = width; y0 = height; break;
        }
        return new LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP);
    }
}
