package theme;

import app.themes.ColorPresets;

/** Alias of the colour-set table app.themes.ColorPresets.PRESETS under the name its callers use. */
public final class ColorPalettes {
    private ColorPalettes() {
    }

    public static final String[][] hexPalettes = ColorPresets.PRESETS;
}
