/*
 * Gives each BackgroundMode constant a fixed switch case number from 1 to 3, indexed by its
 * ordinal, so a switch on the enum does not depend on the ordinal values themselves.
 */
package app.color;

/** Switch mapping for the {@link BackgroundMode} constants. */
public abstract class BackgroundStyleMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // A constant missing at run time throws NoSuchFieldError, which is caught, leaving its
        // slot 0.
        int[] mapping = new int[BackgroundMode.values().length];
        try {
            mapping[BackgroundMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BackgroundMode.LIGHT_BACKGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[BackgroundMode.DARK_BACKGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
