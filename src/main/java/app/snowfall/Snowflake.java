package app.snowfall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.Random;

import randomness.RandomGenerator;

import ranges.Range;

import runtime.Intrinsics;

/**
 * A single falling glyph. It moves, fades, and is recycled at the top once it passes the bottom
 * edge.
 */
public final class Snowflake {

    public Paint paint;

    // Holds the snowflake position, direction, speed and size
    public Point position;
    public float angle, speed, textSize;

    // Steps left until the opacity drops, so that the flake fades while it falls
    public int stepsLeft;
    /**
     * Opacity starts at full (255) and drops by one each time stepsLeft runs out.
     */
    public float totalSteps, opacity = 0xFF;

    // Random number generator for position, angle and character
    public final Random random = new Random();

    // Characters to use for snowflakes
    public final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public String character = "A";
    public Context context;

    public void draw(final Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Move flake down
        double newX = (position.x + (speed * Math.cos(angle)));
        // With an angle near π/2, y advances by about the speed and x barely changes. Casting to
        // int truncates, so a sideways step under one pixel leaves x unchanged.
        double newY = (position.y + (speed * Math.sin(angle)));

        // Set new angle
        angle += (float) (Intrinsics.nextInt(RandomGenerator.defaultSource, new Range(-25, 25)) / 10000f);

        // Move the snowflake
        position.set((int) newX, (int) newY);

        // Update opacity if reached the steps
        if (stepsLeft == 0) {
            // Reset steps
            stepsLeft = (int) totalSteps;

            // Reduce opacity
            opacity--;
        } else {
            // stepsLeft resets to totalSteps, so with totalSteps 4 the opacity drops once every 5
            // frames.
            stepsLeft--;
        }

        // A flake that passes the bottom restarts just above the top, with full opacity and a new
        // random angle, speed, size and glyph.
        if (position.y >= height) {
            // Set new opacity
            opacity = 0xFF;

            // Reset snowflake position
            position.x = random.nextInt(width);
            position.y = -1;

            // This is π/2, which points straight down on the canvas.
            final double pi = (2 * Math.PI) / 4;

            // Create angle
            angle = (float) (pi + (random.nextInt(25) / 25F * 0.1F) - 0.05F);

            // Get speed
            speed = Intrinsics.nextInt(RandomGenerator.defaultSource, new Range(2, 4));

            // Get new size
            Resources rs = context.getResources();
            textSize = Intrinsics.nextInt(RandomGenerator.defaultSource, new Range(5, 35)) * rs.getDisplayMetrics().scaledDensity;

            character = String.valueOf(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }

        // Draw snowflake character
        if (paint != null) {
            // The paint is shared, so the alpha and size must be set again for every flake.
            paint.setAlpha((int) opacity);
            paint.setTextSize(textSize);
        }

        // drawText treats y as the text baseline, so the glyph is drawn above position.y.
        canvas.drawText(character, position.x, position.y, paint);
    }

}
