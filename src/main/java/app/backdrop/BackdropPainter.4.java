package app.backdrop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import gradient.GradientFactory;
import app.palette.GradientDirection;
import app.palette.GradientPalettes;
import util.Dimensions;
import java.util.Random;

/**
 * Paints a decorative backdrop on a canvas of the given width and height. random must hold a
 * java.util.Random and resources an android Resources, since both are cast on every use.
 */
public final class BackdropPainter {
    public final Object random;
    public final int height;
    public final int width;
    public Object resources;

    /**
     * logo must be non-null; only its width is read, to size the white frame around (middleX,
     * middleY).
     */
    public final void drawPattern(Canvas canvas, float middleX, float middleY, Bitmap logo) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[][] palettes = GradientPalettes.palettes;
        // The index is drawn from 0 to palettes.length - 2, so at least two palettes are needed;
        // nextInt throws when its bound is zero or less.
        int[] palette = palettes[((Random) random).nextInt(palettes.length - 1)];
        // Each palette row holds two colours, then an index into GradientDirection.values() that
        // must be in range.
        p.setShader(GradientFactory.createGradient(
            width, height,
            new int[]{palette[0], palette[1]},
            GradientDirection.values()[palette[2]]));
        canvas.drawPaint(p);
        float size = Dimensions.dpToPx((Resources) resources, 5);
        float startY = Dimensions.dpToPx((Resources) resources, 100);
        float startX = Dimensions.dpToPx((Resources) resources, 50);
        // Both grids are drawn rotated 50 degrees about the middle. restore() undoes the rotation
        // so later shapes are drawn unrotated.
        canvas.save();
        canvas.rotate(50, middleX, middleY);
        float endX = startX + size;
        float endY = startY + size;
        // Grid of small squares fading from the palette's second colour, from the top left
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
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
                // Each next square starts 2 * size after the previous end, so the pitch is 3 *
                // size. With size = 5dp, squares sit at x = 50-55dp, 65-70dp, and so on, and five
                // of them span 65dp.
                startX = size * 2 + endX;
                endX = startX + size;
            }
            // Rows use the same 15dp pitch downward from 100dp, so the grid is 65dp square.
            startY = 2 * size + endY;
            endY = startY + size;
            // Each row starts again at the left edge of the grid.
            startX = (int) Dimensions.dpToPx((Resources) resources, 50);
            endX = startX + size;
        }
        canvas.restore();
        // The mirror grid is anchored 50dp from the right edge and 100dp from the bottom, and
        // steps left and up by the same pitch.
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
            // Moves up one row, then resets x to the right edge of the grid.
            endY = startY - size * 2;
            startY = endY - size;
            endX = (int) (width - Dimensions.dpToPx((Resources) resources, 50));
            startX = endX - size;
        }
        canvas.restore();
        float halfLogo = logo.getWidth() / 2f;
        // The frame's half side is 15dp more than half the logo width, truncated to whole pixels,
        // so a gap is left around the logo.
        float frameRadius = (int) (Dimensions.dpToPx((Resources) resources, 15) + halfLogo);
        Rect rect = new Rect(
            (int) (middleX - frameRadius),
            (int) (middleY - frameRadius),
            (int) (middleX + frameRadius),
            (int) (frameRadius + middleY)
        );
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 5));
        p.setStyle(Paint.Style.STROKE);
        // The shader is cleared because a paint with a shader ignores its colour. Without this the
        // frame and chevrons would take the last grid gradient.
        p.setShader(null);
        p.setColor(Color.WHITE);
        canvas.save();
        canvas.rotate(50, middleX, middleY);
        canvas.drawRect(rect, p);
        canvas.restore();
        canvas.save();
        // The second frame is turned 70 degrees further than the first. A square repeats every 90
        // degrees, so the two outlines cross instead of coinciding.
        canvas.rotate(70 + 50, middleX, middleY);
        canvas.drawRect(rect, p);
        canvas.restore();
        p.setStrokeWidth(Dimensions.dpToPx((Resources) resources, 2));
        // Three chevrons in each corner
        Path path = new Path();
        // Top left: three chevrons pointing right, 10dp apart, starting 50dp in from both edges.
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
        // Top right: three chevrons pointing down, stacked 10dp apart from 50dp below the top.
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
        // Bottom right: three chevrons pointing left, stepping left 10dp from 50dp in from the
        // right.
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
        // Bottom left: three chevrons pointing up, stacked upward 10dp apart from 50dp above the
        // bottom.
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
     * Fills the canvas with four gradient quads that all meet at (middleX, middleY). Each begins
     * at an edge point 25dp clockwise from a corner, so the seams form a pinwheel. Neighbouring
     * quads share an edge, so there is no gap when the middle point lies inside the canvas.
     */
    public final void drawCorners(Canvas canvas,
                                  float middleX,
                                  float middleY) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path;

        // Each gradient ends with the colour the next quad starts with, so the colour carries on
        // across each seam.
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
        // The last quad closes at (25dp, 0), the point where the first one began.
        path = new Path();
        path.moveTo(0, height - Dimensions.dpToPx((Resources) resources, 25f));
        path.lineTo(middleX, middleY);
        path.lineTo(Dimensions.dpToPx((Resources) resources, 25f), 0);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, p);
    }

}
