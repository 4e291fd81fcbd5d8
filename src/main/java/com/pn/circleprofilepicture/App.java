package com.pn.circleprofilepicture;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.pn.common.utils.AppOpenManager;

import data.DatabaseAdapter;

/**
 * The application: starts Firebase with the app's own settings (from the string resources), holds
 * the SQLite adapter that the screens share and shows app-open ads through AppOpenManager.
 */
public class App extends Application {
    /** The app's SQLite adapter (tables Country and Emoji). StartActivity creates it. */
    public DatabaseAdapter dbAdapter;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setProjectId(getString(R.string.project_id))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .setDatabaseUrl(getString(R.string.firebase_database_url))
                    .setStorageBucket(getString(R.string.google_storage_bucket))
                    .build();
            FirebaseApp.initializeApp(this, options);
        }
        appOpenManager = new AppOpenManager(this);
    }

    /** The same adapter as dbAdapter, under the name the dialogs read. */
    public DatabaseAdapter getDbHelper() {
        return dbAdapter;
    }
}
