package support;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import b6.h_2;

/** Alias of the app's helpers under the name its callers import. */
public final class Utils {
    private Utils() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static float toPixels(Resources resources, float dp) {
        return h_2.s(resources, dp);
    }
}
