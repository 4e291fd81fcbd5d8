/*
 * Receives the outcome of an image save for either an SHSSActivity (type 0) or a ThankUActivity
 * (any other type). onResult casts the result to SaveResult and hands it to handleResult whatever
 * the type. On a "saved" status it reports the path, logs Firebase Analytics events, and returns
 * the path and uri to the caller with RESULT_OK. It then finishes the activity, marks it edited
 * and posts a copy of the saved bitmap. Any other status is passed to h_2.T as the message.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import app.gradient.model.FontSizeConfig;
import app.saving.SaveResult;
import appopenads.ResultCallback;
import b6.h_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.SHSSActivity;
import com.pn.circleprofilepicture.ThankUActivity;

public final class SaveResultCallback implements ResultCallback {
    public final int type;
    public final BaseOrientationActivity activity;
    /**
     * The bitmap that was saved. It is read only on the saved path, where a mutable ARGB_8888 copy
     * is posted to the activity's bitmapData.
     */
    public final Bitmap bitmap;

    public SaveResultCallback(BaseOrientationActivity baseOrientationActivity, Bitmap bitmap, int i) {
        this.type = i;
        this.activity = baseOrientationActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                handleResult((SaveResult) obj);
                return;
            default:
                handleResult((SaveResult) obj);
                return;
        }
    }

    public final void handleResult(SaveResult result) {
        int i = this.type;
        Bitmap selectedIcon = this.bitmap;
        BaseOrientationActivity context = this.activity;
        switch (i) {
            case 0:
                h_2.n(result, "result");
                SHSSActivity shssActivity = (SHSSActivity) context;
                // Set to false first, whatever the outcome turns out to be.
                shssActivity.languageData.setValue(Boolean.FALSE);
                if (h_2.f(result.status, "saved")) {
                    h_2.V(shssActivity, "File saved " + result.path);
                    FontSizeConfig languageState = shssActivity.languageState;
                    // Analytics runs inside a try, so any exception there is only printed and the
                    // result is still returned. SHSS logs two events, "shss" and "save_image" with
                    // type "SHSS", and both carry the language.
                    try {
                        Bundle d = new Bundle();
                        d.putString("language", languageState.language);
                        FirebaseAnalytics firebaseAnalytics = shssActivity.firebaseAnalytics;
                        h_2.k(firebaseAnalytics);
                        firebaseAnalytics.logEvent("shss", d);
                        Bundle d2 = new Bundle();
                        d2.putString("type", "SHSS");
                        d2.putString("language", languageState.language);
                        FirebaseAnalytics firebaseAnalytics2 = shssActivity.firebaseAnalytics;
                        h_2.k(firebaseAnalytics2);
                        firebaseAnalytics2.logEvent("save_image", d2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The path extra is always added; the uri is added both as a string extra and
                    // as the intent data, but only when it is non-null.
                    Intent intent = new Intent();
                    intent.putExtra("path", result.path);
                    Uri uri = result.uri;
                    if (uri != null) {
                        intent.putExtra("uri", uri.toString());
                        intent.setData(result.uri);
                    }
                    // -1 is RESULT_OK. The flag and bitmapData are set after finish, which only
                    // schedules the close, so they still run on this instance.
                    shssActivity.setResult(-1, intent);
                    shssActivity.finish();
                    shssActivity.isEdited = true;
                    shssActivity.bitmapData.setValue(selectedIcon.copy(Bitmap.Config.ARGB_8888, true));
                    return;
                }
                h_2.T(shssActivity, result.status);
                return;
            default:
                h_2.n(result, "result");
                ThankUActivity thankUActivity = (ThankUActivity) context;
                thankUActivity.readyState.setValue(Boolean.FALSE);
                if (h_2.f(result.status, "saved")) {
                    h_2.V(thankUActivity, "File saved " + result.path);
                    // ThankU logs only the save_image event, with type "ThankU" and its language.
                    try {
                        Bundle d3 = new Bundle();
                        d3.putString("type", "ThankU");
                        d3.putString("language", thankUActivity.language);
                        FirebaseAnalytics firebaseAnalytics3 = thankUActivity.analytics;
                        h_2.k(firebaseAnalytics3);
                        firebaseAnalytics3.logEvent("save_image", d3);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    Intent intent2 = new Intent();
                    intent2.putExtra("path", result.path);
                    Uri uri2 = result.uri;
                    if (uri2 != null) {
                        intent2.putExtra("uri", uri2.toString());
                        intent2.setData(result.uri);
                    }
                    thankUActivity.setResult(-1, intent2);
                    thankUActivity.finish();
                    thankUActivity.flag = true;
                    thankUActivity.bitmapData.setValue(selectedIcon.copy(Bitmap.Config.ARGB_8888, true));
                    return;
                }
                // A status other than saved leaves the activity open; only the status string is
                // passed to h_2.T.
                h_2.T(thankUActivity, result.status);
                return;
        }
    }
}
