package app.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;
import b6.Intrinsics;
import com.pn.circleprofilepicture.R;
import e1.DividerDecoration;
import e1.PreferenceFragment;
import e1.PreferenceInflater;
import e1.PreferenceManager;
import h1.LayoutManager;

/**
 * Settings screen inflated from R.xml.settings. It attaches SettingsClickListener to the share,
 * instagram, facebook and rate_app preferences.
 */
public final class SettingsFragment extends PreferenceFragment {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ColorDrawable has no intrinsic size, so dividerHeight is set to -1 here.
        ColorDrawable divider = new ColorDrawable(Color.DKGRAY);
        DividerDecoration dividerDecoration = decoration;
        dividerDecoration.dividerHeight = divider.getIntrinsicHeight();
        dividerDecoration.divider = divider;
        // Re-lay out the list so the new divider is drawn
        RecyclerView list = dividerDecoration.fragment.list;
        if (list.t.size() != 0) {
            LayoutManager layoutManager = list.s;
            if (layoutManager != null) {
                layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
            }
            list.N();
            list.requestLayout();
        }
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // preferenceManager is null until super.onCreate has run, which leads to the
        // RuntimeException at the end.
        PreferenceManager prefManager = this.preferenceManager;
        if (prefManager != null) {
            Context context = requireContext();
            // noCommit stays true while inflating, so the default values are written with a single
            // editor apply and then the flag is reset.
            prefManager.noCommit = true;
            PreferenceInflater inflater = new PreferenceInflater(context, prefManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.settings);
            PreferenceGroup group;
            try {
                group = inflater.inflate(parser);
            } finally {
                // The parser is closed in the finally block, even when inflation throws.
                parser.close();
            }
            PreferenceScreen screen = (PreferenceScreen) group;
            screen.j(prefManager);
            SharedPreferences.Editor editor = prefManager.editor;
            if (editor != null) {
                editor.apply();
            }
            prefManager.noCommit = false;
            // rootKey selects a nested screen. If the lookup gives null or anything that is not a
            // PreferenceScreen, IllegalArgumentException is thrown.
            if (rootKey != null) {
                Preference preference = screen.w(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(androidx.activity.e_2.n("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
                screen = (PreferenceScreen) preference;
            }
            PreferenceManager prefManager2 = this.preferenceManager;
            PreferenceGroup preferenceScreen = prefManager2.currentScreen;
            boolean z = true;
            // z records whether the shown screen actually changed. Only a change marks the screen
            // dirty and posts message 1.
            if (screen != preferenceScreen) {
                if (preferenceScreen != null) {
                    preferenceScreen.m();
                }
                prefManager2.currentScreen = screen;
            } else {
                z = false;
            }
            if (z && screen != null) {
                screenDirty = true;
                if (isAttached) {
                    Handler handler = this.handler;
                    // Checking hasMessages first keeps at most one message 1 pending, so repeated
                    // calls coalesce into one rebuild.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
            // A key missing from the XML is skipped. The indexes must match the switch in
            // SettingsClickListener.
            Preference share = findPreference("share");
            if (share != null) {
                share.e = new SettingsClickListener(this, 0);
            }
            Preference inst = findPreference("instagram");
            if (inst != null) {
                inst.e = new SettingsClickListener(this, 1);
            }
            Preference friends = findPreference("facebook");
            if (friends != null) {
                friends.e = new SettingsClickListener(this, 2);
            }
            Preference rate = findPreference("rate_app");
            if (rate != null) {
                rate.e = new SettingsClickListener(this, 3);
            }
        } else {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
    }
}
