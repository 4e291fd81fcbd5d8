/*
 * Single-method callback through which a caller receives a saved Bitmap.
 */
package photo.filter;

import android.graphics.Bitmap;

public interface BitmapSaveListener {
    public void onBitmapSaved(Bitmap saveBitmap);

}
