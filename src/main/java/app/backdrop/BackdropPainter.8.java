package app.backdrop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import app.palette.GradientDirection;
import app.palette.GradientPalettes;
import shading.GradientFactory;
import util.DrawUtils;
import java.util.Random;

// Paints decorative backdrops: nested gradient badges, a sparkle frame and a two-tone background.
public final class BackdropPainter {

    // holds a java.util.Random
    public final Object random;
    public final int height;
    public final int width;
    // holds the android.content.res.Resources used for size conversion
    public Object resources;

    public final void drawGradientBadge(Canvas canvas, float x, float y, Bitmap bitmap) {
        Resources res = (Resources) this.resources;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] paletteColorsA = new int[2];
        int[] paletteColorsB = new int[2];
        // The bound is length - 1, so the last palette is never picked, and there must be at least
        // two palettes because nextInt needs a positive bound. Each palette needs three entries:
        // two colors, then a GradientDirection ordinal as the third.
        int[] paletteColorsC =
                GradientPalettes.palettes[
                        ((Random) this.random).nextInt(GradientPalettes.palettes.length - 1)
                        ];
        paint.setShader(GradientFactory.createGradient(
                        this.width,
                        this.height,
                        new int[]{paletteColorsC[0], paletteColorsC[1]},
                        GradientDirection.values()[paletteColorsC[2]]
                )
        );
        canvas.drawPaint(paint);

        // These hold the full width and height, not their halves.
        float centerX = this.width;
        float centerY = this.height;

        //Gradient BADGE
        canvas.save();
        // The square is turned 45° about its top-right corner, which lands at x = 5 * width / 6 on
        // screen. The result is a diamond that straddles the top edge.
        canvas.translate(centerX / 3, 0);
        canvas.rotate(45, centerX / 2, 0);
        // A shader overrides the paint color, so it is cleared before every black shadow pass.
        paint.setShader(null);
        // The top badge uses the palette colors reversed, and the bottom badge uses them in order.
        paletteColorsA[0] = paletteColorsC[1];
        paletteColorsA[1] = paletteColorsC[0];

