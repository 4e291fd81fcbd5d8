package compat;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Alias of ContextCompat under the name its callers import. */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
