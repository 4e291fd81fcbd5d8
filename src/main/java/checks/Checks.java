package checks;

import kotlin.jvm.internal.Intrinsics;

/** Alias of Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name its callers import. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
