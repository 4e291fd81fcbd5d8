package app.util;

/** Alias of the app's debug log app.log.ParcelReader under the name its callers import. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static void log(String message) {
        app.log.ParcelReader.log(message);
    }
}
