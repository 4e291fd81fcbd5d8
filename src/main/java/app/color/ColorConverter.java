package app.color;

import app.color.model.Color2;

/**
 * Converts between a colour in a particular colour model and an Android
 * colour integer.
 */
public interface ColorConverter {

    /**
     * Sets the values of a colour object so that it represents the RGB colour
     * given as an Android {@link android.graphics.Color} integer.
     *
     * @param color the colour object to update
     * @param androidColor the Android colour integer
     */
    public void setFromColorInt(Color2 color, int androidColor);

    /**
     * Returns the Android colour integer for a colour.
     *
     * @param color the colour that we want to convert to an integer value
     * @return the integer value representation of this colour object
     */
    public int convertToColorInt(Color2 color);

    /**
     * Returns the pure hue of a colour as an Android colour integer.
     *
     * @param color the colour that we want to convert to an integer value
     * @return the integer value of the pure hue of this colour
     */
    public int convertToPureHueColorInt(Color2 color);

    /**
     * Returns the opaque colour as an Android colour integer.
     *
     * @param color the colour that we want to convert to an integer value
     * @return the integer value of colour, without the transparency
     */
    public int convertToOpaqueColorInt(Color2 color);
}
