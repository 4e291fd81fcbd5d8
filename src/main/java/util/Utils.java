/*
 * Static pass-throughs for screen code: the dp-to-pixel and toast calls go to h_2, while
 * createLayout builds a centred StaticLayout itself.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import b6.h_2;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** Alias of the app's helpers under the name its callers import. */
public final class Utils {
    private Utils() {
    }

    public static float toPixels(Resources resources, float dp) {
        return h_2.s(resources, dp);
    }

    /**
     * Wraps at width pixels and centres each line, with line spacing 1x, no extra spacing and no
     * font padding.
     */
    public static Layout createLayout(String text, TextPaint paint, int width) {
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    public static void showToast(Context context, String message) {
        h_2.T(context, message);
    }
}
