package app.color;

import app.color.model.ColorType;

import java.util.HashMap;

/** Holds the converter registered for each colour model. New
 * colour models can be registered at runtime.
 */
public final class ColorConverterRegistry {
    
    /**
     * This must stay declared above the static block. Static initialisers run in textual order, so
     * otherwise it would still be null during registration.
     */
    private static final HashMap<ColorType, ColorConverter> map = new HashMap<>();

    public static final ColorConverterRegistry INSTANCE;

    /** The constructor is private, this ensures that the only instance that
     * will be created is the one initialised in the static block.
     */
    private ColorConverterRegistry() {}

    /**
     * Throws for any key that has no converter registered.
     */
    public final ColorConverter getConverterByKey(ColorType key) {
        ColorConverter converter = map.get(key);
        if (converter == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return converter;
    }

    /**
     * Registering an existing key replaces the previous converter. The map is not synchronised.
     */
    public final void registerConverter(ColorType key, ColorConverter converter){
        map.put(key, converter);
    }

    static {
        INSTANCE  = new ColorConverterRegistry() ;
        INSTANCE.registerConverter(
                ColorType.HSL,
                new HslConverter()
        );
        INSTANCE.registerConverter(
                ColorType.CMYK,
                new CmykConverter()
        );
        INSTANCE.registerConverter(
                ColorType.RGB,
                new RgbConverter()
        );
        INSTANCE.registerConverter(
                ColorType.LAB,
                new LabConverter()
        );
    }
}
