package app.photoeditor;

/**
 * The keys of a TextStyle: text size in sp (Float), font (Typeface), colour (Integer) and gravity
 * (Integer).
 */
public enum TextAttribute {
    SIZE,
    FONT_FAMILY,
    COLOR,
    GRAVITY
}
