// Stand-in for androidx.renderscript's ScriptIntrinsicBlur, which no registry serves: a Gaussian blur
// of the input allocation into the output one, computed in plain Java as two 1-D passes (rows, then
// columns) on each ARGB channel, edges clamped. The radius (0 < r <= 25) sets sigma = 0.4 r + 0.6.
package androidx.renderscript;

public final class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        if (!e.isCompatible(Element.U8_4(rs))) {
            throw new IllegalArgumentException("Unsupported element type.");
        }
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int w = input.getType().getX();
        int h = input.getType().getY();
        if (output.getType().getX() != w || output.getType().getY() != h) {
            throw new IllegalArgumentException("Input and output sizes differ.");
        }
        float[] kernel = kernel();
        int[] rows = new int[w * h];
        pass(input.pixels, rows, w, h, 1, w, kernel);
        pass(rows, output.pixels, h, w, w, 1, kernel);
    }

    private float[] kernel() {
        int r = (int) Math.ceil(radius);
        double sigma = 0.4 * radius + 0.6;
        float[] k = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            k[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += k[i + r];
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= sum;
        }
        return k;
    }

    /** Blurs along lines of length n (step apart), count lines (lineStep apart). */
    private static void pass(int[] src, int[] dst, int n, int count, int step, int lineStep, float[] k) {
        int r = k.length / 2;
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            for (int i = 0; i < n; i++) {
                float a = 0, red = 0, g = 0, b = 0;
                for (int j = -r; j <= r; j++) {
                    int p = src[base + Math.min(n - 1, Math.max(0, i + j)) * step];
                    float wgt = k[j + r];
                    a += wgt * (p >>> 24);
                    red += wgt * ((p >> 16) & 0xff);
                    g += wgt * ((p >> 8) & 0xff);
                    b += wgt * (p & 0xff);
                }
                dst[base + i * step] = Math.round(a) << 24 | Math.round(red) << 16 | Math.round(g) << 8 | Math.round(b);
            }
        }
    }

    // Nothing native is held here, so there is nothing to release.
    public void destroy() {
    }
}
