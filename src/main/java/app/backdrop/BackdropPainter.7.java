package app.backdrop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import app.palette.GradientPalettes;
import app.util.DrawUtils;
import java.util.Random;

/**
 * Draws full-canvas backgrounds sized by width and height, not by the canvas. random and resources
 * are held as Object and cast to Random and Resources at each use, so other types fail with
 * ClassCastException.
 */
public final class BackdropPainter {
    public final Object random;
    public final int height;
    public final int width;
    public Object resources;

    public final void drawGlowOrb(Canvas canvas, float x, float y, Bitmap bitmap) {
        Resources resources = (Resources) this.resources;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(this.width / 2.0f, 0.0f, this.width / 2.0f, this.height, new int[]{Color.rgb(4, 31, 53), Color.rgb(22, 68, 104), Color.rgb(84, 169, 190), Color.rgb(84, 28, 57), Color.rgb(79, 18, 33)}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        paint.setShader(null);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        float moonLeft = x + DrawUtils.dpToPx(resources, 55.0f);
        float moonTop = DrawUtils.dpToPx(resources, 75.0f);
        float moonRight = moonLeft + DrawUtils.dpToPx(resources, 80.0f);
        float moonBottom = moonTop + DrawUtils.dpToPx(resources, 3.0f);
        canvas.save();
        // The trail below is drawn horizontally in this rotated space. The restore further down
        // must stay before the stars so they are not rotated.
        canvas.rotate(200.0f, moonLeft, moonTop);
        paint.setColor(Color.rgb(7, 245, 237));
        canvas.drawOval(new RectF(moonLeft, moonTop - DrawUtils.dpToPx(resources, 2.0f), moonRight, moonBottom), paint);
        canvas.drawCircle(moonLeft, moonTop, DrawUtils.dpToPx(resources, 5.0f), paint);
        paint.setColor(-1);
        paint.setMaskFilter(null);
        canvas.drawCircle(moonLeft, moonTop, DrawUtils.dpToPx(resources, 3.0f), paint);

        // Tail of lines that get shorter the further they are from the centre line
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 1.0f));
        float trailRight = moonLeft + DrawUtils.dpToPx(resources, 135.0f);
        // This is an x coordinate, 142dp right of moonLeft. Each following line is 6, 5, 4, 3, 2
        // and 1dp shorter, so the outermost pair ends at 121dp. Their ±1 to ±6 offsets are raw
        // pixels, not dp.
        float trailTop = trailRight + DrawUtils.dpToPx(resources, 7.0f);
        // The gradient spans exactly the line's length, so the fade to transparent ends at the
        // tip. Every later line gets a new shader for the same reason.
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawLine(moonLeft, moonTop, trailTop, moonTop, paint);
        float trailTop2 = trailTop - DrawUtils.dpToPx(resources, 6.0f);
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop2, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawLine(moonLeft, moonTop - 1.0f, trailTop2, moonTop - 1.0f, paint);
        canvas.drawLine(moonLeft, moonTop + 1.0f, trailTop2, moonTop + 1.0f, paint);
        float trailTop3 = trailTop2 - DrawUtils.dpToPx(resources, 5.0f);
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop3, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawLine(moonLeft, moonTop - 2.0f, trailTop3, moonTop - 2.0f, paint);
        canvas.drawLine(moonLeft, moonTop + 2.0f, trailTop3, moonTop + 2.0f, paint);
        float trailTop4 = trailTop3 - DrawUtils.dpToPx(resources, 4.0f);
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop4, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawLine(moonLeft, moonTop - 3.0f, trailTop4, moonTop - 3.0f, paint);
        canvas.drawLine(moonLeft, moonTop + 3.0f, trailTop4, moonTop + 3.0f, paint);
        float trailTop5 = trailTop4 - DrawUtils.dpToPx(resources, 3.0f);
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop5, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawLine(moonLeft, moonTop - 4.0f, trailTop5, moonTop - 4.0f, paint);
        canvas.drawLine(moonLeft, moonTop + 4.0f, trailTop5, moonTop + 4.0f, paint);
        float trailTop6 = trailTop5 - DrawUtils.dpToPx(resources, 2.0f);
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop6, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawLine(moonLeft, moonTop - 5.0f, trailTop6, moonTop - 5.0f, paint);
        canvas.drawLine(moonLeft, moonTop + 5.0f, trailTop6, moonTop + 5.0f, paint);
        float trailTop7 = trailTop6 - DrawUtils.dpToPx(resources, 1.0f);
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop7, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawLine(moonLeft, moonTop - 6.0f, trailTop7, moonTop - 6.0f, paint);
        canvas.drawLine(moonLeft, moonTop + 6.0f, trailTop7, moonTop + 6.0f, paint);
        canvas.restore();
        paint.setColor(-1);
        paint.setShader(null);
        paint.setMaskFilter(null);

