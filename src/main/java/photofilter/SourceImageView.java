package photofilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import listeners.SourceImageListener;

/**
 * The source picture of PhotoEditorView; tells imageChangeListener of each new bitmap.
 */
public class SourceImageView extends ImageView {
    public SourceImageListener imageChangeListener;

    public SourceImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        if (imageChangeListener != null) {
            imageChangeListener.onBitmapLoaded(bitmap);
        }
    }

    /** The picture shown, or null when it is not a bitmap. */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
