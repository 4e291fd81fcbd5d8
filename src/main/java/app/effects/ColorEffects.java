package app.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The Effect tool's preset families. Each family is a table of 4x5 colour matrices; index 0 of a
 * family is the picture unchanged and index i (1..length) applies matrix i-1.
 */
public final class ColorEffects {
    /** Longest side of a thumbnail, in pixels. */
    private static final int THUMB_SIZE = 150;

    public final float[][] sepia;
    public final float[][] bw;
    public final float[][] dark;
    public final float[][] unique;
    public final float[][] atomic;

    public ColorEffects() {
        float[] sepiaTone = {
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0};
        sepia = new float[][]{blend(sepiaTone, 0.2f), blend(sepiaTone, 0.4f), blend(sepiaTone, 0.6f),
                blend(sepiaTone, 0.8f), blend(sepiaTone, 1.0f)};
        bw = new float[][]{gray(0.8f), gray(1.0f), gray(1.2f), gray(1.5f), gray(2.0f)};
        dark = new float[][]{scale(0.85f), scale(0.75f), scale(0.65f), scale(0.55f), scale(0.45f)};
        unique = new float[][]{
                {0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0},
                {0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0},
                {0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0},
                {0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
                {1, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}};
        atomic = new float[][]{
                {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
                concat(gray(1.0f), new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}),
                saturation(2.0f),
                hue(90f),
                hue(180f)};
    }

    /** The table of a family key (sepia, bw, dark, unique, atomic), or null for any other key. */
    public float[][] family(String key) {
        switch (key) {
            case "sepia":
                return sepia;
            case "bw":
                return bw;
            case "dark":
                return dark;
            case "unique":
                return unique;
            case "atomic":
                return atomic;
            default:
                return null;
        }
    }

    /**
     * A new bitmap: source with preset index of family applied (index 0 or an unknown family
     * gives the picture unchanged). thumb scales the result down to a thumbnail first.
     */
    public Bitmap colorEffect(String family, int index, boolean thumb, Bitmap source) {
        Bitmap src = source;
        if (thumb) {
            float ratio = (float) THUMB_SIZE / Math.max(source.getWidth(), source.getHeight());
            if (ratio < 1f) {
                src = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * ratio)),
                        Math.max(1, Math.round(source.getHeight() * ratio)), true);
            }
        }
        float[][] table = family(family);
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (table != null && index > 0 && index <= table.length) {
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(table[index - 1])));
        }
        canvas.drawBitmap(src, 0f, 0f, paint);
        return out;
    }

    private static float[] blend(float[] matrix, float amount) {
        float[] identity = new ColorMatrix().getArray();
        float[] out = new float[20];
        for (int i = 0; i < 20; i++) {
            out[i] = identity[i] + (matrix[i] - identity[i]) * amount;
        }
        return out;
    }

    private static float[] gray(float contrast) {
        float offset = 128f * (1f - contrast);
        float r = 0.299f * contrast, g = 0.587f * contrast, b = 0.114f * contrast;
        return new float[]{r, g, b, 0, offset, r, g, b, 0, offset, r, g, b, 0, offset, 0, 0, 0, 1, 0};
    }

    private static float[] scale(float factor) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(factor, factor, factor, 1f);
        return matrix.getArray();
    }

    private static float[] saturation(float value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        return matrix.getArray();
    }

    private static float[] hue(float degrees) {
        ColorMatrix red = new ColorMatrix();
        red.setRotate(0, degrees);
        ColorMatrix blue = new ColorMatrix();
        blue.setRotate(2, degrees);
        red.postConcat(blue);
        return red.getArray();
    }

    private static float[] concat(float[] first, float[] then) {
        ColorMatrix matrix = new ColorMatrix(first);
        matrix.postConcat(new ColorMatrix(then));
        return matrix.getArray();
    }
}
