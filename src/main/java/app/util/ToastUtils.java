package app.util;

import android.content.Context;
import b6.h_2;

/** Alias of the app's helpers under the name its callers import. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        h_2.T(context, message);
    }

    public static void showMessage(Context context, String message) {
        h_2.T(context, message);
    }
}
