/*
 * Specialises ColorPicker to the alpha channel: progress maps straight onto alpha, and the track
 * runs from the current colour fully transparent to fully opaque.
 */
package com.pn.colorpicker.alpha;

import android.content.Context;
import android.util.AttributeSet;

import com.pn.colorpicker.view.picker.ColorPicker;

import colormodel.ColorValue;

/**
 * Colour picker bar for the alpha (0..255) of an HSL colour.
 */
public class HSLAlphaColorPickerSeekBar extends ColorPicker {

    public HSLAlphaColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The range is set at construction, so progress is bounded to 0..255 even before setColor
        // is first called.
        setMax(getMaxProgress());
    }

    @Override
    public int getMaxProgress() {
        return 255;
    }

    @Override
    protected int readChannel(ColorValue value) {
        return value.alpha;
    }

    @Override
    protected void writeChannel(ColorValue value, int channel) {
        value.alpha = channel;
    }

    @Override
    protected int[] trackColors(ColorValue value) {
        return new int[]{colorWith(value, 0), colorWith(value, 255)};
    }
}
