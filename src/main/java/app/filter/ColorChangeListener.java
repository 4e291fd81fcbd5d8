package app.filter;

/**
 * Hears the colour picked in a {@link com.pn.circleprofilepicture.customviews.MyColorPicker}.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
