/*
 * Shows a bundled privacy policy page in a WebView, locked to portrait with the window marked
 * secure, and logs a screen view each time it resumes. The action bar's up button finishes the
 * activity.
 */
package com.pn.circleprofilepicture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import views.ViewFinder;

public final class PrivacyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 requests portrait; flag 8192 is FLAG_SECURE, which keeps the window out of screenshots
        // and off non-secure displays.
        setRequestedOrientation(1);
        Window window = getWindow();
        int flags = 8192;
        window.setFlags(flags, flags);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_privacy, null, false);
        // The WebView is required; without it the method falls through to the exception below,
        // which names that id.
        WebView webView = (WebView) ViewFinder.findView(view, R.id.webview);
        if (webView != null) {
            LinearLayout root = (LinearLayout) view;
            setContentView(root);
            ActionBar host = getSupportActionBar();
            // getSupportActionBar returns null when the theme has no action bar, and then the
            // title setup is skipped.
            if (host != null) {
                // Set the action bar title and show the home/up button
                CharSequence title = getString(R.string.privacy_policy);
                host.setTitle(title);
                host.setDisplayHomeAsUpEnabled(true);
                host.setDisplayShowHomeEnabled(true);
            }

            WebSettings settings = webView.getSettings();
            // JavaScript is enabled for the local asset page loaded next.
            settings.setJavaScriptEnabled(true);
            String url = "file:///android_asset/privacy/index.html";
            webView.loadUrl(url);
            return;
        }
        String resourceName = view.getResources().getResourceName(R.id.webview);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Analytics failures are caught and printed so that the screen still resumes.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PrivacyActivity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Privacy Policy");
            String eventName = "screen_view";
            firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
