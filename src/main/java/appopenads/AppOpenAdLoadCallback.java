package appopenads;

import com.pn.common.utils.AppOpenManager;

import java.util.Date;

public final class AppOpenAdLoadCallback extends w3.a_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * The ad is stored first, then loadTime is set in epoch milliseconds.
     */
    @Override // w3.a_2
    public final void onAdLoaded(Object ad) {
        this.appOpenManager.appOpenAd = (w3.b_2) ad;
        this.appOpenManager.loadTime = new Date().getTime();
    }
}
