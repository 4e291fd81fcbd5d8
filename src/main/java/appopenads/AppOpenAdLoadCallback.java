/*
 * Stores each newly loaded app-open ad on the shared AppOpenManager along with the time it loaded,
 * replacing any ad held before.
 */
package appopenads;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pn.common.utils.AppOpenManager;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        this.appOpenManager.appOpenAd = ad;
        // Load time is taken when the load completes, in milliseconds since the epoch.
        this.appOpenManager.loadTime = new Date().getTime();
    }
}
