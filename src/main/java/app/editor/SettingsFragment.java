/*
 * Builds the settings screen from the settings XML resource. It attaches a SettingsClickListener
 * to each of four preferences by key, with indices 0 to 3 matching the listener's share, two link
 * actions and rating. It also replaces the list divider with a dark grey one.
 */
package app.editor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import b6.Intrinsics;
import com.pn.circleprofilepicture.R;

public final class SettingsFragment extends PreferenceFragmentCompat {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setDivider is called after super.onViewCreated, when the preference list is already in
        // place.
        super.onViewCreated(view, savedInstanceState);
        // ColorDrawable has no intrinsic size, so the divider takes its height from the list.
        ColorDrawable divider = new ColorDrawable(Color.DKGRAY);
        setDivider(divider);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey selects a nested screen; one that is not a PreferenceScreen throws
        // IllegalArgumentException.
        {
            setPreferencesFromResource(R.xml.settings, rootKey);
            // findPreference returns null for a key absent from the XML; that preference is then
            // skipped without error.
            Preference share = findPreference("share");
            if (share != null) {
                share.setOnPreferenceClickListener(new SettingsClickListener(this, 0));
            }
            Preference inst = findPreference("instagram");
            if (inst != null) {
                inst.setOnPreferenceClickListener(new SettingsClickListener(this, 1));
            }
            Preference friends = findPreference("facebook");
            if (friends != null) {
                friends.setOnPreferenceClickListener(new SettingsClickListener(this, 2));
            }
            Preference rate = findPreference("rate_app");
            if (rate != null) {
                // Index 3 falls to the listener's default branch, so any index above 2 would also
                // start rating.
                rate.setOnPreferenceClickListener(new SettingsClickListener(this, 3));
            }
        }
    }
}