        // Stars, every other one with a glow
        for (int i = 0; i < 1000; i++) {
            // Cleared on every pass; otherwise the blur set for even i would stay on the odd stars
            // as well.
            paint.setMaskFilter(null);
            if (i % 2 == 0) {
                paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 5.0f), BlurMaskFilter.Blur.SOLID));
            }
            Random random = (Random) this.random;
            // nextInt(5) gives 0 to 4 and 0 and 1 become 2, so radii are 2 to 4 px, with 2 three
            // times as likely as the others.
            float size = random.nextInt(5);
            if (size <= 1.0f) {
                size = 2.0f;
            }
            // nextInt throws if width or height is zero or negative.
            canvas.drawCircle(random.nextInt(this.width), random.nextInt(this.height), size, paint);
         }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 3.0f));
        // For example, a 200px bitmap at density 2 gives 100 + 30 = 130px.
        float mRadius = (bitmap.getWidth() / 2.0f) + DrawUtils.dpToPx(resources, 15.0f);
        paint.setShader(new LinearGradient(x - mRadius, y - mRadius, x + mRadius, y + mRadius, new int[]{Color.rgb(231, 16, 128), Color.rgb(19, 148, 231)}, null, Shader.TileMode.CLAMP));

        paint.setShader(null);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 10.0f), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 4.0f));
        paint.setColor(Color.rgb(231, 16, 128));
        // Each ring is a thick blurred colour pass followed by a thin white pass. The white one
        // must come second to stay on top. The ±5 and ±10 centre offsets are raw pixels.
        canvas.drawCircle(x, y, mRadius, paint);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 2.0f));
        paint.setColor(-1);
        canvas.drawCircle(x, y, mRadius, paint);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 10.0f), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 4.0f));
        paint.setColor(Color.rgb(19, 148, 231));
        canvas.drawCircle(x + 5.0f, y + 5.0f, mRadius, paint);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 2.0f));
        paint.setColor(-1);
        canvas.drawCircle(x + 5.0f, y + 5.0f, mRadius, paint);

        paint.setShader(null);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 10.0f), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 4.0f));
        paint.setColor(Color.rgb(231, 16, 128));
        canvas.drawCircle(x - 5.0f, y - 5.0f, mRadius, paint);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 2.0f));
        paint.setColor(-1);
        canvas.drawCircle(x - 5.0f, y - 5.0f, mRadius, paint);

        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 10.0f), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 4.0f));
        paint.setColor(Color.rgb(19, 148, 231));
        canvas.drawCircle(x + 10.0f, y - 10.0f, mRadius, paint);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 2.0f));
        paint.setColor(-1);
        canvas.drawCircle(x + 10.0f, y - 10.0f, mRadius, paint);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 10.0f), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 4.0f));
        paint.setColor(Color.rgb(231, 16, 128));
        canvas.drawCircle(x + 10.0f, y + 10.0f, mRadius, paint);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 2.0f));
        paint.setColor(-1);
        canvas.drawCircle(x + 10.0f, y + 10.0f, mRadius, paint);

        // Crescent: a glowing disc with an offset disc cleared out of it
        Bitmap icon = Bitmap.createBitmap((int) x, (int) y, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(icon);
        iconCanvas.drawARGB(0, 0, 0, 0);
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setShader(null);
        iconPaint.setMaskFilter(null);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(-1);
        iconPaint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        iconCanvas.drawCircle(DrawUtils.dpToPx(resources, 100.0f), DrawUtils.dpToPx(resources, 100.0f), DrawUtils.dpToPx(resources, 30.0f), iconPaint);
        iconPaint.setMaskFilter(null);
        iconPaint.setColor(0);
        // CLEAR erases every pixel under this circle to transparent and leaves a crescent of the
        // first disc. The work is done on its own bitmap so the erase cannot punch through the
        // background already on the main canvas.
        iconPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        iconCanvas.drawCircle(DrawUtils.dpToPx(resources, 86.0f), DrawUtils.dpToPx(resources, 86.0f), DrawUtils.dpToPx(resources, 35.0f), iconPaint);
        // An identity matrix draws the icon at the canvas origin.
        canvas.drawBitmap(icon, new Matrix(), new Paint(Paint.ANTI_ALIAS_FLAG));
    }

    public final void drawNebula(Canvas canvas, float x, float y) {
        Resources resources = (Resources) this.resources;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] starksy = {Color.rgb(253, 239, 249), Color.rgb(236, 56, 188), Color.rgb(115, 3, 192), Color.rgb(3, 0, 30)};
        paint.setShader(new LinearGradient(x, 0.0f, x, this.height, new int[]{Color.rgb(3, 0, 30), Color.rgb(115, 3, 192), Color.rgb(3, 0, 30)}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        // Fades from near-white at the top-left corner to transparent over half the height. The
        // next shader does the same in pink from the bottom-right corner.
        paint.setShader(new RadialGradient(0.0f, 0.0f, this.height / 2.0f, new int[]{Color.rgb(253, 239, 249), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        paint.setShader(new RadialGradient(this.width, this.height, this.height / 2.0f, new int[]{Color.rgb(236, 56, 188), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);

        float radius = DrawUtils.dpToPx(resources, 10.0f);
        float radius2 = DrawUtils.dpToPx(resources, 1.0f);
        paint.setShader(null);
        paint.setColor(-16777216);
        // Grid of dots, every other row shifted by one spacing
        float curradius = 0.0f;
        // Odd rows start one spacing in, which staggers the dots. At density 2 the spacing is 20px
        // and each dot is 2px.
        boolean a = false;
        while (curradius < this.height) {
            float startradius = a ? radius : 0.0f;
            while (startradius < this.width) {
                paint.setShader(new RadialGradient(startradius, curradius, radius2, new int[]{Color.rgb(3, 0, 30), Color.rgb(115, 3, 192), Color.rgb(3, 0, 30)}, null, Shader.TileMode.CLAMP));
                canvas.drawCircle(startradius, curradius, radius2, paint);
                startradius += radius;
            }
            curradius += radius;
            a = !a;
        }

        for (int i = 0; i < 10; i++) {
            Random random = (Random) this.random;
            // nextInt throws when width or height is under 4, because the quarter then truncates
            // to 0. Each oval or rect reaches at most 99px beyond its start.
            float x2 = random.nextInt(this.width / 4);
            float y2 = random.nextInt(this.height / 4);
            float x3 = x2 + random.nextInt(100);
            float y3 = y2 + random.nextInt(100);
            RectF rectF = new RectF(x2, y2, x3, y3);
            paint.setShader(new LinearGradient(x2, y2, x3, y3, new int[]{Color.rgb(236, 56, 188), 0}, null, Shader.TileMode.CLAMP));
            canvas.drawOval(rectF, paint);

            float x4 = this.width - random.nextInt(this.width / 4);
            float y4 = this.height - random.nextInt(this.height / 4);
            float x5 = x4 + random.nextInt(100);
            float y5 = y4 + random.nextInt(100);
            float radiusInner = random.nextInt((int) DrawUtils.dpToPx(resources, 15.0f));
            RectF rectF2 = new RectF(x4, y4, x5, y5);
            paint.setShader(new LinearGradient(x4, y4, x5, y5, new int[]{Color.rgb(253, 239, 249), 0}, null, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rectF2, radiusInner, radiusInner, paint);

            float x6 = x + random.nextInt(this.width / 4);
            float y6 = y - random.nextInt(this.height / 4);
            // Stroke width is 0 up to just under 3dp. At 0, Android draws a one-pixel hairline.
            paint.setStrokeWidth(random.nextInt((int) DrawUtils.dpToPx(resources, 3.0f)));
            // Every line ends at (x, y), so all 20 pairs of strokes converge on that point, one
            // from above right and one from below left.
            paint.setShader(new LinearGradient(x6, y6, x, y, starksy, null, Shader.TileMode.CLAMP));
            canvas.drawLine(x6, y6, x, y, paint);

            float x7 = x - random.nextInt(this.width / 4);
            float y7 = y + random.nextInt(this.height / 4);
            paint.setStrokeWidth(random.nextInt((int) DrawUtils.dpToPx(resources, 3.0f)));
            paint.setShader(new LinearGradient(x7, y7, x, y, starksy, null, Shader.TileMode.CLAMP));
            canvas.drawLine(x7, y7, x, y, paint);
         }

    }

    public final void drawSwirls(Canvas canvas, float x, Bitmap bitmap) {
        Resources resources = (Resources) this.resources;
        Random random = (Random) this.random;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The palette index ranges over 0 to length - 2. This needs at least two palettes, and
        // each chosen palette needs at least two colours.
        int[] scolors = GradientPalettes.palettes[random.nextInt(GradientPalettes.palettes.length - 1)];

        paint.setShader(new LinearGradient(x, 0.0f, x, this.height, new int[]{scolors[0], scolors[1]}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);

        for (int i = 0; i < 20; i++) {
            int X = random.nextInt(this.width);
            int Y = random.nextInt(this.height);
            int radius = random.nextInt(20);
            // radius is 0 to 19, added in dp to a fifth of the bitmap width and also passed on to
            // buildShapePath.
            float mRadius = (bitmap.getWidth() / 5.0f) + DrawUtils.dpToPx(resources, radius);

            int[] colors = {scolors[0], scolors[1]};
            // The sweep is centred on each shape's own centre.
            paint.setShader(new SweepGradient(X, Y, colors, null));

            canvas.drawPath(DrawUtils.buildShapePath(X, Y, mRadius, radius), paint);
         }
        
    }

    public final void drawSplitPanels(Canvas canvas, float x) {
        Resources resources = (Resources) this.resources;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] scolors = GradientPalettes.palettes[((Random) this.random).nextInt(GradientPalettes.palettes.length - 1)];

        paint.setShader(new LinearGradient(x, 0.0f, x, this.height, new int[]{scolors[0], scolors[1], scolors[0]}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);

        float x2 = this.width / 5.0f;
        float y2 = this.height / 5.0f;
        // The six stops alternate colour and transparent, which gives three soft spokes around a
        // point a fifth of the way in. The next sweep mirrors it from the opposite corner.
        paint.setShader(new SweepGradient(x2, y2, new int[]{scolors[0], 0, scolors[0], 0, scolors[0], 0}, null));
        canvas.drawPaint(paint);
        float y3 = this.height - y2;
        paint.setShader(new SweepGradient(this.width - x2, y3, new int[]{scolors[1], 0, scolors[1], 0, scolors[1], 0}, null));
        canvas.drawPaint(paint);

        float x3 = this.width / 3.0f;
        float y4 = DrawUtils.dpToPx(resources, 10.0f);
        float radius = DrawUtils.dpToPx(resources, 10.0f);
        // The band runs from x - width/3 to the right edge, 10dp above to 10dp below y3, and fades
        // out towards the right. For example, 1080x1920 with x = 540 at density 3 gives left 180,
        // top 1506 and bottom 1566.
        int l = (int) (x - x3);
        int t = (int) (y3 - y4);
        int r = (int) (y3 + radius);
        Rect rectF = new Rect(l, t, this.width, r);
        paint.setShader(new LinearGradient(l, t, this.width, t, new int[]{scolors[1], 0}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(rectF, paint);
        float y5 = y2 - y4;
        float radius2 = y2 + radius;
        int l2 = (int) (x + x3);
        // The mirror band runs from the left edge to x + width/3 around height/5 and fades in from
        // transparent.
        Rect rectF2 = new Rect(0, (int) y5, l2, (int) radius2);
        paint.setShader(new LinearGradient(0, (int) y5, l2, (int) y5, new int[]{0, scolors[1]}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(rectF2, paint);
 
    }

}
