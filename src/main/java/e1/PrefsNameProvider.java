package e1;

import android.content.Context;

/** The name of the default SharedPreferences file (the one PreferenceManager.getDefaultSharedPreferences opens). */
public final class PrefsNameProvider {
    private PrefsNameProvider() {
    }

    public static String getDefaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
