package imaging;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import photo.filter.ImageFilter;

/** Background job of the Adjustment tool: the filter's current values applied to the original bitmap. */
public final class FilterTask implements Callable<Bitmap> {
    private final Bitmap original;
    private final ImageFilter filter;

    public FilterTask(Bitmap original, ImageFilter filter) {
        this.original = original;
        this.filter = filter;
    }

    @Override
    public Bitmap call() {
        return filter.apply(original);
    }
}
