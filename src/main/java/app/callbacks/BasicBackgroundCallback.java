/*
 * Connects a BasicBackgroundActivity to two activity results and a native ad loader. A permission
 * answer either saves the wallpaper or shows a toast. A picked image is decoded, replaces whatever
 * the photo editor held, and becomes its new source bitmap. Only the first successful pick also
 * runs drawBackground, which is tracked by the activity's initialized flag. A loaded native ad is
 * kept on the activity only while the activity is alive and its loader has finished.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pn.circleprofilepicture.BasicBackgroundActivity;
import com.pn.circleprofilepicture.R;

import app.util.ToastUtils;
import photo.filter.PhotoEditor;

/**
 * Kind 1 receives the storage permission result, any other kind the picked image.
 * Loaded native ads are handled by every kind.
 */
public final class BasicBackgroundCallback implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {
    public final int kind;
    public final BasicBackgroundActivity activity;

    public BasicBackgroundCallback(BasicBackgroundActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        BasicBackgroundActivity activity = this.activity;
        int mode = BasicBackgroundActivity.DEFAULT_MODE;
        // A destroyed activity can no longer show the ad. So the new ad and any ad kept earlier
        // are both destroyed, and the reference is cleared.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            NativeAd helper = activity.backgroundHelper;
            if (helper != null) {
                helper.destroy();
            }
            activity.backgroundHelper = null;
            return;
        }
        AdLoader adLoader = activity.nativeAdLoader;
        // The ad is stored only once the loader reports no load in progress. While it is still
        // loading, or if no loader is set, the delivered ad is not kept.
        if (adLoader != null && !adLoader.isLoading()) {
            activity.backgroundHelper = nativeAd;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        try {
            BasicBackgroundActivity activity = this.activity;
            if (kind == 1) {
                Boolean granted = (Boolean) result;
                int mode = BasicBackgroundActivity.DEFAULT_MODE;
                if (granted) {
                    activity.saveWallpaper();
                } else {
                    String string = "Storage permission denied, can't save image";
                    ToastUtils.showToast(activity, string);
                }
            } else {
                ActivityResult activityResult = (ActivityResult) result;
                int mode = BasicBackgroundActivity.DEFAULT_MODE;

                // -1 is Activity.RESULT_OK. A cancelled pick returns RESULT_CANCELED (0) and does
                // nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data == null) {
                        ToastUtils.showMessage(activity, activity.getString(R.string.something_happen_wrong));
                    } else {
                        /**
                         * 活动结果回传，获取图片Uri
                         */
                        Uri uri = data.getData();
                        if (uri != null) {
                            // From API 29 the uri is read through the content resolver with
                            // ImageDecoder, which throws IOException on failure. Older versions
                            // treat the uri path as a file path, and BitmapFactory returns null
                            // instead of throwing.
                            Bitmap bitmap = Build.VERSION.SDK_INT >= 29 ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(activity.getContentResolver(), uri)) : BitmapFactory.decodeFile(uri.getPath());
                            if (bitmap != null) {
                                PhotoEditor photoEditor = activity.photoEditor;
                                if (photoEditor != null) {
                                    // Views added on top of an earlier image are removed before
                                    // the new source is set.
                                    photoEditor.clearAllViews();
                                    // ImageDecoder may return an immutable hardware bitmap. The
                                    // editor gets a mutable ARGB_8888 copy instead.
                                    Bitmap safe = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                    photoEditor.setSourceBitmap(safe);
                                    boolean initialized = activity.initialized;
                                    // Later picks skip this and only swap the source bitmap,
                                    // because initialized stays true.
                                    if (!initialized) {
                                        activity.drawBackground();
                                        activity.initialized = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // A picked image that cannot be decoded shows an error message.
            ToastUtils.showMessage(this.activity, this.activity.getString(R.string.something_happen_wrong));
        } catch (Throwable throwable) {
            // Anything other than IOException is rethrown as it is, for example a
            // ClassCastException when result has an unexpected type.
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions such as the IOException of ImageDecoder pass unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // wrapping. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
