/*
 * Serves MothersDayActivity in two roles: it keeps loaded native ads, and it receives activity
 * results. When a native ad arrives, it is destroyed along with any held ad if the activity is
 * gone. Otherwise the ad is stored in the activity's adLoader field, but only after the AdLoader
 * kept in interstitialAd has finished loading. Activity results go through a, where mode selects
 * the handler. Mode 0 takes a permission grant and saves the image. Any other mode takes a picked
 * image, decodes it and hands a mutable copy to the activity's textEditor.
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
import com.pn.circleprofilepicture.MothersDayActivity;
import com.pn.circleprofilepicture.R;
import photo.filter.PhotoEditor;
import x6.ParcelReader;

public final class MothersDayResultCallback implements ActivityResultCallback, NativeAd.OnNativeAdLoadedListener {
    public final int mode;
    public final MothersDayActivity activity;

    public MothersDayResultCallback(MothersDayActivity mothersDayActivity, int i) {
        this.mode = i;
        this.activity = mothersDayActivity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd kAd) {
        int i = MothersDayActivity.NO_FONT_INDEX;
        MothersDayActivity mothersActivity = this.activity;
        h_2.n(mothersActivity, "this$0");
        // A destroyed activity cannot show the ad, so both the new ad and the held one are
        // destroyed and the field is cleared.
        if (mothersActivity.isDestroyed()) {
            kAd.destroy();
            NativeAd kAd2 = mothersActivity.adLoader;
            if (kAd2 != null) {
                kAd2.destroy();
            }
            mothersActivity.adLoader = null;
            return;
        }
        // The ad is stored only when this AdLoader exists and reports isLoading() false. In every
        // other case the new ad is not stored.
        AdLoader al = mothersActivity.interstitialAd;
        if (al != null && !al.isLoading()) {
            mothersActivity.adLoader = kAd;
        }
    }

    public final void a(Object obj) {
        try {
            switch (this.mode) {
                // Mode 0 expects a Boolean permission result. True saves the image through
                // saveImage, and false shows a denial message. This mode number differs from the
                // Kite callback, which uses 1 for the same job.
                case 0:
                    Boolean result = (Boolean) obj;
                    int i = MothersDayActivity.NO_FONT_INDEX;
                    MothersDayActivity mothersActivity = this.activity;
                    h_2.n(mothersActivity, "this$0");
                    h_2.m(result, "result");
                    if (result.booleanValue()) {
                        mothersActivity.saveImage();
                        return;
                    } else {
                        h_2.T(mothersActivity, "Storage permission denied, can't save image");
                        return;
                    }
                // Every mode other than 0 treats obj as an ActivityResult from an image picker.
                default:
                    ActivityResult result2 = (ActivityResult) obj;
                    int i2 = MothersDayActivity.NO_FONT_INDEX;
                    MothersDayActivity mothersActivity2 = this.activity;
                    h_2.n(mothersActivity2, "this$0");
                    // -1 is Activity.RESULT_OK. A canceled pick, or an OK result with no data Uri,
                    // returns without doing anything; an OK result with no Intent shows the
                    // generic error.
                    if (result2.getResultCode() == -1) {
                        Intent intent = result2.getData();
                        if (intent == null) {
                            h_2.V(mothersActivity2, mothersActivity2.getString(R.string.something_happen_wrong));
                            return;
                        }
                        Uri data = intent.getData();
                        if (data != null) {
                            ParcelReader.log("Image uri ::  + " + data);
                            // On API 29 and above the Uri is decoded through ContentResolver with
                            // ImageDecoder. Below that, the Uri path is read as a file path by
                            // BitmapFactory, which returns null when the file cannot be decoded.
                            Bitmap decodeBitmap = Build.VERSION.SDK_INT >= 29 ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(mothersActivity2.getContentResolver(), data)) : BitmapFactory.decodeFile(data.getPath());
                            if (decodeBitmap != null) {
                                PhotoEditor photoEditor = mothersActivity2.textEditor;
                                if (photoEditor != null) {
                                    // copy(ARGB_8888, true) produces a mutable bitmap for the
                                    // editor. With a null textEditor or a null decoded bitmap, the
                                    // picked image is dropped silently.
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
