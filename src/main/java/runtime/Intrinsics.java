package runtime;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import ranges.Range;

/** Kotlin's null checks and ranged random number under the names their callers use. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A random number in range, both ends included. */
    public static int nextInt(Random random, Range range) {
        return RandomKt.nextInt(random, new IntRange(range.start, range.endInclusive));
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
