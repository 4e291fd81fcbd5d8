package com.pn.colorpicker.view.picker;

/**
 * Bounds for the progress values a color picker reports.
 */
public interface ProgressRange {
    /**
     * @return the min progress of this ColorPicker
     */
    int getMinProgress();

    /**
     * @return the max progress of this ColorPicker
     */
    int getMaxProgress();
}
