package common;

import android.content.Context;

import b6.h_2;
import kotlin.jvm.internal.Intrinsics;

/** Alias of Kotlin's null check and the app's toasts (b6.h_2) under the name its callers use. */
public final class KotlinSupport {
    private KotlinSupport() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void showToast(Context context, int resId) {
        h_2.R(context, resId);
    }

    public static void showToastText(Context context, String message) {
        h_2.T(context, message);
    }
}
