package util;

import android.graphics.Bitmap;
import android.view.View;

import b6.h_2;

import photo.filter.BackgroundState;

/**
 * Listener of the two-finger scale gesture that BackgroundState tracks.
 */
public interface Render {
    /** A two-finger gesture starts; false keeps the tracker idle until the next pointer change. */
    boolean onScaleBegin(BackgroundState state);

    /** The fingers moved; true makes the current event the base of the next step. */
    boolean onScale(View view, BackgroundState state);

    /** The picture cut to its inscribed circle (b6.h_2.y), under the name ImageFilter uses. */
    static Bitmap makeCircularBitmap(Bitmap bitmap) {
        return h_2.y(bitmap);
    }
}
