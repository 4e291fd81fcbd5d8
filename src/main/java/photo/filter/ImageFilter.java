/*
 * Produces an adjusted copy of a bitmap from eight values, where 0 means no change for each.
 * Temperature, contrast, hue and saturation are merged into one ColorMatrix. Brightness, gray
 * level, tint and shade are each applied in turn as an overlay pass that draws the current bitmap
 * into a fresh one, passed through Render.makeCircularBitmap when shape is CIRCLE. The combined
 * matrix is applied last, after all overlay passes, into a bitmap sized like the source, and the
 * source is only read.
 */
package photo.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.gradient.model.ShapeType;
import util.Render;

public final class ImageFilter {
    public float brightness = 0.0f;
    public float contrast = 0.0f;
    public float hue = 0.0f;
    public float saturation = 0.0f;
    public float colorTint = 0.0f;
    public float grayLevel = 0.0f;
    public float temperature = 0.0f;
    public float shade = 0.0f;

    /**
     * Cast to ShapeType in each overlay pass; CIRCLE sends that pass's result through
     * Render.makeCircularBitmap.
     */
    public Object shape = ShapeType.CIRCLE;

    /**
     * Limits v to the range -max to max; for example, clamp(150, 100) gives 100 and clamp(-150,
     * 100) gives -100.
     */
    public static float clamp(float v, float max) {
        float min = -max;
        if (!(min < v)) {
            v = min;
        }
        return max > v ? v : max;
    }

    public final Bitmap apply(Bitmap src) {
        // Works on a mutable ARGB_8888 copy so src itself is never drawn into.
        Bitmap b = src.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap bmOut;
        Canvas c;
        Paint p;
        ColorMatrix cm = new ColorMatrix();
        ColorMatrix tmpCm = new ColorMatrix();

        // Positive temperature boosts red and cuts green and blue; at 60 the diagonal is 1.2,
        // 0.85, 0.7. Negative values do the reverse, so -60 gives 0.7, 0.85, 1.2.
        if (temperature != 0.0f) {
            tmpCm = new ColorMatrix();
            if (temperature > 0)
                tmpCm.set(new float[]{
                        1 + (temperature / 300), 0, 0, 0, 0,
                        0, 1 - (temperature / 400), 0, 0, 0,
                        0, 0, 1 - (temperature / 200), 0, 0,
                        0, 0, 0, 1, 0});
            else
                tmpCm.set(new float[]{
                        1 - Math.abs(temperature / 200), 0, 0, 0, 0,
                        0, 1 - Math.abs(temperature / 400), 0, 0, 0,
                        0, 0, 1 + Math.abs(temperature / 300), 0, 0,
                        0, 0, 0, 1, 0});
        }
        // A fresh ColorMatrix is the identity, so concatenating it when a value is 0 leaves the
        // combined matrix unchanged.
        cm.postConcat(tmpCm);

        tmpCm = new ColorMatrix();
        float contrast1 = clamp(contrast, 100);
        // Contrast scales each channel around mid-gray. At 50, scale is 1.5 and translate is
        // (-0.75 + 0.5) * 255 = -63.75, so a channel at 127.5 stays at 127.5 while values above
        // and below spread apart.
        float scale = contrast / 100 + 1f;
        float translate = (-.5f * scale + .5f) * 255f;
        if (contrast1 != 0)
            tmpCm.set(new float[]{
                    scale, 0, 0, 0, translate,
                    0, scale, 0, 0, translate,
                    0, 0, scale, 0, translate,
                    0, 0, 0, 1, 0});
        cm.postConcat(tmpCm);

        tmpCm = new ColorMatrix();
        // Hue in degrees, clamped to ±180, is turned into radians; 90 gives π/2.
        float angle = clamp(hue, 180f) / 180f * (float) Math.PI;
        if (angle != 0) {
            float cosVal = (float) Math.cos(angle);
            float sinVal = (float) Math.sin(angle);

            float lumR = 0.213f;
            float lumG = 0.715f;
            float lumB = 0.072f;

            float[] mat = new float[]
                    {
                            lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                            lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                            lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                            0f, 0f, 0f, 1f, 0f,
                            0f, 0f, 0f, 0f, 1f};
            tmpCm.set(mat);
        }
        cm.postConcat(tmpCm);

        // Do saturation
        tmpCm = new ColorMatrix();
        // A saturation of 50 gives a factor of 1.5, and -100 gives 0, which is full grayscale.
        if (saturation != 0)
            tmpCm.setSaturation((saturation / 100) + 1);
        cm.postConcat(tmpCm);

        // Do brightness
        float brightness1 = clamp(brightness, 100);
        if (brightness1 != 0) {

            int color;
            // Brightness 50 draws with a white overlay of alpha (50 * 255) / 100 = 127; negative
            // values use black at the matching alpha.
            if (brightness1 > 0)
                color = Color.argb((int) ((brightness1 * 255) / 100), 255, 255, 255);
            else
                color = Color.argb((int) ((Math.abs(brightness1) * 255) / 100), 0, 0, 0);

            // Each overlay pass draws b into a new bitmap of the same size, copies the result back
            // into b and recycles the intermediate.
            bmOut = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
            c = new Canvas(bmOut);
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.OVERLAY);
            p.setColorFilter(filter);
            c.drawBitmap(b, 0, 0, p);
            if ((ShapeType) shape == ShapeType.CIRCLE) {
                b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
                b = Render.makeCircularBitmap(b);
            } else
                b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
            bmOut.recycle();
        }

