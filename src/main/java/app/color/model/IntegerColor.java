package app.color.model;

/**
 * A colour whose components are held as whole numbers (for example CMYK percentages).
 */
public abstract class IntegerColor implements Color2 {
    protected final int[] values;

    protected IntegerColor(int componentCount) {
        this.values = new int[componentCount];
    }

    /** Takes the components in order from source. */
    public void copyValuesFrom(int[] source) {
        System.arraycopy(source, 0, values, 0, values.length);
    }
}
