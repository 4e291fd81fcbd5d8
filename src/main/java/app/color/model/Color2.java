package app.color.model;

/**
 * A colour in one of the colour models the pickers work with (for example the HSL colour
 * {@link colormodel.ColorValue}); converters turn it into an Android colour int.
 */
public interface Color2 {
}
