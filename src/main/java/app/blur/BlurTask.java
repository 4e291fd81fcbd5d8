package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.image.BlurHelper;

/**
 * Blurs the input picture off the main thread (downscaled first, as BlurHelper does for the shape
 * background) and hands the result to the listener on the main thread.
 */
public final class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
    /** Receives the blurred picture. */
    public interface Listener {
        void onBlurred(Bitmap blurred);
    }

    private final Context context;
    private final BlurInput input;
    private final Listener listener;

    public BlurTask(Context context, BlurInput input, Listener listener) {
        this.context = context.getApplicationContext();
        this.input = input;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        return BlurHelper.blur(context, bitmaps[0], input.radius, true);
    }

    @Override
    protected void onPostExecute(Bitmap blurred) {
        listener.onBlurred(blurred);
    }
}