        if (grayLevel != 0) {
            // Gray level is an offset from 128, so 20 overlays RGB(148, 148, 148).
            int lum = (int) grayLevel + 128;
            int color = Color.rgb(lum, lum, lum);

            bmOut = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
            c = new Canvas(bmOut);
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.OVERLAY);
            p.setColorFilter(filter);
            c.drawBitmap(b, 0, 0, p);
            if ((ShapeType) shape == ShapeType.CIRCLE) {
                b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
                b = Render.makeCircularBitmap(b);
            } else
                b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
            bmOut.recycle();
        }

        if (colorTint != 0) {

            int color;
            float colorTint1 = clamp(colorTint, 100);

            // Positive and negative tint pick different fixed overlay colors, with alpha scaled
            // from the clamped value the same way as brightness.
            if (colorTint1 > 0)
                color = Color.argb((int) ((colorTint1 * 255) / 100), 56, 133, 78);
            else
                color = Color.argb((int) ((Math.abs(colorTint1) * 255) / 100), 133, 56, 121);


            bmOut = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
            c = new Canvas(bmOut);
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.OVERLAY);
            p.setColorFilter(filter);
            c.drawBitmap(b, 0, 0, p);
            if ((ShapeType) shape == ShapeType.CIRCLE) {
                b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
                b = Render.makeCircularBitmap(b);
            } else
                b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
            bmOut.recycle();
        }

        if (shade != 0) {
            PorterDuffColorFilter filter = null;
            // Positive shade blends white at alpha shade * 255 / 100 over each pixel (40 gives
            // 102). Negative shade uses black with SRC_ATOP, which keeps each pixel's alpha so
            // transparent areas stay transparent.
            if (shade > 0) {
                int alpha = ((int) shade * 255) / 100;
                filter = new PorterDuffColorFilter(Color.argb(alpha, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
            } else {
                int alpha = (((int) shade * -1) * 255) / 100;
                filter = new PorterDuffColorFilter(Color.argb(alpha, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            }


            bmOut = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
            c = new Canvas(bmOut);
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColorFilter(filter);
            c.drawBitmap(b, 0, 0, p);
            if ((ShapeType) shape == ShapeType.CIRCLE) {
                b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
                b = Render.makeCircularBitmap(b);
            } else
                b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
            bmOut.recycle();
        }

        // The combined ColorMatrix is applied only here, so it acts on the output of every overlay
        // pass; the result is sized from src.
        bmOut = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        c = new Canvas(bmOut);
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(b, 0, 0, p);
        // Copying into a new mutable bitmap lets the intermediate be recycled before returning.
        b = bmOut.copy(Bitmap.Config.ARGB_8888, true);
        bmOut.recycle();

        return b;
    }
}
