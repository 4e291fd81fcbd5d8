package e1;

import android.content.Context;

/** The default SharedPreferences name (PreferenceManager's) under its R8 name. */
public final class a0_2 {
    private a0_2() {
    }

    public static String a(Context context) {
        return PrefsNameProvider.getDefaultName(context);
    }
}
