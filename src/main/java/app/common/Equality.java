package app.common;

import com.google.android.gms.common.internal.Objects;

/** Alias of gms Objects.equal under the name its callers import. */
public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
