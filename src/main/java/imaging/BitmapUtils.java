package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import b6.h_2;

/** Alias of the app's bitmap helper b6.h_2.transformBitmap under the name its callers import. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap transformBitmap(Matrix matrix, Bitmap bitmap, int width, int height) {
        return h_2.transformBitmap(matrix, bitmap, width, height);
    }
}
