package gradient;

import android.graphics.LinearGradient;
import app.palette.GradientDirection;

/** Alias of app.gradient.GradientFactory under the name its callers import. */
public final class GradientFactory {
    private GradientFactory() {
    }

    public static LinearGradient create(float width, float height, int[] colors, GradientDirection direction) {
        return app.gradient.GradientFactory.createGradient(width, height, colors, direction);
    }
}
