package com.pn.circleprofilepicture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.n4_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import core.ContentCompat;

import ui.ColorPickerDialog2;
import ui.EditorHost;

import views.ViewFinder;

/**
 * Shows the privacy policy page bundled in the app's assets, with an up button that closes the
 * screen.
 */
public final class PrivacyActivity extends EditorHost {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        Window window = getWindow();
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE. Passing it as both value and mask
        // changes only that bit.
        int flags = 8192;
        window.setFlags(flags, flags);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_privacy, null, false);
        WebView webView = (WebView) ViewFinder.findView(view, R.id.webview);
        if (webView != null) {
            LinearLayout root = (LinearLayout) view;
            setContentView(root);
            ColorPickerDialog2 host = super.getActionBarHost();
            if (host != null) {
                // Set the action bar title and show the home/up button
                CharSequence title = getString(R.string.privacy_policy);
                n4_2 toolbar = (n4_2) host.decorToolbar;
                toolbar.g = true;
                toolbar.h = title;
                int displayOptions = toolbar.b;
                // The toolbar view's title is updated only when bit 8 is set in the display
                // options.
                if ((displayOptions & 8) != 0) {
                    Toolbar toolbarView = toolbar.a;
                    toolbarView.setTitle(title);
                    if (toolbar.g) {
                        View decorView = toolbarView.getRootView();
                        ContentCompat.setAccessibilityPaneTitle(decorView, title);
                    }
                }

                host.homeAsUpSet = true;
                n4_2 toolbar2 = (n4_2) host.decorToolbar;
                int homeFlag = 4;
                int value = toolbar2.b;
                // -5 is ~4, so bit 4 is cleared and then set while other bits are kept. For
                // example, 8 becomes 12.
                int newDisplayOptions = (value & -5) | homeFlag;
                toolbar2.a(newDisplayOptions);

                n4_2 toolbar3 = (n4_2) host.decorToolbar;
                int showHomeFlag = 2;
                int value2 = toolbar3.b;
                // Adds bit 2 and keeps the rest. For example, 12 becomes 14.
                int newDisplayOptions2 = value2 | showHomeFlag;
                toolbar3.a(newDisplayOptions2);
            }

            WebSettings settings = webView.getSettings();
            // JavaScript is turned on for the bundled asset page loaded below.
            settings.setJavaScriptEnabled(true);
            String url = "file:///android_asset/privacy/index.html";
            webView.loadUrl(url);
            return;
        }
        // Reached only when the layout has no webview, and the exception names that ID.
        String resourceName = view.getResources().getResourceName(R.id.webview);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all selections are consumed here. Only home closes the
        // screen.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Fetched on each resume. Exceptions from logging are printed and ignored, so resume
            // is never interrupted.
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
