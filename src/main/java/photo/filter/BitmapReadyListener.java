/*
 * Callback interface through which a caller is handed a finished Bitmap.
 */
package photo.filter;

import android.graphics.Bitmap;

public interface BitmapReadyListener {
    void onBitmapReady(Bitmap saveBitmap);

}
