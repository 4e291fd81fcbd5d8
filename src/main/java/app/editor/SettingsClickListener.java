/*
 * Responds to clicks on the settings screen's preferences, with the action chosen by the index
 * given at construction. Index 0 opens a share chooser with subject and text from resources.
 * Indices 1 and 2 open external pages and show a toast if no app can handle them. Any other index
 * logs an analytics screen view and starts the rating flow. On API 23 and up that flow is the Play
 * in-app review; on older devices it is a RateDialog. Every branch returns true, so the click
 * counts as handled.
 */
package app.editor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import b6.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.R;
import l5.BitmapUtils;
import o3.RowReader;
import app.dialogs.RateDialog;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    /**
     * 0 shares, 1 and 2 open pages, and any other value starts the rating flow; SettingsFragment
     * assigns 0 to 3.
     */
    public final int index;
    public final SettingsFragment owner;

    public SettingsClickListener(SettingsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.index) {
            case 0:
                SettingsFragment this$0 = (SettingsFragment) this.owner;
                // defaultId is read here and then discarded.
                int i = SettingsFragment.defaultId;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.SUBJECT", this$0.getString(R.string.share_subject));
                sendIntent.putExtra("android.intent.extra.TEXT", this$0.getString(R.string.share_text));
                sendIntent.setType("text/plain");
                // createChooser shows the picker every time, even when the user has a default app
                // set for plain-text sends.
                this$0.startActivity(Intent.createChooser(sendIntent, "Share App..."));
                return true;
            case 1:
                SettingsFragment this$02 = (SettingsFragment) this.owner;
                int i2 = SettingsFragment.defaultId;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                try {
                    Uri uri = Uri.parse("http://instagram.com/_u/example_page");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // setPackage limits the intent to that one app; if the app is missing,
                    // startActivity throws and the catch below shows a toast.
                    intent.setPackage("com.instagram.android");
                    this$02.startActivity(intent);
                    return true;
                } catch (Exception unused) {
                    // The toast replaces the crash that an unhandled ActivityNotFoundException
                    // would cause.
                    Intrinsics.showToast(this$02.requireActivity(), R.string.no_application_found);
                    return true;
                }
            case 2:
                SettingsFragment this$03 = (SettingsFragment) this.owner;
                int i3 = SettingsFragment.defaultId;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example_page"));
                    // This intent has no package, so any browser or app that handles the URL may
                    // open it.
                    this$03.startActivity(intent2);
                    return true;
                } catch (Exception unused2) {
                    Intrinsics.showToast(this$03.requireActivity(), R.string.no_application_found);
                    return true;
                }
            default:
                SettingsFragment this$04 = (SettingsFragment) this.owner;
                int i4 = SettingsFragment.defaultId;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // Mode 0 is private; the editor created here goes to the review callback, which
                // can write rating state after the flow completes.
                SharedPreferences pref = this$04.requireContext().getSharedPreferences("apprater", 0);
                Context mContext = this$04.requireContext();
                SharedPreferences.Editor editor = pref.edit();
                FragmentActivity context = this$04.requireActivity();
                // A failure in analytics is printed and ignored, so the rating flow still starts.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("screen_class", "AppRater");
                    bundle.putString("screen_name", "Rating");
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("screen_view", bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Devices below API 23 skip the in-app review and get the fragment dialog instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The wrapper activity component is enabled through
                    // BitmapUtils.setComponentEnabled, with flag 1, before any review request.
                    BitmapUtils.setComponentEnabled(mContext.getPackageManager(), new ComponentName(mContext.getPackageName(), PlayCoreDialogWrapperActivity.class.getName()), 1);
                    Context applicationContext = mContext.getApplicationContext();
                    // The review manager is built on the application context when one exists, so
                    // it does not keep the fragment's context; otherwise it uses mContext.
                    if (applicationContext != null) {
                        mContext = applicationContext;
                    }
                    ReviewManager manager = ReviewManagerFactory.create(mContext);
                    // The request runs on the Play review service, and its result arrives through
                    // the returned task.
                    Task<ReviewInfo> reviewFlow = manager.requestReviewFlow();
                    Intrinsics.checkNotNullExpressionValue(reviewFlow, "manager.requestReviewFlow()");
                    // When the task completes, the callback receives the manager, the activity and
                    // the preferences editor, and it runs on the main thread.
                    RowReader callback = new RowReader(manager, context, editor, 5);
                    reviewFlow.addOnCompleteListener(callback);
                    return true;
                }
                // Shown with the activity's fragment manager under the tag "rate_dialog".
                new RateDialog().show(context.getSupportFragmentManager(), "rate_dialog");
                return true;
        }
    }
}
