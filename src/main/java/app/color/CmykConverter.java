/*
 * Converts CMYK colour objects to and from Android RGB colour integers. Both directions accept
 * only a CmykColor and throw IllegalArgumentException for any other type. Setting a colour from an
 * integer writes truncated whole percentages for C, M, Y and K, so a round trip can lose
 * precision.
 */
package app.color;

import android.graphics.Color;

import app.color.model.CmykColor;
import app.color.model.Color2;
import app.color.model.IntegerColor;
import kotlin.NotImplementedError;

/** Converts between CMYK colours and Android colour integers. */
public final class CmykConverter implements ColorConverter {

    @Override
    public int convertToColorInt(Color2 color) {
        if (!(color instanceof CmykColor)) {
            throw new IllegalArgumentException(
                    "Unsupported color type supplied"
            );
        }
        CmykColor _color = (CmykColor) color;
        // Each channel is (1 - ink) * 255 * (1 - K), truncated by the int cast; for example, C 0.5
        // and K 0.2 give red 0.5 * 255 * 0.8 = 102.
        float r =
                (1.0f - _color.getFloatC()) *
                        255 * (1 - _color.getFloatK());
        float g =
                (1.0f - _color.getFloatM()) *
                        255 * (1 - _color.getFloatK());
        float b =
                (1.0f - _color.getFloatY()) *
                        255 * (1 - _color.getFloatK());
        return Color.rgb((int)r,(int)g,(int)b);
    }

    @Override
    public void setFromColorInt(Color2 color, int androidColor) {
        if (!(color instanceof CmykColor)) {
            throw new IllegalArgumentException(
                    "Unsupported color type supplied"
            );
        }
        float r = (float) Color.red(androidColor) / 255;
        float g = (float) Color.green(androidColor) / 255;
        float b = (float) Color.blue(androidColor) / 255;
        // Use the RGB values to compute the K factor
        Float[] channels = new Float[] {r,g,b};
        float maxRGB = channels[0];
        for (int index = 1; index <= 2; index++) {
            maxRGB =
                    Math.max(maxRGB, channels[index].floatValue());
        }
        Number maxValue = maxRGB;
        if (maxValue == null)
            throw new IllegalArgumentException(
                    "Required value was null."
            );
        IntegerColor targetColor = (CmykColor) color;
            // K is one minus the brightest channel; for 0xFF8040, r is 1, so K is 0, which gives C
            // 0, M 49 and Y 74 after truncation.
            float k = (1 - maxValue.floatValue());
            // For pure black, k is 1 and each ratio is 0/0, which is NaN; the int cast turns NaN
            // into 0, so black becomes C, M and Y 0 with K 100.
            targetColor.copyValuesFrom(
                    new int[] {
                            (int) ((1 - r - k) / (1 - k) * 100),
                            (int) ((1 - g - k) / (1 - k) * 100),
                            (int) ((1 - b - k) / (1 - k) * 100),
                            (int) (k * 100)
                    }
            );
    }

    @Override
    public int convertToOpaqueColorInt(Color2 color) {
        throw new NotImplementedError();
    }

    @Override
    public int convertToPureHueColorInt(Color2 color) {
        throw new NotImplementedError();
    }
}
