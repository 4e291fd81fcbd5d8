/*
 * Forwards three lookups to ContextCompat, which picks the call that fits the device's API level,
 * so callers need not branch on version.
 */
package b0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core.content.ContextCompat under its R8 name. */
public final class k_2 {
    private k_2() {
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static android.graphics.drawable.Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
