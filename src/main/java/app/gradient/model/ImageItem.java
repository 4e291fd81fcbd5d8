/*
 * One entry of an image list: either an image file referenced by a Uri, or an ad placeholder
 * flagged by isAd with a nativeAd field. generateThumb decodes the file at reduced size and caches
 * the bitmap in bmp.
 */
package app.gradient.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ImageItem {
    public Bitmap bmp;
    public boolean isAd = false;
    public boolean isSelected;
    public NativeAd nativeAd;
    public Uri uri;

    /**
     * Ad items have no uri, so generateThumb applies only to items made by getInstance.
     */
    public static ImageItem getAdInstance() {
        ImageItem item = new ImageItem();
        item.isAd = true;
        return item;
    }

    public static ImageItem getInstance(Uri uri) {
        ImageItem item = new ImageItem();
        item.uri = uri;
        return item;
    }

    public Bitmap generateThumb() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode pass reads only the image size into options, without decoding any
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.uri.getPath(), options);

        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // Halve the dimensions until both fit within 200 pixels.
        while (true) {
            int maxSize = 200;
            if (width <= maxSize) {
                if (height <= maxSize) break;
            }
            // For example, 1000x600 halves to 500x300, then 250x150, then 125x75, giving a
            // sampleSize of 8.
            width /= 2;
            height /= 2;
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(this.uri.getPath(), options);
        // If the decode fails, bmp is left null; otherwise bmp holds an immutable ARGB_8888 copy.
        this.bmp = decoded == null ? null : decoded.copy(Bitmap.Config.ARGB_8888, false);
        return this.bmp;
    }
}
