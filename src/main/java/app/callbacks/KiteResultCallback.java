/*
 * Serves KiteActivity in two roles: it keeps loaded native ads, and it receives activity results.
 * When a native ad arrives, it is destroyed along with any held ad if the activity is gone;
 * otherwise it is stored in extraHelper only after the AdLoader has finished loading. Activity
 * results go through a, where mode selects the handler. Mode 1 takes a permission grant and saves
 * the image. Any other mode takes a picked image, decodes it and hands a mutable copy to the
 * activity's PhotoEditor.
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
import b6.h_2;
import com.pn.circleprofilepicture.KiteActivity;
import com.pn.circleprofilepicture.R;
import photo.filter.PhotoEditor;
import x6.ParcelReader;

public final class KiteResultCallback implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {
    public final int mode;
    public final KiteActivity activity;

    public KiteResultCallback(KiteActivity kiteActivity, int i) {
        this.mode = i;
        this.activity = kiteActivity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd kAd) {
        int i = KiteActivity.DEFAULT_INT;
        KiteActivity kiteActivity = this.activity;
        h_2.n(kiteActivity, "this$0");
        // A destroyed activity cannot show the ad, so both the new ad and the held one are
        // destroyed and the field is cleared. Otherwise the ads would be left alive.
        if (kiteActivity.isDestroyed()) {
            kAd.destroy();
            NativeAd kAd2 = kiteActivity.extraHelper;
            if (kAd2 != null) {
                kAd2.destroy();
            }
            kiteActivity.extraHelper = null;
            return;
        }
        // The ad is kept only when the loader exists and reports that it is no longer loading. In
        // every other case the new ad is not stored.
        AdLoader al = kiteActivity.adLoader;
        if (al != null && !al.isLoading()) {
            kiteActivity.extraHelper = kAd;
        }
    }

    public final void a(Object obj) {
        try {
            switch (this.mode) {
                // Mode 1 expects a Boolean permission result. True saves the image through
                // saveImage, and false shows a denial message.
                case 1:
                    Boolean result = (Boolean) obj;
                    int i = KiteActivity.DEFAULT_INT;
                    KiteActivity kiteActivity = this.activity;
                    h_2.n(kiteActivity, "this$0");
                    h_2.m(result, "result");
                    if (result.booleanValue()) {
                        kiteActivity.saveImage();
                        return;
                    } else {
                        h_2.T(kiteActivity, "Storage permission denied, can't save image");
                        return;
                    }
                // Every mode other than 1 treats obj as an ActivityResult from an image picker.
                default:
                    ActivityResult result2 = (ActivityResult) obj;
                    int i2 = KiteActivity.DEFAULT_INT;
                    KiteActivity kiteActivity2 = this.activity;
                    h_2.n(kiteActivity2, "this$0");
                    // -1 is Activity.RESULT_OK. A canceled pick, or an OK result with no data Uri,
                    // returns without doing anything; an OK result with no Intent shows the
                    // generic error.
                    if (result2.getResultCode() == -1) {
                        Intent intent = result2.getData();
                        if (intent == null) {
                            h_2.V(kiteActivity2, kiteActivity2.getString(R.string.something_happen_wrong));
                            return;
                        }
                        Uri data = intent.getData();
                        if (data != null) {
                            ParcelReader.log("Image uri ::  + " + data);
                            // On API 29 and above the Uri is decoded through ContentResolver with
                            // ImageDecoder. Below that, the Uri path is read as a file path by
                            // BitmapFactory, which returns null when the file cannot be decoded.
                            Bitmap decodeBitmap = Build.VERSION.SDK_INT >= 29 ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(kiteActivity2.getContentResolver(), data)) : BitmapFactory.decodeFile(data.getPath());
                            if (decodeBitmap != null) {
                                PhotoEditor photoEditor = kiteActivity2.photoEditor;
                                if (photoEditor != null) {
                                    // copy(ARGB_8888, true) produces a mutable bitmap in a fixed
                                    // format before it reaches the editor. With a null photoEditor
                                    // or a null decoded bitmap, the image is dropped silently.
                                    photoEditor.setSourceBitmap(decodeBitmap.copy(Bitmap.Config.ARGB_8888, true));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (IOException e) {
            // A picked image that cannot be decoded shows an error message.
            h_2.V(this.activity, this.activity.getString(R.string.something_happen_wrong));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The activity result passes through a, so its IOException handling and rethrow rules
        // apply here as well.
        a(obj);
    }
}
