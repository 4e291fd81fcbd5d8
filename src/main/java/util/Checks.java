package util;

import android.graphics.Bitmap;

import b6.h_2;
import kotlin.jvm.internal.Intrinsics;

/** Alias of Kotlin's null checks (kotlin.jvm.internal.Intrinsics) and the circle crop (b6.h_2.y) under the name its callers import. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static Bitmap toCircle(Bitmap bitmap) {
        return h_2.y(bitmap);
    }
}
