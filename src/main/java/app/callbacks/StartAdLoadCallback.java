/*
 * Records the result of an interstitial ad load on a StartActivity. A loaded ad is kept in
 * interstitialAd with an AppOpenAdCallback of kind 0, which clears it and loads again on
 * dismissal. A failed load leaves the field null.
 */
package app.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pn.circleprofilepicture.StartActivity;

public final class StartAdLoadCallback extends InterstitialAdLoadCallback {
    public final StartActivity activity;

    public StartAdLoadCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        StartActivity startActivity = this.activity;
        startActivity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AppOpenAdCallback(startActivity, 0));
    }
}
