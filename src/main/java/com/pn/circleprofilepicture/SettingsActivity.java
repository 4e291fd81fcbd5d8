package com.pn.circleprofilepicture;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import compat.ContentCompat;

import core.AppActionBar;
import core.EditorHost;

import app.editor.SettingsFragment;

import w6.q_2;

/**
 * Settings screen that hosts SettingsFragment in R.id.container, locked to portrait, with an up
 * button that closes the activity.
 */
public final class SettingsActivity extends EditorHost {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE. It blocks screenshots and non-secure
        // displays of this window.
        getWindow().setFlags(8192, 8192);

        ConstraintLayout container = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        FrameLayout frameLayout = (FrameLayout) q_2.t(container, R.id.container);
        // The container is checked before setContentView, because the fragment below is placed
        // into it.
        if (frameLayout == null) {
            String resourceName = container.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContentView((View) container);

        AppActionBar actionBar = getAppActionBar();
        if (actionBar != null) {
            String title = getString(R.string.action_settings);
            n4_2 toolbarWrapper = (n4_2) actionBar.decorToolbar;
            toolbarWrapper.g = true;
            toolbarWrapper.h = title;
            // 8 = show title, 4 = home as up, 2 = show home
            if ((toolbarWrapper.b & 8) != 0) {
                Toolbar toolbar = toolbarWrapper.a;
                toolbar.setTitle(title);
                if (toolbarWrapper.g) {
                    ContentCompat.setPaneTitle(toolbar.getRootView(), title);
                }
            }
            n4_2 homeWrapper = (n4_2) actionBar.decorToolbar;
            int options = homeWrapper.b;
            actionBar.homeAsUpSet = true;
            // Clears bit 4 and then sets it, keeping the other option bits. For example, options 8
            // becomes 12.
            homeWrapper.a(options & ~4 | 4);
            n4_2 showHomeWrapper = (n4_2) actionBar.decorToolbar;
            // Same pattern for bit 2. For example, 12 becomes 14.
            showHomeWrapper.a(showHomeWrapper.b & ~2 | 2);
        }

        FragmentManager mgr = getSupportFragmentManager();
        a_2 ft = new a_2(mgr);
        ft.e(R.id.container, new SettingsFragment(), null, 2);
        ft.d(false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Always reports the item as handled. Only the home/up item closes the screen.
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // The instance is fetched on every resume. Any failure is caught so that resuming
            // never crashes.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "SettingsActivity");
            bundle.putString("screen_name", "Settings");
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
