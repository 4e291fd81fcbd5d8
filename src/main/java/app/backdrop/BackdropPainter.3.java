package app.backdrop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import java.util.Random;
import app.palette.GradientDirection;
import app.palette.GradientPalettes;
import shader.GradientFactory;
import theme.ColorPalettes;
import units.DisplayUnits;

/**
 * Fields typed Object are cast where they are used: random to Random, resources to Resources,
 * constraintSets to Typeface. Each draw method first paints the whole canvas, and dp sizes go
 * through DisplayUnits.dpToPx.
 */
public final class BackdropPainter {
    public final Object random;
    public final int height;
    public final int width;
    public Object resources;
    public final Object backgroundPalette;
    public final Object constraintSets;

    /**
     * This draws a radial backdrop, five broken rings around (xPosition, yPosition), a filled disc
     * near the lower left and two groups of outlined circles. Only url's width is read.
     */
    public final void drawBadge(Canvas canvas, float xPosition, float yPosition, Bitmap url) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // drawPaint floods the whole canvas, so this gradient is the backdrop. Its radius is half
        // the canvas height wherever the centre lies.
        paint.setShader(new RadialGradient(xPosition, yPosition, height / 2.f, new int[]{Color.rgb(181, 67, 109), Color.rgb(36, 2, 15)}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        float ringSize = url.getWidth() / 2.f;
        // The first ring sits 15dp outside the bitmap's half-width. After the four 12dp steps, the
        // fifth ring is ringSize + 63dp from the centre. Each ring gets two 90° arcs, one 3dp and
        // one 5dp thick.
        float drawX = xPosition - (ringSize + DisplayUnits.dpToPx((Resources) resources, 15.f));
        float drawY = yPosition - (ringSize + DisplayUnits.dpToPx((Resources) resources, 15.f));
        float drawWidth = xPosition + (ringSize + DisplayUnits.dpToPx((Resources) resources, 15.f));
        float drawHeight = yPosition + (ringSize + DisplayUnits.dpToPx((Resources) resources, 15.f));
        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 3.f));
        RectF flatRing = new RectF(drawX, drawY, drawWidth, drawHeight);
        canvas.drawArc(flatRing, 10, 90, false, paint);

        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 5.f));
        canvas.drawArc(flatRing, 150, 90, false, paint);

        // each further ring grows by 12dp on every side
        drawX -= DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawY -= DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawWidth += DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawHeight += DisplayUnits.dpToPx((Resources) resources, 12.f);
        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 5.f));
        RectF flat = new RectF(drawX, drawY, drawWidth, drawHeight);
        canvas.drawArc(flat, 70, 90, false, paint);

        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 3.f));
        canvas.drawArc(flat, 200, 90, false, paint);

        drawX -= DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawY -= DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawWidth += DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawHeight += DisplayUnits.dpToPx((Resources) resources, 12.f);
        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 3.f));
        RectF flatFixed = new RectF(drawX, drawY, drawWidth, drawHeight);
        canvas.drawArc(flatFixed, 130, 90, false, paint);

        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 5.f));
        canvas.drawArc(flatFixed, 310, 90, false, paint);

        drawX -= DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawY -= DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawWidth += DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawHeight += DisplayUnits.dpToPx((Resources) resources, 12.f);
        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 5.f));
        RectF flatFixed2 = new RectF(drawX, drawY, drawWidth, drawHeight);
        canvas.drawArc(flatFixed2, 190, 90, false, paint);

        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 3.f));
        canvas.drawArc(flatFixed2, 10, 90, false, paint);

        // big outside ring
        drawX -= DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawY -= DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawWidth += DisplayUnits.dpToPx((Resources) resources, 12.f);
        drawHeight += DisplayUnits.dpToPx((Resources) resources, 12.f);
        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 3.f));
        RectF flatOdd2 = new RectF(drawX, drawY, drawWidth, drawHeight);
        canvas.drawArc(flatOdd2, 250, 90, false, paint);

        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 5.f));
        canvas.drawArc(flatOdd2, 100, 90, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // These coordinates are raw pixels, not dp, centred 80px above the bottom edge. The disc
        // radius is the bitmap width / 2.4.
        paint.setShader(new LinearGradient(50.0f, height - 40, 150.0f, height - 160, new int[]{Color.argb(255, 77, 3, 31), Color.argb(255, 36, 2, 15)}, null, Shader.TileMode.CLAMP));
        canvas.drawCircle(100.0f, height - 80, (float) (url.getWidth() / 2.40f), paint);
        paint.setShader(null);

        //discs
        paint.setColor(Color.argb(255, 181, 67, 109));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 1f));
        float mapsize = (float) DisplayUnits.dpToPx((Resources) resources, 10f);
        float mapX = width - (float) DisplayUnits.dpToPx((Resources) resources, 100f);
        float mapY = (float) DisplayUnits.dpToPx((Resources) resources, 15f);
        // This draws ten outlined circles with radius growing from 10dp to 28dp in 2dp steps. They
        // are centred 100dp from the right edge and 15dp from the top.
        for (int i = 0; i < 10; ++i) {
            canvas.drawCircle(mapX, mapY, mapsize, paint);
            mapsize += DisplayUnits.dpToPx((Resources) resources, 2f);
        }
        paint.setColor(Color.argb(255, 237, 178, 200));
        // The STROKE style set above still applies. These are five circles of radius 30dp to 50dp
        // around (25dp, 75dp).
        mapsize = (float) DisplayUnits.dpToPx((Resources) resources, 30f);
        mapX = (float) DisplayUnits.dpToPx((Resources) resources, 25f);
        mapY = (float) DisplayUnits.dpToPx((Resources) resources, 75f);
        for (int i = 0; i < 5; ++i) {
            canvas.drawCircle(mapX, mapY, mapsize, paint);
            mapsize += DisplayUnits.dpToPx((Resources) resources, 5f);
        }
    }

    /**
     * This draws a gradient backdrop, a glowing diamond around (startX, startY) and four stacked
     * open arcs above it. Only the bitmap's width is read.
     */
    public final void drawGlowFrame(Canvas canvas, float startX, float startY, Bitmap drawable) {

        Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setShader(new RadialGradient(startX, startY, height / 2.f, new int[]{Color.rgb(95, 250, 255), Color.rgb(184, 103, 255)}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(mTextPaint);

        float radius = (drawable.getWidth() / 2.0f);
        float maskWidth = radius + DisplayUnits.dpToPx((Resources) resources, 15.0f);
        float maskY = startY - maskWidth;
        mTextPaint.setShader(null);

        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 5.f));
        float rounding = DisplayUnits.dpToPx((Resources) resources, 25.f);
        canvas.save();
        // Rotating by 315° about the centre turns the rounded square into a diamond. The
        // save/restore keeps the rotation off the arcs drawn afterwards.
        canvas.rotate(360 - 45, startX, startY);
        RectF rectFMask = new RectF(startX - maskWidth, maskY, startX + maskWidth, startY + maskWidth);
        mTextPaint.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 10.f), BlurMaskFilter.Blur.SOLID));
        mTextPaint.setColor(Color.rgb(17, 73, 94));
        // The frame is drawn twice: first dark with a SOLID blur for the glow, then bright and
        // unblurred on top. Reversing the order, or leaving the mask filter set, would hide or
        // blur the crisp line.
        canvas.drawRoundRect(rectFMask, rounding, rounding, mTextPaint);
        mTextPaint.setMaskFilter(null);
        mTextPaint.setColor(Color.rgb(95, 250, 255));
        canvas.drawRoundRect(rectFMask, rounding, rounding, mTextPaint);
        canvas.restore();


        float drawLeft = startX - DisplayUnits.dpToPx((Resources) resources, 30.0f);
        // The 25dp gap is measured from maskY, the top of the unrotated square. drawBottom is the
        // smaller y, so it becomes the oval's top edge, 60dp above drawTop.
        float drawTop = maskY - DisplayUnits.dpToPx((Resources) resources, 25.0f);
        float drawBottom = drawTop - DisplayUnits.dpToPx((Resources) resources, 60.0f);
        float drawRight = startX + DisplayUnits.dpToPx((Resources) resources, 30.0f);

        float offsetBottom;
        RectF rectF = new RectF(drawLeft, drawBottom, drawRight, drawTop);
        mTextPaint.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 5.f), BlurMaskFilter.Blur.SOLID));
        mTextPaint.setColor(Color.rgb(17, 73, 94));
        // The 350° sweep from 122° leaves a 10° opening. The later arcs sweep 352° from 127°.
        canvas.drawArc(rectF, 122, 350, false, mTextPaint);
        mTextPaint.setMaskFilter(null);
        mTextPaint.setColor(Color.rgb(95, 250, 255));
        canvas.drawArc(rectF, 122, 350, false, mTextPaint);


        // each further arc keeps the height of the previous one and overlaps its upper edge by 10dp
        offsetBottom = (drawTop - drawBottom);
        drawTop = (drawBottom + DisplayUnits.dpToPx((Resources) resources, 10.f));
        drawBottom = (drawTop - offsetBottom);

        RectF rectFb = new RectF(drawLeft, drawBottom, drawRight, drawTop);
        mTextPaint.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 5.f), BlurMaskFilter.Blur.SOLID));
        mTextPaint.setColor(Color.rgb(17, 73, 94));
        canvas.drawArc(rectFb, 127, 352, false, mTextPaint);
        mTextPaint.setMaskFilter(null);
        mTextPaint.setColor(Color.rgb(95, 250, 255));
        canvas.drawArc(rectFb, 127, 352, false, mTextPaint);

        offsetBottom = (drawTop - drawBottom);
        drawTop = drawBottom + DisplayUnits.dpToPx((Resources) resources, 10.f);
        drawBottom = (drawTop - offsetBottom);

        RectF rectFc = new RectF(drawLeft, drawBottom, drawRight, drawTop);
        mTextPaint.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 5.f), BlurMaskFilter.Blur.SOLID));
        mTextPaint.setColor(Color.rgb(17, 73, 94));
        canvas.drawArc(rectFc, 127, 352, false, mTextPaint);
        mTextPaint.setMaskFilter(null);
        mTextPaint.setColor(Color.rgb(95, 250, 255));
        canvas.drawArc(rectFc, 127, 352, false, mTextPaint);

        offsetBottom = (drawTop - drawBottom);
        drawTop = drawBottom + DisplayUnits.dpToPx((Resources) resources, 10.f);
        drawBottom = (drawTop - offsetBottom);

        RectF rectFd = new RectF(drawLeft, drawBottom, drawRight, drawTop);
        mTextPaint.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 5.f), BlurMaskFilter.Blur.SOLID));
        mTextPaint.setColor(Color.rgb(17, 73, 94));
        canvas.drawArc(rectFd, 127, 352, false, mTextPaint);
        mTextPaint.setMaskFilter(null);
        mTextPaint.setColor(Color.rgb(95, 250, 255));
        canvas.drawArc(rectFd, 127, 352, false, mTextPaint);
    }

    /**
     * This draws alternating pie wedges over a random palette's gradient, then a blurred disc the
     * bitmap's half-width in radius at (startX, startY).
     */
    public final void drawPieSegments(Canvas canvas, float startX, float startY, Bitmap drawable) {
        // This local Paint shadows the field random, so the Random generator is reached only
        // through this.random.
        Paint random = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Segment count is half the width divided by 3dp. At 1080px wide and 3px per dp, 540 / 9
        // gives 60 segments of 6° each, and 30 of them are painted. Below 6dp of width, w is 0 and
        // no wedge is drawn.
        int w = (int) (width / 2.f / DisplayUnits.dpToPx((Resources) resources, 3f));
        int minRadius = (int) DisplayUnits.dpToPx((Resources) resources, 100.f) * -1;
        int maxRadius = (int) (DisplayUnits.dpToPx((Resources) resources, 100.f) + height);
        int leftRight = (int) (DisplayUnits.dpToPx((Resources) resources, 100.f) + width);
        // The oval reaches 100dp past every canvas edge, so the wedge tips run off screen. The
        // wedges fan out from the oval's centre at the canvas middle; startX and startY only
        // centre the gradients.
        RectF oval = new RectF(minRadius, minRadius, leftRight, maxRadius);
        float[] sizes = new float[w];
        for (int i = 0; i < w; ++i) {
            sizes[i] = DisplayUnits.dpToPx((Resources) resources, 3f);
        }
        float totalSize = 0;
        for (int j = 0; j < w; ++j) {
            totalSize += sizes[j];
        }
        float[] sweepAngles = new float[w];
        for (int i = 0; i < w; ++i) {
            sweepAngles[i] = sizes[i] / totalSize * 360;
        }
        int drawPosition = 0;
        // ColorPalettes.hexPalettes must hold at least 18 palettes, each with at least 10 strings,
        // because colours[9] is read. Color.parseColor throws IllegalArgumentException on a string
        // it cannot parse, and nothing here catches it.
        String[] colours = ColorPalettes.hexPalettes[((Random) this.random).nextInt(18)];
        random.setShader(new RadialGradient(startX, startY, oval.height() / 2.f, new int[]{Color.parseColor(colours[7]), Color.parseColor(colours[0])}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(random);
        random.setShader(new RadialGradient(startX, startY, oval.height() / 2.f, new int[]{Color.parseColor(colours[9]), Color.parseColor(colours[0])}, null, Shader.TileMode.CLAMP));
        float startAngle = 0;
        // only every second segment is painted
        for (int k = 0; k < w; ++k) {
            float sweep = sweepAngles[k];
            if (drawPosition % 2 == 1) {
                canvas.drawArc(oval, startAngle, sweep, true, random);
            }
            startAngle += sweep;
            drawPosition++;
        }
        float radius = (drawable.getWidth() / 2.0f);
        random.setShader(null);
        random.setStyle(Paint.Style.FILL);
        random.setColor(Color.parseColor(colours[0]));
        random.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 20f), BlurMaskFilter.Blur.SOLID));
        canvas.drawCircle(startX, startY, radius, random);
    }

    /**
     * This draws 52 letters at random positions and angles over a random gradient, then a row of
     * white stripes centred on letterStartY. The stripes cover the letters.
     */
    public final void drawLetterStripes(Canvas canvas, float letterStartX, float letterStartY, Bitmap drawable) {
        // This local Paint shadows the field random, as in drawPieSegments.
        Paint random = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[][] palettes = GradientPalettes.palettes;
        // nextInt(length - 1) never picks the last palette, and it throws IllegalArgumentException
        // if there are fewer than two palettes. values[2] must be a valid GradientDirection
        // ordinal.
        int[] values = palettes[((Random) this.random).nextInt(palettes.length - 1)];
        random.setShader(GradientFactory.createGradient(this.width, this.height, new int[]{values[0], values[1]}, GradientDirection.values()[values[2]]));
        canvas.drawPaint(random);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DisplayUnits.dpToPx((Resources) resources, 35.f));
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        try {
            // If constraintSets is not a Typeface, this throws ClassCastException. The catch then
            // skips all 52 letters, but the stripes below are still drawn.
            paint.setTypeface((Typeface) constraintSets);
            for (int n = 0; n < 52; n++) {
                String cr = chars.charAt(n) + "";
                int measuredText = (int) paint.measureText(cr);
                StaticLayout sl = new StaticLayout(cr, paint, measuredText, Layout.Alignment.ALIGN_CENTER, 1.f, 0, false);
                int layoutHeight = sl.getHeight();
                canvas.save();
                canvas.translate(((Random) this.random).nextInt(width), ((Random) this.random).nextInt(height));
                canvas.rotate((float) ((Random) this.random).nextInt(360), (float) measuredText / 2, (float) layoutHeight / 2);
                sl.draw(canvas);
                canvas.restore();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        float xStep = DisplayUnits.dpToPx((Resources) resources, 3f);
        float widthStep = DisplayUnits.dpToPx((Resources) resources, 10f);
        float xStop = width / xStep;
        float padding = DisplayUnits.dpToPx((Resources) resources, 3f);
        random.setShader(null);
        random.setColor(Color.WHITE);
        float xStart = 0.f;
        float xEnd = xStep;
        int drawPosition = 1;
        // xStop is fractional, so the loop runs ceil(width / 3dp) times. Because drawPosition
        // starts at 1, the first column and every second one after it get a stripe 3dp wide, with
        // 3dp gaps.
        for (int w2 = 0; w2 < xStop; ++w2) {
            // Each stripe reaches 10dp plus a random 0 to (25dp - 1px) above and below
            // letterStartY. At 3px per dp that is 30 to 104px each way.
            int offset = ((Random) this.random).nextInt((int) DisplayUnits.dpToPx((Resources) resources, 25f));
            float top = letterStartY - (widthStep + (float) offset);
            float botom = letterStartY + widthStep + offset;
            if (drawPosition % 2 == 1) {
                RectF flat = new RectF(xStart, top, xEnd, botom);
                canvas.drawRoundRect(flat, padding, padding, random);
            }
            drawPosition++;
            xStart = xEnd;
            xEnd += xStep;
        }
        setupShadowPaint(drawable, random);
    }

    /**
     * This draws glowing letters on a dark fill, then a dotted zig-zag line with a rainbow
     * gradient across the canvas width along yStop.
     */
    public final void drawWaveText(Canvas canvas, float xStop, float yStop, Bitmap background) {
        int letterSpacing = this.width;
        try {
            int[] palette = new int[]{Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED, Color.YELLOW, Color.GREEN};
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setColor(Color.rgb(35, 43, 46));
            canvas.drawPaint(paint2);
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(DisplayUnits.dpToPx((Resources) resources, 35.f));
            paint.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 10.f), BlurMaskFilter.Blur.SOLID));
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
            try {
                paint.setTypeface((Typeface) constraintSets);
                for (int n = 0; n < 52; n++) {
                    String cr = chars.charAt(n) + "";
                    int measuredText = (int) paint.measureText(cr);
                    StaticLayout sl = new StaticLayout(cr, paint, measuredText, Layout.Alignment.ALIGN_CENTER, 1.f, 0, false);
                    int layoutHeight = sl.getHeight();
                    canvas.save();
                    canvas.translate(((Random) this.random).nextInt(letterSpacing), ((Random) this.random).nextInt(height));
                    canvas.rotate((float) ((Random) this.random).nextInt(360), (float) measuredText / 2, (float) layoutHeight / 2);
                    sl.draw(canvas);
                    canvas.restore();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            float xStep = DisplayUnits.dpToPx((Resources) resources, 15f);
            float lowestBottom = DisplayUnits.dpToPx((Resources) resources, 10f);

            Path path = new Path();
            path.moveTo(0.f, yStop);
            path.lineTo(0.f, yStop);
            // nextInt needs a positive bound, so the background bitmap must be more than 50dp
            // tall. Otherwise IllegalArgumentException is thrown after the letters are drawn, and
            // the outer catch logs it with no wave.
            int maxAmplitude = (int) (background.getHeight() - DisplayUnits.dpToPx((Resources) resources, 50f));
            float xStart = 0;
            // zig-zag line alternating above and below yStop with random amplitude
            while (xStart < letterSpacing) {
                // The amplitude runs from 10dp to 10dp + maxAmplitude - 1px. It is reused for the
                // point above and the point below yStop.
                float amplitude = ((Random) this.random).nextInt(maxAmplitude) + lowestBottom + 0.f;
                path.lineTo(xStart, yStop - amplitude);
                // A step can be 0, so consecutive points may share an x. The loop still ends once
                // the summed steps reach the canvas width, and each step is below 15dp.
                xStart += (float) ((Random) this.random).nextInt((int) xStep);
                path.lineTo(xStart, amplitude + yStop);
            }
            path.lineTo(xStart, yStop);
            paint2.setShader(new LinearGradient(0.f, yStop, letterSpacing, yStop, palette, null, Shader.TileMode.CLAMP));
            // These are 0.5px dashes with 10px gaps, in pixels rather than dp. With round caps,
            // each dash renders as a dot about the 2dp stroke width across.
            paint2.setPathEffect(new DashPathEffect(new float[]{0.5f, 10}, 0));
            paint2.setColor(Color.WHITE);
            paint2.setStrokeJoin(Paint.Join.ROUND);
            paint2.setStrokeCap(Paint.Cap.ROUND);
            paint2.setStyle(Paint.Style.FILL_AND_STROKE);
            paint2.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 2f));
            paint2.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 30f), BlurMaskFilter.Blur.SOLID));
            canvas.drawPath(path, paint2);
            setupShadowPaint(background, paint2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
