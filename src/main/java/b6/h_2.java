package b6;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
        return kotlin.io.FilesKt.startsWith(file, dirPath);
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
}
