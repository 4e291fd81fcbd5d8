package app.persistence.query;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;

import app.gradient.model.GradientSettings;
import app.gradient.model.ShapeType;

/**
 * The Radient tool's renderer: a radial gradient of the chosen colours blended (OVERLAY) over the
 * picture, as a circle for a CIRCLE picture and over the whole picture otherwise. RadientFragment
 * holds one instance as colorState; the drawing itself is static.
 */
public final class ColorFilterUtil {
    public final int id;

    public ColorFilterUtil(int id) {
        this.id = id;
    }

    /**
     * A new bitmap: source with the gradient of settings (offset cx/cy from the centre when
     * isCenter, radius, tile mode, alpha) and colors drawn over it.
     */
    public static Bitmap applyGradient(Bitmap source, GradientSettings settings, int[] colors) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0f, 0f, new Paint(Paint.ANTI_ALIAS_FLAG));
        // RadialGradient needs at least two colours; a single colour is repeated.
        int[] gradientColors = colors.length >= 2 ? colors : new int[]{colors.length == 1 ? colors[0] : 0, colors.length == 1 ? colors[0] : 0};
        float centerX = (settings.isCenter() ? width / 2f : 0f) + settings.getCx();
        float centerY = (settings.isCenter() ? height / 2f : 0f) + settings.getCy();
        float radius = settings.getRadius() > 0f ? settings.getRadius() : Math.max(1f, width / 2f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new RadialGradient(centerX, centerY, radius, gradientColors, null, settings.getTileMode()));
        paint.setAlpha(settings.getAlpha());
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        if (settings.getShapeType() == ShapeType.CIRCLE) {
            canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint);
        } else {
            canvas.drawRect(0f, 0f, width, height, paint);
        }
        return result;
    }
}
