/*
 * Static pass-throughs to Kotlin's Intrinsics checks, which throw when the value is null. dpToPx
 * hands its arguments to b6.h_2.s and returns that result unchanged.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

/** Alias of Kotlin's null checks under the name its callers import. */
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

    /**
     * Always throws, so a caller never runs code after it; the property name goes into the
     * exception message.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static float dpToPx(android.content.res.Resources resources, float dp) {
        return b6.h_2.s(resources, dp);
    }
}
