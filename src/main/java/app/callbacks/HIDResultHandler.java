package app.callbacks;

import com.pn.circleprofilepicture.HIDActivity;

import ads.AdGate;
import b6.h_2;
import app.ads.f_2;

/**
 * Handles two things for HIDActivity: the storage-permission result and native ad loads.
 */
public final class HIDResultHandler implements androidx.activity.result.c_2, j4.d_2 {
    public final HIDActivity activity;

    public HIDResultHandler(HIDActivity hIDActivity) {
        this.activity = hIDActivity;
    }

    @Override // androidx.activity.result.c_2
    public final void a(Object granted) {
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

    @Override // j4.d_2
    public final void onNativeAdLoaded(f_2 nativeAd) {
        int i = HIDActivity.DEFAULT_SHAPE_INDEX;
        HIDActivity hIDActivity = this.activity;
        h_2.n(hIDActivity, "this$0");
        // If the activity is already destroyed, both the new ad and the stored one are destroyed
        // and the stored reference is cleared.
        if (hIDActivity.isDestroyed()) {
            nativeAd.destroy();
            f_2 highECPM = hIDActivity.adManager;
            if (highECPM != null) {
                highECPM.destroy();
            }
            hIDActivity.adManager = null;
        }
        AdGate adGate = hIDActivity.adConsentForm;
        // The ad is stored only when the gate exists and is not loading. Otherwise the previously
        // stored ad is kept.
        if (adGate != null && !adGate.isLoading()) {
            hIDActivity.adManager = nativeAd;
        }
    }
}
