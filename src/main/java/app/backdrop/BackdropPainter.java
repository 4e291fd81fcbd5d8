package app.backdrop;

import android.content.res.AssetManager;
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
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;
import b6.h_2;
import java.util.Random;
import app.palette.GradientDirection;
import app.palette.GradientPalettes;
import shader.GradientFactory;

/**
 * Paints full-canvas backdrops sized to the width and height given at construction. Each draw
 * method fills the whole canvas, so earlier content is covered. The random field makes star and
 * bubble positions differ on every call.
 */
public final class BackdropPainter {

    public final int width;
    public final int height;
    public Resources resources;

    public final Random random = new Random();

    public Typeface vlTypeface;
    public Typeface musiSyncTypeface;

    /**
     * A font that fails to load only prints the stack trace, so the matching Typeface field stays
     * null and callers must allow for that.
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
    }

    public final void drawHillscape(Canvas canvas,float eyeX,float eyeY){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int skycolor1 = Color.rgb(184, 200, 203);
        int skycolor2 = Color.rgb(123, 157, 169);
        // The sky gradient runs from bottom-left to top-right and is clamped. Its two colours do
        // not depend on the eye point.
        LinearGradient linearGradient = new LinearGradient(0, height, width,0,new int[]{skycolor1, skycolor2}, null, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);

        canvas.drawPaint(paint);

        // The ground polygon starts at the left edge at two thirds of the height, peaks at the eye
        // point, and meets the right edge at three quarters. For height 900, the left edge is at y
        // 600 and the right edge at y 675.
        Path path = new Path();
        path.moveTo(0,height - (float)height/3);
        path.lineTo(eyeX, eyeY);
        path.lineTo(width, height - (float)height/4);
        path.lineTo(width, height);
        path.lineTo(0,height);
        path.lineTo(0,height - (float)height/3);

        int sh1 = Color.rgb(255, 227, 188);
        int sh2 = Color.rgb(204, 133, 91);
        LinearGradient linearGradient1 = new LinearGradient(0, height, eyeX, eyeY,new int[]{sh1, sh2}, null, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient1);

        canvas.drawPath(path, paint);

        // This slope shares the edge from the eye point to the right edge at three quarters of the
        // height. It is drawn after the ground, so it covers the ground where they overlap.
        Path path1 = new Path();
        path1.moveTo(width, (float)height/9);
        path1.lineTo(eyeX, eyeY);
        path1.lineTo(width, height - (float)height/4);
        path1.close();

        int sh11 = Color.rgb(141, 253, 231);
        int sh22 = Color.rgb(14, 138, 117);
        LinearGradient linearGradient11 = new LinearGradient(eyeX, eyeY,eyeX, height,new int[]{sh11, sh22}, null, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient11);

        canvas.drawPath(path1, paint);
    }

    public final void drawGlowingMoon(Canvas canvas,float eyeX,float eyeY, Bitmap eye){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        canvas.drawColor(Color.BLACK);

        RadialGradient radialGradient = new RadialGradient(h_2.s(resources,25),h_2.s(resources,25),(float) width /3,new int[]{Color.WHITE, Color.rgb(133, 184, 229),Color.rgb(42, 99, 215), Color.TRANSPARENT},null, Shader.TileMode.CLAMP);
        paint.setShader(radialGradient);
        // The alpha set here also applies to the second gradient, because the same paint is
        // reused. It is reset to 255 before the stars are drawn.
        paint.setAlpha(100);
        canvas.drawPaint(paint);

        RadialGradient radialGradient1 = new RadialGradient((float)width - (float)width/5,(float)height - (float)height/5,(float)height/2,new int[]{Color.rgb(45, 8, 138), Color.TRANSPARENT},null, Shader.TileMode.CLAMP);
        paint.setShader(radialGradient1);
        canvas.drawPaint(paint);


        float radius = (float) eye.getWidth() /2;
        float satalliteRadius = radius+ h_2.s(resources,50);

        // One ring point for each unit of h_2.s(resources, 1) of the ring radius, so larger moon
        // bitmaps get more stars.
        int satelliteCount = (int)(satalliteRadius/h_2.s(resources,1));


        float step = (float)(2 * Math.PI/satelliteCount);

        float starRadius = h_2.s(resources,1);
        float glowRadius = h_2.s(resources,3);

        int glowCount = 0;
        paint.setAlpha(255);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        // Stars are scattered around the midpoints of every second arc segment of the ring
        for(int i=-1;i<satelliteCount;i+=2) {

            double x1 = eyeX + satalliteRadius * Math.cos(i * step);
            double y1 = eyeY + satalliteRadius * Math.sin(i * step);

            double x2 = eyeX + satalliteRadius * Math.cos((i + 1) * step);
            double y2 = eyeY + satalliteRadius * Math.sin((i + 1) * step);

            float x = (float) (x1 + x2) / 2;
            float y = (float) (y1 + y2) / 2;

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
            // glowCount runs 0, 1, 2, 3, 4, 5, 6 and then restarts at 1. So after the first three
            // anchors, every third anchor adds one larger blurred star.
            if(glowCount == 3) {
                paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources, 3), BlurMaskFilter.Blur.SOLID));

                canvas.drawCircle(tx + random.nextInt(50), ty - random.nextInt(50), glowRadius, paint);
            }else if(glowCount == 6) {
                paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources, 3), BlurMaskFilter.Blur.SOLID));

                canvas.drawCircle(tx - random.nextInt(50), ty + random.nextInt(50), glowRadius, paint);
                glowCount = 0;
            }
            glowCount++;
        }
        paint.setAlpha(255);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(h_2.s(resources,2));
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources, 5), BlurMaskFilter.Blur.SOLID));
        paint.setStyle(Paint.Style.STROKE);
        // The rim is shifted right and shrunk by the same h_2.s(resources, 3). Its left edge
        // therefore stays on the bitmap's left edge.
        canvas.drawCircle(eyeX + h_2.s(resources, 3),eyeY, radius - h_2.s(resources, 3),paint);

        paint.setColor(Color.WHITE);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources, 15), BlurMaskFilter.Blur.SOLID));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(eyeX + h_2.s(resources, 52),eyeY, radius/2,paint);

        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        // These dust stars are drawn last and without a mask filter, so they appear over the glow
        // layers.
        for(int i=0;i<500;i++) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), h_2.s(resources, 0.5f), paint);
        }

    }

    public final void drawBeamPattern(Canvas canvas,float eyeX,float eyeY){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // nextInt throws unless there are at least two palettes. Each palette needs at least three
        // entries.
        int[] colors = GradientPalettes.palettes[random.nextInt(GradientPalettes.palettes.length - 1)];

        int dest = colors[2];
        int start = colors[0];
        int end = colors[1];

        // The palette's third entry is the index of the gradient direction
        paint.setShader(GradientFactory.createGradient(width,height,new int[]{end,start,end},GradientDirection.values()[dest]));

        canvas.drawPaint(paint);
        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);

        // OVERLAY is never cleared in this method, so every beam below blends with the gradient
        // instead of covering it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        Path path = new Path();
        path.moveTo(0,0);
        path.lineTo(width,eyeY);
        path.lineTo(0,height);

        paint.setColor(colors[0]);
        paint.setMaskFilter(new BlurMaskFilter(h_2.s(resources,10), BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(h_2.s(resources,6));
        // Each beam is stroked twice: first a wide blurred stroke in the palette colour, then a
        // thin white core on top. Swapping the order would hide the core.
        canvas.drawPath(path,paint);
        paint.setColor(Color.WHITE);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(h_2.s(resources,2));
        canvas.drawPath(path,paint);


        Path path1 = new Path();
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

    public final void drawBubbleFrame(Canvas canvas,float x, float y, Bitmap image){
        canvas.drawColor(Color.BLACK);

        int halfFace = image.getWidth() / 2;
        // The frame is a square of side 2 * (halfFace + 100) centred on (x, y). A 200-pixel-wide
        // image gives a 400-pixel square.
        float size = halfFace+100;

        float top = y - size;
        float left = x - size;
        float radius = halfFace;
        float bottom = radius + y + 100;
        float right = x + radius + 100;

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


        RadialGradient radialGradientSp = new RadialGradient((float) width/4, (float) height/4, (float) height /2, new int[]{Color.argb(125,255,0,0), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
        paint.setShader(radialGradientSp);
        canvas.drawPaint(paint);

        radialGradientSp = new RadialGradient((float) width/2 + (float) width/4, (float) height/4 + (float) height /2, (float) height /2, new int[]{Color.argb(125,0,0,255), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
        paint.setShader(radialGradientSp);
        canvas.drawPaint(paint);
        paint.setShader(null);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        final int bubbleCount = 20;
        for(int i=0; i<bubbleCount; i++) {
            int x0 = random.nextInt(width);
            // The upper bubbles fall between y 0 and height/4, and their blue copies are shifted
            // by three quarters of the height. For height 800, red bubbles span 0 to 199 and blue
            // ones span 600 to 799. A height below 4 gives a zero bound, and nextInt throws.
            int z0 = random.nextInt(height/2 - height/4);
            // A radius of 0 is possible, which draws nothing.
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

        // save and restore limit the 20 degree tilt around (x, y) to the three frame rectangles.
        canvas.save();
        float pic_rotate = 20f;
        canvas.rotate( pic_rotate, x, y);

        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
        paint.setStrokeWidth(20 );
        int ImageFrame = 5;
        paint.setColor(Color.BLUE);
        // The blue and red frames are offset 5 pixels in opposite diagonal directions. The white
        // frame is drawn last so it sits between them on top.
        canvas.drawRect(left - ImageFrame, top + ImageFrame, right - ImageFrame, bottom + ImageFrame, paint);
        paint.setColor(Color.RED);
        canvas.drawRect(left + ImageFrame, top - ImageFrame, right + ImageFrame, bottom - ImageFrame, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top - 0, right, bottom, paint);

        canvas.restore();
    }

    public final void drawFrameBackground(Canvas canvas,float eyeX,float eyeY){

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int[] colors = new int[]{Color.rgb(38, 34, 107), Color.rgb(5, 7, 75)};
        paint.setShader(GradientFactory.createGradient(width, height,colors,GradientDirection.LEFT_TO_RIGHT));
        canvas.drawRect(0,0,width,height,paint);

        // The cast truncates, so all later offsets use a whole-pixel margin.
        int margin = (int) h_2.s(resources,30);
        Log.e("margin ", "Margin " + margin);
        paint.setXfermode(null);
        // The blurred dark rectangle acts as a shadow. The gradient rectangle on the same bounds
        // covers its inside and leaves only the blurred halo.
        paint.setMaskFilter(new BlurMaskFilter(35, BlurMaskFilter.Blur.SOLID));
        paint.setShader(null);
        paint.setColor(Color.argb(128, 3, 1, 22));
        canvas.drawRoundRect(new RectF(margin,margin,width-margin,height-margin),100,100,paint);

        paint.setMaskFilter(null);
        colors = new int[]{Color.rgb(5, 7, 75), Color.rgb(38, 34, 107)};
        paint.setShader(GradientFactory.createGradient(width, height, colors,GradientDirection.LEFT_TO_RIGHT));
        canvas.drawRoundRect(new RectF(margin,margin,width-margin,height-margin),100,100,paint);


        paint.setXfermode(null);
        paint.setShader(GradientFactory.createGradient(4*margin,4*margin,new int[]{Color.rgb(87, 88, 201), Color.rgb(67, 68, 180), Color.rgb(5, 7, 75)},GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT));
        canvas.save();
        // The circle looks the same when rotated, so the rotation only turns its gradient. The
        // shader spans a 4 * margin box, which contains the circle of radius 2 * margin centred at
        // 3.5 * margin.
        canvas.rotate(165, 3.5f*margin, 3.5f*margin);
        canvas.drawCircle(3.5f*margin,3.5f*margin,2*margin,paint);
        canvas.restore();

        float cirBottomY = height - 4 * margin;
        canvas.save();
        canvas.rotate(90, 3.5f*margin, cirBottomY);
        RectF rect = new RectF((3.5f*margin)-(2f*margin),cirBottomY - (2f*margin),(3.5f*margin)+(2f*margin),cirBottomY + (2f*margin));
        LinearGradient linearGradient = new LinearGradient(rect.left,rect.top,rect.right,rect.bottom,new int[]{Color.rgb(22, 23, 126), Color.rgb(9, 10, 76)}, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // A 0 to 360 sweep with the centre included draws a full disc. The rotation again only
        // affects the gradient direction.
        canvas.drawArc(rect,0,360,true,paint);
        canvas.restore();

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
            // The bound needs width and height above 1.5 * margin, or nextInt throws. Values at or
            // below the margin are moved to 2 * margin, so no star lands in the left or top
            // border.
            int x = random.nextInt(width - 1 * margin - margin/2);
            if(x<=margin)
                x = 2*margin;
            int y = random.nextInt(height - 1 * margin - margin/2);
            if(y<=margin)
                y = 2*margin;
            canvas.drawCircle(x,y,5,paint);
        }

    }
}
