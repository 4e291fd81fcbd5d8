package com.pn.circleprofilepicture.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import app.filter.ColorChangeListener;
import app.filter.ColorPaletteView;
import app.filter.LightnessSlider;

/**
 * A compact colour picker: a palette row chooses the hue and saturation, a lightness slider below
 * it goes from the start colour to that colour. The picked colour has the given alpha.
 */
public class MyColorPicker extends LinearLayout {
    public final ColorPaletteView paletteView;
    public final LightnessSlider lightnessSlider;
    /** Alpha 0..255 of the picked colour. */
    public int alpha = 255;
    /** Hue, saturation and the slider position (0..1). */
    public final float[] hsv = {0f, 0f, 1f};
    /** Set when the transparent swatch was chosen. */
    public boolean transparent;
    private ColorChangeListener listener;

    public MyColorPicker(Context context) {
        this(context, null);
    }

    public MyColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        paletteView = new ColorPaletteView(context, this);
        lightnessSlider = new LightnessSlider(context, this);
        addView(paletteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(lightnessSlider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour now picked: between the slider's start colour and the palette colour. */
    public int getColor() {
        if (transparent) {
            return Color.TRANSPARENT;
        }
        int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        int mixed = ColorUtils.blendARGB(lightnessSlider.startColor(), full, hsv[2]);
        return ColorUtils.setAlphaComponent(mixed, alpha);
    }

    /** Called by the palette and the slider when the user picks. */
    public void onColorPicked() {
        lightnessSlider.invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
    }
}
