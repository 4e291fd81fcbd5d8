package permissions;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** Alias of ContextCompat under the name its callers import. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
