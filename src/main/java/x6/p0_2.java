package x6;

/** Alias of the app's debug log app.log.ParcelReader under the name its callers use. */
public final class p0_2 {
    private p0_2() {
    }

    public static void z(String message) {
        app.log.ParcelReader.log(message);
    }

    public static void E(String message) {
        app.log.ParcelReader.log(message);
    }

    public static void log(String message) {
        app.log.ParcelReader.log(message);
    }
}
