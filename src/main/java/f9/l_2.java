package f9;

import java.util.Collections;
import java.util.List;

/** Kotlin's empty list under its R8 name. */
public final class l_2 {
    private l_2() {
    }

    public static final List a = Collections.emptyList();
}
