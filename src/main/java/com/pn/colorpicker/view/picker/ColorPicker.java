package com.pn.colorpicker.view.picker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;

import app.color.ColorConverter2;
import colormodel.ColorValue;

/**
 * A seek bar that edits one channel of an HSL colour. The track shows the colours the channel
 * runs through for the current colour; listeners hear every change.
 */
public abstract class ColorPicker extends AppCompatSeekBar implements ProgressRange, SeekBar.OnSeekBarChangeListener {
    public final ColorValue color = new ColorValue();
    private final List<ColorPickerListener> listeners = new ArrayList<>();
    private boolean updating;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(this);
    }

    /** The channel value of the colour, within getMinProgress()..getMaxProgress(). */
    protected abstract int readChannel(ColorValue value);

    protected abstract void writeChannel(ColorValue value, int channel);

    /** The colours the track shows from the left end to the right end. */
    protected abstract int[] trackColors(ColorValue value);

    @Override
    public int getMinProgress() {
        return 0;
    }

    public void addListener(ColorPickerListener listener) {
        listeners.add(listener);
    }

    /** Shows the given colour; the listeners hear onColorChanged. */
    public void setColor(ColorValue value) {
        color.setFrom(value);
        updating = true;
        setMax(getMaxProgress());
        setProgress(readChannel(color));
        updating = false;
        refreshTrack();
        for (ColorPickerListener listener : listeners) {
            listener.onColorChanged(this, color, getProgress());
        }
    }

    private void refreshTrack() {
        GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, trackColors(color));
        track.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        setProgressDrawable(track);
    }

    /** A copy of the colour with the channel set to value, as an Android colour int. */
    protected int colorWith(ColorValue value, int channel) {
        ColorValue copy = new ColorValue();
        copy.setFrom(value);
        writeChannel(copy, channel);
        return ColorConverter2.toColorInt(copy);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (updating) {
            return;
        }
        writeChannel(color, progress);
        for (ColorPickerListener listener : listeners) {
            listener.onColorPicking(this, color, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (ColorPickerListener listener : listeners) {
            listener.onColorPicked(this, color, getProgress(), true);
        }
    }
}
