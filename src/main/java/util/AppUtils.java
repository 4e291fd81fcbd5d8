package util;

import kotlin.jvm.internal.Intrinsics;
import java.util.Random;
import b6.h_2;

/** Alias of the app's helpers under the name its callers import. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void checkNotNullExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int randomColor(Random random) {
        return h_2.M(random);
    }

    /** The window setup every screen of the app does: no screenshots (FLAG_SECURE). */
    public static void setupWindow(android.app.Activity activity) {
        activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
    }
}
