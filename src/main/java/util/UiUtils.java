package util;

import android.content.res.Resources;
import b6.h_2;
import java.util.Random;

/** Alias of the app's helpers under the name its callers import. */
public final class UiUtils {
    private UiUtils() {
    }

    public static float dpToPx(Resources resources, float dp) {
        return h_2.s(resources, dp);
    }

    public static int nextColor(Random random) {
        return h_2.M(random);
    }

    /** The window setup every screen of the app does: no screenshots (FLAG_SECURE). */
    public static void setupEdgeToEdge(android.app.Activity activity) {
        activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
    }
}
