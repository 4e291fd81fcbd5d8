package app.strings;

/** Alias of String.contains under the name its callers import. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(String text, String part) {
        return text.contains(part);
    }
}
