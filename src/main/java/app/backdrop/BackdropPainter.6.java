package app.backdrop;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import app.palette.GradientDirection;
import app.palette.GradientPalettes;
import app.shader.GradientFactory;
import app.util.DrawUtils;
import java.util.Random;

/**
 * Paints randomised backdrops onto a canvas sized width by height. Every method casts random to
 * Random and resources to Resources, so those fields must hold those types or the casts throw
 * ClassCastException.
 */
public final class BackdropPainter {
    /**
     * Shared by all methods. A seeded Random therefore gives repeatable output only if the methods
     * are called in the same order.
     */
    public final Object random;
    public final int height;
    public final int width;
    public Object resources;

    /**
     * Draws a diagonal palette gradient, 50 random white hairlines, and two copies of the bitmap,
     * each with a vertical line through its horizontal centre.
     */
    public final void drawGradientBitmap(Canvas canvas, float f, float f2, Bitmap bitmap) {
        Paint paint = new Paint(1);
        int[][] iArr = GradientPalettes.palettes;
        Random random = (Random) this.random;
        // The index runs from 0 to length - 2. nextInt throws if palettes has fewer than two
        // entries, and each chosen palette needs at least two colours.
        int[] iArr2 = iArr[random.nextInt(iArr.length - 1)];
        int i2 = this.width;
        float f3 = (float) i2;
        int i3 = this.height;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        paint.setShader(new LinearGradient(0.0f, 0.0f, f3, (float) i3, new int[]{iArr2[0], iArr2[1]}, null, tileMode));
        canvas.drawPaint(paint);
        paint.setColor(-1);
        paint.setStrokeWidth(1.0f);
        paint.setShader(null);
        for (int i4 = 0; i4 < 50; i4++) {
            // nextInt needs a positive bound, so width and height must both be at least 1.
            canvas.drawLine((float) random.nextInt(i2), (float) random.nextInt(i3), (float) random.nextInt(i2), (float) random.nextInt(i3), paint);
        }
        // Copies the bitmap to a mutable ARGB_8888 bitmap, so the caller's bitmap is never scaled.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Only wider bitmaps are scaled, and always to a 150x150 square. A 300x200 bitmap becomes
        // 150x150, while a 100x400 bitmap keeps its size.
        if (copy.getWidth() > 150) {
            copy = Bitmap.createScaledBitmap(copy, 150, 150, true);
        }
        int height = copy.getHeight();
        paint.setStrokeWidth(DrawUtils.dpToPx((Resources) this.resources, 5.0f));
        float f4 = (float) i3;
        float width = (float) copy.getWidth();
        float width2 = ((float) copy.getWidth()) / 2.0f;
        int[] iArr3 = new int[2];
        iArr3[0] = iArr2[1];
        iArr3[1] = iArr2[0];
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        // The line sits at 1.5 times the bitmap width. With w = 150 that is x = 225, the centre of
        // the copy drawn at x = 150. The palette colours are reversed so the line contrasts with
        // the background.
        paint.setShader(new LinearGradient(width + width2, 0.0f, width + width2, f4, iArr3, null, tileMode2));
        canvas.drawLine(width + width2, 0.0f, width + width2, f4, paint);
        canvas.drawBitmap(copy, (float) copy.getWidth(), (float) height, new Paint(1));
        float f5 = (float) i2;
        // This mirrors the left line. With width = 1080 and w = 150, x = 1080 - 225 = 855, the
        // centre of the copy drawn at 1080 - 300 = 780.
        float width3 = f5 - ((((float) copy.getWidth()) / 2.0f) + ((float) copy.getWidth()));
        float width4 = ((float) copy.getWidth()) / 2.0f;
        int[] iArr4 = new int[2];
        iArr4[0] = iArr2[1];
        iArr4[1] = iArr2[0];
        Shader.TileMode tileMode3 = Shader.TileMode.CLAMP;
        paint.setShader(new LinearGradient(width3, 0.0f, f5 - ((((float) copy.getWidth()) / 2.0f) + ((float) copy.getWidth())), f4, iArr4, null, tileMode3));
        float f6 = f5 - (((float) copy.getWidth()) + width4);
        canvas.drawLine(f6, 0.0f, f5 - (((float) copy.getWidth()) + width4), f4, paint);
        Paint paint2 = new Paint(1);
        canvas.drawBitmap(copy, (float) (i2 - (copy.getWidth() * 2)), (float) (i3 - (copy.getHeight() * 2)), paint2);
        setupShadowPaint(bitmap, paint);
    }

