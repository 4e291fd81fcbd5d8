// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (com.google.firebase.crashlytics), which no
// registry serves: the names of custom keys are written to the Android log; nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCustomKey(String key, String value) {
        Log.d("FirebaseCrashlytics", "custom key set: " + key);
    }
}
