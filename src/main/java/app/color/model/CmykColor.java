package app.color.model;

/**
 * A CMYK colour: cyan, magenta, yellow and key as percentages 0..100.
 */
public final class CmykColor extends IntegerColor {

    public CmykColor() {
        super(4);
    }

    public float getFloatC() {
        return values[0] / 100f;
    }

    public float getFloatM() {
        return values[1] / 100f;
    }

    public float getFloatY() {
        return values[2] / 100f;
    }

    public float getFloatK() {
        return values[3] / 100f;
    }
}
