package app.blur;

import android.graphics.Bitmap;

/** The picture a BlurTask blurs, with the blur radius (25, the strongest, unless set). */
public final class BlurInput {
    public final Bitmap bitmap;
    public float radius = 25f;

    public BlurInput(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