        // The nested squares shrink by 5, 10, 15 and 25 dp per side, one step each. With width 400
        // px at density 1 the sides are 200, 190, 170, 140 and 90 px. The innermost square keeps a
        // positive size only while width / 2 exceeds 110 dp.
        Rect rectA = new Rect(0, 0, this.width / 2, this.width / 2);
        paint.setColor(Color.BLACK);
        // The black pass with a SOLID blur leaves a soft dark halo just outside the square. The
        // gradient pass that follows clears the filter and covers the inside, so only the halo
        // stays visible. Each nested square repeats this shadow-then-fill order.
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectA, paint);
        // Gradient end points are in the rotated, translated space, so the gradient runs corner to
        // corner of each square.
        paint.setShader(new LinearGradient(rectA.left, rectA.top, rectA.right, rectA.bottom, paletteColorsA, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectA, paint);

        Rect rectB = new Rect(
                (int) (DrawUtils.toPixels(res, 5f) + rectA.left),
                (int) (DrawUtils.toPixels(res, 5f) + rectA.top),
                (int) (rectA.right - DrawUtils.toPixels(res, 5f)),
                (int) (rectA.bottom - DrawUtils.toPixels(res, 5f))
        );

        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectB, paint);
        paint.setShader(new LinearGradient(rectB.left, rectB.top, rectB.right, rectB.bottom, paletteColorsA, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectB, paint);

        Rect rectC = new Rect(
                (int) (DrawUtils.toPixels(res, 10f) + rectB.left),
                (int) (DrawUtils.toPixels(res, 10f) + rectB.top),
                (int) (rectB.right - DrawUtils.toPixels(res, 10f)),
                (int) (rectB.bottom - DrawUtils.toPixels(res, 10f))
        );

        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectC, paint);
        paint.setShader(new LinearGradient(rectC.left, rectC.top, rectC.right, rectC.bottom, paletteColorsA, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectC, paint);

        Rect rectD = new Rect(
                (int) (DrawUtils.toPixels(res, 15f) + rectC.left),
                (int) (DrawUtils.toPixels(res, 15f) + rectC.top),
                (int) (rectC.right - DrawUtils.toPixels(res, 15f)),
                (int) (rectC.bottom - DrawUtils.toPixels(res, 15f))
        );

        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectD, paint);
        paint.setShader(new LinearGradient(rectD.left, rectD.top, rectD.right, rectD.bottom, paletteColorsA, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectD, paint);

        Rect rectE = new Rect(
                (int) (DrawUtils.toPixels(res, 25f) + rectD.left),
                (int) (DrawUtils.toPixels(res, 25f) + rectD.top),
                (int) (rectD.right - DrawUtils.toPixels(res, 25f)),
                (int) (rectD.bottom - DrawUtils.toPixels(res, 25f))
        );

        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectE, paint);
        paint.setShader(new LinearGradient(rectE.left, rectE.top, rectE.right, rectE.bottom, paletteColorsA, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectE, paint);

        canvas.restore();

        //alternative gradient badge
        canvas.save();
        // Same diamond as above, moved down by the full height so it straddles the bottom edge.
        canvas.translate(centerX / 3, centerY);
        canvas.rotate(45, centerX / 2, 0);

        paletteColorsB[0] = paletteColorsC[0];
        paletteColorsB[1] = paletteColorsC[1];

        rectA = new Rect(0, 0, this.width / 2, this.width / 2);
        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectA, paint);
        paint.setShader(new LinearGradient(rectA.left, rectA.top, rectA.right, rectA.bottom, paletteColorsB, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectA, paint);

        rectB = new Rect(
                (int) (DrawUtils.toPixels(res, 5f) + rectA.left),
                (int) (DrawUtils.toPixels(res, 5f) + rectA.top),
                (int) (rectA.right - DrawUtils.toPixels(res, 5f)),
                (int) (rectA.bottom - DrawUtils.toPixels(res, 5f))
        );
        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectB, paint);
        paint.setShader(new LinearGradient(rectB.left, rectB.top, rectB.right, rectB.bottom, paletteColorsB, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectB, paint);

        rectC = new Rect(
                (int) (DrawUtils.toPixels(res, 10f) + rectB.left),
                (int) (DrawUtils.toPixels(res, 10f) + rectB.top),
                (int) (rectB.right - DrawUtils.toPixels(res, 10f)),
                (int) (rectB.bottom - DrawUtils.toPixels(res, 10f))
        );
        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectC, paint);
        paint.setShader(new LinearGradient(rectC.left, rectC.top, rectC.right, rectC.bottom, paletteColorsB, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectC, paint);

        rectD = new Rect(
                (int) (DrawUtils.toPixels(res, 15f) + rectC.left),
                (int) (DrawUtils.toPixels(res, 15f) + rectC.top),
                (int) (rectC.right - DrawUtils.toPixels(res, 15f)),
                (int) (rectC.bottom - DrawUtils.toPixels(res, 15f))
        );

        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectD, paint);
        paint.setShader(new LinearGradient(rectD.left, rectD.top, rectD.right, rectD.bottom, paletteColorsB, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectD, paint);

        rectE = new Rect(
                (int) (DrawUtils.toPixels(res, 25f) + rectD.left),
                (int) (DrawUtils.toPixels(res, 25f) + rectD.top),
                (int) (rectD.right - DrawUtils.toPixels(res, 25f)),
                (int) (rectD.bottom - DrawUtils.toPixels(res, 25f))
        );

        paint.setShader(null);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectE, paint);
        paint.setShader(new LinearGradient(rectE.left, rectE.top, rectE.right, rectE.bottom, paletteColorsB, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectE, paint);

        canvas.restore();

        // circle behind the avatar
        int[] avatarColors = {paletteColorsC[1], paletteColorsC[2]};

        // Only the bitmap height is read. The bitmap is not drawn here, and the gradient circle
        // reaches 15 dp beyond half its height.
        float radius = bitmap.getHeight() / 2f;
        float gradientRadius = DrawUtils.toPixels(res, 15f) + radius;
        paint.setShader(
                new LinearGradient(
                        (int) (x - gradientRadius),
                        (int) (y - gradientRadius),
                        (int) (x + gradientRadius),
                        (int) (y + gradientRadius),
                        avatarColors,
                        null,
                        Shader.TileMode.CLAMP
                )
        );
        canvas.drawCircle(x, y, gradientRadius, paint);
    }

    public final void drawSparkleFrame(Canvas canvas, float x, float y, Bitmap bitmap) {
        Resources res = (Resources) this.resources;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.BLACK);
        paint.setShader(
                GradientFactory.createGradient(
                        this.width,
                        this.height,
                        new int[]{Color.rgb(55, 22, 4), Color.BLACK, Color.rgb(55, 22, 4)},
                        GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT
                )
        );

        canvas.drawPaint(paint);

        paint.setShader(null);
        // OVERLAY stays on for every stroke after this point in the method, so all frame lines
        // blend with the dark background.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));

        paint.setStyle(Paint.Style.STROKE);

        // The square spans width - 20 dp on both axes and is centered vertically on y. It is
        // centered horizontally on width / 2, not on x. With width 1080, y 900 and density 1 it
        // runs from (10, 460) to (1070, 1330).
        int left = ((int) DrawUtils.toPixels(res, 10f));
        // width / 2 is integer division, done before the float conversion.
        float halfWidth = width / 2;
        int top = ((int) (y - halfWidth)) + ((int) DrawUtils.toPixels(res, 10f));
        int right = width - ((int) DrawUtils.toPixels(res, 10f));
        int bottom = ((int) (halfWidth + y)) - ((int) DrawUtils.toPixels(res, 10f));

        // Each outline is drawn twice: a blurred 3 dp dark-orange stroke as a glow, then a crisp 1
        // dp pale-yellow line on top.
        paint.setStrokeWidth(DrawUtils.toPixels(res, 3f));
        paint.setColor(Color.rgb(178, 73, 18));
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
        paint.setColor(Color.rgb(255, 255, 175));
        paint.setMaskFilter(null);
        canvas.drawRect(left, top, right, bottom, paint);

        canvas.save();
        // Rotations about (x, y) match the square's center only when x equals width / 2.
        canvas.rotate(45, x, y);
        paint.setStrokeWidth(DrawUtils.toPixels(res, 3f));
        paint.setColor(Color.rgb(178, 73, 18));
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
        paint.setColor(Color.rgb(255, 255, 175));
        paint.setMaskFilter(null);
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.restore();


        canvas.save();
        canvas.rotate(24.5f, x, y);
        paint.setStrokeWidth(DrawUtils.toPixels(res, 3f));
        paint.setColor(Color.rgb(178, 73, 18));
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
        paint.setColor(Color.rgb(255, 255, 175));
        paint.setMaskFilter(null);
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.restore();


        canvas.save();
        canvas.rotate(69.5f, x, y);
        paint.setStrokeWidth(DrawUtils.toPixels(res, 3f));
        paint.setColor(Color.rgb(178, 73, 18));
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
        paint.setColor(Color.rgb(255, 255, 175));
        paint.setMaskFilter(null);
        canvas.drawRect(left, top, right, bottom, paint);
        canvas.restore();

        int minWidth = 3;
        int max = 5;
        float radius = bitmap.getWidth() / 2f;

        radius += DrawUtils.toPixels(res, 50f);
        // The fourth argument goes 3, 5, 7, 9, 11, and the radius grows by 0, 1, 2, 3, 4 raw
        // pixels. With a 200 px bitmap at density 1 the radii are 150, 151, 153, 156 and 160.
        for (int i = 0; i < max; ++i) {
            radius += i;
            paint.setStrokeWidth(DrawUtils.toPixels(res, 3f));
            paint.setColor(Color.rgb(178, 73, 18));
            paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
            canvas.drawPath(DrawUtils.polygonPath(x, y, radius, minWidth), paint);

            paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
            paint.setColor(Color.rgb(255, 255, 175));
            paint.setMaskFilter(null);
            canvas.drawPath(DrawUtils.polygonPath(x, y, radius, minWidth), paint);
            ++minWidth;
            ++minWidth;
        }

        radius = DrawUtils.toPixels(res, 25f);
        int minBoundX = 0;
        int minBoundY = 0;
        minWidth = 8;
        // Ten shapes go at random centers, so every call gives a different picture. nextInt needs
        // width and height above zero.
        for (int i = 0; i < 10; ++i) {
            minBoundX = ((Random) this.random).nextInt(this.width);
            minBoundY = ((Random) this.random).nextInt(this.height);
            paint.setStrokeWidth(DrawUtils.toPixels(res, 3f));
            paint.setColor(Color.rgb(178, 73, 18));
            paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
            canvas.drawPath(DrawUtils.polygonPath(minBoundX, minBoundY, radius, minWidth), paint);

            paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
            paint.setColor(Color.rgb(255, 255, 175));
            paint.setMaskFilter(null);
            canvas.drawPath(DrawUtils.polygonPath(minBoundX, minBoundY, radius, minWidth), paint);

            paint.setStrokeWidth(DrawUtils.toPixels(res, 3f));
            paint.setColor(Color.rgb(178, 73, 18));
            paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
            // The outer ring sits 5 raw pixels wider, with a fourth argument of 8 + i, so from 8
            // up to 17.
            canvas.drawPath(DrawUtils.polygonPath(minBoundX, minBoundY, radius + 5, minWidth + i), paint);

            paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
            paint.setColor(Color.rgb(255, 255, 175));
            paint.setMaskFilter(null);
            canvas.drawPath(DrawUtils.polygonPath(minBoundX, minBoundY, radius + 5, minWidth + i), paint);
        }
    }

    /**
     * y splits the two colors. x only feeds the gradient, whose direction stays vertical whatever
     * x is.
     */
    public final void drawBackground(Canvas canvas, float x, float y) {
        Resources res = (Resources) this.resources;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //top rect
        paint.setColor(Color.rgb(15, 178, 197));
        canvas.drawRect(0.0f, 0.0f, (float) this.width, y, paint);

        //bottom rect
        paint.setColor(Color.rgb(219, 0, 247));
        canvas.drawRect(0.0f, (float) y, (float) this.width, (float) this.height, paint);

        // vertical shading over both halves
        paint.setShader(
                new LinearGradient(
                        x, 0.0f, x, (float) this.height,
                        new int[]{Color.argb(200, 6, 52, 65), 0, 0, Color.argb(200, 61, 0, 73)},
                        null,
                        Shader.TileMode.CLAMP
                )
        );

        canvas.drawRect(
                new RectF(0.0f, 0.0f, (float) this.width, (float) this.height),
                paint
        );

        paint.setXfermode(null);
        paint.setShader(null);

        // border
        paint.setStrokeWidth(DrawUtils.toPixels(res, 7.0f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.WHITE);
        float cornerRadius = DrawUtils.toPixels(res, 7.0f);
        canvas.drawRoundRect(
                new RectF(
                        DrawUtils.toPixels(res, 50.0f),
                        DrawUtils.toPixels(res, 50.0f),
                        this.width - DrawUtils.toPixels(res, 50.0f),
                        this.height - DrawUtils.toPixels(res, 50.0f)
                ),
                cornerRadius,
                cornerRadius,
                paint
        );
    }

}
