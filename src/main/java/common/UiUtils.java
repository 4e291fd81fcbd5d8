package common;

import android.content.Context;
import b6.h_2;

/** Alias of the app's helpers under the name its callers import. */
public final class UiUtils {
    private UiUtils() {
    }

    public static void showToast(Context context, String message) {
        h_2.T(context, message);
    }
}
