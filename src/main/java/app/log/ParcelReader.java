package app.log;

import android.util.Log;

/** The app's debug log, under one fixed tag. */
public final class ParcelReader {
    private static final String TAG = "ParcelReader";

    private ParcelReader() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }
}
