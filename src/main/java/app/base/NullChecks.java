/*
 * The same Intrinsics pass-throughs as Checks under shorter names: checkNotNullExpression maps to
 * checkNotNullExpressionValue and throwUninitialized to throwUninitializedPropertyAccessException.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

/** Alias of Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name its callers import. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * The name goes into the message of the exception thrown when value is null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
