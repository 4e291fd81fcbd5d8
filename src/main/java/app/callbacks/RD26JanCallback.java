/*
 * Connects an RD26JanActivity to two activity results and a native ad loader. A granted storage
 * permission calls saveImage and a denial shows a toast. A successful image pick is decoded and
 * set as the photo editor's source bitmap. No views are cleared and there is no one-time setup
 * step. A loaded native ad is kept in the activity's nativeAd field once the loader held in its
 * interstitialAd field has finished. If the activity is gone, the ad is destroyed instead.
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
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.RD26JanActivity;

import app.log.ParcelReader;
import app.util.ToastUtils;
import photo.filter.PhotoEditor;

/**
 * Kind 1 receives the storage permission result, any other kind the picked image.
 * Loaded native ads are handled by every kind.
 */
public final class RD26JanCallback implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {
    public final int kind;
    public final RD26JanActivity activity;

    public RD26JanCallback(RD26JanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        RD26JanActivity activity = this.activity;
        int zero = RD26JanActivity.zero;
        // A destroyed activity cannot show the ad, so both the new ad and any earlier one are
        // destroyed and the field is cleared.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            NativeAd previousAd = activity.nativeAd;
            if (previousAd != null) {
                previousAd.destroy();
            }
            activity.nativeAd = null;
            return;
        }
        AdLoader adLoader = activity.interstitialAd;
        // The ad is stored only when a loader exists and reports no load in progress. Otherwise
        // the delivered ad is dropped without being destroyed.
        if (adLoader != null && !adLoader.isLoading()) {
            activity.nativeAd = nativeAd;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        try {
            RD26JanActivity activity = this.activity;
            // Every kind except 1 is treated as an image pick, so result must be an
            // ActivityResult. Any other type throws ClassCastException, which is rethrown below.
            if (this.kind != 1) {
                ActivityResult activityResult = (ActivityResult) result;
                int zero = RD26JanActivity.zero;

                // -1 is Activity.RESULT_OK. A cancelled pick does nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data == null) {
                        ToastUtils.showMessage(activity, activity.getString(R.string.something_happen_wrong));
                    } else {
                        /**
                         * 活动结果回传，获取图片Uri
                         */
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            String message = "Image uri ::  + " + imageUri;
                            ParcelReader.log(message);
                            Bitmap bitmap;
                            // From API 29 ImageDecoder reads through the content resolver and
                            // throws IOException on failure. Older versions read the uri path as a
                            // file, and BitmapFactory returns null on failure.
                            if (Build.VERSION.SDK_INT >= 29) {
                                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(activity.getContentResolver(), imageUri));
                            } else {
                                bitmap = BitmapFactory.decodeFile(imageUri.getPath());
                            }

                            // A null bitmap from the older path ends the pick without any message.
                            if (bitmap != null) {
                                PhotoEditor photoEditor = activity.photoEditor;
                                if (photoEditor != null) {
                                    // ImageDecoder may return an immutable hardware bitmap. The
                                    // editor gets a mutable ARGB_8888 copy.
                                    Bitmap safe = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                    photoEditor.setSourceBitmap(safe);
                                }
                            }
                        }
                    }
                }
            } else {
                Boolean granted = (Boolean) result;
                int zero = RD26JanActivity.zero;
                // The permission launcher delivers a Boolean that is unboxed here.
                if (granted) {
                    activity.saveImage();
                } else {
                    String string = "Storage permission denied, can't save image";
                    ToastUtils.showToast(activity, string);
                }
            }
        } catch (IOException e) {
            // A picked image that cannot be decoded shows an error message.
            ToastUtils.showMessage(this.activity, this.activity.getString(R.string.something_happen_wrong));
        } catch (Throwable throwable) {
            // Everything except IOException is rethrown as it is.
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions such as the IOException of ImageDecoder pass unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves without wrapping. The return
        // type only allows the throw rethrow(...) form at the call site.
        throw (T) thrown;
    }
}
