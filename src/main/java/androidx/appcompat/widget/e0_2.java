package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.pn.circleprofilepicture.BlurActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.image.BlurHelper;
import app.viewmodel.BlurViewModel;

/**
 * BlurActivity's style picker. Style n (0 to 24, the blur1..blur25 thumbnails) puts the picture,
 * shrunk to 80 % and centred, on a square background made of the same picture, scaled to fill and
 * blurred with radius n + 1, and posts the result to the view model's outputBitmap.
 */
public final class e0_2 {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public final BlurActivity activity;

    public e0_2(BlurActivity activity) {
        this.activity = activity;
    }

    /** Renders style position off the main thread; without a loaded picture it only ends loading. */
    public final void o(int position) {
        BlurViewModel viewModel = (BlurViewModel) activity.viewModel$delegate.getValue();
        Bitmap original = viewModel.originalBitmap.getValue();
        if (original == null) {
            activity.loadingState.setValue(Boolean.FALSE);
            return;
        }
        Context context = activity.getApplicationContext();
        float radius = position + 1;
        WORKER.execute(() -> viewModel.outputBitmap.postValue(render(context, original, radius)));
    }

    private static Bitmap render(Context context, Bitmap original, float radius) {
        int w = original.getWidth();
        int h = original.getHeight();
        int side = Math.max(w, h);
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Background: the picture scaled to cover the square, centred, then blurred.
        float cover = (float) side / Math.min(w, h);
        Matrix matrix = new Matrix();
        matrix.setScale(cover, cover);
        matrix.postTranslate((side - w * cover) / 2f, (side - h * cover) / 2f);
        Bitmap background = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        new Canvas(background).drawBitmap(original, matrix, paint);
        canvas.drawBitmap(BlurHelper.blur(context, background, radius, true), 0f, 0f, paint);
        // Foreground: the picture itself, shrunk to 80 % and centred, so the blur shows around it.
        matrix.setScale(0.8f, 0.8f);
        matrix.postTranslate((side - w * 0.8f) / 2f, (side - h * 0.8f) / 2f);
        canvas.drawBitmap(original, matrix, paint);
        return out;
    }
}
