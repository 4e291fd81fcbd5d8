/*
 * Handles the broadcast that follows a share through a chooser. It logs every extra, pulls the
 * chosen app's package out of the CHOSEN_COMPONENT extra, and logs a Firebase "share" event with
 * that package and the content_type extra. Any exception is printed and suppressed, so without
 * extras no event is logged.
 */
package com.pn.circleprofilepicture;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

@TargetApi(22)
public class ChooseIntentReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    // Null extra values are logged as the text "NULL".
                    Object obj = extras.get(key) != null ? extras.get(key) : "NULL";
                    Log.e("bundle receiver", key + " : " + obj);
                }
            }
            // ComponentName prints as "ComponentInfo{pkg/cls}", and the substring keeps what lies
            // between the opening brace and the slash. Example: "ComponentInfo{a.b/a.b.Main}"
            // gives "a.b". A missing extra becomes "null" and falls to not_available.
            String packageName = String.valueOf(intent.getExtras().get("android.intent.extra.CHOSEN_COMPONENT"));
            if (packageName.startsWith("ComponentInfo{")) {
                // Without a slash, the whole string, including the "ComponentInfo{" prefix, is
                // kept as the package.
                if (packageName.contains("/")) {
                    packageName = packageName.substring("ComponentInfo{".length(), packageName.indexOf("/"));
                }
            } else {
                packageName = "not_available";
            }
            Log.e("receiver", packageName);
            Bundle bundle = new Bundle();
            bundle.putString("app_package", packageName);
            // content_type is read from the same extras and may be null if it is absent.
            bundle.putString("content_type", extras.getString("content_type"));
            FirebaseAnalytics.getInstance(context).logEvent("share", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
