package colormodel;

import app.color.model.Color2;

/**
 * An HSL colour with alpha, as the colour picker bars edit it: hue 0..360, saturation and
 * lightness 0..100 (percent), alpha 0..255. A new value is opaque red.
 */
public final class ColorValue implements Color2 {
    public int hue;
    public int saturation = 100;
    public int lightness = 50;
    public int alpha = 255;

    public void setFrom(ColorValue other) {
        hue = other.hue;
        saturation = other.saturation;
        lightness = other.lightness;
        alpha = other.alpha;
    }
}
