package app.backdrop;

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
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import util.Dimensions;
import app.backdrop.a_2;
import app.backdrop.h_2;
import app.backdrop.m_2;

/**
 * Paints decorative backgrounds around a centred square bitmap and loads constraint sets. The
 * fields are held as Object and cast where used, so resources must be a Resources, random a
 * Random, typeface a Typeface and constraintSets a SparseArray, or the cast throws
 * ClassCastException.
 */
public final class BackdropPainter {

    public final Object random;
    public final int height;
    public final int width;
    public Object resources;
    public final Object typeface;
    public final Object constraintSets;

    /**
     * Draw order matters because later shapes cover earlier ones. The order is the fill, random
     * letters, dot grid, blurred curves, left lines, and last the dark disc behind the bitmap's
     * position.
     */
    public final void drawLetterBackground(Canvas canvas, float centerX, float centerY, Bitmap qrSquareBitmap) {

        int w = width;
        int h = height;
        Object mRandom = random;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.rgb(246, 96, 147));
        TextPaint paint = new TextPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(180, 51, 95));
        paint.setTextSize(Dimensions.dpToPx((Resources) resources, 35));
        paint.setAntiAlias(true);
        paint.setMaskFilter(null);

        final String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        // Any exception while drawing letters is swallowed so the rest still draws. Random.nextInt
        // throws if w or h is 0, and then the letters are skipped.
        try {
            paint.setTypeface((Typeface) typeface);
            for(int i = 0; i < ((Random) mRandom).nextInt(52); i++){

                String txt = abc.charAt(((Random) mRandom).nextInt(26)) + "";

                // The layout is exactly one letter wide, so the letter never wraps.
                int textWidth = (int)paint.measureText(txt);
                StaticLayout sl =
                        new StaticLayout(txt, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);

                canvas.save();
                // The translate moves the letter's top-left corner, so letters near the right or
                // bottom edge can be partly cut off.
                canvas.translate(((Random) mRandom).nextInt(w), ((Random) mRandom).nextInt(h));
                sl.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) { e.printStackTrace();}

        float padding = Dimensions.dpToPx((Resources) resources, 5);

        p.setColor(Color.rgb(238, 217, 225));

        float cY = Dimensions.dpToPx((Resources) resources, 35);

        // The dot radius is in raw pixels while the spacing is in dp. At density 1 the spacing is
        // 5px and the 10px dots overlap; at density 3 the spacing is 15px and gaps appear.
        float s = 5;
        float y = cY;

        // Grid of small dots near the top-right corner
        for(int i = 0; i < 4; i++){
            // 4 rows by 20 columns start 120dp from the right edge. The last column sits 19 × 5 =
            // 95dp later, 25dp from the edge.
            float x = w - Dimensions.dpToPx((Resources) resources, 120);
            for(int x2 = 0; x2 < 20; x2++){
                canvas.drawCircle(x, y, s, p);
                x += padding;
            }
            y += padding;
        }


        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 1));

        p.setMaskFilter(new BlurMaskFilter(Dimensions.dpToPx((Resources) resources, 3), BlurMaskFilter.Blur.SOLID));
        p.setStyle(Paint.Style.STROKE);

        // The array holds the start x,y and the end x,y. Both control points share the midpoint x,
        // so the curve leaves and arrives horizontally. For a curve from (0, 60dp) to (centerX,
        // centerY), the control x is centerX / 2.
        float[] curve = new float[]{0, Dimensions.dpToPx((Resources) resources, 60), centerX, centerY};

        final Path path = new Path();
        path.moveTo(curve[0],curve[1]);
        final float ctrlPointX = (curve[0]+curve[2])/2;
        path.close();
        path.cubicTo(ctrlPointX, curve[1], ctrlPointX, curve[3], curve[2], curve[3]);
        canvas.drawPath(path, p);

        curve = new float[]{centerX, centerY-qrSquareBitmap.getHeight()/2f,w,centerY+qrSquareBitmap.getHeight()/2f};

        final Path path2 = new Path();
        path2.moveTo(curve[0],curve[1]);
        final float ctrlPointX2 = (curve[0]+curve[2])/2;
        path2.close();
        path2.cubicTo(ctrlPointX2, curve[1], ctrlPointX2, curve[3], curve[2], curve[3]);
        canvas.drawPath(path2, p);

        curve = new float[]{0, centerY-qrSquareBitmap.getHeight()/2f, centerX, centerY+qrSquareBitmap.getHeight()/2f};

        final Path path3 = new Path();
        path3.moveTo(curve[0],curve[1]);
        final float ctrlPointX3 = (curve[0]+curve[2])/2;
        path3.close();
        path3.cubicTo(ctrlPointX3, curve[1], ctrlPointX3, curve[3], curve[2], curve[3]);
        canvas.drawPath(path3, p);

        curve = new float[]{centerX,centerY, w,  h-Dimensions.dpToPx((Resources) resources, 60)};

        final Path path4 = new Path();
        path4.moveTo(curve[0],curve[1]);
        final float ctrlPointX4 = (curve[0]+curve[2])/2;
        path4.close();
        path4.cubicTo(ctrlPointX4, curve[1], ctrlPointX4, curve[3], curve[2], curve[3]);
        canvas.drawPath(path4, p);


        // The lines below are drawn without blur.
        p.setMaskFilter(null);

        p.setColor(Color.rgb(238, 217, 225));
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources,1));
        float blGap = Dimensions.dpToPx((Resources) resources, 5);
        // Six lines step down 5dp at a time, from 100dp to 75dp above the bottom. Each one ends at
        // or before centerX.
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
        // The blur radius is in raw pixels. SOLID keeps the disc opaque and adds a halo outside
        // it.
        p.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
        p.setColor(Color.rgb(38, 1, 14));
        canvas.drawCircle(centerX, centerY, qrSquareBitmap.getWidth()/2f, p);

    }

    public final void drawGeometricBackground(Canvas canvas, float centerX, float centerY, Bitmap qrSquareBitmap) {

        int w = width;
        int h = height;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        canvas.drawColor(Color.rgb(201, 82, 110));

        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 3));
        p.setColor(Color.rgb(225, 142, 166));

        canvas.drawLine(0, Dimensions.dpToPx((Resources) resources, 40), Dimensions.dpToPx((Resources) resources, 30),
                Dimensions.dpToPx((Resources) resources, 10), p);


        p.setStyle(Paint.Style.STROKE);
        Path path2 = new Path();
        // A y of -3dp starts the outline above the top edge, so its top is clipped.
        path2.moveTo(centerX - Dimensions.dpToPx((Resources) resources, 10), -1 * Dimensions.dpToPx((Resources) resources, 3));
        path2.lineTo(centerX - Dimensions.dpToPx((Resources) resources, 10), Dimensions.dpToPx((Resources) resources, 35));
        path2.lineTo(centerX - Dimensions.dpToPx((Resources) resources, 35), -1 * Dimensions.dpToPx((Resources) resources, 3));
        path2.close();
        canvas.drawPath(path2, p);
        p.setStyle(Paint.Style.FILL);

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
        path3.moveTo(-1 * Dimensions.dpToPx((Resources) resources, 20), Dimensions.dpToPx((Resources) resources, 125));
        path3.lineTo(Dimensions.dpToPx((Resources) resources, 70), Dimensions.dpToPx((Resources) resources, 125));
        path3.lineTo(Dimensions.dpToPx((Resources) resources, 70), Dimensions.dpToPx((Resources) resources, 35));
        path3.lineTo(-1 * Dimensions.dpToPx((Resources) resources, 20), Dimensions.dpToPx((Resources) resources, 125));
        path3.close();
        canvas.drawPath(path3, p);

        p.setStyle(Paint.Style.STROKE);

        path3 = new Path();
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
        // The ring radius is half the bitmap width plus 20dp, and the ring is cut into pieces
        // about 2dp long. For example, with a 600px bitmap at density 2, max = 300 + 40 = 340 and
        // numPieces = 340 / 4 = 85.
        float max = qrSquareBitmap.getWidth()/2f + Dimensions.dpToPx((Resources) resources, offset);
        int numPieces = (int) (max/Dimensions.dpToPx((Resources) resources, 2));
        float increment = (float) (Math.PI * 2 / numPieces);

        float linearGradWidth = Dimensions.dpToPx((Resources) resources, 3);

        float x1 = (centerX - qrSquareBitmap.getWidth()/3f);
        float x2 = (centerX + qrSquareBitmap.getWidth()/3f);
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 1));
        // Dots with fading rays on every other segment of a circle around the center,
        // skipping those that fall in the middle horizontal band
        for(int i = -1; i < numPieces; i+=2 ) {
            float angle = increment * i;
            float xMidPoint = (float) (centerX + max * Math.cos(angle) + centerX + max * Math.cos(increment * (i + 1))) / 2;
            float yMidPoint = (float) (centerY + max * Math.sin(angle) + centerY + max * Math.sin(increment * (i + 1))) / 2;

            // The band x1..x2 is two thirds of the bitmap width, centred on centerX. Dots above
            // and below the bitmap are dropped, so only dots on the left and right sides are
            // drawn.
            if(xMidPoint < x1 || xMidPoint > x2) {

                p.setColor(Color.rgb(225, 139, 168));
                // The previous ray's gradient would otherwise tint this dot.
                p.setShader(null); // remove previous linear gradient
                canvas.drawCircle(xMidPoint, yMidPoint, linearGradWidth, p);

                // Each ray runs horizontally from its dot to the nearer side edge.
                float endX = xMidPoint > centerX ? w : 0;

                Shader shader;
                shader = new LinearGradient(xMidPoint, yMidPoint,
                        endX, centerY,
                        new int[]{Color.rgb(225, 139, 168), Color.argb(32, 201, 82, 110), Color.argb(0, 201, 82, 110)},
                        null, Shader.TileMode.CLAMP);

                p.setShader(shader);
                canvas.drawLine(endX, yMidPoint, xMidPoint, yMidPoint, p);
            }
        }

        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 3));
        p.setColor(Color.rgb(214, 107, 135));
        // Clear the shader so the fills below use the plain colour.
        p.setShader(null);

        p.setStyle(Paint.Style.FILL);

        Path pathSquare2 = new Path();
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

        // This triangle is 150dp wide and its tip touches the bottom edge at centerX.
        pathSquare2 = new Path();
        pathSquare2.moveTo(centerX, h);
        pathSquare2.lineTo(centerX - Dimensions.dpToPx((Resources) resources, 75), h-Dimensions.dpToPx((Resources) resources, 100));
        pathSquare2.lineTo(centerX + Dimensions.dpToPx((Resources) resources, 75), h-Dimensions.dpToPx((Resources) resources, 100));
        pathSquare2.close();
        canvas.drawPath(pathSquare2, p);

    }

    /**
     * The caller's paint is changed in place. The xfermode and shader are cleared so a reused
     * paint draws plain black, with a 10dp SOLID blur for the shadow.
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
     * Only the first "id" attribute is used, because the loop breaks after storing the set. If
     * there is no id attribute, nothing is parsed or stored. The parser is read from its current
     * event until a ConstraintSet end tag or the end of the document.
     */
    public final void loadConstraintSet(Context context, XmlResourceParser parser) {

        m_2 constraintSet = new m_2();
        int attributeCount = parser.getAttributeCount();
        for (int k = 0; k < attributeCount; k++) {
            if (!"id".equals(parser.getAttributeName(k))) {
                continue;
            }
            String str = parser.getAttributeValue(k);
            int id = -1;
            // A reference such as "@+id/name" is looked up by its part after the slash. Anything
            // else falls back to a number read after the first character.
            if (str.contains("/")) {
                id = context.getResources().getIdentifier(str.substring(str.indexOf('/') + 1), "id", context.getPackageName());
            }
            if (id == -1) {
                if (str.length() > 1) {
                    // A value that is not numeric throws NumberFormatException, which the catch
                    // blocks below do not handle.
                    id = Integer.parseInt(str.substring(1));
                } else {
                    // With an id of one character or less, id stays -1 and the set is still stored
                    // under -1.
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                int eventType = parser.getEventType();

                h_2 cHolder = null;
                parsing:
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            parser.getName();
                            break;
                        // Transform, PropertySet, Motion, Layout and CustomAttribute must come
                        // after a Constraint, Guideline or Barrier, or a RuntimeException reports
                        // the line number. Unknown tags are ignored.
                        case XmlPullParser.START_TAG:
                            String cstype = parser.getName();
                            switch (cstype) {
                                case "Constraint":
                                    cHolder = m_2.d(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Guideline":
                                    cHolder = m_2.d(context, Xml.asAttributeSet(parser));
                                    cHolder.d.a = true; // this makes it a Guideline
                                    break;
                                case "Barrier":
                                    cHolder = m_2.d(context, Xml.asAttributeSet(parser));
                                    cHolder.d.c0 = 1;
                                    break;
                                case "Transform":
                                    if (cHolder != null) {
                                        cHolder.e.a(context, Xml.asAttributeSet(parser));
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                                case "PropertySet":
                                    if (cHolder != null) {
                                        cHolder.b.a(context, Xml.asAttributeSet(parser));
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                                case "Motion":
                                    if (cHolder != null) {
                                        cHolder.c.a(context, Xml.asAttributeSet(parser));
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                                case "Layout":
                                    if (cHolder != null) {
                                        cHolder.d.a(context, Xml.asAttributeSet(parser));
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                                case "CustomAttribute":
                                    if (cHolder != null) {
                                        a_2.a(context, parser, cHolder.f);
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            String name = parser.getName();
                            if ("ConstraintSet".equals(name)) {
                                break parsing;
                            } else if (name.equalsIgnoreCase("Constraint")) {
                                constraintSet.c.put(cHolder.a,cHolder);
                                cHolder = null;
                            }
                            break;
                    }
                    eventType = parser.next();
                }

            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ((SparseArray) constraintSets).put(id, constraintSet);
            break;
        }
    }


}