    /**
     * Fills with the first palette colour, then draws shadowed blocks in the second colour, flush
     * with the left and right edges. The parameter f is a y position that anchors one block on
     * each side.
     */
    public final void drawBlockPattern(Canvas canvas, float f) {
        Paint paint = new Paint(1);
        int[][] iArr = GradientPalettes.palettes;
        int[] iArr2 = iArr[((Random) this.random).nextInt(iArr.length - 1)];
        paint.setColor(iArr2[0]);
        canvas.drawPaint(paint);
        // The shadow is opaque black, blurred 5dp and offset 2dp left and 5dp down.
        paint.setShadowLayer(DrawUtils.dpToPx((Resources) this.resources, 5.0f), DrawUtils.dpToPx((Resources) this.resources, 2.0f) * -1.0f, DrawUtils.dpToPx((Resources) this.resources, 5.0f), -16777216);
        paint.setColor(iArr2[1]);
        // Blocks along the left edge, top half
        int s = (int) DrawUtils.dpToPx((Resources) this.resources, 50.0f);
        int s2 = (int) DrawUtils.dpToPx((Resources) this.resources, 80.0f);
        // Each top is the previous bottom plus a gap. Counted in dp, the first three blocks span y
        // 50–100, 175–215 and 270–315. The int casts truncate each step separately.
        int s3 = ((int) DrawUtils.dpToPx((Resources) this.resources, 50.0f)) + s;
        canvas.drawRect(new Rect(0, s, s2, s3), paint);
        int s4 = s3 + ((int) DrawUtils.dpToPx((Resources) this.resources, 75.0f));
        int s5 = (int) DrawUtils.dpToPx((Resources) this.resources, 65.0f);
        int s6 = s4 + ((int) DrawUtils.dpToPx((Resources) this.resources, 40.0f));
        canvas.drawRect(new Rect(0, s4, s5, s6), paint);
        int s7 = s6 + ((int) DrawUtils.dpToPx((Resources) this.resources, 55.0f));
        int s8 = (int) DrawUtils.dpToPx((Resources) this.resources, 45.0f);
        int s9 = s7 + ((int) DrawUtils.dpToPx((Resources) this.resources, 45.0f));
        canvas.drawRect(new Rect(0, s7, s8, s9), paint);
        // A 20dp block starting 25dp above f.
        int s10 = (int) (f - DrawUtils.dpToPx((Resources) this.resources, 25.0f));
        int s11 = (int) DrawUtils.dpToPx((Resources) this.resources, 65.0f);
        int s12 = (int) DrawUtils.dpToPx((Resources) this.resources, 20.0f);
        canvas.drawRect(new Rect(0, s10, s11, s12 + s10), paint);
        // Blocks along the left edge, from the bottom up
        int s13 = (int) DrawUtils.dpToPx((Resources) this.resources, 50.0f);
        int i = this.height;
        // The same stacking mirrored from the bottom edge: 50dp up, then a 50dp-tall block, then a
        // 75dp gap and a 40dp block.
        int i2 = i - s13;
        int s14 = (int) DrawUtils.dpToPx((Resources) this.resources, 80.0f);
        int s15 = i2 - ((int) DrawUtils.dpToPx((Resources) this.resources, 50.0f));
        canvas.drawRect(new Rect(0, s15, s14, i2), paint);
        int s16 = s15 - ((int) DrawUtils.dpToPx((Resources) this.resources, 75.0f));
        int s17 = (int) DrawUtils.dpToPx((Resources) this.resources, 65.0f);
        int s18 = s16 - ((int) DrawUtils.dpToPx((Resources) this.resources, 40.0f));
        canvas.drawRect(new Rect(0, s18, s17, s16), paint);
        // Blocks along the right edge
        int s19 = (int) DrawUtils.dpToPx((Resources) this.resources, 50.0f);
        int s20 = this.width;
        int s21 = (int) DrawUtils.dpToPx((Resources) this.resources, 65.0f);
        int s22 = ((int) DrawUtils.dpToPx((Resources) this.resources, 30.0f)) + s21;
        canvas.drawRect(new Rect(s20 - s19, s21, s20, s22), paint);
        int s23 = s20 - ((int) DrawUtils.dpToPx((Resources) this.resources, 65.0f));
        int s24 = s22 + ((int) DrawUtils.dpToPx((Resources) this.resources, 35.0f));
        int s25 = s24 + ((int) DrawUtils.dpToPx((Resources) this.resources, 40.0f));
        canvas.drawRect(new Rect(s23, s24, s20, s25), paint);
        int s26 = s20 - ((int) DrawUtils.dpToPx((Resources) this.resources, 80.0f));
        int s27 = s25 + ((int) DrawUtils.dpToPx((Resources) this.resources, 45.0f));
        int s28 = s27 + ((int) DrawUtils.dpToPx((Resources) this.resources, 35.0f));
        canvas.drawRect(new Rect(s26, s27, s20, s28), paint);
        int s29 = s20 - ((int) DrawUtils.dpToPx((Resources) this.resources, 60.0f));
        int s30 = s28 + ((int) DrawUtils.dpToPx((Resources) this.resources, 45.0f));
        int s31 = s30 + ((int) DrawUtils.dpToPx((Resources) this.resources, 40.0f));
        canvas.drawRect(new Rect(s29, s30, s20, s31), paint);
        int s32 = s20 - ((int) DrawUtils.dpToPx((Resources) this.resources, 70.0f));
        // A 15dp block starting 15dp below f.
        int s33 = (int) (DrawUtils.dpToPx((Resources) this.resources, 15.0f) + f);
        int s34 = s33 + ((int) DrawUtils.dpToPx((Resources) this.resources, 15.0f));
        canvas.drawRect(new Rect(s32, s33, s20, s34), paint);
        int s35 = s20 - ((int) DrawUtils.dpToPx((Resources) this.resources, 50.0f));
        int s36 = i - ((int) DrawUtils.dpToPx((Resources) this.resources, 65.0f));
        int s37 = s36 - ((int) DrawUtils.dpToPx((Resources) this.resources, 30.0f));
        canvas.drawRect(new Rect(s35, s37, s20, s36), paint);
        int s38 = s20 - ((int) DrawUtils.dpToPx((Resources) this.resources, 65.0f));
        int s39 = s37 - ((int) DrawUtils.dpToPx((Resources) this.resources, 35.0f));
        int s40 = s39 - ((int) DrawUtils.dpToPx((Resources) this.resources, 40.0f));
        canvas.drawRect(new Rect(s38, s40, s20, s39), paint);
    }

