package units;

import android.content.res.Resources;

import b6.h_2;

/** Alias of the app's dp-to-px helper (b6.h_2.s) under the name its callers import. */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static float dpToPx(Resources resources, float dp) {
        return h_2.s(resources, dp);
    }
}
