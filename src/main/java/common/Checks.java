/*
 * Static pass-throughs that give callers Kotlin's Intrinsics null checks and b6.h_2's T under one
 * class name; each method forwards its arguments unchanged.
 */
package common;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import b6.h_2;

/** Alias of Kotlin's null checks and the app's toast under the name its callers import. */
public final class Checks {
    /**
     * The private constructor keeps the class from being instantiated.
     */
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

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void showToast(Context context, String message) {
        h_2.T(context, message);
    }
}
