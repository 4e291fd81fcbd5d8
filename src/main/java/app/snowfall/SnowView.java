/*
 * Draws an animated snowfall: a gradient from a random color to black, with 50 glyphs from a
 * bundled font drifting down over it. The first onDraw builds the paints and the Snowflake objects
 * from the view's laid-out size. Every onDraw then paints black, the gradient and each flake.
 * Snowflake.draw moves, fades and respawns its flake before drawing it. Each frame ends by posting
 * invalidate on the main looper 10 ms later, so the view keeps redrawing itself.
 */
package app.snowfall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import runtime.Intrinsics;

import com.pn.circleprofilepicture.R;

import java.util.ArrayList;
import java.util.Random;

import randomness.RandomGenerator;

import ranges.Range;

/**
 * SnowView class represents a View with snowflakes.
 */
public final class SnowView extends View {
    public Paint shaderPaint = null;
    /**
     * Applied to the gradient paint on every frame, so a change shows up on the next redraw.
     */
    public int alpha = 254;
    public boolean running = true;
    /**
     * Cleared by the first onDraw, so the paints and flakes are built exactly once.
     */
    public boolean needsSetup = true;

    /**
     * Picks only the gradient's start color; each Snowflake has its own Random for its position
     * and character.
     */
    public final Random random = new Random();
    public final ArrayList<Snowflake> snowflakes = new ArrayList<>();

    public SnowView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        // Load font
        typeface = Typeface.createFromAsset(context.getAssets(), "app-fonts/snowflakes.ttf");

        // Look up the flake size resource (the value is not used)
        getResources().getDimension(R.dimen.snow_radius);
    }

    /**
     * One entry is picked at setup as the gradient's top-left color; the gradient always ends in
     * black at the bottom-right corner.
     */
    public final int[] colors = {Color.RED, Color.BLUE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.MAGENTA};
    /**
     * Loaded from the app's assets in the constructor and set on textPaint, so the flake letters
     * are drawn as glyphs of that font.
     */
    public final Typeface typeface;
    public static final int NONE = 0;
    public Paint textPaint;

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        super.onDraw(canvas);

        // Setup waits for the first draw because the gradient end point and the flake positions
        // need getWidth and getHeight. Both must be positive here, since Random.nextInt throws on
        // a zero bound.
        if (needsSetup) {
            needsSetup = false;

            // Create paint to hold background gradient
            shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // Create background gradient
            final LinearGradient gradient = new LinearGradient(
                    0, 0, getWidth(), getHeight(),
                    colors[random.nextInt(colors.length)], Color.BLACK,
                    Shader.TileMode.CLAMP);

            // Set gradient
            shaderPaint.setShader(gradient);

            // Create text paint to hold snowflake character
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTypeface(typeface);
            textPaint.setColor(Color.WHITE);

            // Runs for i = 1 through 50, creating 50 flakes.
            for (int i = 1; i < 51; i++) {

                // Create snowflake
                final Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                final int width = SnowView.this.getWidth();
                final int height = SnowView.this.getHeight();
                // Every flake shares this one Paint; Snowflake.draw sets its alpha and text size
                // just before each drawText, so per-flake values still apply.
                final Paint textPain = textPaint;
                Intrinsics.checkNotNull(textPain);

                final Snowflake snow = new Snowflake();
                // Kept so Snowflake.draw can read the display metrics again when it respawns the
                // flake at the top.
                snow.context = context;
                final Random flakeRandom = snow.random;

                // Random start position inside the view
                snow.position = new Point(flakeRandom.nextInt(width), flakeRandom.nextInt(height));

                // Falling angle around straight down
                snow.angle = (float) (flakeRandom.nextInt(25) / 25F * 0.1F + Math.PI / 2 - 0.05F);

                // Pixels moved per frame along the flake's angle.
                snow.speed = Intrinsics.nextInt(RandomGenerator.defaultSource, new Range(2, 4));

                final Resources resources = context.getResources();
                // A random whole number from the 5 to 35 range, multiplied by scaledDensity so it
                // follows the user's font scale. For example, 20 at a scaledDensity of 2.0 gives a
                // 40-pixel text size.
                snow.textSize = Intrinsics.nextInt(RandomGenerator.defaultSource, new Range(5, 35)) * resources.getDisplayMetrics().scaledDensity;

                // Steps between opacity drops, so the flake fades while crossing the view
                snow.stepsLeft = (int) (snow.totalSteps = height / snow.opacity) - 1;
                snow.paint = textPain;
                // Any ASCII letter; the snowflake font decides what glyph appears.
                snow.character = String.valueOf(snow.CHARACTERS.charAt(flakeRandom.nextInt(snow.CHARACTERS.length())));

                snowflakes.add(snow);
            }
        }

        // Draw background
        canvas.drawColor(Color.BLACK);

        // Setting alpha 254 on every frame leaves the gradient almost opaque over the black fill.
        if (shaderPaint != null)
            shaderPaint.setAlpha(alpha);

        Intrinsics.checkNotNull(shaderPaint);
        canvas.drawPaint(shaderPaint);

        // Draw snowflake
        for (final Snowflake flake : snowflakes) {
            // draw also advances the flake's state, so every frame moves each flake once, in list
            // order.
            flake.draw(canvas);
        }

        Looper mainLooper = Looper.getMainLooper();

        // Create new handler to delay next frame
        Handler handler = new Handler(mainLooper);

        // Call invalidate after 10ms
        handler.postDelayed(this::invalidate, 10);
    }

}
