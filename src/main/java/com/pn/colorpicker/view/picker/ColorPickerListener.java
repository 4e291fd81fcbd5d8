package com.pn.colorpicker.view.picker;

import colors.Color2;

/**
 * onColorPicking and onColorPicked carry fromUser, but onColorChanged does not, so it cannot tell
 * user input apart.
 */
public interface ColorPickerListener {
    /**
     * Callback when color picking.
     */
    void onColorPicking(ArcBorderObserver arcPicker, Color2 color, int progress, boolean fromUser);

    /**
     * Callback when a color is picked.
     */
    void onColorPicked(
            ArcBorderObserver arcPicker,
            Color2 color,
            int progress,
            boolean fromUser
    );

    /**
     * Callback when the color changed.
     */
    void onColorChanged(ArcBorderObserver arcPicker, Color2 color, int progress);
}
