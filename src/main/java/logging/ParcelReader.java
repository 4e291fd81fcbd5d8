package logging;


/** Alias of the app's debug log app.log.ParcelReader under the name its callers import. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static void logInfo(String message) {
        app.log.ParcelReader.logInfo(message);
    }

    public static void logMessage(String message) {
        app.log.ParcelReader.log(message);
    }

    public static void logVerbose(String message) {
        app.log.ParcelReader.logVerbose(message);
    }
}
