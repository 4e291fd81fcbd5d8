/*
 * Static wrappers around Android platform calls that exist only on newer API levels, each making
 * one direct call and returning its result. The classes and methods they reference are absent on
 * older releases, so each call needs a device that provides them.
 */
package app.callbacks;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;

import java.util.List;

public abstract class SdkCompat {
    public static void noOp() {
    }

    /**
     * Each getSdkExtension method passes its fixed id to SdkExtensions.getExtensionVersion and
     * returns the reported version unchanged.
     */
    public static int getSdkExtension33() {
        int version = SdkExtensions.getExtensionVersion(33);
        return version;
    }

    public static int getSdkExtension1000000() {
        int version = SdkExtensions.getExtensionVersion(1000000);
        return version;
    }

    public static int getSdkExtension30() {
        int version = SdkExtensions.getExtensionVersion(30);
        return version;
    }

    public static int getSdkExtension31() {
        int version = SdkExtensions.getExtensionVersion(31);
        return version;
    }

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets insetsLower, Insets insetsUpper) {
        return new WindowInsetsAnimation.Bounds(insetsLower, insetsUpper);
    }

    public static List getHistoricalExitReasons(ActivityManager am) {
        // A null package name, a pid of zero and a maxNum of zero ask for the exit records of all
        // processes of the caller's own package, with no limit on the count.
        return am.getHistoricalProcessExitReasons( null, 0, 0);
    }
}
