package preferences;

import android.content.Context;

/** Alias of e1.PrefsNameProvider (the default SharedPreferences name) under the name its callers import. */
public final class PrefsNameProvider {
    private PrefsNameProvider() {
    }

    public static String getDefaultName(Context context) {
        return e1.PrefsNameProvider.getDefaultName(context);
    }
}
