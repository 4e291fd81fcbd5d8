/*
 * Receives two kinds of results for the New Year screen, plus one native ad callback. Built with
 * mode 1, the value is a permission grant that either saves the image or shows a denial message.
 * Built with any other mode, the value is a picked image that is decoded and handed to the
 * activity's photo editor as a mutable copy. Both result kinds enter through onActivityResult,
 * which forwards to a. onNativeAdLoaded decides whether a newly loaded ad is stored on the
 * activity or destroyed.
 */
package app.callbacks;

import android.app.Activity;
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
import com.pn.circleprofilepicture.NewYearActivity;
import com.pn.circleprofilepicture.R;
import photo.filter.PhotoEditor;

public final class ImagePickerResultHandler implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {
    public final int mode;
    public final NewYearActivity activity;
    public ImagePickerResultHandler(NewYearActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void a(Object value) {
        try {
            // The default branch comes first in source order but still handles every mode except
            // 1.
            switch (this.mode) {
                default: {
                    NewYearActivity activity = this.activity;
                    ActivityResult result = (ActivityResult) value;
                    int requestCode = NewYearActivity.REQUEST_CODE;
                    b6.h_2.checkNotNullParameter(activity, "this$0");
                    // A cancelled or failed pick falls through silently. Only an OK result with no
                    // data shows an error, and an OK result whose data carries no uri does
                    // nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent == null) {
                            String message = activity.getString(R.string.something_happen_wrong);
                            b6.h_2.showErrorToast(activity, message);
                        } else {
                            Uri imageUri = intent.getData();
                            if (imageUri != null) {
                                x6.p0_2.log("Image uri ::  + " + imageUri);

                                Bitmap selectedImage;
                                // On API 29 and later the image is decoded through the content
                                // resolver, which can throw IOException. Older versions read the
                                // uri's path as a file path and get null when decoding fails, and
                                // a null bitmap skips the editor update below.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    ImageDecoder.Source
                                            source = ImageDecoder.createSource(activity.getContentResolver(), imageUri);
                                    selectedImage = ImageDecoder.decodeBitmap(source);
                                } else {
                                    selectedImage = BitmapFactory.decodeFile(imageUri.getPath());
                                }
                                if (selectedImage != null) {
                                    PhotoEditor photoSaver = activity.photoSaver;
                                    if (photoSaver != null) {
                                        // The copy is ARGB_8888 and mutable, so the editor gets a
                                        // bitmap it can change whatever config the decoder chose.
                                        photoSaver.setSourceBitmap(selectedImage.copy(Bitmap.Config.ARGB_8888, true));
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    NewYearActivity activity = this.activity;
                    Boolean granted = (Boolean) value;
                    int requestCode = NewYearActivity.REQUEST_CODE;
                    b6.h_2.checkNotNullParameter(activity, "this$0");
                    b6.h_2.checkNotNullExpressionValue(granted, "result");
                    if (granted) {
                        activity.saveImage();
                    } else {
                        String message = "Storage permission denied, can't save image";
                        b6.h_2.showToast(activity, message);
                    }
                    break;
                }
            }
            return;

        } catch (IOException e) {
            // A picked image that cannot be decoded shows an error message.
            b6.h_2.showErrorToast(this.activity, this.activity.getString(R.string.something_happen_wrong));
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable propagates unchanged.
            throw sneakyThrow(throwable);
        }

    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        int requestCode = NewYearActivity.REQUEST_CODE;
        NewYearActivity activity = this.activity;
        b6.h_2.checkNotNullParameter(activity, "this$0");
        // Once the activity is destroyed, the new ad and any ad stored earlier are both destroyed
        // and the field is cleared, so nothing stays attached to a dead screen.
        if (activity.isDestroyed()) {
            ad.destroy();
            NativeAd previousAd = activity.mediaLoader;
            if (previousAd != null) {
                previousAd.destroy();
            }
            activity.mediaLoader = null;
            return;
        }

        AdLoader consentGate = activity.consentForm;
        // The ad is kept only when consentForm exists and has finished loading.
        if (consentGate != null && !consentGate.isLoading()) {
            // Storing the new ad replaces the earlier reference without destroying the earlier ad.
            activity.mediaLoader = ad;
        }

    }

    // Rethrows checked exceptions (such as the decoder's IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the caller sees
        // the original exception type.
        throw (T) thrown;
    }

    @Override
    public final void onActivityResult(Object value) {
        // Both the activity result and the permission result arrive here, and the mode fixed at
        // construction tells a how to read the value.
        a(value);
    }
}
