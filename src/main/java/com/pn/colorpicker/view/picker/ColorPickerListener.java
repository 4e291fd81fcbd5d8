package com.pn.colorpicker.view.picker;

import app.color.model.Color2;

/**
 * onColorPicking and onColorPicked carry fromUser, but onColorChanged does not, so it cannot tell
 * user input apart.
 */
public interface ColorPickerListener {
    /**
     * Callback when color picking.
     */
    void onColorPicking(ColorPicker arcPicker, Color2 color, int progress, boolean fromUser);

    /**
     * Callback when a color is picked.
     */
    void onColorPicked(
            ColorPicker arcPicker,
            Color2 color,
            int progress,
            boolean fromUser
    );

    /**
     * Callback when the color changed.
     */
    void onColorChanged(ColorPicker arcPicker, Color2 color, int progress);
}
