/*
 * Shows the settings screen: onCreate locks portrait orientation, sets window flags, checks that
 * the layout holds the container frame and fills it with a SettingsFragment. The up button ends
 * the activity, and each resume logs a screen_view event.
 */
package com.pn.circleprofilepicture;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.editor.SettingsFragment;

import w6.q_2;

public final class SettingsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(8192, 8192);

        ConstraintLayout container = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        FrameLayout frameLayout = (FrameLayout) q_2.t(container, R.id.container);
        // The frame is required because the transaction below replaces into R.id.container; if it
        // is absent, onCreate throws with the full resource name.
        if (frameLayout == null) {
            String resourceName = container.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContentView((View) container);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String title = getString(R.string.action_settings);
            actionBar.setTitle(title);
            // The up button (home as up, shown) closes the screen, see onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        FragmentManager mgr = getSupportFragmentManager();
        // Runs on every onCreate, including recreation, and replaces whatever fragment the
        // container already held.
        mgr.beginTransaction()
                .replace(R.id.container, new SettingsFragment(), null)
                .commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        // Returns true for every item, not only home, so each menu event counts as handled.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // The instance is fetched on each resume; any exception is printed and does not stop
            // the resume.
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
