package cam16;

import com.google.android.material.color.utilities.ViewingConditions;

/**
 * The CAM16 viewing conditions Cam16 works in (core keeps its own ViewingConditions
 * package-private). k, the default conditions, is read from Material's public
 * ViewingConditions.DEFAULT; the values Material keeps private follow from the CAM16 relations.
 */
public final class q_2 {
    public static final q_2 k = new q_2(ViewingConditions.DEFAULT);

    /** Achromatic response of white (aw). */
    public final float a;
    /** Brightness induction factor (nbb). */
    public final float b;
    /** Chromatic induction factor (ncb). */
    public final float c;
    /** Surround exponent (c). */
    public final float d;
    /** Chromatic surround factor (nc). */
    public final float e;
    /** Background to white luminance ratio (n). */
    public final float f;
    /** Degree-of-adaptation gains per cone (rgbD). */
    public final float[] g;
    /** Luminance-level adaptation factor (fl). */
    public final float h;
    /** Fourth root of fl. */
    public final float i;
    /** Base exponent of lightness (z). */
    public final float j;

    private q_2(ViewingConditions conditions) {
        a = (float) conditions.getAw();
        b = (float) conditions.getNbb();
        // CAM16 sets ncb equal to nbb.
        c = b;
        f = (float) conditions.getN();
        double[] rgbD = conditions.getRgbD();
        g = new float[]{(float) rgbD[0], (float) rgbD[1], (float) rgbD[2]};
        i = (float) conditions.getFlRoot();
        h = i * i * i * i;
        j = (float) (1.48 + Math.sqrt(f));
        // The default surround is average (2.0): surround exponent 0.69, chromatic factor 1.0.
        d = 0.69f;
        e = 1.0f;
    }
}
