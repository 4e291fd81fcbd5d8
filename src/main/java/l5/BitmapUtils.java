package l5;

import android.view.View;

import b6.h_2;

/** Alias of the app's view helpers in b6.h_2 under the name its callers import. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static void setVisible(View view, boolean show) {
        h_2.setVisible(view, show);
    }

    public static void setComponentEnabled(android.content.pm.PackageManager packageManager, android.content.ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, android.content.pm.PackageManager.DONT_KILL_APP);
    }

    /** The busy indicator shown while loading is true, else gone. */
    public static void setLoading(View view, boolean loading) {
        h_2.setVisible(view, loading);
    }
}
