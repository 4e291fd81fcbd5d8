package s9;


/** Kotlin's text helpers (kotlin.text.StringsKt) under their R8 names: Y and g0 = contains, j0 = trim. */
public final class e_2 {
    private e_2() {
    }

    public static boolean Y(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }

    public static CharSequence j0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean g0(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
