package picker;

import com.pn.colorpicker.view.picker.ColorPicker;

/**
 * Puts colour picker bars into a group.
 */
public final class PickerRegistry {
    private PickerRegistry() {
    }

    public static void registerPickers(PickerGroup group, ColorPicker[] pickers) {
        for (ColorPicker picker : pickers) {
            group.registerPicker(picker);
        }
    }
}
