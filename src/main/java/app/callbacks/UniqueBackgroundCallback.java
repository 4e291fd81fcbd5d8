/*
 * Serves one UniqueBackgroundActivity as an activity-result callback of two kinds and as a native
 * ad listener. Type 1 handles the image pick: it decodes the chosen uri, stores a mutable copy as
 * sourceBitmap, resets the photo editor to it and draws the background only for the first image.
 * Any other type handles the storage permission result and saves on a grant. A loaded ad is
 * released if the activity is destroyed; otherwise it is kept in nativeAd only while fullScreenAd
 * exists and is not loading.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import b6.h_2;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.UniqueBackgroundActivity;
import photo.filter.PhotoEditor;

public final class UniqueBackgroundCallback implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {
    /**
     * 1 selects the image-pick branch; every other value is the permission branch, which casts the
     * argument to Boolean.
     */
    public final int type;
    public final UniqueBackgroundActivity activity;

    public UniqueBackgroundCallback(UniqueBackgroundActivity uniqueBackgroundActivity, int i) {
        this.type = i;
        this.activity = uniqueBackgroundActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Bitmap bitmap;
        int i = this.type;
        UniqueBackgroundActivity backgroundActivity = this.activity;
        switch (i) {
            case 1:
                ActivityResult result = (ActivityResult) obj;
                int i2 = UniqueBackgroundActivity.DEFAULT_STYLE;
                h_2.n(backgroundActivity, "this$0");
                int i3 = result.getResultCode();
                // Instead of simply returning, a cancelled or failed pick closes the whole
                // activity with result 0, RESULT_CANCELED.
                if (i3 != -1) {
                    backgroundActivity.setResult(0);
                    backgroundActivity.finish();
                    return;
                }
                Intent intent = result.getData();
                if (intent == null) {
                    h_2.V(backgroundActivity, backgroundActivity.getString(R.string.something_happen_wrong));
                    return;
                }
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        // API 29 and up decode through the content resolver. Older versions read
                        // the uri path as a file and get null from BitmapFactory on failure, which
                        // ends without a message.
                        if (Build.VERSION.SDK_INT >= 29) {
                            bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(backgroundActivity.getContentResolver(), data));
                        } else {
                            bitmap = BitmapFactory.decodeFile(data.getPath());
                        }
                        if (bitmap != null) {
                            // sourceBitmap holds a mutable ARGB_8888 copy, and the editor is given
                            // that same instance after clearAllViews.
                            backgroundActivity.sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            PhotoEditor photoEditor = backgroundActivity.mPhotoEditor;
                            if (photoEditor != null) {
                                photoEditor.clearAllViews();
                                photoEditor.setSourceBitmap(backgroundActivity.sourceBitmap);
                                // The background is drawn automatically only for the first picked
                                // image. After that edited stays true, so later picks do not
                                // redraw.
                                if (!backgroundActivity.edited) {
                                    backgroundActivity.drawBackground();
                                    backgroundActivity.edited = true;
                                    return;
                                }
                                return;
                            }
                            h_2.c0("mPhotoEditor");
                            throw null;
                        }
                        return;
                    } catch (Exception e) {
                        // The try also covers the editor lookup, so the exception thrown for a
                        // null mPhotoEditor is caught here along with decode failures; h_2.X
                        // receives the exception and the uri path.
                        h_2.X(backgroundActivity, e, "Path issue :: " + data.getPath());
                        return;
                    }
                }
                return;
            default:
                Boolean result2 = (Boolean) obj;
                int i4 = UniqueBackgroundActivity.DEFAULT_STYLE;
                h_2.n(backgroundActivity, "this$0");
                h_2.m(result2, "result");
                if (result2.booleanValue()) {
                    backgroundActivity.saveImage();
                    return;
                } else {
                    h_2.T(backgroundActivity, "Storage permission denied, can't save image");
                    return;
                }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int i = UniqueBackgroundActivity.DEFAULT_STYLE;
        UniqueBackgroundActivity backgroundActivity = this.activity;
        h_2.n(backgroundActivity, "this$0");
        boolean z = true;
        // A destroyed activity releases both the new ad and any held one and clears the field.
        if (backgroundActivity.isDestroyed()) {
            nativeAd.destroy();
            NativeAd nativeAd2 = backgroundActivity.nativeAd;
            if (nativeAd2 != null) {
                nativeAd2.destroy();
            }
            backgroundActivity.nativeAd = null;
            return;
        }
        AdLoader interstitialAdManager = backgroundActivity.fullScreenAd;
        // z becomes false only when fullScreenAd exists and is not loading; otherwise the new ad
        // is not stored.
        if (interstitialAdManager != null && !interstitialAdManager.isLoading()) {
            z = false;
        }
        if (!z) {
            backgroundActivity.nativeAd = nativeAd;
        }
    }
}
