/*
 * Paints decorative full-canvas backgrounds with the Android graphics API, one scene per draw
 * method, sized by the width and height fixed at construction and by helpers that take the
 * Resources. Callers pass a Canvas and an anchor point, usually where a foreground bitmap will go;
 * most scenes read only that bitmap's width or height so frames and rings clear it, while
 * drawGradientBitmap draws a scaled copy of it. Scene methods build their own Paint and share only
 * the Random, the two asset typefaces and the static palette tables, so output varies from call to
 * call and earlier draws shift the random values later scenes get. Lengths passed to the
 * dpToPx-style helpers are called units in these notes; other offsets are raw pixels. The
 * constructor must finish before the letter scenes run, since they read the typefaces it loads,
 * and the short methods at the end forward to the scene painters under other names.
 */
package app.backdrop;

import static b6.DrawUtils.dpToPx;
import static b6.DrawUtils.polygonPath;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import b6.h_2;
import java.util.Random;
import app.palette.GradientDirection;
import app.palette.GradientPalettes;
import shader.GradientFactory;
import theme.ColorPalettes;
import units.DisplayUnits;
import util.Dimensions;
import app.themes.ColorPresets;
import app.util.DrawUtils;

/**
 * Several scenes open with drawPaint or drawColor over the whole canvas, so calling one after
 * another on the same canvas replaces the earlier scene rather than layering on it; the order of
 * calls on a shared canvas decides what remains visible.
 */
public final class BackdropPainter {

    /**
     * Canvas size in pixels, fixed at construction. Scenes size their shapes from these two
     * fields, not from the Canvas they are handed, so drawing on a canvas of another size leaves
     * parts unpainted or clips shapes off the edge. Many random positions use them as nextInt
     * bounds, so a zero width or height makes those calls throw.
     */
    public final int width;
    public final int height;
    /**
     * Passed to every size helper in this class. The field is not final, so replacing it changes
     * the sizes of all later drawing without rebuilding the painter.
     */
    public Resources resources;

    /**
     * One generator shared by all randomised scenes, created with the default seed, so layouts
     * differ between calls and between painters. Each call advances it, so the number of values
     * drawn by one scene shifts what the next scene gets.
     */
    public final Random random = new Random();

    /**
     * Stays null if the asset fails to load, since the constructor catches the failure; passing
     * null to setTypeface clears the paint's typeface, so the letter scenes still draw text in the
     * default face.
     */
    public Typeface vlTypeface;
    public Typeface musiSyncTypeface;
    /**
     * Object-typed aliases of the two typefaces that the letter painters cast back to Typeface.
     * Being final, they keep the values read at the end of the constructor, so later assignments
     * to vlTypeface or musiSyncTypeface do not reach the letter scenes.
     */
    public final Object typeface;
    public final Object constraintSets;

    /**
     * Stores size and Resources, then loads each font in its own try block, so a missing or
     * unreadable file leaves only that typeface null and neither stops the other load nor fails
     * construction. The aliases are assigned after both loads, which is why they pick up whatever
     * the loads produced.
     */
    public BackdropPainter(int width, int height, AssetManager assetManager, Resources resources) {
        this.height = height;
        this.width = width;
        this.resources = resources;

        try {
            vlTypeface = Typeface.createFromAsset(assetManager, "app-fonts/vl.otf");
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            musiSyncTypeface = Typeface.createFromAsset(assetManager, "app-fonts/MusiSync.ttf");
        }catch (Exception e){
            e.printStackTrace();
        }
        // The letter painters read the two fonts under these names.
        typeface = vlTypeface;
        constraintSets = musiSyncTypeface;
    }

    /**
     * Draws a sky and two land shapes whose shared vertex is the eye point. The sky gradient fills
     * the canvas; the first polygon runs from the left edge at two-thirds height through the eye
     * to the right edge at three-quarters height and down the bottom corners; the triangle fills
     * between the eye and the right edge. On a 1000 by 1500 canvas the left anchor is y = 1000 and
     * the right one y = 1125.
     */
    public final void drawHillscape(Canvas canvas,float eyeX,float eyeY){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int skycolor1 = Color.rgb(184, 200, 203);
        int skycolor2 = Color.rgb(123, 157, 169);
        // The sky gradient runs from the bottom-left corner to the top-right one; CLAMP holds the
        // end colours outside that line, and drawPaint covers the whole canvas with it.
        LinearGradient linearGradient = new LinearGradient(0, height, width,0,new int[]{skycolor1, skycolor2}, null, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);

        canvas.drawPaint(paint);

        Path path = new Path();
        // The outline returns to its start with an explicit lineTo instead of close(); for a fill
        // both produce the same area.
        path.moveTo(0,height - (float)height/3);
        path.lineTo(eyeX, eyeY);
        path.lineTo(width, height - (float)height/4);
        path.lineTo(width, height);
        path.lineTo(0,height);
        path.lineTo(0,height - (float)height/3);

        int sh1 = Color.rgb(255, 227, 188);
        int sh2 = Color.rgb(204, 133, 91);
        // The land gradient runs from the bottom-left corner to the eye, so its colours shift with
        // the eye's position rather than with the polygon's bounds.
        LinearGradient linearGradient1 = new LinearGradient(0, height, eyeX, eyeY,new int[]{sh1, sh2}, null, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient1);

        canvas.drawPath(path, paint);

        Path path1 = new Path();
        // The triangle's lower edge, from the eye to the right edge at three-quarters height, is
        // the same segment as the first polygon's upper-right edge, so the two shapes meet without
        // a gap.
        path1.moveTo(width, (float)height/9);
        path1.lineTo(eyeX, eyeY);
        path1.lineTo(width, height - (float)height/4);
        path1.close();

        int sh11 = Color.rgb(141, 253, 231);
        int sh22 = Color.rgb(14, 138, 117);
        // A vertical gradient from the eye's height to the bottom edge, tying the triangle's
        // shading to the eye rather than to the triangle's own corners.
        LinearGradient linearGradient11 = new LinearGradient(eyeX, eyeY,eyeX, height,new int[]{sh11, sh22}, null, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient11);

        canvas.drawPath(path1, paint);
    }

    /**
     * Night scene: two radial glows over black, clusters of stars around a ring outside the eye, a
     * blurred outline and disc sized from the eye bitmap's width, and 500 random specks. The eye
     * bitmap is only measured, never drawn here. Star positions come from the shared Random, so
     * repeated calls differ.
     */
    public final void drawGlowingMoon(Canvas canvas,float eyeX,float eyeY, Bitmap eye){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        canvas.drawColor(Color.BLACK);

        // The first glow is centred at h_2.s(resources,25) on both axes with a radius of a third
        // of the width. setAlpha after setShader scales the whole gradient's opacity to 100 of
        // 255, so the white centre shows only partly.
        RadialGradient radialGradient = new RadialGradient(h_2.s(resources,25),h_2.s(resources,25),(float) width /3,new int[]{Color.WHITE, Color.rgb(133, 184, 229),Color.rgb(42, 99, 215), Color.TRANSPARENT},null, Shader.TileMode.CLAMP);
        paint.setShader(radialGradient);
        paint.setAlpha(100);
        canvas.drawPaint(paint);

        // The second glow sits four-fifths across and down with a radius of half the height. The
        // paint alpha of 100 from above still applies, since only the shader changed.
        RadialGradient radialGradient1 = new RadialGradient((float)width - (float)width/5,(float)height - (float)height/5,(float)height/2,new int[]{Color.rgb(45, 8, 138), Color.TRANSPARENT},null, Shader.TileMode.CLAMP);
        paint.setShader(radialGradient1);
        canvas.drawPaint(paint);


        // radius is half the eye bitmap's width and the ring sits h_2.s(resources,50) outside it.
        // The segment count is the ring radius divided by h_2.s(resources,1), so a wider eye gives
        // more, shorter segments; a ratio below one gives a count of 0 and an infinite step.
        float radius = (float) eye.getWidth() /2;
        float satalliteRadius = radius+ h_2.s(resources,50);

        int satelliteCount = (int)(satalliteRadius/h_2.s(resources,1));


        // step is the angle of one segment in radians; with 100 segments it is 2π/100, about
        // 0.0628.
        float step = (float)(2 * Math.PI/satelliteCount);

        float starRadius = h_2.s(resources,1);
        float glowRadius = h_2.s(resources,3);

        int glowCount = 0;
        paint.setAlpha(255);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        // Stars are scattered around the midpoints of every second arc segment of the ring
        for(int i=-1;i<satelliteCount;i+=2) {

            // Each pass takes the chord from angle i*step to (i+1)*step and uses its midpoint,
            // which lies just inside the ring. Starting at i = -1 makes the first chord straddle
            // angle zero, and stepping i by two skips alternate chords.
            double x1 = eyeX + satalliteRadius * Math.cos(i * step);
            double y1 = eyeY + satalliteRadius * Math.sin(i * step);

            double x2 = eyeX + satalliteRadius * Math.cos((i + 1) * step);
            double y2 = eyeY + satalliteRadius * Math.sin((i + 1) * step);

            float x = (float) (x1 + x2) / 2;
            float y = (float) (y1 + y2) / 2;

            // The four stars walk from the midpoint: each adds or subtracts nextInt(50) on each
            // axis from the previous position, so a cluster wanders rather than surrounding one
            // point. These offsets are raw pixels and do not scale with h_2.s.
            paint.setMaskFilter(null);
            float tx = x + random.nextInt(50);
            float ty = y + random.nextInt(50);
            canvas.drawCircle(tx,ty,starRadius,paint);

            tx = tx - random.nextInt(50);
            ty = ty - random.nextInt(50);
            canvas.drawCircle(tx,ty,starRadius,paint);

            tx = tx + random.nextInt(50);
            ty = ty - random.nextInt(50);
            canvas.drawCircle(tx,ty,starRadius,paint);

            tx = tx - random.nextInt(50);
            ty = ty  + random.nextInt(50);
            canvas.drawCircle(tx,ty,starRadius,paint);
            // The test runs before glowCount is incremented, so the first glow falls on pass 4;
            // the count then cycles 3 to 6 and back to 1, giving extra glowing stars on passes 4,
            // 7, 10, 13 and so on, one every third pass.
            if(glowCount == 3) {
                // The SOLID blur keeps the circle opaque and adds a soft halo around it. The
                // filter stays set until the top of the next pass clears it, so only the glow star
                // gets it.
                paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources, 3), BlurMaskFilter.Blur.SOLID));

