package b6;

import android.content.res.Resources;
import android.graphics.Path;

/** Alias of the app's drawing helpers in b6.h_2 under the name its callers import statically. */
public final class DrawUtils {
    private DrawUtils() {
    }

    public static float dpToPx(Resources resources, float dp) {
        return h_2.s(resources, dp);
    }

    public static Path polygonPath(float cx, float cy, float radius, int sides) {
        return h_2.polygonPath(cx, cy, radius, sides);
    }
}
