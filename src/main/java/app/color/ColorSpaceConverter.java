package app.color;

import android.graphics.Color;

/** Color.colorToHSV with the array first, as its callers pass them. */
public final class ColorSpaceConverter {
    private ColorSpaceConverter() {
    }

    public static void colorToHsv(float[] hsv, int color) {
        Color.colorToHSV(color, hsv);
    }
}
