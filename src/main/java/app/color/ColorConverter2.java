/*
 * Maps the pickers' ColorValue to and from a packed Android colour int, with hue in degrees,
 * saturation and lightness in whole percents, and alpha 0..255.
 */
package app.color;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import colormodel.ColorValue;

/**
 * Converts the pickers' HSL colour to and from an Android colour int.
 */
public final class ColorConverter2 {
    private ColorConverter2() {
    }

    public static void setFromColorInt(ColorValue color, int androidColor) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(androidColor, hsl);
        color.hue = Math.round(hsl[0]);
        // Fractions 0..1 become whole percents, so 0.456 rounds to 46. A round trip can therefore
        // shift a colour slightly.
        color.saturation = Math.round(hsl[1] * 100f);
        color.lightness = Math.round(hsl[2] * 100f);
        color.alpha = Color.alpha(androidColor);
    }

    public static int toColorInt(ColorValue color) {
        int rgb = ColorUtils.HSLToColor(new float[]{color.hue, color.saturation / 100f, color.lightness / 100f});
        return ColorUtils.setAlphaComponent(rgb, color.alpha);
    }
}