                canvas.drawCircle(tx + random.nextInt(50), ty - random.nextInt(50), glowRadius, paint);
            }else if(glowCount == 6) {
                paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources, 3), BlurMaskFilter.Blur.SOLID));

                canvas.drawCircle(tx - random.nextInt(50), ty + random.nextInt(50), glowRadius, paint);
                glowCount = 0;
            }
            glowCount++;
        }
        // The outline is centred h_2.s(resources,3) right of the eye with its radius reduced by
        // the same amount, so its right edge matches a full-radius circle at the eye while its
        // left side pulls inward by twice that amount.
        paint.setAlpha(255);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(h_2.s(resources,2));
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources, 5), BlurMaskFilter.Blur.SOLID));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(eyeX + h_2.s(resources, 3),eyeY, radius - h_2.s(resources, 3),paint);

        paint.setColor(Color.WHITE);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources, 15), BlurMaskFilter.Blur.SOLID));
        paint.setStyle(Paint.Style.FILL);
        // The filled disc has half the eye's radius and is pushed h_2.s(resources,52) right of the
        // eye; the wider blur of 15 makes it a soft bright patch over the outline's right side.
        canvas.drawCircle(eyeX + h_2.s(resources, 52),eyeY, radius/2,paint);

        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        // 500 specks at uniformly random pixels. nextInt needs a positive width and height, and
        // nothing keeps specks off the moon area.
        for(int i=0;i<500;i++) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), h_2.s(resources, 0.5f), paint);
        }

    }

    /**
     * Fills the canvas with a random palette gradient, then draws six open three-point polylines
     * that bend at the eye's x or y and end on the edges or corners. Each is drawn twice: a wide
     * blurred stroke in the palette's first colour, then a narrow white core. All strokes use
     * OVERLAY, so they tint the gradient under them instead of covering it.
     */
    public final void drawBeamPattern(Canvas canvas,float eyeX,float eyeY){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // nextInt throws unless there is at least one palette. Each palette needs at least three
        // entries.
        int[] colors = GradientPalettes.palettes[random.nextInt(GradientPalettes.palettes.length)];

        int dest = colors[2];
        int start = colors[0];
        int end = colors[1];

        // The palette's third entry is the index of the gradient direction
        paint.setShader(GradientFactory.createGradient(width,height,new int[]{end,start,end},GradientDirection.values()[dest]));

        canvas.drawPaint(paint);
        // Clearing the shader lets the strokes take flat colours; the OVERLAY mode set next stays
        // on the paint for all twelve strokes that follow.
        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        Path path = new Path();
        // The first beam runs from the top-left corner to the right edge at the eye's height and
        // back to the bottom-left corner; the path is never closed, so it strokes as two segments.
        path.moveTo(0,0);
        path.lineTo(width,eyeY);
        path.lineTo(0,height);

        // Glow pass first (stroke 6, blur 10, palette colour), then core pass (stroke 2, no blur,
        // white) over the same path. Each of the six blocks repeats this pair, so a change to one
        // width or colour has to be made in every block to keep the beams alike.
        paint.setColor(colors[0]);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources,10), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(h_2.s(resources,6));
        canvas.drawPath(path,paint);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(h_2.s(resources,2));
        canvas.drawPath(path,paint);


        Path path1 = new Path();
        // Mirror of the first beam: from the top-right corner to the left edge at eye height and
        // on to the bottom-right corner.
        path1.moveTo(width,0);
        path1.lineTo(0,eyeY);
        path1.lineTo(width,height);
        paint.setColor(colors[0]);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources,10), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(h_2.s(resources,6));
        canvas.drawPath(path1,paint);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(h_2.s(resources,2));
        canvas.drawPath(path1,paint);


        Path path2 = new Path();
        // An inverted V with its peak on the top edge above the eye and both ends on the side
        // edges at eye height.
        path2.moveTo(0,eyeY);
        path2.lineTo(eyeX,0);
        path2.lineTo(width,eyeY);
        paint.setColor(colors[0]);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources,10), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(h_2.s(resources,6));
        canvas.drawPath(path2,paint);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(h_2.s(resources,2));
        canvas.drawPath(path2,paint);

        Path path3 = new Path();
        // Same end points as the previous path but the apex is on the bottom edge below the eye,
        // so the pair forms a diamond through the eye's x.
        path3.moveTo(0,eyeY);
        path3.lineTo(eyeX,height);
        path3.lineTo(width,eyeY);
        paint.setColor(colors[0]);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources,10), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(h_2.s(resources,6));
        canvas.drawPath(path3,paint);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(h_2.s(resources,2));
        canvas.drawPath(path3,paint);

        Path path4 = new Path();
        // A V from both top corners down to the bottom edge at the eye's x.
        path4.moveTo(0,0);
        path4.lineTo(eyeX,height);
        path4.lineTo(width,0);
        paint.setColor(colors[0]);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources,10), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(h_2.s(resources,6));
        canvas.drawPath(path4,paint);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(h_2.s(resources,2));
        canvas.drawPath(path4,paint);

        Path path5 = new Path();
        // An inverted V from both bottom corners up to the top edge at the eye's x, crossing the
        // previous one.
        path5.moveTo(0,height);
        path5.lineTo(eyeX,0);
        path5.lineTo(width,height);
        paint.setColor(colors[0]);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources,10), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(h_2.s(resources,6));
        canvas.drawPath(path5,paint);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(h_2.s(resources,2));
        canvas.drawPath(path5,paint);

    }

    /**
     * Black background with red and blue radial glows, twenty pairs of bubbles, and three offset
     * square outlines rotated 20 degrees about (x, y). The square is sized from half the image
     * width plus 100 raw pixels; the image itself is not drawn.
     */
    public final void drawBubbleFrame(Canvas canvas,float x, float y, Bitmap image){
        canvas.drawColor(Color.BLACK);

        int halfFace = image.getWidth() / 2;
        // top and left subtract size = halfFace + 100 while bottom and right add radius + 100,
        // which is the same amount, so the frame is a square centred on (x, y). With a
        // 300-pixel-wide image halfFace is 150 and the square runs from x - 250 to x + 250.
        float size = halfFace+100;

        float top = y - size;
        float left = x - size;
        float radius = halfFace;
        float bottom = radius + y + 100;
        float right = x + radius + 100;

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        // The red glow is centred a quarter of the way across and down with a radius of half the
        // height; its alpha of 125 lets the black show through.
        RadialGradient radialGradientSp = new RadialGradient((float) width/4, (float) height/4, (float) height /2, new int[]{Color.argb(125,255,0,0), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
        paint.setShader(radialGradientSp);
        canvas.drawPaint(paint);

        // The blue glow is centred three-quarters across and down, mirroring the red one.
        radialGradientSp = new RadialGradient((float) width/2 + (float) width/4, (float) height/4 + (float) height /2, (float) height /2, new int[]{Color.argb(125,0,0,255), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
        paint.setShader(radialGradientSp);
        canvas.drawPaint(paint);
        paint.setShader(null);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2);
        // SRC_OVER is the ordinary blend, so the bubbles simply draw over the glows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        final int bubbleCount = 20;
        for(int i=0; i<bubbleCount; i++) {
            int x0 = random.nextInt(width);
            // z0 comes from nextInt(height/2 - height/4); for height 1000 that is nextInt(250),
            // placing red bubbles in the top quarter. The blue twin adds height/2 + height/4 =
            // 750, landing in the bottom quarter at the same x. A height of 0 or 1 makes the bound
            // zero and nextInt throws.
            int z0 = random.nextInt(height/2 - height/4);
            // Radii are 0 to 14 raw pixels; a radius of 0 leaves that bubble invisible.
            int r = random.nextInt(15);
            paint.setColor(Color.argb(200, 244, 170, 170));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x0, z0, r, paint);

            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x0, z0, r, paint);

            paint.setColor(Color.argb(200, 170, 170, 244));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x0, height/2 + height/4 + z0, r, paint);
            paint.setColor(Color.BLUE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x0, height/2 + height/4 + z0, r, paint);
        }

        // save, rotate and restore confine the 20-degree tilt to the frame, so later drawing on
        // this canvas is unrotated.
        canvas.save();
        float pic_rotate = 20f;
        canvas.rotate( pic_rotate, x, y);

        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(20 );
        // The blue copy shifts 5 pixels left and down, the red one 5 right and up, and the white
        // one sits between them; the 20-pixel SOLID blur gives all three a glow.
        int ImageFrame = 5;
        paint.setColor(Color.BLUE);
        canvas.drawRect(left - ImageFrame, top + ImageFrame, right - ImageFrame, bottom + ImageFrame, paint);
        paint.setColor(Color.RED);
        canvas.drawRect(left + ImageFrame, top - ImageFrame, right + ImageFrame, bottom - ImageFrame, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top - 0, right, bottom, paint);

        canvas.restore();
    }

    /**
     * Builds a framed panel: a horizontal blue gradient, a blurred dark rounded rectangle inset by
     * margin, the same rectangle refilled with the reversed gradient, three shaded discs and 100
     * white dots. margin is h_2.s(resources,30) cast to int, and every other size in the scene is
     * a multiple of it.
     */
    public final void drawFrameBackground(Canvas canvas,float eyeX,float eyeY){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int[] colors = new int[]{Color.rgb(38, 34, 107), Color.rgb(5, 7, 75)};
        paint.setShader(GradientFactory.createGradient(width, height,colors,GradientDirection.LEFT_TO_RIGHT));
        canvas.drawRect(0,0,width,height,paint);

        // Writes margin to the log at error level each time the scene is drawn; it does not affect
        // the drawing.
        int margin = (int) h_2.s(resources,30);
        Log.e("margin ", "Margin " + margin);
        paint.setXfermode(null);
        // The dark blurred rectangle is drawn first and then covered by the unblurred gradient
        // rectangle of the same bounds, so only the blur's halo outside the edge remains, acting
        // as a shadow.
        paint.setMaskFilter(new BlurMaskFilter(35, BlurMaskFilter.Blur.SOLID));
        paint.setShader(null);
        paint.setColor(Color.argb(128, 3, 1, 22));
        canvas.drawRoundRect(new RectF(margin,margin,width-margin,height-margin),100,100,paint);

        paint.setMaskFilter(null);
        colors = new int[]{Color.rgb(5, 7, 75), Color.rgb(38, 34, 107)};
        paint.setShader(GradientFactory.createGradient(width, height, colors,GradientDirection.LEFT_TO_RIGHT));
        canvas.drawRoundRect(new RectF(margin,margin,width-margin,height-margin),100,100,paint);


        paint.setXfermode(null);
        // The disc's gradient spans a 4-margin square from the origin while the disc, radius 2
        // margins at 3.5 margins, spans 1.5 to 5.5 margins, so beyond 4 margins CLAMP holds the
        // last colour. The 165-degree turn about the disc's centre changes only the gradient's
        // direction.
        paint.setShader(GradientFactory.createGradient(4*margin,4*margin,new int[]{Color.rgb(87, 88, 201), Color.rgb(67, 68, 180), Color.rgb(5, 7, 75)},GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT));
        canvas.save();
        canvas.rotate(165, 3.5f*margin, 3.5f*margin);
        canvas.drawCircle(3.5f*margin,3.5f*margin,2*margin,paint);
        canvas.restore();

        // The lower-left disc is centred 4 margins above the bottom; rotating a full 360-degree
        // arc by 90 degrees about its own centre turns only its diagonal gradient.
        float cirBottomY = height - 4 * margin;
        canvas.save();
        canvas.rotate(90, 3.5f*margin, cirBottomY);
        RectF rect = new RectF((3.5f*margin)-(2f*margin),cirBottomY - (2f*margin),(3.5f*margin)+(2f*margin),cirBottomY + (2f*margin));
        LinearGradient linearGradient = new LinearGradient(rect.left,rect.top,rect.right,rect.bottom,new int[]{Color.rgb(22, 23, 126), Color.rgb(9, 10, 76)}, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawArc(rect,0,360,true,paint);
        canvas.restore();

        // The third disc follows the caller's point: 2 margins right of it and 4 below, with
        // radius 1.3 margins and its gradient turned 180 degrees.
        float cirRightX = eyeX + (2*margin);
        float cirRightY = eyeY + (4*margin);
        rect = new RectF(cirRightX-(1.3f*margin),cirRightY - (1.3f*margin),cirRightX+(1.3f*margin),cirRightY + (1.3f*margin));
        linearGradient = new LinearGradient(rect.left,rect.top,rect.right,rect.bottom,new int[]{Color.rgb(8, 10, 76), Color.rgb(22, 23, 126)}, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);

        canvas.save();
        canvas.rotate(180, cirRightX, cirRightY);
        canvas.drawArc(rect,0,360,true,paint);
        canvas.restore();

        paint.setXfermode(null);
        paint.setMaskFilter(null);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        for(int i=0;i<100;i++) {
            // x is drawn from [0, width - margin - margin/2); values at or below margin jump to
            // 2*margin, and y does the same, so dots avoid the left and top strips but pile up on
            // the lines x = 2*margin and y = 2*margin. With margin 90 and width 1080 the bound is
            // 945.
            int x = random.nextInt(width - 1 * margin - margin/2);
            if(x<=margin)
                x = 2*margin;
            int y = random.nextInt(height - 1 * margin - margin/2);
            if(y<=margin)
                y = 2*margin;
            canvas.drawCircle(x,y,5,paint);
        }

    }

    /**
     * Pink scene: a random number of capital letters in the first typeface, a dot grid near the
     * top right, four blurred S-curves meeting at the centre, six stepped lines at the lower left
     * and a dark blurred disc the bitmap's width at the centre. The bitmap is only measured.
     */
    public final void drawLetterBackground(Canvas canvas, float centerX, float centerY, Bitmap qrSquareBitmap) {

        int w = width;
        int h = height;
        // mRandom and the casts below are plain aliases of the random field, so they draw from the
        // same shared sequence.
        Object mRandom = random;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.rgb(246, 96, 147));
        TextPaint paint = new TextPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(180, 51, 95));
        // Text size is 35 through Dimensions.dpToPx; the darker pink makes the letters read as a
        // pattern on the pink fill.
        paint.setTextSize(Dimensions.dpToPx((Resources) resources, 35));
        paint.setAntiAlias(true);
        paint.setMaskFilter(null);

        final String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        // Any exception from the typeface or layout work is printed and the method carries on with
        // the dots and curves.
        try {
            paint.setTypeface((Typeface) typeface);
            // The bound is re-drawn on every pass, so the loop stops as soon as i reaches a fresh
            // nextInt(52); the letter count is therefore random, usually well under 52, and can be
            // zero.
            for(int i = 0; i < ((Random) mRandom).nextInt(52); i++){

                // nextInt(26) picks any of the 26 capitals; adding an empty string turns the char
                // into a String.
                String txt = abc.charAt(((Random) mRandom).nextInt(26)) + "";

                // The layout width is the measured glyph width, so each StaticLayout holds one
                // glyph on one line. The translate puts its top-left corner at a random point and
                // restore undoes it before the next letter.
                int textWidth = (int)paint.measureText(txt);
                StaticLayout sl =
                        new StaticLayout(txt, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);

                canvas.save();
                canvas.translate(((Random) mRandom).nextInt(w), ((Random) mRandom).nextInt(h));
                sl.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) { e.printStackTrace();}

        float padding = Dimensions.dpToPx((Resources) resources, 5);

        p.setColor(Color.rgb(238, 217, 225));

        float cY = Dimensions.dpToPx((Resources) resources, 35);

        // s is a raw 5-pixel dot radius while padding goes through Dimensions.dpToPx, so how close
        // the dots sit relative to their size depends on the device's conversion.
        float s = 5;
        float y = cY;

        // Grid of small dots near the top-right corner
        for(int i = 0; i < 4; i++){
            // x resets to 120 units in from the right edge for each of the four rows, and twenty
            // dots step right by padding; y moves down by padding per row.
            float x = w - Dimensions.dpToPx((Resources) resources, 120);
            for(int x2 = 0; x2 < 20; x2++){
                canvas.drawCircle(x, y, s, p);
                x += padding;
            }
            y += padding;
        }


        // The four curves share a 1-unit stroke with a SOLID blur of 3 units, giving thin glowing
        // lines.
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 1));

        p.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) resources, 3), BlurMaskFilter.Blur.SOLID));
        p.setStyle(Paint.Style.STROKE);

        // Each curve array is start x, start y, end x, end y. Both control points use the midpoint
        // x, the first at the start y and the second at the end y, so the cubic leaves and arrives
        // horizontally, an S-shaped ease between the points.
        float[] curve = new float[]{0, Dimensions.dpToPx((Resources) resources, 60), centerX, centerY};

        final Path path = new Path();
        path.moveTo(curve[0],curve[1]);
        final float ctrlPointX = (curve[0]+curve[2])/2;
        // close() on a contour that holds only the moveTo adds no segment, and the cubic that
        // follows begins from that same start point.
        path.close();
        path.cubicTo(ctrlPointX, curve[1], ctrlPointX, curve[3], curve[2], curve[3]);
        canvas.drawPath(path, p);

        // Second curve: from the centre at the top of a band the bitmap's height tall to the right
        // edge at the band's bottom.
        curve = new float[]{centerX, centerY-qrSquareBitmap.getHeight()/2f,w,centerY+qrSquareBitmap.getHeight()/2f};

        final Path path2 = new Path();
        path2.moveTo(curve[0],curve[1]);
        final float ctrlPointX2 = (curve[0]+curve[2])/2;
        path2.close();
        path2.cubicTo(ctrlPointX2, curve[1], ctrlPointX2, curve[3], curve[2], curve[3]);
        canvas.drawPath(path2, p);

        // Third curve: from the left edge at the top of the same band to the centre at its bottom.
        curve = new float[]{0, centerY-qrSquareBitmap.getHeight()/2f, centerX, centerY+qrSquareBitmap.getHeight()/2f};

        final Path path3 = new Path();
        path3.moveTo(curve[0],curve[1]);
        final float ctrlPointX3 = (curve[0]+curve[2])/2;
        path3.close();
        path3.cubicTo(ctrlPointX3, curve[1], ctrlPointX3, curve[3], curve[2], curve[3]);
        canvas.drawPath(path3, p);

        // Fourth curve: from the centre itself to the right edge 60 units above the bottom.
        curve = new float[]{centerX,centerY, w,  h-Dimensions.dpToPx((Resources) resources, 60)};

        final Path path4 = new Path();
        path4.moveTo(curve[0],curve[1]);
        final float ctrlPointX4 = (curve[0]+curve[2])/2;
        path4.close();
        path4.cubicTo(ctrlPointX4, curve[1], ctrlPointX4, curve[3], curve[2], curve[3]);
        canvas.drawPath(path4, p);


        p.setMaskFilter(null);

        p.setColor(Color.rgb(238, 217, 225));
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources,1));
        float blGap = Dimensions.dpToPx((Resources) resources, 5);
        // Six lines start at the left edge, the first 100 units above the bottom, each blGap lower
        // than the last; each stops a different distance short of centerX and the third reaches
        // centerX itself.
        float bLStartY = (h - Dimensions.dpToPx((Resources) resources, 100));
        canvas.drawLine(0, bLStartY, centerX - Dimensions.dpToPx((Resources) resources, 25), bLStartY, p);
        bLStartY += blGap;
        canvas.drawLine(0, bLStartY, centerX - Dimensions.dpToPx((Resources) resources, 50), bLStartY, p);
        bLStartY += blGap;
        canvas.drawLine(0, bLStartY, centerX, bLStartY, p);
        bLStartY += blGap;
        canvas.drawLine(0, bLStartY, centerX - Dimensions.dpToPx((Resources) resources, 22), bLStartY, p);
        bLStartY += blGap;
        canvas.drawLine(0, bLStartY, centerX - Dimensions.dpToPx((Resources) resources, 40), bLStartY, p);
        bLStartY += blGap;
        canvas.drawLine(0, bLStartY, centerX - Dimensions.dpToPx((Resources) resources, 30), bLStartY, p);

        p.setStyle(Paint.Style.FILL);
        // The centre disc uses a raw 30-pixel SOLID blur and half the bitmap's width as radius,
        // making a dark glow where the bitmap will sit.
        p.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
        p.setColor(Color.rgb(38, 1, 14));
        canvas.drawCircle(centerX, centerY, qrSquareBitmap.getWidth()/2f, p);

    }

    /**
     * Rose background with fixed stroked and filled shapes near the corners and edges, a ring of
     * dots with fading horizontal rays around the centre, and three triangles along the bottom.
     * Positions are measured in units from the edges; only the ring and the lowest triangle follow
     * the centre point.
     */
    public final void drawGeometricBackground(Canvas canvas, float centerX, float centerY, Bitmap qrSquareBitmap) {

        int w = width;
        int h = height;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        canvas.drawColor(Color.rgb(201, 82, 110));

        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 3));
        p.setColor(Color.rgb(225, 142, 166));

        // A short diagonal near the top-left corner; drawLine uses the 3-unit stroke width
        // whatever the paint style.
        canvas.drawLine(0, Dimensions.dpToPx((Resources) resources, 40), Dimensions.dpToPx((Resources) resources, 30),
                Dimensions.dpToPx((Resources) resources, 10), p);


        p.setStyle(Paint.Style.STROKE);
        Path path2 = new Path();
        // A triangle outline starting 3 units above the top edge left of centerX, so its top side
        // is off-canvas and only the two slanted sides show.
        path2.moveTo(centerX - Dimensions.dpToPx((Resources) resources, 10), -1 * Dimensions.dpToPx((Resources) resources, 3));
        path2.lineTo(centerX - Dimensions.dpToPx((Resources) resources, 10), Dimensions.dpToPx((Resources) resources, 35));
        path2.lineTo(centerX - Dimensions.dpToPx((Resources) resources, 35), -1 * Dimensions.dpToPx((Resources) resources, 3));
        path2.close();
        canvas.drawPath(path2, p);
        p.setStyle(Paint.Style.FILL);

        // A diagonal across the top-right corner, followed by a small filled triangle tucked into
        // the corner itself.
        canvas.drawLine(w, Dimensions.dpToPx((Resources) resources, 80), w - Dimensions.dpToPx((Resources) resources, 80), 0, p);

        Path path = new Path();
        path.moveTo(w,0);
        path.lineTo(w,Dimensions.dpToPx((Resources) resources, 7));
        path.lineTo(w-Dimensions.dpToPx((Resources) resources, 7), 0);
        path.close();
        canvas.drawPath(path, p);

        canvas.drawLine(0, Dimensions.dpToPx((Resources) resources, 80), Dimensions.dpToPx((Resources) resources, 5),
                Dimensions.dpToPx((Resources) resources, 75), p);

        p.setColor(Color.rgb(214, 107, 135));

        Path path3 = new Path();
        // A filled triangle that starts 20 units left of the canvas, so part of it is clipped; the
        // path returns to its start before close().
        path3.moveTo(-1 * Dimensions.dpToPx((Resources) resources, 20), Dimensions.dpToPx((Resources) resources, 125));
        path3.lineTo(Dimensions.dpToPx((Resources) resources, 70), Dimensions.dpToPx((Resources) resources, 125));
        path3.lineTo(Dimensions.dpToPx((Resources) resources, 70), Dimensions.dpToPx((Resources) resources, 35));
        path3.lineTo(-1 * Dimensions.dpToPx((Resources) resources, 20), Dimensions.dpToPx((Resources) resources, 125));
        path3.close();
        canvas.drawPath(path3, p);

        p.setStyle(Paint.Style.STROKE);

        path3 = new Path();
        // An open zigzag of four segments stepping 30 units left at a time from the right edge,
        // drawn as a stroke.
        path3.moveTo(w, Dimensions.dpToPx((Resources) resources, 165));
        path3.lineTo(w-Dimensions.dpToPx((Resources) resources, 30), Dimensions.dpToPx((Resources) resources, 195));
        path3.lineTo(w-Dimensions.dpToPx((Resources) resources, 60), Dimensions.dpToPx((Resources) resources, 135));
        path3.lineTo(w-Dimensions.dpToPx((Resources) resources, 90), Dimensions.dpToPx((Resources) resources, 200));
        path3.lineTo(w-Dimensions.dpToPx((Resources) resources, 120), Dimensions.dpToPx((Resources) resources, 135));
        canvas.drawPath(path3, p);

        p.setStyle(Paint.Style.FILL);

        path3 = new Path();
        path3.moveTo(0, Dimensions.dpToPx((Resources) resources, 185));
        path3.lineTo(Dimensions.dpToPx((Resources) resources, 15), Dimensions.dpToPx((Resources) resources, 195));
        path3.lineTo(0, Dimensions.dpToPx((Resources) resources, 205));
        path3.close();
        canvas.drawPath(path3, p);


        p.setColor(Color.rgb(225, 139, 168));

        float offset = 20;
        // The ring radius is half the bitmap width plus 20 units and numPieces is that radius over
        // 2 units. With a 200-pixel bitmap and a conversion factor of 1, max is 120, numPieces 60
        // and increment about 0.105 radians.
        float max = qrSquareBitmap.getWidth()/2f + Dimensions.dpToPx((Resources) resources, offset);
        int numPieces = (int) (max/Dimensions.dpToPx((Resources) resources, 2));
        float increment = (float) (Math.PI * 2 / numPieces);

        float linearGradWidth = Dimensions.dpToPx((Resources) resources, 3);

        // Midpoints with x between x1 and x2, a band two-thirds of the bitmap wide around centerX,
        // are skipped, so the top and bottom arcs of the ring stay empty and only the side arcs
        // get dots.
        float x1 = (centerX - qrSquareBitmap.getWidth()/3f);
        float x2 = (centerX + qrSquareBitmap.getWidth()/3f);
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 1));
        // Dots with fading rays on every other segment of a circle around the center,
        // skipping those that fall in the middle horizontal band
        for(int i = -1; i < numPieces; i+=2 ) {
            float angle = increment * i;
            // The midpoint averages the chord ends at angles increment*i and increment*(i+1), so
            // it lies slightly inside the ring.
            float xMidPoint = (float) (centerX + max * Math.cos(angle) + centerX + max * Math.cos(increment * (i + 1))) / 2;
            float yMidPoint = (float) (centerY + max * Math.sin(angle) + centerY + max * Math.sin(increment * (i + 1))) / 2;

            if(xMidPoint < x1 || xMidPoint > x2) {

                p.setColor(Color.rgb(225, 139, 168));
                p.setShader(null); // remove previous linear gradient
                canvas.drawCircle(xMidPoint, yMidPoint, linearGradWidth, p);

                // Rays run to the nearer side edge: dots right of centre stretch to w, the others
                // to 0. The gradient fades from the dot colour to transparent but ends at centerY
                // while the line stays level, so the fade runs along a slanted axis.
                float endX = xMidPoint > centerX ? w : 0;

                Shader shader;
                shader = new LinearGradient(xMidPoint, yMidPoint,
                        endX, centerY,
                        new int[]{Color.rgb(225, 139, 168), Color.argb(32, 201, 82, 110), Color.argb(0, 201, 82, 110)},
                        null, Shader.TileMode.CLAMP);

                p.setShader(shader);
                // The line is drawn from the edge to the dot; the gradient alone decides which end
                // is opaque, so swapping the end points would not change its look.
                canvas.drawLine(endX, yMidPoint, xMidPoint, yMidPoint, p);
            }
        }

        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 3));
        p.setColor(Color.rgb(214, 107, 135));
        p.setShader(null);

        p.setStyle(Paint.Style.FILL);

        Path pathSquare2 = new Path();
        // Two small right triangles hug the left and right edges 80 to 100 units above the bottom,
        // and a wide one has its apex on the bottom edge at centerX.
        pathSquare2.moveTo(0, h-Dimensions.dpToPx((Resources) resources, 80));
        pathSquare2.lineTo(Dimensions.dpToPx((Resources) resources, 20), h-Dimensions.dpToPx((Resources) resources, 80));
        pathSquare2.lineTo(0, h-Dimensions.dpToPx((Resources) resources, 100));
        pathSquare2.close();
        canvas.drawPath(pathSquare2, p);

        pathSquare2 = new Path();
        pathSquare2.moveTo(w, h-Dimensions.dpToPx((Resources) resources, 80));
        pathSquare2.lineTo(w-Dimensions.dpToPx((Resources) resources, 20), h-Dimensions.dpToPx((Resources) resources, 80));
        pathSquare2.lineTo(w, h-Dimensions.dpToPx((Resources) resources, 100));
        pathSquare2.close();
        canvas.drawPath(pathSquare2, p);

        pathSquare2 = new Path();
        pathSquare2.moveTo(centerX, h);
        pathSquare2.lineTo(centerX - Dimensions.dpToPx((Resources) resources, 75), h-Dimensions.dpToPx((Resources) resources, 100));
        pathSquare2.lineTo(centerX + Dimensions.dpToPx((Resources) resources, 75), h-Dimensions.dpToPx((Resources) resources, 100));
        pathSquare2.close();
        canvas.drawPath(pathSquare2, p);

    }

    /**
     * Resets the given paint to a filled black brush with a SOLID blur of 10 units, clearing any
     * shader and transfer mode; it draws nothing itself. The callers here invoke it last, so the
     * paint they pass is left in this state when they return.
     */
    public final void setupShadowPaint(Bitmap qrSquareBitmap, Paint p) {
        final int w = qrSquareBitmap.getWidth() ;
        p.setXfermode(null);
        p.setShader(null);

        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.BLACK);
        p.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) resources, 10), BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Crimson radial background, then concentric rings each made of two 90-degree arcs, growing 12
     * units per ring, a gradient disc near the bottom-left corner, and two stacks of concentric
     * circles near the top corners. The bitmap only sets the inner ring's size.
     */
    public final void drawBadge(Canvas canvas, float xPosition, float yPosition, Bitmap url) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a radius of half the height, points further than that from the centre get the dark
        // outer colour through CLAMP.
        paint.setShader(new RadialGradient(xPosition, yPosition, height / 2.f, new int[]{Color.rgb(181, 67, 109), Color.rgb(36, 2, 15)}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        float ringSize = url.getWidth() / 2.f;
        // The first ring's box extends half the bitmap width plus 15 units from the point on each
        // side; drawWidth and drawHeight hold the right and bottom edges, not sizes.
        float drawX = xPosition - (ringSize + DisplayUnits.dpToPx((Resources) resources, 15.f));
        float drawY = yPosition - (ringSize + DisplayUnits.dpToPx((Resources) resources, 15.f));
        float drawWidth = xPosition + (ringSize + DisplayUnits.dpToPx((Resources) resources, 15.f));
        float drawHeight = yPosition + (ringSize + DisplayUnits.dpToPx((Resources) resources, 15.f));
        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 3.f));
        RectF flatRing = new RectF(drawX, drawY, drawWidth, drawHeight);
        // Arcs are stroked with useCenter false, so each is a bare curve; start angles count from
        // the positive x axis and sweep clockwise on screen.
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
        // A filled disc near the bottom-left at raw pixel position (100, height - 80) with radius
        // the bitmap width over 2.4; its gradient runs from (50, height - 40) to (150, height -
        // 160), across the disc.
        paint.setShader(new LinearGradient(50.0f, height - 40, 150.0f, height - 160, new int[]{Color.argb(255, 77, 3, 31), Color.argb(255, 36, 2, 15)}, null, Shader.TileMode.CLAMP));
        canvas.drawCircle(100.0f, height - 80, (float) (url.getWidth() / 2.40f), paint);
        paint.setShader(null);

        //discs
        paint.setColor(Color.argb(255, 181, 67, 109));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 1f));
        // Ten outline circles around a point 100 units in from the right edge and 15 down, radius
        // from 10 units growing by 2; the next loop draws five around a point near the upper left,
        // from 30 units growing by 5.
        float mapsize = (float) DisplayUnits.dpToPx((Resources) resources, 10f);
        float mapX = width - (float) DisplayUnits.dpToPx((Resources) resources, 100f);
        float mapY = (float) DisplayUnits.dpToPx((Resources) resources, 15f);
        for (int i = 0; i < 10; ++i) {
            canvas.drawCircle(mapX, mapY, mapsize, paint);
            mapsize += DisplayUnits.dpToPx((Resources) resources, 2f);
        }
        paint.setColor(Color.argb(255, 237, 178, 200));
        mapsize = (float) DisplayUnits.dpToPx((Resources) resources, 30f);
        mapX = (float) DisplayUnits.dpToPx((Resources) resources, 25f);
        mapY = (float) DisplayUnits.dpToPx((Resources) resources, 75f);
        for (int i = 0; i < 5; ++i) {
            canvas.drawCircle(mapX, mapY, mapsize, paint);
            mapsize += DisplayUnits.dpToPx((Resources) resources, 5f);
        }
    }

    /**
     * Cyan-to-violet radial background, a rounded square turned 315 degrees about the point so it
     * stands as a diamond, and four stacked near-complete arcs above it. Every shape is drawn
     * twice, a dark blurred pass under a bright unblurred one. The bitmap only sets the frame's
     * size.
     */
    public final void drawGlowFrame(Canvas canvas, float startX, float startY, Bitmap drawable) {

        Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setShader(new RadialGradient(startX, startY, height / 2.f, new int[]{Color.rgb(95, 250, 255), Color.rgb(184, 103, 255)}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(mTextPaint);

        float radius = (drawable.getWidth() / 2.0f);
        // maskWidth is the half-side of the rounded square, half the bitmap width plus 15 units;
        // maskY is its top edge before rotation.
        float maskWidth = radius + DisplayUnits.dpToPx((Resources) resources, 15.0f);
        float maskY = startY - maskWidth;
        mTextPaint.setShader(null);

        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setStrokeWidth(DisplayUnits.dpToPx((Resources) resources, 5.f));
        float rounding = DisplayUnits.dpToPx((Resources) resources, 25.f);
        canvas.save();
        // 360 - 45 is a 315-degree turn; restoring right after the square keeps the arcs upright.
        canvas.rotate(360 - 45, startX, startY);
        RectF rectFMask = new RectF(startX - maskWidth, maskY, startX + maskWidth, startY + maskWidth);
        mTextPaint.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 10.f), BlurMaskFilter.Blur.SOLID));
        mTextPaint.setColor(Color.rgb(17, 73, 94));
        canvas.drawRoundRect(rectFMask, rounding, rounding, mTextPaint);
        mTextPaint.setMaskFilter(null);
        mTextPaint.setColor(Color.rgb(95, 250, 255));
        canvas.drawRoundRect(rectFMask, rounding, rounding, mTextPaint);
        canvas.restore();


        // The first arc box is 60 units wide centred on startX, with its lower edge 25 units above
        // the square's unrotated top. drawBottom is drawTop minus 60, so despite its name it is
        // the upper edge on screen, and the RectF takes it as top.
        float drawLeft = startX - DisplayUnits.dpToPx((Resources) resources, 30.0f);
        float drawTop = maskY - DisplayUnits.dpToPx((Resources) resources, 25.0f);
        float drawBottom = drawTop - DisplayUnits.dpToPx((Resources) resources, 60.0f);
        float drawRight = startX + DisplayUnits.dpToPx((Resources) resources, 30.0f);

        float offsetBottom;
        RectF rectF = new RectF(drawLeft, drawBottom, drawRight, drawTop);
        mTextPaint.setMaskFilter(new BlurMaskFilter(DisplayUnits.dpToPx((Resources) resources, 5.f), BlurMaskFilter.Blur.SOLID));
        mTextPaint.setColor(Color.rgb(17, 73, 94));
        // Sweeping 350 degrees from 122 leaves a 10-degree gap between 112 and 122; the later arcs
        // sweep 352 from 127, leaving an 8-degree gap between 119 and 127.
        canvas.drawArc(rectF, 122, 350, false, mTextPaint);
        mTextPaint.setMaskFilter(null);
        mTextPaint.setColor(Color.rgb(95, 250, 255));
        canvas.drawArc(rectF, 122, 350, false, mTextPaint);


        // each further arc keeps the height of the previous one and overlaps its upper edge by 10dp
        offsetBottom = (drawTop - drawBottom);
        drawTop = (drawBottom + DisplayUnits.dpToPx((Resources) resources, 10.f));
        // With a 60-unit box each arc moves 50 units up and overlaps the last by 10: if the first
        // spans y 340 to 400, the next spans 290 to 350 and the one after 240 to 300.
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
     * Fills the canvas with a radial gradient from a random hex palette, then paints alternate
     * thin wedges of an oval larger than the canvas with a second radial gradient, forming rays
     * from the oval's centre, and ends with a blurred disc the bitmap's width at the point. The
     * Paint is the local named random, so the generator is reached through this.random.
     */
    public final void drawPieSegments(Canvas canvas, float startX, float startY, Bitmap drawable) {
        Paint random = new Paint(Paint.ANTI_ALIAS_FLAG);
        // w is the wedge count, half the width over 3 units. Every size entry gets the same value,
        // so each wedge sweeps 360/w degrees; with w = 180 that is 2 degrees. If w is 0 the loops
        // do nothing and no wedges are drawn.
        int w = (int) (width / 2.f / DisplayUnits.dpToPx((Resources) resources, 3f));
        int minRadius = (int) DisplayUnits.dpToPx((Resources) resources, 100.f) * -1;
        int maxRadius = (int) (DisplayUnits.dpToPx((Resources) resources, 100.f) + height);
        int leftRight = (int) (DisplayUnits.dpToPx((Resources) resources, 100.f) + width);
        // The oval reaches 100 units past each edge, so wedge edges extend beyond the canvas and
        // every visible ray runs to the border.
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
        // nextInt(18) assumes ColorPalettes.hexPalettes has at least 18 entries, and the indexes
        // 0, 7 and 9 need the chosen palette to hold ten strings that Color.parseColor accepts,
        // otherwise it throws.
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
            // startAngle advances for skipped wedges too, so painted wedges alternate with gaps of
            // the same width; drawPosition starts at 0, so the second wedge is the first painted.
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
     * Palette gradient background, all 52 letters of the second typeface scattered at random
     * positions and angles, then a row of white rounded bars centred on letterStartY with random
     * heights, painted in alternate 3-unit columns. It ends by resetting the paint through
     * setupShadowPaint, which draws nothing.
     */
    public final void drawLetterStripes(Canvas canvas, float letterStartX, float letterStartY, Bitmap drawable) {
        Paint random = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[][] palettes = GradientPalettes.palettes;
        // nextInt(length) picks any palette, and it throws IllegalArgumentException
        // if there are none. values[2] must be a valid GradientDirection
        // ordinal.
        int[] values = palettes[((Random) this.random).nextInt(palettes.length)];
        // Only the first two palette entries become gradient colours; the third picks the
        // direction.
        random.setShader(GradientFactory.createGradient(this.width, this.height, new int[]{values[0], values[1]}, GradientDirection.values()[values[2]]));
        canvas.drawPaint(random);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DisplayUnits.dpToPx((Resources) resources, 35.f));
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        try {
            paint.setTypeface((Typeface) constraintSets);
            // Each of the 52 characters is laid out once. The rotation, applied after the
            // translate, pivots on the glyph layout's centre, so every letter spins in place at
            // its random spot.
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
        // xStop is the number of 3-unit columns across the width; the loop runs while the index is
        // below it, so a fractional remainder adds one extra column.
        float xStop = width / xStep;
        float padding = DisplayUnits.dpToPx((Resources) resources, 3f);
        random.setShader(null);
        random.setColor(Color.WHITE);
        float xStart = 0.f;
        float xEnd = xStep;
        int drawPosition = 1;
        for (int w2 = 0; w2 < xStop; ++w2) {
            // offset is 0 to 24 units, chosen per column; the bar spans 10 units plus offset above
            // and below letterStartY, so bars are symmetric about the line but differ in height.
            // If 25 converts to less than 1 the bound is zero and nextInt throws.
            int offset = ((Random) this.random).nextInt((int) DisplayUnits.dpToPx((Resources) resources, 25f));
            float top = letterStartY - (widthStep + (float) offset);
            float botom = letterStartY + widthStep + offset;
            // drawPosition starts at 1, so the first column is painted and then every second one
            // after it.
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
     * Dark background, all 52 letters of the second typeface blurred and scattered, then a dotted
     * zigzag across the width centred on yStop, with peaks bounded by the background bitmap's
     * height and coloured by a six-colour horizontal gradient. The whole body is inside one catch,
     * so a failure prints its trace and leaves the scene part-drawn.
     */
    public final void drawWaveText(Canvas canvas, float xStop, float yStop, Bitmap background) {
        // letterSpacing holds the canvas width and bounds both the letter x positions and the
        // zigzag's length.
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
            // maxAmplitude is the bitmap height minus 50 units, and amplitudes run from
            // lowestBottom to lowestBottom + maxAmplitude - 1. A bitmap shorter than 50 units
            // makes the bound zero or negative, nextInt throws and the outer catch reports it.
            int maxAmplitude = (int) (background.getHeight() - DisplayUnits.dpToPx((Resources) resources, 50f));
            float xStart = 0;
            // zig-zag line alternating above and below yStop with random amplitude
            while (xStart < letterSpacing) {
                float amplitude = ((Random) this.random).nextInt(maxAmplitude) + lowestBottom + 0.f;
                path.lineTo(xStart, yStop - amplitude);
                // Each step moves xStart by 0 to 14 units, so some peak and trough pairs share an
                // x and become vertical strokes. The loop ends once xStart reaches the width and
                // can overshoot it by up to one step; xStep converting below 1 makes the bound
                // zero and nextInt throws.
                xStart += (float) ((Random) this.random).nextInt((int) xStep);
                path.lineTo(xStart, amplitude + yStop);
            }
            path.lineTo(xStart, yStop);
            paint2.setShader(new LinearGradient(0.f, yStop, letterSpacing, yStop, palette, null, Shader.TileMode.CLAMP));
            // The dash pattern is 0.5 on and 10 off; with round caps each tiny dash renders as a
            // dot, so the zigzag reads as a dotted line.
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

    /**
     * Palette gradient background, two 5-by-5 grids of small fading squares rotated 50 degrees
     * about the middle point, two white square outlines around the logo at 50 and 120 degrees, and
     * three chevrons in each corner. The grids start from opposite corners, so they mirror each
     * other once rotated.
     */
    public final void drawPattern(Canvas canvas, float middleX, float middleY, Bitmap logo) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[][] palettes = GradientPalettes.palettes;
        // The index is drawn from 0 to palettes.length - 1, so at least one palette is needed;
        // nextInt throws when its bound is zero or less.
        int[] palette = palettes[((Random) random).nextInt(palettes.length)];
        p.setShader(GradientFactory.createGradient(
            width, height,
            new int[]{palette[0], palette[1]},
            GradientDirection.values()[palette[2]]));
        canvas.drawPaint(p);
        // Squares are 5 units on a side with a 10-unit gap, a 15-unit pitch, so a row of five
        // spans 65 units from its start 50 units in.
        float size = Dimensions.dpToPx((Resources) resources, 5);
        float startY = Dimensions.dpToPx((Resources) resources, 100);
        float startX = Dimensions.dpToPx((Resources) resources, 50);
        canvas.save();
        canvas.rotate(50, middleX, middleY);
        float endX = startX + size;
        float endY = startY + size;
        // Grid of small squares fading from the palette's second colour, from the top left
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                // Each square gets its own diagonal gradient from palette[1] to transparent, so
                // the fade repeats across every square instead of running across the grid.
                p.setShader(new LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    new int[]{palette[1], 0},
                    null,
                    Shader.TileMode.CLAMP
                ));
                canvas.drawRect(startX,
                    startY,
                    endX,
                    endY,
                    p);
                startX = size * 2 + endX;
                endX = startX + size;
            }
            startY = 2 * size + endY;
            endY = startY + size;
            // The row restarts 50 units in; the int cast truncates that start to a whole pixel.
            startX = (int) Dimensions.dpToPx((Resources) resources, 50);
            endX = startX + size;
        }
        canvas.restore();
        // The second grid is anchored 100 units above the bottom and 50 in from the right and
        // walks left and up with the same 15-unit pitch.
        endY = height - (int) Dimensions.dpToPx((Resources) resources, 100);
        endX = (int) (width - Dimensions.dpToPx((Resources) resources, 50));
        startX = endX - size;
        canvas.save();
        canvas.rotate(50, middleX, middleY);
        startY = endY - size;
        // Same grid with the palette's first colour, from the bottom right
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                p.setShader(new LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    new int[]{palette[0], 0},
                    null,
                    Shader.TileMode.CLAMP
                ));
                canvas.drawRect(startX,
                    startY,
                    endX,
                    endY,
                    p);
                endX = startX - size * 2;
                startX = endX - size;
            }
            endY = startY - size * 2;
            startY = endY - size;
            endX = (int) (width - Dimensions.dpToPx((Resources) resources, 50));
            startX = endX - size;
        }
        canvas.restore();
        float halfLogo = logo.getWidth() / 2f;
        // frameRadius is half the logo width plus 15 units, truncated to an int; the Rect is a
        // square of side 2*frameRadius centred on the middle point.
        float frameRadius = (int) (Dimensions.dpToPx((Resources) resources, 15) + halfLogo);
        Rect rect = new Rect(
            (int) (middleX - frameRadius),
            (int) (middleY - frameRadius),
            (int) (middleX + frameRadius),
            (int) (frameRadius + middleY)
        );
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 5));
        p.setStyle(Paint.Style.STROKE);
        p.setShader(null);
        p.setColor(Color.WHITE);
        canvas.save();
        canvas.rotate(50, middleX, middleY);
        canvas.drawRect(rect, p);
        canvas.restore();
        canvas.save();
        // The second outline turns a further 70 degrees; both rotations pivot on the middle point,
        // so the two squares share a centre.
        canvas.rotate(70 + 50, middleX, middleY);
        canvas.drawRect(rect, p);
        canvas.restore();
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 2));
        // Three chevrons in each corner
        Path path = new Path();
        // Top-left chevrons point right: each runs from (a, 50) to (a + 10, 60) to (a, 70) units,
        // for a = 50, 60 and 70.
        path.moveTo(
            Dimensions.dpToPx((Resources) resources, 50),
            Dimensions.dpToPx((Resources) resources, 50)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 60),
            Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 50),
            Dimensions.dpToPx((Resources) resources, 70)
        );
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(
            Dimensions.dpToPx((Resources) resources, 60),
            Dimensions.dpToPx((Resources) resources, 50)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 70),
            Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 60),
            Dimensions.dpToPx((Resources) resources, 70)
        );
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(
            Dimensions.dpToPx((Resources) resources, 70),
            Dimensions.dpToPx((Resources) resources, 50)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 80),
            Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 70),
            Dimensions.dpToPx((Resources) resources, 70)
        );
        canvas.drawPath(path, p);
        path = new Path();
        // Top-right chevrons point down: each runs from width - 50 to width - 70 with its tip 10
        // units lower, stacked at y = 50, 60 and 70 units.
        path.moveTo(
            width - Dimensions.dpToPx((Resources) resources, 50),
            Dimensions.dpToPx((Resources) resources, 50)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 60),
            Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 70),
            Dimensions.dpToPx((Resources) resources, 50)
        );
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(
            width - Dimensions.dpToPx((Resources) resources, 50),
            Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 60),
            Dimensions.dpToPx((Resources) resources, 70)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 70),
            Dimensions.dpToPx((Resources) resources, 60)
        );
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(
            width - Dimensions.dpToPx((Resources) resources, 50),
            Dimensions.dpToPx((Resources) resources, 70)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 60),
            Dimensions.dpToPx((Resources) resources, 80)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 70),
            Dimensions.dpToPx((Resources) resources, 70)
        );
        canvas.drawPath(path, p);
        path = new Path();
        // Bottom-right chevrons point left, with tips at width - 60, width - 70 and width - 80,
        // mirroring the top-left set.
        path.moveTo(
            width - Dimensions.dpToPx((Resources) resources, 50),
            height - Dimensions.dpToPx((Resources) resources, 50)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 60),
            height - Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 50),
            height - Dimensions.dpToPx((Resources) resources, 70)
        );
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(
            width - Dimensions.dpToPx((Resources) resources, 60),
            height - Dimensions.dpToPx((Resources) resources, 50)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 70),
            height - Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 60),
            height - Dimensions.dpToPx((Resources) resources, 70)
        );
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(
            width - Dimensions.dpToPx((Resources) resources, 70),
            height - Dimensions.dpToPx((Resources) resources, 50)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 80),
            height - Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            width - Dimensions.dpToPx((Resources) resources, 70),
            height - Dimensions.dpToPx((Resources) resources, 70)
        );
        canvas.drawPath(path, p);
        path = new Path();
        // Bottom-left chevrons point up, tips 10 units above their ends, starting at height - 50,
        // height - 60 and height - 70.
        path.moveTo(
            Dimensions.dpToPx((Resources) resources, 50),
            height - Dimensions.dpToPx((Resources) resources, 50)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 60),
            height - Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 70),
            height - Dimensions.dpToPx((Resources) resources, 50)
        );
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(
            Dimensions.dpToPx((Resources) resources, 50),
            height - Dimensions.dpToPx((Resources) resources, 60)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 60),
            height - Dimensions.dpToPx((Resources) resources, 70)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 70),
            height - Dimensions.dpToPx((Resources) resources, 60)
        );
        canvas.drawPath(path, p);
        path = new Path();
        path.moveTo(
            Dimensions.dpToPx((Resources) resources, 50),
            height - Dimensions.dpToPx((Resources) resources, 70)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 60),
            height - Dimensions.dpToPx((Resources) resources, 80)
        );
        path.lineTo(
            Dimensions.dpToPx((Resources) resources, 70),
            height - Dimensions.dpToPx((Resources) resources, 70)
        );
        canvas.drawPath(path, p);
    }

    /**
     * Fills with four quadrilaterals that meet at the middle point. Each joins a point 25 units
     * from one corner along an edge, the middle point, the matching point on the next edge and the
     * corner between, so together they tile the canvas when the middle lies inside it. Each piece
     * has its own linear gradient, and neighbours share the colour where they meet: red to green,
     * green to blue, blue to yellow, yellow to red.
     */
    public final void drawCorners(Canvas canvas,
                                  float middleX,
                                  float middleY) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path;

        p.setShader(new LinearGradient(
            Dimensions.dpToPx((Resources) resources, 25),
            0,
            width,
            Dimensions.dpToPx((Resources) resources, 25),
            new int[]{Color.rgb(168, 50, 50), Color.rgb(50, 168, 50)},
            null,
            Shader.TileMode.CLAMP
        ));
        path = new Path();
        path.moveTo(Dimensions.dpToPx((Resources) resources, 25f), 0);
        path.lineTo(middleX, middleY);
        path.lineTo(width, Dimensions.dpToPx((Resources) resources, 25f));
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, p);

        p.setShader(new LinearGradient(
            width,
            Dimensions.dpToPx((Resources) resources, 25),
            width - Dimensions.dpToPx((Resources) resources, 25),
            height,
            new int[]{Color.rgb(50, 168, 50), Color.rgb(50, 50, 168)},
            null,
            Shader.TileMode.CLAMP
        ));
        path = new Path();
        path.moveTo(width, Dimensions.dpToPx((Resources) resources, 25f));
        path.lineTo(middleX, middleY);
        path.lineTo(width - Dimensions.dpToPx((Resources) resources, 25f), height);
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, p);

        p.setShader(new LinearGradient(
            width - Dimensions.dpToPx((Resources) resources, 25f),
            height,
            0,
            height - Dimensions.dpToPx((Resources) resources, 25f),
            new int[]{Color.rgb(50, 50, 168), Color.rgb(164, 168, 50)},
            null,
            Shader.TileMode.CLAMP
        ));
        path = new Path();
        path.moveTo(width - Dimensions.dpToPx((Resources) resources, 25f), height);
        path.lineTo(middleX, middleY);
        path.lineTo(0, height - Dimensions.dpToPx((Resources) resources, 25f));
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, p);

        p.setShader(new LinearGradient(
            width - Dimensions.dpToPx((Resources) resources, 25f),
            height - Dimensions.dpToPx((Resources) resources, 25f),
            Dimensions.dpToPx((Resources) resources, 25f),
            0,
            new int[]{Color.rgb(164, 168, 50), Color.rgb(168, 50, 50)},
            null,
            Shader.TileMode.CLAMP
        ));
        path = new Path();
        path.moveTo(0, height - Dimensions.dpToPx((Resources) resources, 25f));
        path.lineTo(middleX, middleY);
        path.lineTo(Dimensions.dpToPx((Resources) resources, 25f), 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, p);
    }

    /**
     * Dark radial background, then vertical neon lines shrinking in steps away from the centre
     * line, a brighter centre line, a rotated glyph of short bars near the top left, a dashed ring
     * near the top, and random-height bars along the bottom. Each neon element is drawn twice, a
     * coloured blurred pass under a thin white core.
     */
    public final void drawGlowScene(Canvas canvas, float centerX, float centerY, Bitmap bitmap) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        int height = this.height;
        float bottom = height;
        paint.setShader(new RadialGradient(centerX, centerY, bottom / 2.0f, new int[]{Color.rgb(17, 4, 69), Color.BLACK}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        float halfBitmapHeight = bitmap.getHeight() / 2.0f;
        // The centre line extends half the bitmap's height plus 50 units above and below centerY.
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
        // Each step moves 20 units right and pulls both ends in by 20, so after k steps a line is
        // 40k units shorter; once the top passes the bottom the segment is drawn between the
        // swapped ends and lengthens again.
        while (rightX < width) {
            if (pastCenter != 0) {
                paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
                paint.setColor(Color.rgb(0, 125, 250));
                paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 3.0f));
                canvas.drawLine(rightX, rightTop, rightX, rightBottom, paint);
                paint.setMaskFilter(null);
                // -1 is opaque white.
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
        // The left loop mirrors the right in pink, stepping left by stepX and stopping before x
        // reaches 0.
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
        // SCREEN lightens the pink pass over the blue one; SRC then makes the white core replace
        // the pixels it covers. SRC stays on the paint for the rest of the method, so the glyph,
        // ring and bars replace what is under them rather than blend.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(Color.rgb(250, 0, 125));
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 4.0f));
        canvas.drawLine(centerX, lineTop, centerX, lineBottom, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setMaskFilter(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 2.0f));
        canvas.drawLine(centerX, lineTop, centerX, lineBottom, paint);
        canvas.save();
        // The glyph rotates 45 degrees about a fixed point at (62.5, 50) units, not about the
        // centre, so it stays near the top-left corner wherever the scene's centre is.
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
        float tickCoreEndX = Dimensions.dpToPx((Resources) this.resources, 35.0f) + tickStartX;
        paint.setMaskFilter(null);
        paint.setColor(-1);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 1.0f));
        canvas.drawLine(tickStartX, tickY, tickCoreEndX, tickY, paint);
        canvas.restore();
        float ringRadius = Dimensions.dpToPx((Resources) this.resources, 70.0f);
        // segmentCount is 70 units over 4 units, 17.5 before truncation if the conversion scales
        // linearly, so 17 segments of 2π/17 radians, about 21 degrees each.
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
            // midX and midY repeat the end-point arithmetic in double precision and average the
            // two ends, giving the chord midpoint where the dot sits.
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
            // useBlue flips each pass, so drawn segments alternate pink and blue, starting with
            // pink.
            useBlue ^= 1;
        }
        float spacing = Dimensions.dpToPx((Resources) this.resources, 10.0f);
        // One bar every 10 units; barX starts at one spacing, so the last bar lands at barCount
        // times spacing, at most the width.
        int barCount = (int) (width / spacing);
        float barX = spacing;
        int barBlue = 0;
        for (int i = 0; i < barCount; ++i) {
            // Bar tops rise up to 249 raw pixels above the bottom edge; the bound does not scale
            // with density.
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
            barBlue ^= 1;
            barX += spacing;
        }
    }

    /**
     * Tiles the canvas with square cells a tenth of the width wide, each filled with a diagonal
     * two-colour gradient whose direction flips from cell to cell like a checkerboard. The colours
     * are the first and second-to-last strings of a random preset, parsed with Color.parseColor.
     */
    public final void drawGradientGrid(Canvas canvas) {
        Paint paint = new Paint(1);
        // nextInt(18) requires at least 18 presets, and colorSet.length - 2 needs at least two
        // strings in the chosen preset.
        String[] colorSet = ColorPresets.PRESETS[((Random) this.random).nextInt(18)];
        int firstColor = Color.parseColor(colorSet[0]);
        int secondColor = Color.parseColor(colorSet[colorSet.length - 2]);
        int width = this.width;
        // cellSize is integer width/10: 108 for a width of 1080. A width below 10 makes it 0, so
        // right never moves past left and the inner loop does not end.
        int cellSize = width / 10;
        int cellBottom = cellSize;
        int firstCellRight = cellSize;
        boolean flipped = false;
        int top = 0;
        while (top < this.height) {
            int right = firstCellRight;
            int left = 0;
            while (left < width) {
                // The shader overrides this flat colour when drawing; only the order of the
                // gradient colours depends on flipped.
                paint.setColor(flipped ? firstColor : secondColor);
                int[] colors = flipped ? new int[]{firstColor, secondColor} : new int[]{secondColor, firstColor};
                float rectLeft = left;
                float rectTop = top;
                float rectRight = right;
                float rectBottom = cellBottom;
                paint.setShader(new LinearGradient(rectLeft, rectTop, rectRight, rectBottom, colors, null, Shader.TileMode.CLAMP));
                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
                flipped = !flipped;
                left = right;
                right = left + cellSize;
            }
            // With exactly ten cells per row the flips cancel, and this extra flip starts the next
            // row on the opposite colour. If the width leaves a remainder, an eleventh partial
            // cell makes the count odd and the rows repeat instead of alternating.
            flipped = !flipped;
            top = cellBottom;
            cellBottom += cellSize;
        }
    }

    /**
     * Lilac-to-pink diagonal background with two chevrons of white lines on each side pointing at
     * the bitmap's sides. The left lines use a plain 3-unit stroke, the right ones a 5-unit stroke
     * with a wide blur, so the two sides look different.
     */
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
        int halfBitmapWidth = (int) (bitmap.getWidth() / 2.0f);
        // margin is a fifth of the height, so the outer lines leave and return to the edge at 20%
        // and 80% of the height.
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
        int leftInnerTop = (int) (Dimensions.dpToPx((Resources) this.resources, 50.0f) + marginTop);
        // moveTo starts a second contour in the same path, so this drawPath strokes the outer
        // chevron again along with the inner one; the right side does the same.
        leftPath.moveTo(0.0f, leftInnerTop);
        leftPath.lineTo(centerX - (Dimensions.dpToPx((Resources) this.resources, 50.0f) + halfWidth), leftTipY);
        leftPath.lineTo(0.0f, height - leftInnerTop);
        canvas.drawPath(leftPath, paint);
        paint.setStrokeWidth(Dimensions.dpToPx((Resources) this.resources, 5.0f));
        paint.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) this.resources, 15.0f), BlurMaskFilter.Blur.SOLID));
        Path rightPath = new Path();
        rightPath.moveTo(width, marginTop);
        // The right tip sits half the bitmap width above centerY and the left tip the same
        // distance below it, so the two sides are offset vertically by the bitmap's full width.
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

    /**
     * Diagonal palette gradient with 50 random white lines, then a copy of the bitmap drawn twice
     * near opposite corners, each crossed by a vertical gradient line. The copy is scaled to 150
     * by 150 when wider than 150 pixels and otherwise keeps its size.
     */
    public final void drawGradientBitmap(Canvas canvas, float f, float f2, Bitmap bitmap) {
        Paint paint = new Paint(1);
        int[][] iArr = GradientPalettes.palettes;
        Random random = (Random) this.random;
        // The index runs from 0 to length - 1. nextInt throws if palettes has no
        // entries, and each chosen palette needs at least two colours.
        int[] iArr2 = iArr[random.nextInt(iArr.length)];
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
            canvas.drawLine((float) random.nextInt(i2), (float) random.nextInt(i3), (float) random.nextInt(i2), (float) random.nextInt(i3), paint);
        }
        // copy() gives a mutable ARGB_8888 bitmap; scaling to 150 by 150 forces a square even when
        // the source is not square.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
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
        // The left line sits 1.5 copy widths from the left edge and runs the full height with the
        // palette colours reversed.
        paint.setShader(new LinearGradient(width + width2, 0.0f, width + width2, f4, iArr3, null, tileMode2));
        canvas.drawLine(width + width2, 0.0f, width + width2, f4, paint);
        // The first copy's top-left corner is at (copy width, copy height), so it spans x from one
        // to two widths and the line at 1.5 widths crosses its middle.
        canvas.drawBitmap(copy, (float) copy.getWidth(), (float) height, new Paint(1));
        float f5 = (float) i2;
        // The right line mirrors the left: 1.5 copy widths in from the right edge.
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
        // The second copy spans x from width - 2w to width - w and y from height - 2h to height -
        // h, so the right line also crosses its middle.
        canvas.drawBitmap(copy, (float) (i2 - (copy.getWidth() * 2)), (float) (i3 - (copy.getHeight() * 2)), paint2);
        setupShadowPaint(bitmap, paint);
    }

    /**
     * Flat palette background with bars in the palette's second colour, each casting a dark shadow
     * left and down, stacked along the left edge from the top and from the bottom and along the
     * right edge. Two bars, one per side, follow the y argument; the rest are fixed distances from
     * the edges.
     */
    public final void drawBlockPattern(Canvas canvas, float f) {
        Paint paint = new Paint(1);
        int[][] iArr = GradientPalettes.palettes;
        int[] iArr2 = iArr[((Random) this.random).nextInt(iArr.length)];
        paint.setColor(iArr2[0]);
        canvas.drawPaint(paint);
        // -16777216 is opaque black. The shadow layer stays on the paint, so every bar drawn after
        // this gets the same shadow.
        paint.setShadowLayer(DrawUtils.dpToPx((Resources) this.resources, 5.0f), DrawUtils.dpToPx((Resources) this.resources, 2.0f) * -1.0f, DrawUtils.dpToPx((Resources) this.resources, 5.0f), -16777216);
        paint.setColor(iArr2[1]);
        // Blocks along the left edge, top half
        int s = (int) DrawUtils.dpToPx((Resources) this.resources, 50.0f);
        int s2 = (int) DrawUtils.dpToPx((Resources) this.resources, 80.0f);
        // Each bar's top is the previous bottom plus a gap: the first spans 50 to 100 units, the
        // next starts 75 later at 175 and is 40 tall, the third starts 55 after that at 270 and
        // ends at 315. Each term is cast to int separately, so rounding may differ slightly from
        // the sums.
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
        // This bar follows f: it starts 25 units above it, is 20 units tall and 65 wide.
        int s10 = (int) (f - DrawUtils.dpToPx((Resources) this.resources, 25.0f));
        int s11 = (int) DrawUtils.dpToPx((Resources) this.resources, 65.0f);
        int s12 = (int) DrawUtils.dpToPx((Resources) this.resources, 20.0f);
        canvas.drawRect(new Rect(0, s10, s11, s12 + s10), paint);
        // Blocks along the left edge, from the bottom up
        int s13 = (int) DrawUtils.dpToPx((Resources) this.resources, 50.0f);
        int i = this.height;
        // Mirror stack from the bottom: the first bar ends 50 units above the bottom and is 50
        // tall, and the next ends 75 above that and is 40 tall.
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
        // Right-edge bars start 65 units down; their right sides sit on the canvas edge while
        // their widths vary between 50 and 80 units.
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
        // The right bar tied to f spans from 15 to 30 units below it.
        int s33 = (int) (DrawUtils.dpToPx((Resources) this.resources, 15.0f) + f);
        int s34 = s33 + ((int) DrawUtils.dpToPx((Resources) this.resources, 15.0f));
        canvas.drawRect(new Rect(s32, s33, s20, s34), paint);
        int s35 = s20 - ((int) DrawUtils.dpToPx((Resources) this.resources, 50.0f));
        // The last two right bars are measured up from the bottom: the first ends 65 units above
        // it, the second 130 units above it (65 + 30 + 35).
        int s36 = i - ((int) DrawUtils.dpToPx((Resources) this.resources, 65.0f));
        int s37 = s36 - ((int) DrawUtils.dpToPx((Resources) this.resources, 30.0f));
        canvas.drawRect(new Rect(s35, s37, s20, s36), paint);
        int s38 = s20 - ((int) DrawUtils.dpToPx((Resources) this.resources, 65.0f));
        int s39 = s37 - ((int) DrawUtils.dpToPx((Resources) this.resources, 35.0f));
        int s40 = s39 - ((int) DrawUtils.dpToPx((Resources) this.resources, 40.0f));
        canvas.drawRect(new Rect(s38, s40, s20, s39), paint);
    }

    /**
     * Palette gradient background overlaid with two radial glows at opposite quarter points, then
     * ten outlines from DrawUtils.polygonPath at random spots and eight around (f, f2). The bitmap
     * sets only the outlines' base radius.
     */
    public final void drawRadialGradients(Canvas canvas, float f, float f2, Bitmap bitmap) {
        Paint paint = new Paint(1);
        int[][] iArr2 = GradientPalettes.palettes;
        Random random = (Random) this.random;
        int[] iArr3 = iArr2[random.nextInt(iArr2.length)];
        int i2 = this.width;
        float f3 = (float) i2;
        int i3 = this.height;
        float f4 = (float) i3;
        int[] iArr4 = new int[2];
        iArr4[0] = iArr3[1];
        iArr4[1] = iArr3[0];
        // The reversed pair puts the palette's second colour first along the chosen direction.
        paint.setShader(GradientFactory.createGradient(f3, f4, iArr4, GradientDirection.values()[iArr3[2]]));
        paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
        canvas.drawPaint(paint);
        float f5 = ((float) i2) / 4.0f;
        float f6 = ((float) i3) / 4.0f;
        float f7 = ((float) i3) / 2.0f;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // A glow from palette[1] to transparent, a quarter in from the top left with a radius of
        // half the height; the next one uses palette[0] at the mirror point.
        paint.setShader(new RadialGradient(f5, f6, f7, new int[]{iArr3[1], 0}, null, tileMode));
        canvas.drawPaint(paint);
        paint.setShader(new RadialGradient(((float) i2) - f5, ((float) i3) - f6, f7, new int[]{iArr3[0], 0}, null, tileMode));
        canvas.drawPaint(paint);
        paint.setShader(null);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        int i5 = 5;
        // i5 is both the fourth polygonPath argument and the extra radius in units: it runs 5 to
        // 14, added to a quarter of the bitmap's width.
        for (int i6 = 0; i6 < 10; i6++) {
            canvas.drawPath(DrawUtils.polygonPath((float) random.nextInt(i2), (float) random.nextInt(i3), (((float) bitmap.getWidth()) / 4.0f) + DrawUtils.dpToPx((Resources) this.resources, i5), i5), paint);
            i5++;
        }
        // Outlines around the given centre
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 15.0f), 15), paint);
        // Around (f, f2) each outline's fourth argument equals its added radius in units, from 11
        // to 18, on top of half the bitmap width.
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 14.0f), 14), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 13.0f), 13), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 12.0f), 12), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 11.0f), 11), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 16.0f), 16), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 17.0f), 17), paint);
        canvas.drawPath(DrawUtils.polygonPath(f, f2, (((float) bitmap.getWidth()) / 2.0f) + DrawUtils.dpToPx((Resources) this.resources, 18.0f), 18), paint);
    }

    /**
     * Fills the canvas with ten vertical stripes alternating the first two colours of a random
     * palette.
     */
    public final void drawStripes(Canvas canvas) {
        Paint paint = new Paint(1);
        int[][] iArr = GradientPalettes.palettes;
        int[] iArr2 = iArr[((Random) this.random).nextInt(iArr.length)];
        int i = this.width;
        // Stripe width is integer width/10, so when the width is not a multiple of ten the stripes
        // stop short: with 1085 pixels they end at 1080 and the last 5 columns keep whatever was
        // there.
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
     * Fills with the palette's first colour, then covers everything below a slanted line with the
     * second. The line passes through height f at mid-width, from half the bitmap height below f
     * at the left edge to half above it at the right.
     */
    public final void drawWedge(Canvas canvas, float f, Bitmap bitmap) {
        Paint paint = new Paint(1);
        int[][] iArr = GradientPalettes.palettes;
        int[] iArr2 = iArr[((Random) this.random).nextInt(iArr.length)];
        canvas.drawColor(iArr2[0]);
        float height = ((float) bitmap.getHeight()) / 2.0f;
        Path path = new Path();
        path.moveTo(0.0f, height + f);
        path.lineTo((float) this.width, f - height);
        path.lineTo((float) this.width, (float) this.height);
        path.lineTo(0.0f, (float) this.height);
        path.close();
        paint.setColor(iArr2[1]);
        canvas.drawPath(path, paint);
    }

    /**
     * Navy-to-maroon vertical background, two triangles splitting the canvas along the top-right
     * to bottom-left diagonal with gradients aimed at (f, f2), thirty small glowing circles and
     * six glowing lines converging on (f, f2).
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
        // The top-left triangle fades from transparent at the corner to blue at the focus; the
        // bottom-right one fades from pink at the focus to transparent at the far corner.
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
            paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx((Resources) this.resources, 3.0f), BlurMaskFilter.Blur.SOLID));
            paint.setStrokeWidth(DrawUtils.dpToPx((Resources) this.resources, 1.0f));
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.argb(100, 88, 182, 226));
            Random random = (Random) this.random;
            // Blue circles land where x is below width/2 and y below height/3; pink ones use the
            // same ranges offset from the focus, so some can fall off the canvas. A width under 2
            // or height under 3 makes a bound zero and nextInt throws.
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
        // Two pink lines from the bottom edge near the left corner and two blue ones from the top
        // edge near the right corner meet at the focus; two wider, more blurred lines then run
        // from the exact corners.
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

    /**
     * Five-stop vertical gradient background, a rotated comet with a tapering trail, 1000 stars,
     * five offset glowing circles around (x, y), and a crescent drawn on an x-by-y bitmap that is
     * composited at the origin.
     */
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
        // Rotating 200 degrees about the comet head turns the trail, laid out to the right, to
        // point left and slightly upward.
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
        // trailTop and its successors hold x positions: the centre line ends 142 units right of
        // the head, and each pair further out ends 6, 5, 4, 3, 2 and 1 units shorter than the one
        // before.
        float trailTop = trailRight + DrawUtils.dpToPx(resources, 7.0f);
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawLine(moonLeft, moonTop, trailTop, moonTop, paint);
        float trailTop2 = trailTop - DrawUtils.dpToPx(resources, 6.0f);
        paint.setShader(new LinearGradient(moonLeft, moonTop, trailTop2, moonTop, new int[]{-1, Color.rgb(7, 245, 237), 0}, null, Shader.TileMode.CLAMP));
        // Pairs sit at raw 1- to 6-pixel offsets above and below the centre line while shortening,
        // giving a tail that narrows toward its end.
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
            paint.setMaskFilter(null);
            if (i % 2 == 0) {
                paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 5.0f), BlurMaskFilter.Blur.SOLID));
            }
            Random random = (Random) this.random;
            // size is 0 to 4 raw pixels and values of 0 or 1 become 2, so radii are 2, 3 or 4,
            // with 2 the most likely at three in five.
            float size = random.nextInt(5);
            if (size <= 1.0f) {
                size = 2.0f;
            }
            canvas.drawCircle(random.nextInt(this.width), random.nextInt(this.height), size, paint);
         }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 3.0f));
        // The rings' radius is half the bitmap width plus 15 units; five copies are offset by raw
        // 5 and 10 pixels in different directions, alternating pink and blue, each with a white
        // core.
        float mRadius = (bitmap.getWidth() / 2.0f) + DrawUtils.dpToPx(resources, 15.0f);
        paint.setShader(new LinearGradient(x - mRadius, y - mRadius, x + mRadius, y + mRadius, new int[]{Color.rgb(231, 16, 128), Color.rgb(19, 148, 231)}, null, Shader.TileMode.CLAMP));

        paint.setShader(null);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.dpToPx(resources, 10.0f), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(DrawUtils.dpToPx(resources, 4.0f));
        paint.setColor(Color.rgb(231, 16, 128));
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
        // The crescent bitmap is x by y pixels, so the disc at 100 units is cut off or missing
        // when the point lies near the top left; createBitmap throws when x or y truncates to 0 or
        // below.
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
        // CLEAR sets covered pixels to transparent, cutting a larger disc offset up and left out
        // of the white one and leaving a crescent on its lower right.
        iconPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        iconCanvas.drawCircle(DrawUtils.dpToPx(resources, 86.0f), DrawUtils.dpToPx(resources, 86.0f), DrawUtils.dpToPx(resources, 35.0f), iconPaint);
        // An identity Matrix places the bitmap at the canvas origin, unscaled.
        canvas.drawBitmap(icon, new Matrix(), new Paint(Paint.ANTI_ALIAS_FLAG));
    }

    /**
     * Vertical purple gradient, two radial glows at opposite corners, a staggered grid of tiny
     * dots, and ten rounds of random shapes: pink ovals near the top left, pale rounded rectangles
     * near the bottom right, and two gradient lines converging on (x, y).
     */
    public final void drawNebula(Canvas canvas, float x, float y) {
        Resources resources = (Resources) this.resources;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] starksy = {Color.rgb(253, 239, 249), Color.rgb(236, 56, 188), Color.rgb(115, 3, 192), Color.rgb(3, 0, 30)};
        paint.setShader(new LinearGradient(x, 0.0f, x, this.height, new int[]{Color.rgb(3, 0, 30), Color.rgb(115, 3, 192), Color.rgb(3, 0, 30)}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        paint.setShader(new RadialGradient(0.0f, 0.0f, this.height / 2.0f, new int[]{Color.rgb(253, 239, 249), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        paint.setShader(new RadialGradient(this.width, this.height, this.height / 2.0f, new int[]{Color.rgb(236, 56, 188), 0}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);

        float radius = DrawUtils.dpToPx(resources, 10.0f);
        float radius2 = DrawUtils.dpToPx(resources, 1.0f);
        paint.setShader(null);
        // -16777216 is opaque black; each dot's own radial shader supplies its colour.
        paint.setColor(-16777216);
        // Grid of dots, every other row shifted by one spacing
        float curradius = 0.0f;
        boolean a = false;
        while (curradius < this.height) {
            // Rows are radius apart and alternate rows start one spacing in, so with equal spacing
            // both ways every other row starts one spacing in.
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
            float x2 = random.nextInt(this.width / 4);
            float y2 = random.nextInt(this.height / 4);
            // Ovals are up to 99 raw pixels on each side, anchored in the top-left quarter; a zero
            // offset on either axis gives a flat oval.
            float x3 = x2 + random.nextInt(100);
            float y3 = y2 + random.nextInt(100);
            RectF rectF = new RectF(x2, y2, x3, y3);
            paint.setShader(new LinearGradient(x2, y2, x3, y3, new int[]{Color.rgb(236, 56, 188), 0}, null, Shader.TileMode.CLAMP));
            canvas.drawOval(rectF, paint);

            float x4 = this.width - random.nextInt(this.width / 4);
            float y4 = this.height - random.nextInt(this.height / 4);
            float x5 = x4 + random.nextInt(100);
            float y5 = y4 + random.nextInt(100);
            // radiusInner runs from 0 to the converted 15 units minus one; a conversion below 1
            // makes the bound zero and nextInt throws.
            float radiusInner = random.nextInt((int) DrawUtils.dpToPx(resources, 15.0f));
            RectF rectF2 = new RectF(x4, y4, x5, y5);
            paint.setShader(new LinearGradient(x4, y4, x5, y5, new int[]{Color.rgb(253, 239, 249), 0}, null, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rectF2, radiusInner, radiusInner, paint);

            float x6 = x + random.nextInt(this.width / 4);
            float y6 = y - random.nextInt(this.height / 4);
            // Stroke widths are 0 up to the converted 3 units minus one; width 0 draws a one-pixel
            // hairline.
            paint.setStrokeWidth(random.nextInt((int) DrawUtils.dpToPx(resources, 3.0f)));
            // The four stops run from the random outer end to (x, y), so each line is pale at its
            // outer end and darkest at the focus.
            paint.setShader(new LinearGradient(x6, y6, x, y, starksy, null, Shader.TileMode.CLAMP));
            canvas.drawLine(x6, y6, x, y, paint);

            float x7 = x - random.nextInt(this.width / 4);
            float y7 = y + random.nextInt(this.height / 4);
            paint.setStrokeWidth(random.nextInt((int) DrawUtils.dpToPx(resources, 3.0f)));
            paint.setShader(new LinearGradient(x7, y7, x, y, starksy, null, Shader.TileMode.CLAMP));
            canvas.drawLine(x7, y7, x, y, paint);
         }

    }

    /**
     * Vertical two-colour palette gradient, then twenty shapes from DrawUtils.buildShapePath at
     * random positions, each filled with a sweep gradient around its own centre.
     */
    public final void drawSwirls(Canvas canvas, float x, Bitmap bitmap) {
        Resources resources = (Resources) this.resources;
        Random random = (Random) this.random;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The palette index ranges over 0 to length - 1. This needs at least one palette, and
        // each chosen palette needs at least two colours.
        int[] scolors = GradientPalettes.palettes[random.nextInt(GradientPalettes.palettes.length)];

        paint.setShader(new LinearGradient(x, 0.0f, x, this.height, new int[]{scolors[0], scolors[1]}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);

        for (int i = 0; i < 20; i++) {
            int X = random.nextInt(this.width);
            int Y = random.nextInt(this.height);
            // radius is 0 to 19; converted, it is added to a fifth of the bitmap width for the
            // shape's size, and the raw value is also passed as buildShapePath's last argument.
            int radius = random.nextInt(20);
            float mRadius = (bitmap.getWidth() / 5.0f) + DrawUtils.dpToPx(resources, radius);

            int[] colors = {scolors[0], scolors[1]};
            paint.setShader(new SweepGradient(X, Y, colors, null));

            canvas.drawPath(DrawUtils.buildShapePath(X, Y, mRadius, radius), paint);
         }
        
    }

    /**
     * Vertical gradient with the palette's first colour at both ends and the second in the middle,
     * two sweep gradients with alternating transparent sectors at opposite fifth points, and two
     * horizontal bands that fade toward opposite sides.
     */
    public final void drawSplitPanels(Canvas canvas, float x) {
        Resources resources = (Resources) this.resources;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] scolors = GradientPalettes.palettes[((Random) this.random).nextInt(GradientPalettes.palettes.length)];

        paint.setShader(new LinearGradient(x, 0.0f, x, this.height, new int[]{scolors[0], scolors[1], scolors[0]}, null, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);

        float x2 = this.width / 5.0f;
        float y2 = this.height / 5.0f;
        // Alternating colour and transparent stops split the sweep into three bright wedges around
        // (width/5, height/5); the second sweep sits at the mirror point near the bottom right and
        // uses the palette's second colour.
        paint.setShader(new SweepGradient(x2, y2, new int[]{scolors[0], 0, scolors[0], 0, scolors[0], 0}, null));
        canvas.drawPaint(paint);
        float y3 = this.height - y2;
        paint.setShader(new SweepGradient(this.width - x2, y3, new int[]{scolors[1], 0, scolors[1], 0, scolors[1], 0}, null));
        canvas.drawPaint(paint);

        float x3 = this.width / 3.0f;
        float y4 = DrawUtils.dpToPx(resources, 10.0f);
        float radius = DrawUtils.dpToPx(resources, 10.0f);
        // The lower band spans from a third of the width left of x to the right edge, 10 units
        // above and below y3, fading to transparent rightward; the upper band runs from the left
        // edge to a third right of x around y2 and fades in from transparent.
        int l = (int) (x - x3);
        int t = (int) (y3 - y4);
        int r = (int) (y3 + radius);
        Rect rectF = new Rect(l, t, this.width, r);
        paint.setShader(new LinearGradient(l, t, this.width, t, new int[]{scolors[1], 0}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(rectF, paint);
        float y5 = y2 - y4;
        float radius2 = y2 + radius;
        int l2 = (int) (x + x3);
        Rect rectF2 = new Rect(0, (int) y5, l2, (int) radius2);
        paint.setShader(new LinearGradient(0, (int) y5, l2, (int) y5, new int[]{0, scolors[1]}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(rectF2, paint);
 
    }

    /**
     * Palette gradient background and two badges of five nested squares, each square drawn as a
     * blurred black shadow and then a diagonal gradient; the second badge uses the colours in the
     * other order and is shifted down by the full height. It ends with a gradient disc around (x,
     * y).
     */
    public final void drawGradientBadge(Canvas canvas, float x, float y, Bitmap bitmap) {
        Resources res = (Resources) this.resources;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] paletteColorsA = new int[2];
        int[] paletteColorsB = new int[2];
        // The bound is length, so any palette can be picked, and there must be at least
        // one palette because nextInt needs a positive bound. Each palette needs three entries:
        // two colors, then a GradientDirection ordinal as the third.
        int[] paletteColorsC =
                GradientPalettes.palettes[
                        ((Random) this.random).nextInt(GradientPalettes.palettes.length)
                        ];
        paint.setShader(GradientFactory.createGradient(
                        this.width,
                        this.height,
                        new int[]{paletteColorsC[0], paletteColorsC[1]},
                        GradientDirection.values()[paletteColorsC[2]]
                )
        );
        canvas.drawPaint(paint);

        // centerX and centerY hold the full width and height, not a centre; the transforms below
        // divide them.
        float centerX = this.width;
        float centerY = this.height;

        //Gradient BADGE
        canvas.save();
        // Translate by a third of the width, then rotate 45 degrees about (width/2, 0) in the
        // translated frame, so the square's top-right corner stays fixed at the top edge while the
        // square swings around it.
        canvas.translate(centerX / 3, 0);
        canvas.rotate(45, centerX / 2, 0);
        paint.setShader(null);
        paletteColorsA[0] = paletteColorsC[1];
        paletteColorsA[1] = paletteColorsC[0];

        // Both sides use width/2, so the badge stays square on any aspect ratio.
        Rect rectA = new Rect(0, 0, this.width / 2, this.width / 2);
        paint.setColor(Color.BLACK);
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 3f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(rectA, paint);
        paint.setShader(new LinearGradient(rectA.left, rectA.top, rectA.right, rectA.bottom, paletteColorsA, null, Shader.TileMode.CLAMP));
        paint.setMaskFilter(null);
        canvas.drawRect(rectA, paint);

        // Insets grow 5, 10, 15 and 25 units per level, so the innermost square is 110 units
        // smaller per side than the outer one, twice the sum of 55.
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
        // Translated by the full height, the second badge turns about a point on the bottom edge
        // instead of the top.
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
        int[] avatarColors = {paletteColorsC[1], paletteColorsC[0]};

        // The disc uses the bitmap's height: half of it plus 15 units; its gradient spans the
        // disc's bounding box corner to corner.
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

    /**
     * Dark brown diagonal gradient, four stroked squares rotated 0, 24.5, 45 and 69.5 degrees
     * about (x, y), five nested outlines from DrawUtils.polygonPath, and ten pairs at random
     * spots; each element is a blurred orange stroke under a thin pale-yellow core. OVERLAY is set
     * before the first stroke and stays on for all of them.
     */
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
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));

        paint.setStyle(Paint.Style.STROKE);

        int left = ((int) DrawUtils.toPixels(res, 10f));
        // width / 2 is integer division. The square spans the width less 10 units on each side
        // and, vertically, half the width above and below y, each trimmed by 10 units, so it is as
        // tall as it is wide.
        float halfWidth = width / 2;
        int top = ((int) (y - halfWidth)) + ((int) DrawUtils.toPixels(res, 10f));
        int right = width - ((int) DrawUtils.toPixels(res, 10f));
        int bottom = ((int) (halfWidth + y)) - ((int) DrawUtils.toPixels(res, 10f));

        paint.setStrokeWidth(DrawUtils.toPixels(res, 3f));
        paint.setColor(Color.rgb(178, 73, 18));
        paint.setMaskFilter(new BlurMaskFilter(DrawUtils.toPixels(res, 5f), BlurMaskFilter.Blur.SOLID));
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
        paint.setColor(Color.rgb(255, 255, 175));
        paint.setMaskFilter(null);
        canvas.drawRect(left, top, right, bottom, paint);

        canvas.save();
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
        // radius grows by i each pass, in raw pixels: 0, 1, 2, 3, 4, adding 10 in total; the
        // fourth polygonPath argument takes 3, 5, 7, 9 and 11.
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
        // Each random spot gets an outline of radius 25 units with argument 8 and a second 5 raw
        // pixels larger whose argument is 8 + i, from 8 to 17.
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
            canvas.drawPath(DrawUtils.polygonPath(minBoundX, minBoundY, radius + 5, minWidth + i), paint);

            paint.setStrokeWidth(DrawUtils.toPixels(res, 1f));
            paint.setColor(Color.rgb(255, 255, 175));
            paint.setMaskFilter(null);
            canvas.drawPath(DrawUtils.polygonPath(minBoundX, minBoundY, radius + 5, minWidth + i), paint);
        }
    }

    /**
     * Splits the canvas at height y into a cyan top and magenta bottom, darkens both ends with a
     * vertical four-stop gradient, and draws a blurred white rounded border inset 50 units.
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

        // The gradient's two ends share x, so only height matters; its four stops fall at 0, 1/3,
        // 2/3 and 1, so the darkening fades out a third of the height in from each end and the
        // middle stays clear.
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

    public final void drawSparks(Canvas canvas, float cx, float cy, Bitmap mBitmap) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
            // colorIdx wraps at 6, so only the first six colours of the array start the shapes'
            // gradients.
            if (colorIdx == 6) {
                colorIdx = 0;
            }
            x = random.nextInt(this.width);
            y = random.nextInt(this.height);
            // The gradient spans a 2*len box corner to corner; with both later stops transparent,
            // colour fades out by the midpoint, so only the upper-left half of each shape is
            // tinted.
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
        // The ring's radius is half the bitmap width plus 15 units; the white overlay uses the
        // same radius with a narrower stroke and a blur.
        canvas.drawCircle(cx, cy, (mBitmap.getWidth() / 2f) + dpToPx((Resources) this.resources, 15),
                mPaint);

        // white glow
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 2));
        mPaint.setShader(null);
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
        mPaint.setMaskFilter(null);
        canvas.drawLine(x, y, ox, oy, mPaint);

        mPaint.setStrokeWidth(dpToPx((Resources) this.resources, 1));
        mPaint.setShader(null);
        canvas.drawLine(x, y, ox, oy, mPaint);

        // squiggly things
        int width = len / 3 + len;
        int minWidth = len - len / 2;

        mPaint.setStyle(Paint.Style.FILL);

        for (y = 0; y < 5; y++) {
            // y steps by nextInt(30), which can be 0, so a pass may put several dots at one
            // height; x and y are reused here with swapped roles, and a radius of 0 draws nothing.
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

    /**
     * Slate background, seven nested squares each inset 15 units and turned further about (cx,
     * cy), graded from slate through orange to white, then six horizontal gradient lines near the
     * top and bottom edges.
     */
    public final void drawRotatedBars(Canvas canvas, float cx, float cy) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.rgb(38, 46, 65));
        int heightpx = (int) this.height;
        int widthpx = (int) this.width;
        float x1 = 0;
        // The first square has side width and is centred vertically: on a 1080 by 1920 canvas y
        // runs from 420 to 1500.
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
        x1 += dpToPx((Resources) this.resources, 15);
        y1 += dpToPx((Resources) this.resources, 15);
        x2 -= dpToPx((Resources) this.resources, 15);
        y2 -= dpToPx((Resources) this.resources, 15);

        // each inner bar turns 5 degrees further than the one before
        degree += 5;
        // Rotations add up because nothing restores between them, and degree itself grows by 5
        // each time, so the squares sit at 5, 15, 30, 50, 75, 105 and 140 degrees in total.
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
        canvas.restore();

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
        // setAlpha scales the gradient too: the lines at 23 and 28 units draw at alpha 100 around
        // a fully opaque line at 25.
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
        // The bottom set mirrors the top at the same distances from the bottom edge; the shader is
        // rebuilt because y changed, and the alpha of 100 carries over from the last top line.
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
     * Palette background with two sweep gradients and a ring-shaped radial glow, then ten random
     * polylines of ten points each, with a small blurred dot at every point, all in white with
     * OVERLAY.
     */
    public final void drawBlobs(Canvas canvas) {
        Paint mPaint;
        Random random;
        int backgroundPaletteIdx;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[][] palettes = GradientPalettes.palettes;
        random = (Random) this.random;
        // The bound is length, so any palette can be picked and at least one
        // palette is required. The chosen palette needs at least two entries.
        backgroundPaletteIdx = random.nextInt(palettes.length);
        int[] side = palettes[backgroundPaletteIdx];
        canvas.drawColor(side[0]);
        float cx = this.width / 4f;
        float cy = this.height / 4f;
        // Seven stops alternating transparent and colour put peaks at 60, 180 and 300 degrees; the
        // second sweep starts with the colour, putting its peaks at 0, 120 and 240.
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
        // The glow's centre uses width/4 for both coordinates, and the stops transparent, colour,
        // transparent make a ring halfway out along the half-height radius.
        RadialGradient rgrad = new RadialGradient(this.width / 4f, this.width / 4f, this.height / 2f,
                new int[]{0, side[1], 0}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(rgrad);
        canvas.drawPaint(mPaint);

        mPaint.setShader(null);
        mPaint.setMaskFilter(null);
        // Stroke width 0 gives one-pixel hairlines for the polylines.
        mPaint.setStrokeWidth(0);
        mPaint.setColor(Color.WHITE);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));

        for (int i = 0; i < 10; i++) {
            Path p = new Path();
            p.moveTo(random.nextInt(this.width), random.nextInt(this.height));
            // Each point gets a dot and becomes the next vertex of p; the path is stroked once all
            // ten points are in, including the segment from its random start.
            for (int j = 0; j < 10; j++) {
                int x1 = random.nextInt(this.width);
                int y1 = random.nextInt(this.height);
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

    // The names UniqueBackgroundActivity draws its styles under, for the painters above.

    public final void paintBitmap(Bitmap bitmap, Paint paint) {
        // Only resets the paint through setupShadowPaint; nothing is drawn.
        setupShadowPaint(bitmap, paint);
    }

    /**
     * Forwards to drawBlockPattern, where y positions the one left bar and the one right bar that
     * follow it.
     */
    public final void drawHorizontalBands(Canvas canvas, float y) {
        drawBlockPattern(canvas, y);
    }

    /**
     * Forwards to drawWedge; y becomes the height the wedge's slanted edge passes through at
     * mid-width.
     */
    public final void drawBandedFrame(Canvas canvas, float y, Bitmap bitmap) {
        drawWedge(canvas, y, bitmap);
    }

    /**
     * Forwards to drawSwirls, where x fixes the vertical gradient axis, so the background colours
     * vary only with height.
     */
    public final void drawColumnFrame(Canvas canvas, float x, Bitmap bitmap) {
        drawSwirls(canvas, x, bitmap);
    }

    /**
     * Forwards to drawNebula; (x, y) becomes the point its gradient lines converge on.
     */
    public final void drawStarField(Canvas canvas, float x, float y) {
        drawNebula(canvas, x, y);
    }

    /**
     * Forwards to drawRotatedBars; (x, y) is the pivot for all the square rotations.
     */
    public final void drawWavesBackground(Canvas canvas, float x, float y) {
        drawRotatedBars(canvas, x, y);
    }

    /**
     * Forwards to drawSparks, which centres its ring on (x, y) and sizes it from the bitmap's
     * width.
     */
    public final void drawHaloFrame(Canvas canvas, float x, float y, Bitmap bitmap) {
        drawSparks(canvas, x, y, bitmap);
    }

    /**
     * Forwards to drawGlowFrame with the point as the diamond's centre and the bitmap setting its
     * size.
     */
    public final void drawShapeFrame(Canvas canvas, float x, float y, Bitmap bitmap) {
        drawGlowFrame(canvas, x, y, bitmap);
    }

    /**
     * Forwards to drawGlowScene with the point setting the centre line's position and the ring's
     * x.
     */
    public final void drawTiledFrame(Canvas canvas, float x, float y, Bitmap bitmap) {
        drawGlowScene(canvas, x, y, bitmap);
    }

    /**
     * Forwards to drawGlowOrb; the point centres its rings and also sets the crescent bitmap's
     * size.
     */
    public final void drawFramedPortrait(Canvas canvas, float x, float y, Bitmap bitmap) {
        drawGlowOrb(canvas, x, y, bitmap);
    }
}
