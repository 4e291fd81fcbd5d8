package b6;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.pn.circleprofilepicture.R;

import java.io.Closeable;
import java.io.File;
import java.util.Random;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import appopenads.FinishClickListener;
import appopenads.ImageEditErrorListener;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's static helpers: the Kotlin null checks its callers make (handed on to kotlin's
 * Intrinsics) and its own toast, dp, colour, picture and error-report helpers.
 */
public final class h_2 {

    private h_2() {
    }

    public static void n(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void o(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Whether file lies inside the folder dirPath (the zip-slip guard). */
    public static boolean checkInside(File file, String dirPath) {
        return kotlin.io.FilesKt.startsWith(kotlin.io.FilesKt.normalize(file), dirPath);
    }

    /** dp to px. */
    public static float s(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /** A random opaque colour. */
    public static int M(Random random) {
        return 0xFF000000 | random.nextInt(0x1000000);
    }

    public static int randomColorComponent(Random random) {
        return M(random);
    }

    public static void T(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        T(context, message);
    }

    public static void V(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showErrorToast(Context context, String message) {
        V(context, message);
    }

    public static void R(Context context, int resId) {
        T(context, context.getString(resId));
    }

    public static void S(Context context, int resId) {
        V(context, context.getString(resId));
    }

    /** The picture cut to the circle inscribed in it. */
    public static Bitmap y(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return out;
    }

    /** The app's own pictures folder, as ImagePickerActivity looks for it below API 29. */
    public static String u(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Circle Profile Picture");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A new file for the camera to write into, shared through the app's file provider. */
    public static File v(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "camera");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Tells that the picture could not be opened: Exit ends the screen, Report mails the error. */
    public static void X(Activity activity, Exception exception, String path) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.something_happen_wrong)
                .setCancelable(false)
                .setPositiveButton(R.string.exit, new FinishClickListener(activity, 0))
                .setNegativeButton(R.string.report_issue, new ImageEditErrorListener(activity, exception, path))
                .show();
    }

    /** Shown when show is true, else gone. */
    public static void setVisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Observes liveData for owner's lifetime, handing each value to onChanged. */
    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, ?> onChanged) {
        liveData.observe(owner, onChanged::invoke);
    }

    /** Fades view from alpha from to alpha to (the editors hide their controls while preview is held). */
    public static void fadeView(View view, float from, float to) {
        view.setAlpha(from);
        view.animate().alpha(to).setDuration(200L).start();
    }

    /** The picture turned a quarter turn clockwise. */
    public static Bitmap rotate(Bitmap bitmap) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(90f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The picture mirrored: direction 1 flips it upside down, 2 left to right. */
    public static Bitmap flip(Bitmap bitmap, int direction) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        if (direction == 1) {
            matrix.preScale(1f, -1f);
        } else {
            matrix.preScale(-1f, 1f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap brought to width x height, then transformed by matrix (identity: only resized). */
    public static Bitmap transformBitmap(Matrix matrix, Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        Matrix transform = new Matrix(matrix);
        transform.preScale(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transform, true);
    }

    /** An sRGB component 0..255 made linear, 0..100 (as CAM16 colour maths wants it). */
    public static float F(int component) {
        return (float) com.google.android.material.color.utilities.ColorUtils.linearized(component);
    }

    /** XYZ to CAM16 cone responses (the CAM16 standard's M16 matrix). */
    public static final float[][] a = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** CAM16 cone responses back to XYZ (the inverse of a). */
    public static final float[][] b = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}};

    /** Linear sRGB to XYZ (D65). */
    public static final float[][] d = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    /** A closed regular polygon with the given number of corners around (cx, cy), first corner on top. */
    public static android.graphics.Path polygonPath(float cx, float cy, float radius, int sides) {
        android.graphics.Path path = new android.graphics.Path();
        for (int i = 0; i < sides; i++) {
            double angle = 2 * Math.PI * i / sides - Math.PI / 2;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
