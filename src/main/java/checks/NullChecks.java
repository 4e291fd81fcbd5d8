package checks;

import kotlin.jvm.internal.Intrinsics;

/** Alias of Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name its callers import. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
