package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

/** Gaussian blur of a whole picture. */
public final class BlurHelper {
    /** Share of each side the picture is cut down to before blurring when downscale is set. */
    private static final float DOWNSCALE = 0.5f;

    private BlurHelper() {
    }

    /**
     * Returns a new bitmap of src's size, blurred with radius (the blur intrinsic takes 1 to 25;
     * values outside are brought inside). With downscale the blur runs on a smaller copy, which
     * is faster and blurs more strongly, and the result is scaled back to src's size.
     */
    public static Bitmap blur(Context context, Bitmap src, float radius, boolean downscale) {
        float r = Math.max(1f, Math.min(25f, radius));
        Bitmap input = src.copy(Bitmap.Config.ARGB_8888, true);
        if (downscale) {
            int w = Math.max(1, Math.round(src.getWidth() * DOWNSCALE));
            int h = Math.max(1, Math.round(src.getHeight() * DOWNSCALE));
            input = Bitmap.createScaledBitmap(input, w, h, true);
        }
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation in = Allocation.createFromBitmap(rs, input);
        Allocation out = Allocation.createFromBitmap(rs, output);
        script.setRadius(r);
        script.setInput(in);
        script.forEach(out);
        out.copyTo(output);
        in.destroy();
        out.destroy();
        script.destroy();
        rs.destroy();
        if (downscale) {
            output = Bitmap.createScaledBitmap(output, src.getWidth(), src.getHeight(), true);
        }
        return output;
    }
}
