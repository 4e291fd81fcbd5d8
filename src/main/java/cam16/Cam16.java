/*
 * Converts colors between packed ARGB and the CAM16 appearance model. fromArgb runs each channel
 * through h_2.F, multiplies by the matrices h_2.d and h_2.a, and applies the adaptation and
 * compression steps driven by the fields of the fixed q_2.k instance to derive hue, chroma and J.
 * fromJch builds the same kind of object from a given J, chroma and hue. Both methods compute J*
 * and the a*, b* coordinates with the same formulas. toArgb reverses the chain for a
 * caller-supplied q_2, using the matrix h_2.b and ColorUtils.XYZToColor.
 */
package cam16;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import b6.h_2;

import cam16.q_2;

// Color in the CAM16 appearance model: hue, chroma, lightness J and its UCS coordinates
public final class Cam16 {
    public final float hue;
    public final float chroma;
    public final float j;
    /**
     * J* = 1.7J / (1 + 0.007J); for example, J = 50 gives 85 / 1.35 ≈ 62.96.
     */
    public final float jstar;
    /**
     * a* and b* are M* times the cosine and sine of the hue, with M* = 43.85965·ln(1 + 0.0228·M).
     */
    public final float astar;
    public final float bstar;

    public Cam16(float hue, float chroma, float j, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /**
     * Only the red, green and blue bytes are read, so alpha is ignored. The q_2.k instance is
     * always used here, unlike toArgb, which takes its conditions as a parameter.
     */
    public static Cam16 fromArgb(int argb) {
        q_2 viewingConditions = q_2.k;
        float linearR = h_2.F(Color.red(argb));
        float linearG = h_2.F(Color.green(argb));
        float linearB = h_2.F(Color.blue(argb));
        // linear RGB to XYZ
        float[][] toXyz = h_2.d;
        float[] xRow = toXyz[0];
        float x = xRow[2] * linearB + (xRow[1] * linearG + xRow[0] * linearR);
        float[] yRow = toXyz[1];
        float y = yRow[2] * linearB + (yRow[1] * linearG + yRow[0] * linearR);
        float[] zRow = toXyz[2];
        float z = linearB * zRow[2] + (linearG * zRow[1] + linearR * zRow[0]);
        // XYZ to cone responses
        float[][] toCone = h_2.a;
        float[] rRow = toCone[0];
        float rC = rRow[2] * z + (rRow[1] * y + rRow[0] * x);
        float[] gRow = toCone[1];
        float gC = gRow[2] * z + (gRow[1] * y + gRow[0] * x);
        float[] bRow = toCone[2];
        float bC = z * bRow[2] + (y * bRow[1] + x * bRow[0]);
        // chromatic adaptation
        float[] adaptation = viewingConditions.g;
        float rD = adaptation[0] * rC;
        float gD = adaptation[1] * gC;
        float bD = adaptation[2] * bC;
        float luminanceFactor = viewingConditions.h;
        // Compression works on magnitudes and puts the sign back with signum, so negative adapted
        // responses stay negative. Each response is 400·f/(f + 27.13), where f = (|x|·h/100)^0.42,
        // and it approaches 400 as f grows.
        float rAF = (float) Math.pow(Math.abs(rD) * luminanceFactor / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * luminanceFactor / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * luminanceFactor / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double blueResponse = bA;
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + blueResponse) / 11.0F;
        float yellowBlue = (float) (rA + gA - blueResponse * 2.0) / 9.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
        float p2 = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;
        // atan2 gives -180..180 degrees, and adding 360 to negative values maps the hue into [0,
        // 360); for example, -30 becomes 330.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float achromatic = p2 * viewingConditions.b;
        float achromaticWhite = viewingConditions.a;
        float exponent = viewingConditions.j;
        float surroundFactor = viewingConditions.d;
        // J = 100·(A/Aw)^(j·d) with the q_2 fields, so an achromatic response equal to Aw gives J
        // = 100.
        float j = (float) Math.pow(achromatic / achromaticWhite, exponent * surroundFactor) * 100.0F;
        Math.sqrt(j / 100.0F);
        float whitePlusFour = achromaticWhite + 4.0F;
        // Hues below 20.14 degrees are raised by 360 before the term cos(h + 2) + 3.8 is taken;
        // for example, hue 10 is evaluated as 370.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.e * viewingConditions.c
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        // alpha = (1.64 − 0.29^f)^0.73 · t^0.9, and chroma is alpha·√(J/100).
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        // M is chroma scaled by the q_2 field i, and it feeds only into the a* and b* coordinates.
        float colorfulness = viewingConditions.i * chroma;
        Math.sqrt(alpha * surroundFactor / whitePlusFour);
        float mstar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Makes no range checks: the hue is stored as given rather than wrapped into [0, 360), and
     * q_2.k supplies the colorfulness scale.
     */
    public static Cam16 fromJch(float j, float chroma, float hue) {
        q_2 viewingConditions = q_2.k;
        float surroundFactor = viewingConditions.d;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float whitePlusFour = viewingConditions.a + 4.0F;
        float colorfulness = viewingConditions.i * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * viewingConditions.d / whitePlusFour);
        // Uses the same M* formula as fromArgb, here in double. A chroma of 0 gives M* = 0, so a*
        // = b* = 0.
        float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    public final int toArgb(q_2 viewingConditions) {
        float chroma = this.chroma;
        float j = this.j;
        float alpha;
        // A zero chroma or zero J gives alpha = 0, so J = 0 never leads to a division by √0.
        if (chroma != 0.0 && j != 0.0) {
            alpha = chroma / (float) Math.sqrt(j / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Reverses alpha = (1.64 − 0.29^f)^0.73 · t^0.9; the exponent 1.1111 is 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Reverses J = 100·(A/Aw)^(d·j) by raising J/100 to 1/d/j.
        float achromatic = viewingConditions.a * (float) Math.pow(j / 100.0, 1.0 / viewingConditions.d / viewingConditions.j);
        float p1 = eHue * 3846.1538F * viewingConditions.e * viewingConditions.c;
        float p2 = achromatic / viewingConditions.b;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // Gamma is the length of the opponent vector, found from t, hue and p2. redGreen and
        // yellowBlue then split it by the cosine and sine of the hue.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        // These three linear equations recover the compressed responses from p2 and the two
        // opponent components.
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // undo the nonlinear response compression
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float luminanceScale = 100.0F / viewingConditions.h;
        float rC = Math.signum(rA) * luminanceScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * luminanceScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * luminanceScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] adaptation = viewingConditions.g;
        // Dividing by the adaptation factors undoes the multiplication done in fromArgb.
        float rF = rC / adaptation[0];
        float gF = gC / adaptation[1];
        float bF = bC / adaptation[2];
        // cone responses back to XYZ
        float[][] toXyz = h_2.b;
        float[] xRow = toXyz[0];
        float x = xRow[2] * bF + (xRow[1] * gF + xRow[0] * rF);
        float[] yRow = toXyz[1];
        float y = yRow[2] * bF + (yRow[1] * gF + yRow[0] * rF);
        float[] zRow = toXyz[2];
        // Z is computed inline, and ColorUtils.XYZToColor turns the XYZ triple into a packed
        // color.
        return ColorUtils.XYZToColor(x, y, bF * zRow[2] + (gF * zRow[1] + rF * zRow[0]));
    }
}
