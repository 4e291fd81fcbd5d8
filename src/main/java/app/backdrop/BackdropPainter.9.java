package app.backdrop;

import static b6.DrawUtils.dpToPx;
import static b6.DrawUtils.polygonPath;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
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
import android.graphics.SweepGradient;
import android.util.Log;
import android.util.SparseArray;

import androidx.activity.result.j_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.palette.GradientPalettes;

/**
 * Reads ConstraintLayout state descriptions from an XML resource and paints
 * decorative backdrops onto a canvas.
 */
public final class BackdropPainter {
    // Used as a Random by the painters; the constructor stores the layout here.
    public final Object random;
    public final int height;
    public final int width;
    // Used as Resources by the painters.
    public Object resources;
    public final Object palette;
    public final Object constraintSets;

    /**
     * Fills the canvas black and scatters 24 fading sparks. Then it draws a ring around (cx, cy)
     * and frames each side with a gradient line and random dots. Width and height are exclusive
     * bounds for Random.nextInt, which throws unless they are positive.
     */
    public final void drawSparks(Canvas canvas, float cx, float cy, Bitmap mBitmap) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colours run out and back, so both ends of the sweep gradient are the same red and
        // the ring has no seam at 0 degrees.
        int[] colors = new int[]{Color.rgb(245, 5, 5), Color.rgb(250, 5, 176), Color.rgb(221, 0, 255),
                Color.rgb(144, 0, 255), Color.rgb(85, 0, 255), Color.rgb(0, 4, 255),
                Color.rgb(85, 0, 255), Color.rgb(144, 0, 255), Color.rgb(221, 0, 255),
                Color.rgb(250, 5, 176), Color.rgb(245, 5, 5)};
        canvas.drawColor(Color.BLACK);
        int len = (int) dpToPx((Resources) this.resources, 25);
        int colorIdx = 0;
        int x, y;
        int ox;
        int oy;
        Random random = (Random) this.random;
        for (int i = 0; i < 24; i++) {
            // The index wraps at 6, so the sparks only ever use the first six colours.
            if (colorIdx == 6) {
                colorIdx = 0;
            }
            x = random.nextInt(this.width);
            y = random.nextInt(this.height);
            // With null positions the three stops fall at 0, 0.5 and 1. The colour fades to
            // transparent by (x, y), inside a box reaching len on each side.
            LinearGradient gradient = new LinearGradient(x - len, y - len,
                    x + len, y + len,
                    new int[]{colors[colorIdx++], 0, 0},
                    null,
                    Shader.TileMode.CLAMP);
            mPaint.setShader(gradient);
            Path p = polygonPath(x, y, len, 5);
            canvas.drawPath(p, mPaint);
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 7));
        SweepGradient sgradient = new SweepGradient(cx, cy, colors, null);
        mPaint.setShader(sgradient);
        // The ring sits 15dp outside half the bitmap width. Only the bitmap's width is read.
        canvas.drawCircle(cx, cy, (mBitmap.getWidth() / 2f) + dpToPx((Resources) this.resources, 15),
                mPaint);

        // white glow
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 2));
        mPaint.setShader(null);
        // SOLID keeps the stroke opaque and adds a 3dp blurred halo outside it.
        mPaint.setMaskFilter(new BlurMaskFilter(dpToPx((Resources) this.resources, 3), BlurMaskFilter.Blur.SOLID));
        canvas.drawCircle(cx, cy, (mBitmap.getWidth() / 2f) + dpToPx((Resources) this.resources, 15),
                mPaint);

        // left
        len = (int) dpToPx((Resources) this.resources, 25);
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 5));
        x = len;
        y = 0;
        ox = x;
        oy = this.height;
        LinearGradient gradient = new LinearGradient(
                x, y,
                ox, oy,
                new int[]{Color.rgb(245, 5, 5), Color.rgb(250, 5, 176)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        // The glow's blur must be cleared here, or it would soften every border line below.
        mPaint.setMaskFilter(null);
        canvas.drawLine(x, y, ox, oy, mPaint);

        // Clearing the shader falls back to the white set for the glow. That gives a 1dp white
        // core over the 5dp gradient line, and the other sides repeat this.
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 1));
        mPaint.setShader(null);
        canvas.drawLine(x, y, ox, oy, mPaint);

        // squiggly things
        int width = len / 3 + len;
        int minWidth = len - len / 2;

        mPaint.setStyle(Paint.Style.FILL);

        for (y = 0; y < 5; y++) {
            // Steps are 0 to 29px, and a step of 0 redraws on the same row. Dot radii are 0 to 2
            // pixels, not dp.
            for (x = 0; x < this.height; x += random.nextInt(30)) {
                ox = minWidth + random.nextInt(width);
                oy = x;
                canvas.drawCircle(ox, oy, random.nextInt(3), mPaint);
            }
        }

        // bottom
        y = this.height - (int) dpToPx((Resources) this.resources, 25);
        x = 0;
        oy = y;
        ox = this.width;
        mPaint.setXfermode(null);
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 5));
        gradient = new LinearGradient(
                x, y,
                ox, oy,
                new int[]{Color.rgb(221, 0, 255), Color.rgb(144, 0, 255)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        mPaint.setMaskFilter(null);
        canvas.drawLine(x, y, ox, oy, mPaint);

        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 1));
        mPaint.setShader(null);
        canvas.drawLine(x, y, ox, oy, mPaint);

        // squiggly things
        width = (int) dpToPx((Resources) this.resources, 25);
        minWidth = width / 2;
        mPaint.setStyle(Paint.Style.FILL);

        for (x = 0; x < 5; x++) {
            for (y = 0; y < this.width; y += random.nextInt(20)) {
                ox = y;
                oy = this.height - (minWidth + random.nextInt(width));
                canvas.drawCircle(ox, oy, random.nextInt(3), mPaint);
            }
        }

        //right
        x = this.width - (int) dpToPx((Resources) this.resources, 25);
        ox = x;
        oy = this.height;
        y = 0;
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 5));
        // This gradient runs from bottom to top along the right edge.
        gradient = new LinearGradient(
                x, oy,
                ox, y,
                new int[]{Color.rgb(85, 0, 255), Color.rgb(0, 4, 255)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        mPaint.setMaskFilter(null);
        canvas.drawLine(x, oy, ox, y, mPaint);

        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 1));
        mPaint.setShader(null);
        canvas.drawLine(x, oy, ox, y, mPaint);

        // squiggly things

        for (x = 0; x < 5; x++) {
            for (y = 0; y < this.height; y += random.nextInt(30)) {
                ox = this.width - (random.nextInt(width) + minWidth);
                oy = y;
                canvas.drawCircle(ox, oy, random.nextInt(3), mPaint);
            }
        }

        // top
        y = (int) dpToPx((Resources) this.resources, 25);
        x = this.width;
        oy = y;
        ox = 0;
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 5));
        gradient = new LinearGradient(
                x, y,
                ox, oy,
                new int[]{Color.rgb(0, 4, 255), Color.rgb(245, 5, 5)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        mPaint.setMaskFilter(null);
        canvas.drawLine(x, y, ox, oy, mPaint);

        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 1));
        mPaint.setShader(null);
        canvas.drawLine(x, y, ox, oy, mPaint);

        // squiggly things

        for (x = 0; x < 5; x++) {
            for (y = 0; y < this.width; y += random.nextInt(20)) {
                ox = y;
                oy = random.nextInt(width) + minWidth;
                canvas.drawCircle(ox, oy, random.nextInt(3), mPaint);
            }
        }
    }

    public final void drawRotatedBars(Canvas canvas, float cx, float cy) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.rgb(38, 46, 65));
        int heightpx = (int) this.height;
        int widthpx = (int) this.width;
        float x1 = 0;
        // The first bar is a width-by-width square centred vertically. For a 1080 by 1920 canvas
        // it spans y 420 to 1500.
        float y1 = (float) ((heightpx - widthpx) / 2.0);
        float x2 = widthpx;
        float y2 = (float) ((heightpx + widthpx) / 2.0);
        int degree = 5;
        canvas.save();
        canvas.rotate(degree, cx, cy);

        LinearGradient gradient = new LinearGradient(x1, y1, x2, y2,
                new int[]{Color.rgb(38, 46, 65),
                        Color.rgb(101, 55, 95)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        canvas.drawRect(x1, y1, x2, y2, mPaint);
        // Each bar is inset 15dp on every side, so its side shrinks by 30dp per step. The six
        // insets take 180dp off in total.
        x1 += dpToPx((Resources) this.resources, 15);
        y1 += dpToPx((Resources) this.resources, 15);
        x2 -= dpToPx((Resources) this.resources, 15);
        y2 -= dpToPx((Resources) this.resources, 15);

        // each inner bar turns 5 degrees further than the one before
        degree += 5;
        // Nothing restores the canvas between bars, so the rotations add up. The bars end up at 5,
        // 15, 30, 50, 75, 105 and 140 degrees in total.
        canvas.rotate(degree, cx, cy);
        gradient = new LinearGradient(x1, y1, x2, y2,
                new int[]{Color.rgb(101, 55, 95),
                        Color.rgb(140, 80, 102)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        canvas.drawRect(x1, y1, x2, y2, mPaint);
        x1 += dpToPx((Resources) this.resources, 15);
        y1 += dpToPx((Resources) this.resources, 15);
        x2 -= dpToPx((Resources) this.resources, 15);
        y2 -= dpToPx((Resources) this.resources, 15);

        degree += 5;
        canvas.rotate(degree, cx, cy);
        gradient = new LinearGradient(x1, y1, x2, y2,
                new int[]{Color.rgb(140, 80, 102),
                        Color.rgb(246, 90, 2)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        canvas.drawRect(x1, y1, x2, y2, mPaint);
        x1 += dpToPx((Resources) this.resources, 15);
        y1 += dpToPx((Resources) this.resources, 15);
        x2 -= dpToPx((Resources) this.resources, 15);
        y2 -= dpToPx((Resources) this.resources, 15);

        degree += 5;
        canvas.rotate(degree, cx, cy);
        gradient = new LinearGradient(x1, y1, x2, y2,
                new int[]{Color.rgb(246, 90, 2),
                        Color.rgb(251, 149, 0)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        canvas.drawRect(x1, y1, x2, y2, mPaint);
        x1 += dpToPx((Resources) this.resources, 15);
        y1 += dpToPx((Resources) this.resources, 15);
        x2 -= dpToPx((Resources) this.resources, 15);
        y2 -= dpToPx((Resources) this.resources, 15);

        degree += 5;
        canvas.rotate(degree, cx, cy);
        gradient = new LinearGradient(x1, y1, x2, y2,
                new int[]{Color.rgb(251, 149, 0),
                        Color.rgb(254, 202, 0)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        canvas.drawRect(x1, y1, x2, y2, mPaint);
        x1 += dpToPx((Resources) this.resources, 15);
        y1 += dpToPx((Resources) this.resources, 15);
        x2 -= dpToPx((Resources) this.resources, 15);
        y2 -= dpToPx((Resources) this.resources, 15);

        degree += 5;
        canvas.rotate(degree, cx, cy);
        gradient = new LinearGradient(x1, y1, x2, y2,
                new int[]{Color.rgb(254, 202, 0),
                        Color.rgb(255, 255, 255)},
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        canvas.drawRect(x1, y1, x2, y2, mPaint);
        x1 += dpToPx((Resources) this.resources, 15);
        y1 += dpToPx((Resources) this.resources, 15);
        x2 -= dpToPx((Resources) this.resources, 15);
        y2 -= dpToPx((Resources) this.resources, 15);

        degree += 5;
        canvas.rotate(degree, cx, cy);
        mPaint.setColor(Color.WHITE);
        mPaint.setShader(null);
        canvas.drawRect(x1, y1, x2, y2, mPaint);
        // This matches the save before the first rotation, so the border lines below are drawn
        // unrotated.
        canvas.restore();

        // The list is symmetric, so the border gradient runs dark, then white at mid-width, then
        // back to dark.
        int[] colors = new int[]{Color.rgb(38, 46, 65),
                Color.rgb(101, 55, 95),
                Color.rgb(140, 80, 102),
                Color.rgb(246, 90, 2),
                Color.rgb(251, 149, 0),
                Color.rgb(254, 202, 0),
                Color.rgb(255, 255, 255),
                Color.rgb(254, 202, 0),
                Color.rgb(251, 149, 0),
                Color.rgb(246, 90, 2),
                Color.rgb(140, 80, 102),
                Color.rgb(101, 55, 95),
                Color.rgb(38, 46, 65)};

        x1 = 0;
        y1 = (int) dpToPx((Resources) this.resources, 23);
        x2 = widthpx;
        y2 = y1;
        gradient = new LinearGradient(x1, y1, x2, y2,
                colors,
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 6));
        // Paint alpha scales the shader's output. The 23dp and 28dp lines are faint, and the 25dp
        // line between them is opaque.
        mPaint.setAlpha(100);
        canvas.drawLine(x1, y1, x2, y2, mPaint);

        x1 = 0;
        y1 = (int) dpToPx((Resources) this.resources, 25);
        x2 = widthpx;
        y2 = y1;
        mPaint.setAlpha(255);
        canvas.drawLine(x1, y1, x2, y2, mPaint);

        x1 = 0;
        y1 = (int) dpToPx((Resources) this.resources, 28);
        x2 = widthpx;
        y2 = y1;
        mPaint.setAlpha(100);
        canvas.drawLine(x1, y1, x2, y2, mPaint);

        x1 = 0;
        // The bottom border repeats the top offsets, measured up from the height.
        y2 = heightpx - (int) dpToPx((Resources) this.resources, 23);
        y1 = y2;
        x2 = widthpx;
        gradient = new LinearGradient(x1, y1, x2, y2,
                colors,
                null,
                Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
        canvas.drawLine(x1, y1, x2, y2, mPaint);

        x1 = 0;
        y2 = heightpx - (int) dpToPx((Resources) this.resources, 25);
        y1 = y2;
        x2 = widthpx;
        mPaint.setAlpha(255);
        canvas.drawLine(x1, y1, x2, y2, mPaint);

        x1 = 0;
        y2 = heightpx - (int) dpToPx((Resources) this.resources, 28);
        y1 = y2;
        x2 = widthpx;
        mPaint.setAlpha(100);
        canvas.drawLine(x1, y1, x2, y2, mPaint);

    }

    /**
     * Paints a random palette's first colour as the background and layers accent sweeps and a
     * radial wash over it. White dots joined by hairline paths are then overlaid.
     */
    public final void drawBlobs(Canvas canvas) {
        Paint mPaint;
        Random random;
        int backgroundPaletteIdx;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[][] palettes = GradientPalettes.palettes;
        random = (Random) this.random;
        // The bound is length minus one, so the last palette is never picked and at least two
        // palettes are required. The chosen palette needs at least two entries.
        backgroundPaletteIdx = random.nextInt(palettes.length - 1);
        int[] side = palettes[backgroundPaletteIdx];
        canvas.drawColor(side[0]);
        float cx = this.width / 4f;
        float cy = this.height / 4f;
        // 0 is transparent, so alternating stops give three accent spokes. This list starts and
        // ends transparent and the next one starts and ends with the accent, so neither sweep has
        // a seam.
        int[] colors = {0, side[1], 0, side[1], 0, side[1], 0};
        SweepGradient gradient = new SweepGradient(cx, cy, colors, null);
        mPaint.setShader(gradient);
        canvas.drawPaint(mPaint);
        cx = this.width - this.width / 4f;
        cy = this.height - this.height / 4f;
        colors = new int[]{side[1], 0, side[1], 0, side[1], 0, side[1]};
        gradient = new SweepGradient(cx, cy, colors, null);
        mPaint.setShader(gradient);
        canvas.drawPaint(mPaint);
        RadialGradient rgrad = new RadialGradient(this.width / 4f, this.width / 4f, this.height / 2f,
                new int[]{0, side[1], 0}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(rgrad);
        canvas.drawPaint(mPaint);

        mPaint.setShader(null);
        mPaint.setMaskFilter(null);
        // A width of 0 strokes the paths as hairlines.
        mPaint.setStrokeWidth(0);
        mPaint.setColor(Color.WHITE);
        // OVERLAY blends the white with the colours beneath instead of painting opaque white.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));

        for (int i = 0; i < 10; i++) {
            Path p = new Path();
            p.moveTo(random.nextInt(this.width), random.nextInt(this.height));
            for (int j = 0; j < 10; j++) {
                int x1 = random.nextInt(this.width);
                int y1 = random.nextInt(this.height);
                // The dots and the path share one paint, so style and mask filter are switched on
                // each use. The dots are filled and blurred, and the path through them is stroked
                // without blur.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setMaskFilter(new BlurMaskFilter(dpToPx((Resources) this.resources, 3), BlurMaskFilter.Blur.SOLID));
                cx = x1;
                cy = y1;
                canvas.drawCircle(cx, cy, dpToPx((Resources) this.resources, 2), mPaint);
                p.lineTo(cx, cy);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setMaskFilter(null);
            canvas.drawPath(p, mPaint);
        }

    }

    /**
     * Walks the XML once from start to end. Each State goes into palette, and each Variant is
     * attached to the most recent State. A parse or read error prints its stack trace and stops
     * the walk, so whatever was read before the error is kept.
     */
    public BackdropPainter(Context ctx, ConstraintLayout root, int resourceID) {
        width = -1;
        height = -1;
        palette = new SparseArray<>();
        constraintSets = new SparseArray<>();
        j_2 state = null;
        resources = null;
        random = root;
        XmlResourceParser parser = ctx.getResources().getXml(resourceID);
        Variant variant = null;
        try {
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The name is read and discarded, and nothing is stored at document start.
                        parser.getName();

                        break;
                    case XmlPullParser.START_TAG: {
                        String tagName = parser.getName();
                        switch (tagName) {
                            case "layoutDescription":
                                // ignore
                                break;
                            case "StateSet":
                                // ignore
                                break;
                            case "State": {
                                // Each State is stored in palette under its key a. A later State
                                // with the same key replaces the earlier one.
                                state = new j_2(ctx, parser);
                                ((SparseArray) palette).put(state.a, state);
                            }
                            break;
                            case "Variant":
                                variant = new Variant(ctx, parser);
                                // A Variant that comes before any State is parsed but not kept.
                                if (state != null) {
                                    ((ArrayList) state.c).add(variant);
                                }
                                break;
                            case "ConstraintSet": {
                                loadConstraintSet(ctx, parser);

                            }
                            break;
                            default:
                                // Unknown tags are logged and skipped. Their children are still
                                // visited by the walk.
                                Log.v("ConstraintLayoutStates", "unknown tag " + tagName);
                        }
                    }
                    break;
                }

                // The parser has to advance on every pass, or the loop would never reach
                // END_DOCUMENT.
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
