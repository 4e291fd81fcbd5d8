package app.color;

/**
 * Background style: none, light or dark.
 */
public enum BackgroundMode {
    /**
     * Order matters because the ordinals index BackgroundStyleMapping's switch table.
     */
    NONE,
    LIGHT_BACKGROUND,
    DARK_BACKGROUND
}
