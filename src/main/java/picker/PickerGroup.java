/*
 * Keeps several colour picker bars in step: the group registers itself as a listener on each bar.
 * When one bar reports picking or a picked colour, the group sets that colour on every other bar
 * and then forwards the event to its own listeners in the order they were added.
 */
package picker;

import com.pn.colorpicker.view.picker.ColorPicker;
import com.pn.colorpicker.view.picker.ColorPickerListener;

import java.util.ArrayList;
import java.util.List;

import app.color.model.Color2;
import colormodel.ColorValue;

/**
 * Colour picker bars that edit one shared colour: a change on one bar is shown on the others, and
 * the group's listeners hear the changes of every bar.
 */
public final class PickerGroup implements ColorPickerListener {
    /**
     * Bars in registration order; a bar registered twice is held twice and notifies the group
     * twice.
     */
    private final List<ColorPicker> pickers = new ArrayList<>();
    private final List<ColorPickerListener> listeners = new ArrayList<>();

    public void registerPicker(ColorPicker picker) {
        pickers.add(picker);
        picker.addListener(this);
    }

    public void addListener(ColorPickerListener listener) {
        listeners.add(listener);
    }

    /** Shows the colour on every bar of the group. */
    public void setColor(ColorValue color) {
        for (ColorPicker picker : pickers) {
            picker.setColor(color);
        }
    }

    /**
     * The bar that reported the change already shows the colour, so it is skipped.
     */
    private void showOnOthers(ColorPicker source, Color2 color) {
        for (ColorPicker picker : pickers) {
            if (picker != source) {
                picker.setColor((ColorValue) color);
            }
        }
    }

    @Override
    public void onColorPicking(ColorPicker picker, Color2 color, int progress, boolean fromUser) {
        showOnOthers(picker, color);
        for (ColorPickerListener listener : listeners) {
            listener.onColorPicking(picker, color, progress, fromUser);
        }
    }

    @Override
    public void onColorPicked(ColorPicker picker, Color2 color, int progress, boolean fromUser) {
        showOnOthers(picker, color);
        for (ColorPickerListener listener : listeners) {
            listener.onColorPicked(picker, color, progress, fromUser);
        }
    }

    /**
     * Unlike picking and picked, a plain change is only forwarded, and the other bars are not
     * updated.
     */
    @Override
    public void onColorChanged(ColorPicker picker, Color2 color, int progress) {
        for (ColorPickerListener listener : listeners) {
            listener.onColorChanged(picker, color, progress);
        }
    }
}
