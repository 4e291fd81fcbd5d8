/*
 * Static pass-throughs. Three forward to Kotlin's null checks, which throw when the value is null.
 * The other two forward to b6.h_2: one shows a short toast of a string resource, the other
 * converts dp to pixels.
 */
package b6;


/** Alias of Kotlin's null checks under the name its callers import. */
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

    public static void showToast(android.content.Context context, int resId) {
        h_2.R(context, resId);
    }

    /**
     * Despite its name, this converts dp to pixels: for example, 8 dp at density 2.0 gives 16.
     */
    public static float scaleProgress(android.content.res.Resources resources, float dp) {
        return h_2.s(resources, dp);
    }
}
