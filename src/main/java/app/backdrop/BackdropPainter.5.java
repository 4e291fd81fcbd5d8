package app.backdrop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import app.palette.GradientDirection;
import app.shader.GradientFactory;
import app.themes.ColorPresets;
import app.util.Dimensions;
import java.util.Random;

/**
 * Draws full-canvas backdrops sized by width and height in pixels. random and resources are held
 * as Object and cast to Random and Resources on each use.
 */
public final class BackdropPainter
{
    public final Object random;
    public final int height;
    public final int width;
    public Object resources;
    public final Object palette;

    public final void drawGlowScene(Canvas canvas, float centerX, float centerY, Bitmap bitmap) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        int height = this.height;
        float bottom = height;
        // The glow's radius is half the canvas height; past it CLAMP keeps the outer color, black.
        paint.setShader(new RadialGradient(centerX, centerY, bottom / 2.0f, new int[]{Color.rgb(17, 4, 69), Color.BLACK}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        float halfBitmapHeight = bitmap.getHeight() / 2.0f;
        // The lines reach 50dp past the bitmap's top and bottom edges; each step outward shortens
        // them by stepY at each end.
        float halfSpan = Dimensions.dpToPx((Resources) this.resources, 50.0f) + halfBitmapHeight;
        float lineTop = centerY - halfSpan;
        float lineBottom = centerY + halfSpan;
        float stepX = Dimensions.dpToPx((Resources) this.resources, 20.0f);
        float stepY = Dimensions.dpToPx((Resources) this.resources, 20.0f);
        paint.setShader(null);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        float rightX = centerX;
        float rightTop = lineTop;
        float rightBottom = lineBottom;
        // the first step sits on the center line, which is drawn separately below
        int pastCenter = 0;
        float width = this.width;
        // Lines are placed every 20dp from the center up to the right edge; the one on the center
        // itself is skipped here.
        while (rightX < width) {
            if (pastCenter != 0) {
                // Each line is drawn twice: first a thick colored stroke with a SOLID blur for the
                // glow, then a thin white core on top. Swapping the order would hide the core.
                paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
                paint.setColor(Color.rgb(0, 125, 250));
                paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
                canvas.drawLine(rightX, rightTop, rightX, rightBottom, paint);
                paint.setMaskFilter(null);
                // -1 is 0xFFFFFFFF, opaque white.
                paint.setColor(-1);
                paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
                canvas.drawLine(rightX, rightTop, rightX, rightBottom, paint);
            } else {
                pastCenter = 1;
            }
            rightTop += stepY;
            rightBottom -= stepY;
            rightX += stepX;
        }
        float leftTop = lineTop;
        float leftBottom = lineBottom;
        pastCenter = 0;
        // The left side mirrors the right, down to x > 0, and uses pink for its glow in place of
        // blue.
        for (float leftX = centerX; leftX > 0.0f; leftX -= stepX) {
            if (pastCenter != 0) {
                paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
                paint.setColor(Color.rgb(250, 0, 125));
                paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
                canvas.drawLine(leftX, leftTop, leftX, leftBottom, paint);
                paint.setMaskFilter(null);
                paint.setColor(-1);
                paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
                canvas.drawLine(leftX, leftTop, leftX, leftBottom, paint);
            } else {
                pastCenter = 1;
            }
            leftTop += stepY;
            leftBottom -= stepY;
        }
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(0, 125, 250));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 4.0f));
        canvas.drawLine(centerX, lineTop, centerX, lineBottom, paint);
        // The pink pass is blended with SCREEN over the blue one just drawn, which lightens the
        // shared pixels; the white core then goes on top with SRC.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(250, 0, 125));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 4.0f));
        canvas.drawLine(centerX, lineTop, centerX, lineBottom, paint);
        // The paint is never reset after this, so every later draw in this method keeps the SRC
        // mode.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setMaskFilter(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 2.0f));
        canvas.drawLine(centerX, lineTop, centerX, lineBottom, paint);
        // Everything up to restore() is drawn in a frame turned 45 degrees about (62.5dp, 50dp);
        // these coordinates are fixed dp offsets, unrelated to centerX and centerY.
        canvas.save();
        canvas.rotate(45.0f, Dimensions.dpToPx((Resources) this.resources, 125.0f) / 2.0f, Dimensions.dpToPx((Resources) this.resources, 100.0f) / 2.0f);
        float barStartX = Dimensions.dpToPx((Resources) this.resources, 50.0f);
        float barEndX = Dimensions.dpToPx((Resources) this.resources, 55.0f) + barStartX;
        float barY = Dimensions.dpToPx((Resources) this.resources, 50.0f);
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(250, 0, 125));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
        canvas.drawLine(barStartX, barY, barEndX, barY, paint);
        float dashStartX = Dimensions.dpToPx((Resources) this.resources, 80.0f);
        float dashEndX = Dimensions.dpToPx((Resources) this.resources, 25.0f) + dashStartX;
        float dashY = Dimensions.dpToPx((Resources) this.resources, 50.0f);
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(250, 0, 125));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
        canvas.drawLine(dashStartX, dashY, dashEndX, dashY, paint);
        float topStartX = Dimensions.dpToPx((Resources) this.resources, 50.0f);
        float topEndX = Dimensions.dpToPx((Resources) this.resources, 55.0f) + topStartX;
        float topY = Dimensions.dpToPx((Resources) this.resources, 50.0f);
        paint.setMaskFilter(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
        canvas.drawLine(topStartX, topY, topEndX, topY, paint);
        float hookX = topEndX - Dimensions.dpToPx((Resources) this.resources, 5.0f);
        float hookTop = topY - Dimensions.dpToPx((Resources) this.resources, 5.0f);
        float hookBottom = Dimensions.dpToPx((Resources) this.resources, 50.0f) + hookTop;
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(0, 125, 250));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
        canvas.drawLine(hookX, hookTop, hookX, hookBottom, paint);
        paint.setMaskFilter(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
        canvas.drawLine(hookX, hookTop, hookX, hookBottom, paint);
        float baseStartX = Dimensions.dpToPx((Resources) this.resources, 50.0f);
        float baseEndX = Dimensions.dpToPx((Resources) this.resources, 55.0f) + baseStartX;
        float baseY = Dimensions.dpToPx((Resources) this.resources, 90.0f);
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(250, 0, 125));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
        canvas.drawLine(baseStartX, baseY, baseEndX, baseY, paint);
        paint.setMaskFilter(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
        canvas.drawLine(baseStartX, baseY, baseEndX, baseY, paint);
        float stemX = Dimensions.dpToPx((Resources) this.resources, 55.0f);
        float stemBottom = Dimensions.dpToPx((Resources) this.resources, 95.0f);
        float stemTop = stemBottom - Dimensions.dpToPx((Resources) this.resources, 50.0f);
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(0, 125, 250));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
        canvas.drawLine(stemX, stemTop, stemX, stemBottom, paint);
        paint.setMaskFilter(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
        canvas.drawLine(stemX, stemTop, stemX, stemBottom, paint);
        float tickStartX = Dimensions.dpToPx((Resources) this.resources, 50.0f);
        float tickEndX = Dimensions.dpToPx((Resources) this.resources, 30.0f) + tickStartX;
        float tickY = Dimensions.dpToPx((Resources) this.resources, 50.0f);
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(250, 0, 125));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
        canvas.drawLine(tickStartX, tickY, tickEndX, tickY, paint);
        // The white core runs 35dp, 5dp past the 30dp glow under it.
        float tickCoreEndX = Dimensions.dpToPx((Resources) this.resources, 35.0f) + tickStartX;
        paint.setMaskFilter(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
        canvas.drawLine(tickStartX, tickY, tickCoreEndX, tickY, paint);
        canvas.restore();
        float ringRadius = Dimensions.dpToPx((Resources) this.resources, 70.0f);
        // The count is the ring radius over 4dp, truncated, so the density nearly cancels: at
        // density 2 it is (int)(140 / 8) = 17 segments of 2π/17 radians each.
        int segmentCount = (int) (ringRadius / Dimensions.dpToPx((Resources) this.resources, 4.0f));
        float segmentAngle = (float) (6.283185307179586 / segmentCount);
        float dotRadius = Dimensions.dpToPx((Resources) this.resources, 3.0f);
        float ringCenterX = Dimensions.dpToPx((Resources) this.resources, 55.0f) + centerX;
        float ringCenterY = Dimensions.dpToPx((Resources) this.resources, 40.0f);
        // every other segment of the ring is drawn, with a dot at its middle
        int segment = -1;
        int useBlue = 0;
        while (segment < segmentCount) {
            double startAngle = segment * segmentAngle;
            double startCos = Math.cos(startAngle);
            double radius = ringRadius;
            float startX = (float) (startCos * radius) + ringCenterX;
            double endAngle = (segment + 1) * segmentAngle;
            float endX = (float) (Math.cos(endAngle) * radius) + ringCenterX;
            float startY = (float) (Math.sin(startAngle) * radius) + ringCenterY;
            float endY = (float) (Math.sin(endAngle) * radius) + ringCenterY;
            double startOffsetX = Math.cos(startAngle) * radius;
            double ringCenterXd = ringCenterX;
            // The dot sits at the mean of the two chord endpoints, so it lies on the straight
            // chord, slightly inside the circle, not on the arc.
            float midX = (float) (Math.cos(endAngle) * radius + ringCenterXd + (startOffsetX + ringCenterXd)) / 2.0f;
            double startOffsetY = Math.sin(startAngle) * radius;
            double ringCenterYd = ringCenterY;
            float midY = (float) (Math.sin(endAngle) * radius + ringCenterYd + (startOffsetY + ringCenterYd)) / 2.0f;
            paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
            if (useBlue != 0) {
                paint.setColor(Color.rgb(0, 125, 250));
            } else {
                paint.setColor(Color.rgb(250, 0, 125));
            }
            paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
            canvas.drawLine(startX, startY, endX, endY, paint);
            canvas.drawCircle(midX, midY, dotRadius, paint);
            paint.setMaskFilter(null);
            paint.setColor(-1);
            paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
            canvas.drawLine(startX, startY, endX, endY, paint);
            canvas.drawCircle(midX, midY, dotRadius, paint);
            segment += 2;
            // Drawn chords alternate pink and blue, starting with pink.
            useBlue ^= 1;
        }
        float spacing = Dimensions.dpToPx((Resources) this.resources, 10.0f);
        // The count is truncated and the first bar is at one spacing, so the last bar lands at or
        // before the right edge; at width 1080 and a 30 px spacing there are 36 bars, from 30 to
        // 1080.
        int barCount = (int) (width / spacing);
        float barX = spacing;
        int barBlue = 0;
        for (int i = 0; i < barCount; ++i) {
            // nextInt(250) is in raw pixels, not dp, so each bar rises 0 to 249 px above the
            // bottom edge whatever the density.
            float barTop = height - ((Random) this.random).nextInt(250);
            paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
            if (barBlue != 0) {
                paint.setColor(Color.rgb(0, 125, 250));
            } else {
                paint.setColor(Color.rgb(250, 0, 125));
            }
            paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
            float glowDotRadius = Dimensions.dpToPx((Resources) this.resources, 4.0f);
            canvas.drawLine(barX, barTop, barX, bottom, paint);
            canvas.drawCircle(barX, barTop, glowDotRadius, paint);
            paint.setMaskFilter(null);
            paint.setColor(-1);
            paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
            float coreDotRadius = Dimensions.dpToPx((Resources) this.resources, 2.0f);
            canvas.drawLine(barX, barTop, barX, bottom, paint);
            canvas.drawCircle(barX, barTop, coreDotRadius, paint);
            // Bars alternate pink and blue from the left, starting with pink.
            barBlue ^= 1;
            barX += spacing;
        }
    }

    public final void drawGradientGrid(Canvas canvas) {
        Paint paint = new Paint(1);
        // PRESETS needs at least 18 entries, and each chosen set at least two; Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        String[] colorSet = ColorPresets.PRESETS[((Random) this.random).nextInt(18)];
        int firstColor = Color.parseColor(colorSet[0]);
        // The second color is the second-to-last entry of the set, not the last.
        int secondColor = Color.parseColor(colorSet[colorSet.length - 2]);
        int width = this.width;
        // A width under 10 makes cellSize zero, and then neither loop advances, so width must be
        // at least 10. The last cell in a row or column can run past the canvas edge, where the
        // canvas clips it.
        int cellSize = width / 10;
        int cellBottom = cellSize;
        int firstCellRight = cellSize;
        boolean flipped = false;
        int top = 0;
        while (top < this.height) {
            int right = firstCellRight;
            int left = 0;
            while (left < width) {
                paint.setColor(flipped ? firstColor : secondColor);
                int[] colors = flipped ? new int[]{firstColor, secondColor} : new int[]{secondColor, firstColor};
                float rectLeft = left;
                float rectTop = top;
                float rectRight = right;
                float rectBottom = cellBottom;
                // Each cell gets its own gradient, running diagonally from its top-left to its
                // bottom-right corner, so the gradient restarts in every cell.
                paint.setShader(new LinearGradient(rectLeft, rectTop, rectRight, rectBottom, colors, null, Shader.TileMode.CLAMP));
                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
                flipped = !flipped;
                left = right;
                right = left + cellSize;
            }
            // Each row flips once per cell plus once here, so the next row starts on the other
            // color only when a row has an even number of cells; width 1080 gives ten 108 px cells
            // and alternating rows, while width 1085 gives eleven cells and rows that all start
            // alike.
            flipped = !flipped;
            top = cellBottom;
            cellBottom += cellSize;
        }
    }

    public final void drawRibbons(Canvas canvas, float centerX, float centerY, Bitmap bitmap) {
        Paint paint = new Paint(1);
        int[] colors = new int[]{Color.rgb(191, 154, 227), Color.rgb(222, 118, 158)};
        float width = this.width;
        int height = this.height;
        paint.setShader(GradientFactory.create(width, height, colors, GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT));
        canvas.drawPaint(paint);
        paint.setShader(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Half the bitmap width is truncated to whole pixels and then used as both the horizontal
        // and the vertical offset of the chevron tips.
        int halfBitmapWidth = (int) (bitmap.getWidth() / 2.0f);
        int margin = height / 5;
        Path leftPath = new Path();
        float marginTop = margin;
        leftPath.moveTo(0.0f, marginTop);
        float halfWidth = halfBitmapWidth;
        float leftTipY = centerY + halfWidth;
        leftPath.lineTo(centerX - halfWidth, leftTipY);
        float marginBottom = height - margin;
        leftPath.lineTo(0.0f, marginBottom);
        canvas.drawPath(leftPath, paint);
        // The inner chevron is added to the same Path without a reset, so the second drawPath
        // strokes the outer chevron again along with it.
        int leftInnerTop = (int) (Dimensions.dpToPx((Resources) this.resources, 50.0f) + marginTop);
        leftPath.moveTo(0.0f, leftInnerTop);
        leftPath.lineTo(centerX - (Dimensions.dpToPx((Resources) this.resources, 50.0f) + halfWidth), leftTipY);
        // The lower end mirrors the upper one: it sits as far above the bottom edge as the upper
        // end sits below the top.
        leftPath.lineTo(0.0f, height - leftInnerTop);
        canvas.drawPath(leftPath, paint);
        // The right chevrons get a thicker stroke and a 15dp blur, which the left pair drawn above
        // does not.
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 5.0f));
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 15.0f), BlurMaskFilter.Blur.SOLID));
        Path rightPath = new Path();
        rightPath.moveTo(width, marginTop);
        // The right tip sits halfWidth above centerY, while the left tip sits the same distance
        // below it.
        float rightTipY = centerY - halfWidth;
        rightPath.lineTo(centerX + halfWidth, rightTipY);
        rightPath.lineTo(width, marginBottom);
        canvas.drawPath(rightPath, paint);
        int rightInnerTop = (int) (Dimensions.dpToPx((Resources) this.resources, 50.0f) + marginTop);
        rightPath.moveTo(width, rightInnerTop);
        rightPath.lineTo(Dimensions.dpToPx((Resources) this.resources, 50.0f) + halfWidth + centerX, rightTipY);
        rightPath.lineTo(width, height - rightInnerTop);
        canvas.drawPath(rightPath, paint);
        this.setupShadowPaint(bitmap, paint);
    }
}
