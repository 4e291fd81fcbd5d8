package checks;

import kotlin.jvm.internal.Intrinsics;

/** Alias of Kotlin's parameter null check (Intrinsics.checkNotNullParameter) under the name its callers import. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
