/*
 * Handles full-screen ad events for one of two owners, chosen by kind. Kind 0 treats target as a
 * StartActivity and its interstitial ad. Any other kind treats target as an AppOpenManager and its
 * app-open ad. On dismissal the shown ad reference is cleared and a new load starts, so each ad
 * object is shown at most once.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pn.circleprofilepicture.StartActivity;
import com.pn.common.utils.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    public AppOpenAdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                StartActivity activity0 = (StartActivity) target;
                activity0.interstitialAd = null;
                activity0.loadInterstitialAd();
                break;
            default:
                AppOpenManager manager = (AppOpenManager) target;
                manager.appOpenAd = null;
                // The static flag is set by onAdShowedFullScreenContent for kind 1 and cleared
                // here before the next load starts.
                AppOpenManager.isShowingAd = false;
                manager.loadAd();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (kind == 1) {
            AppOpenManager.isShowingAd = true;
        }
    }
}
