/*
 * Serves HIDActivity as two callbacks. The first is a permission request result, which either
 * saves the image or shows a denial message. The second is a native ad load listener, which keeps
 * the loaded ad in the activity's adManager field, but only while the activity is alive and its
 * loader has finished loading.
 */
package app.callbacks;

import com.pn.circleprofilepicture.HIDActivity;

import androidx.activity.result.ActivityResultCallback;

import b6.h_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public final class HIDResultHandler implements ActivityResultCallback, NativeAd.OnNativeAdLoadedListener {
    public final HIDActivity activity;

    public HIDResultHandler(HIDActivity hIDActivity) {
        this.activity = hIDActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object granted) {
        // The result is cast to Boolean, so this handler fits only a launcher whose result is a
        // grant flag. A null value would fail when the if unboxes it.
        Boolean result = (Boolean) granted;
        int i = HIDActivity.DEFAULT_SHAPE_INDEX;
        HIDActivity hIDActivity = this.activity;
        h_2.n(hIDActivity, "this$0");
        h_2.m(result, "result");
        if (result) {
            hIDActivity.saveImage();
        } else {
            h_2.T(hIDActivity, "Storage permission denied, can't save image");
        }
    }

    @Override // NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int i = HIDActivity.DEFAULT_SHAPE_INDEX;
        HIDActivity hIDActivity = this.activity;
        h_2.n(hIDActivity, "this$0");
        // When the activity is already destroyed, both the new ad and any ad kept earlier are
        // destroyed and the field is cleared, so no ad outlives the screen.
        if (hIDActivity.isDestroyed()) {
            nativeAd.destroy();
            NativeAd highECPM = hIDActivity.adManager;
            if (highECPM != null) {
                highECPM.destroy();
            }
            hIDActivity.adManager = null;
            return;
        }
        AdLoader adGate = hIDActivity.adConsentForm;
        // A null loader, or one that is still loading, means the new ad is not stored.
        if (adGate != null && !adGate.isLoading()) {
            hIDActivity.adManager = nativeAd;
        }
    }
}
