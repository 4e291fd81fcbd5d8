package background;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import app.gradient.GradientFactory;
import app.palette.DarkGradientPalettes;
import app.palette.GradientDirection;

/**
 * The greeting screens' background painter: draws style styleIndex with the colour set
 * colorSets[colorIndex]. The screens step colorIndex through the sets and move styleIndex on
 * after the last set; styleIndex wraps over the styles here.
 */
public final class ClipCommitterLegacy {
    private static final int STYLE_COUNT = 2;

    /** Rows of two colours and a GradientDirection ordinal. */
    public final Object colorSets = DarkGradientPalettes.palettes;
    public int colorIndex;
    public int styleIndex;

    public void draw(Canvas canvas, int width, int height) {
        int[] set = ((int[][]) colorSets)[colorIndex];
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (styleIndex % STYLE_COUNT == 0) {
            // A glow from the centre in the light colour, fading to the dark one at the edges.
            paint.setShader(new RadialGradient(width / 2f, height / 2f, Math.max(width, height) / 2f,
                    new int[]{set[0], set[1]}, null, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(GradientFactory.createGradient(width, height, new int[]{set[0], set[1]},
                    GradientDirection.values()[set[2]]));
        }
        canvas.drawPaint(paint);
    }
}
