/*
 * Specialises ColorPicker to one HSL channel chosen once in the constructor; mode then steers the
 * range, the reading and writing of the channel and the track colours. Hue runs 0..360, saturation
 * and lightness 0..100.
 */
package com.pn.colorpicker.hsl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pn.circleprofilepicture.R;
import com.pn.colorpicker.view.picker.ColorPicker;

import colormodel.ColorValue;

/**
 * Colour picker bar for the hue, the saturation or the lightness of an HSL colour, chosen by the
 * hslMode attribute (hue when it is not given).
 */
public class HSLColorPickerSeekBar extends ColorPicker {
    public static final int MODE_HUE = 0;
    public static final int MODE_SATURATION = 1;
    public static final int MODE_LIGHTNESS = 2;

    public final int mode;

    public HSLColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HSLColorPickerSeekBar);
        // mode is read only here; any value other than 0 or 1 falls into the lightness branches
        // below and gets the 100 range.
        mode = a.getInt(R.styleable.HSLColorPickerSeekBar_hslMode, MODE_HUE);
        a.recycle();
        setMax(getMaxProgress());
    }

    @Override
    public int getMaxProgress() {
        return mode == MODE_HUE ? 360 : 100;
    }

    @Override
    protected int readChannel(ColorValue value) {
        return mode == MODE_HUE ? value.hue : mode == MODE_SATURATION ? value.saturation : value.lightness;
    }

    @Override
    protected void writeChannel(ColorValue value, int channel) {
        if (mode == MODE_HUE) {
            value.hue = channel;
        } else if (mode == MODE_SATURATION) {
            value.saturation = channel;
        } else {
            value.lightness = channel;
        }
    }

    @Override
    protected int[] trackColors(ColorValue value) {
        // The track is built from an opaque copy, so its gradient still shows the channel's
        // colours when the current colour is transparent, and the picker's own colour is left
        // untouched.
        ColorValue opaque = new ColorValue();
        opaque.setFrom(value);
        opaque.alpha = 255;
        if (mode == MODE_HUE) {
            // Seven stops at hue 0, 60, 120 and so on up to 360 are spread evenly along the track.
            int[] colors = new int[7];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = colorWith(opaque, i * 60);
            }
            return colors;
        } else if (mode == MODE_SATURATION) {
            return new int[]{colorWith(opaque, 0), colorWith(opaque, 100)};
        }
        // Lightness gets a middle stop at 50, so the centre of the track shows the colour at half
        // lightness rather than a straight blend of the two ends.
        return new int[]{colorWith(opaque, 0), colorWith(opaque, 50), colorWith(opaque, 100)};
    }
}
