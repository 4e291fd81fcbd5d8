package t;

/** A StringBuilder holding the given parts (Kotlin's StringBuilder(...).append chain), under the name its callers import. */
public final class ArrayFactory {
    private ArrayFactory() {
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
