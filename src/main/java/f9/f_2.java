package f9;

import java.util.Arrays;
import java.util.List;

/** Kotlin's ArraysKt.asList under its R8 name. */
public final class f_2 {
    private f_2() {
    }

    public static <T> List<T> f0(T[] array) {
        return Arrays.asList(array);
    }
}