    /**
     * Fills a palette gradient, overlays two radial glows, then draws white polygon outlines.
     */
    public final void drawRadialGradients(Canvas canvas, float f, float f2, Bitmap bitmap) {
        Paint paint = new Paint(1);
        int[][] iArr2 = GradientPalettes.palettes;
        Random random = (Random) this.random;
        int[] iArr3 = iArr2[random.nextInt(iArr2.length - 1)];
        int i2 = this.width;
        float f3 = (float) i2;
        int i3 = this.height;
        float f4 = (float) i3;
        int[] iArr4 = new int[2];
        iArr4[0] = iArr3[1];
        iArr4[1] = iArr3[0];
        // The third palette entry is used as a GradientDirection ordinal. It must lie within
        // values(), or the lookup throws ArrayIndexOutOfBoundsException.
        paint.setShader(GradientFactory.createGradient(f3, f4, iArr4, GradientDirection.values()[iArr3[2]]));
        // Color.rgb is fully opaque, so the paint alpha stays 255 while the shader draws.
        // nextInt(255) yields 0 to 254 per channel.
        paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
        canvas.drawPaint(paint);
        float f5 = ((float) i2) / 4.0f;
        float f6 = ((float) i3) / 4.0f;
        float f7 = ((float) i3) / 2.0f;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // The glows are centred at the top-left and bottom-right quarter points with radius height
        // / 2. They fade to transparent, so CLAMP leaves the rest of the canvas unchanged.
        paint.setShader(new RadialGradient(f5, f6, f7, new int[]{iArr3[1], 0}, null, tileMode));
        canvas.drawPaint(paint);
        paint.setShader(new RadialGradient(((float) i2) - f5, ((float) i3) - f6, f7, new int[]{iArr3[0], 0}, null, tileMode));
        canvas.drawPaint(paint);
        paint.setShader(null);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        // The same counter, 5 to 14, feeds both the dp padding and the last polygonPath argument,
        // so the ten shapes differ in size.
        int i5 = 5;
        for (int i6 = 0; i6 < 10; i6++) {
            canvas.drawPath(DrawUtils.polygonPath((float) random.nextInt(i2), (float) random.nextInt(i3), (((float) bitmap.getWidth()) / 4.0f) + DrawUtils.dpToPx((Resources) this.resources, i5), i5), paint);
            i5++;
        }
        // Outlines around the given centre
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 15.0f), 15), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 14.0f), 14), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 13.0f), 13), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 12.0f), 12), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 11.0f), 11), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 16.0f), 16), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 17.0f), 17), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 18.0f), 18), paint);
    }

    public final void drawStripes(Canvas canvas) {
        Paint paint = new Paint(1);
        int[][] iArr = GradientPalettes.palettes;
        int[] iArr2 = iArr[((Random) this.random).nextInt(iArr.length - 1)];
        int i = this.width;
        // Integer division: when width is not a multiple of 10, the rightmost width % 10 pixels
        // get no stripe. Width 1005 gives 100px stripes ending at x = 1000.
        int i2 = i / 10;
        int i3 = i2;
        int i4 = 0;
        int i5 = 0;
        // Ten vertical stripes alternating between the two palette colours
        while (i5 < 10) {
            if (i5 % 2 == 0) {
                paint.setColor(iArr2[0]);
            } else {
                paint.setColor(iArr2[1]);
            }
            canvas.drawRect((float) i4, 0.0f, (float) i3, (float) this.height, paint);
            i5++;
            i4 = i3;
            i3 += i2;
        }
    }

    /**
     * The bitmap supplies only its height. The sloped edge drops by that height across the width
     * and passes through (width / 2, f).
     */
    public final void drawWedge(Canvas canvas, float f, Bitmap bitmap) {
        Paint paint = new Paint(1);
        int[][] iArr = GradientPalettes.palettes;
        int[] iArr2 = iArr[((Random) this.random).nextInt(iArr.length - 1)];
        canvas.drawColor(iArr2[0]);
        float height = ((float) bitmap.getHeight()) / 2.0f;
        Path path = new Path();
        // With a 200px bitmap and f = 500, the edge runs from (0, 600) to (width, 400), and the
        // region below it is filled.
        path.moveTo(0.0f, height + f);
        path.lineTo((float) this.width, f - height);
        path.lineTo((float) this.width, (float) this.height);
        path.lineTo(0.0f, (float) this.height);
        path.close();
        paint.setColor(iArr2[1]);
        canvas.drawPath(path, paint);
    }

    /**
     * Fills a fixed dark gradient, tints two triangles that share the anti-diagonal, then draws
     * glow circles and lines that converge on (f, f2).
     */
    public final void drawGlowLines(Canvas canvas, float f, float f2, Bitmap bitmap) {
        Paint paint = new Paint(1);
        int i = this.width;
        float f3 = (float) i;
        float f4 = ((float) i) / 2.0f;
        int i2 = this.height;
        float f5 = (float) i2;
        paint.setShader(new LinearGradient(f4, 0.0f, f4, f5, new int[]{Color.rgb(15, 22, 48), Color.rgb(31, 13, 13)}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        // Transparent at the origin, reaching full blue at (f, f2). CLAMP holds that blue for the
        // rest of the triangle.
        paint.setShader(new LinearGradient(0.0f, 0.0f, f, f2, new int[]{0, Color.rgb(66, 108, 148)}, null, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(f3, 0.0f);
        path.lineTo(0.0f, f5);
        path.close();
        canvas.drawPath(path, paint);
        paint.setShader(new LinearGradient(f, f2, f3, f5, new int[]{Color.rgb(130, 56, 89), 0}, null, Shader.TileMode.CLAMP));
        Path path2 = new Path();
        path2.moveTo(f3, f5);
        path2.lineTo(f3, 0.0f);
        path2.lineTo(0.0f, f5);
        path2.close();
        canvas.drawPath(path2, paint);
        paint.setXfermode(null);
        paint.setShader(null);
        float s = DrawUtils.dpToPx((Resources) this.resources, 5.0f);
        for (int i3 = 0; i3 < 15; i3++) {
            // The mask filter is cleared before each fill, so it is set again on every pass. Each
            // circle is a blurred stroke under a fainter, unblurred fill.
            paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx((Resources) this.resources, 3.0f), BlurMaskFilter.Blur.SOLID));
            paint.setStrokeWidth(DrawUtils.dpToPx((Resources) this.resources, 1.0f));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.argb(100, 88, 182, 226));
            Random random = (Random) this.random;
            // Requires width >= 2 and height >= 3, since nextInt(0) throws. Centres fall in the
            // top-left half-width by third-height area.
            float nextInt = (float) random.nextInt(i / 2);
            float nextInt2 = (float) random.nextInt(i2 / 3);
            canvas.drawCircle(nextInt, nextInt2, s, paint);
            paint.setMaskFilter(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(50, 88, 182, 226));
            canvas.drawCircle(nextInt, nextInt2, s, paint);
        }
        for (int i4 = 0; i4 < 15; i4++) {
            paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx((Resources) this.resources, 3.0f), BlurMaskFilter.Blur.SOLID));
            paint.setStrokeWidth(DrawUtils.dpToPx((Resources) this.resources, 1.0f));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.argb(100, 247, 7, 203));
            Random random2 = (Random) this.random;
            // The same area, shifted so it starts at (f, f2). Circles can extend past the canvas
            // edge.
            float nextInt3 = f + ((float) random2.nextInt(i / 2));
            float nextInt4 = f2 + ((float) random2.nextInt(i2 / 3));
            canvas.drawCircle(nextInt3, nextInt4, s, paint);
            paint.setMaskFilter(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(50, 247, 7, 203));
            canvas.drawCircle(nextInt3, nextInt4, s, paint);
        }
        paint.setXfermode(null);
        paint.setShader(null);
        paint.setStrokeWidth(DrawUtils.dpToPx((Resources) this.resources, 2.0f));
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(174, 75, 105));
        // Lines run from near the bottom-left and top-right corners to (f, f2). The last two get a
        // wider 35dp blur.
        canvas.drawLine(DrawUtils.dpToPx((Resources) this.resources, 10.0f), f5, f, f2, paint);
        canvas.drawLine(DrawUtils.dpToPx((Resources) this.resources, 20.0f), f5, f, f2, paint);
        paint.setColor(Color.rgb(66, 88, 199));
        canvas.drawLine(f3 - DrawUtils.dpToPx((Resources) this.resources, 10.0f), 0.0f, f, f2, paint);
        canvas.drawLine(f3 - DrawUtils.dpToPx((Resources) this.resources, 20.0f), 0.0f, f, f2, paint);
        paint.setStrokeWidth(DrawUtils.dpToPx((Resources) this.resources, 4.0f));
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx((Resources) this.resources, 35.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(88, 182, 226));
        canvas.drawLine(f3, 0.0f, f, f2, paint);
        paint.setColor(Color.rgb(247, 7, 203));
        canvas.drawLine(0.0f, f5, f, f2, paint);
        setupShadowPaint(bitmap, paint);
    }
}
