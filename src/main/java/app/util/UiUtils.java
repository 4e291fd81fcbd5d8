package app.util;

import android.content.res.Resources;

import java.util.Random;

import b6.h_2;

/** Alias of the app's helpers in b6.h_2 (dp to px, random colour) under the name its callers import. */
public final class UiUtils {
    private UiUtils() {
    }

    public static float dpToPx(Resources resources, float dp) {
        return h_2.s(resources, dp);
    }

    public static int randomColor(Random random) {
        return h_2.M(random);
    }
}
