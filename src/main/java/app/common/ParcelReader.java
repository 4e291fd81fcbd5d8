package app.common;

import android.util.Log;

/** The app's error log (the companion of app.log.ParcelReader, same tag) under the name its callers import. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static void logError(String message) {
        Log.e("ParcelReader", message);
    }
}
