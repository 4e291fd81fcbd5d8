/*
 * Static pass-throughs: the child lookup calls the androidx ViewBindings helper, and both ad calls
 * go to q_2, which returns a banner or AdLoader that has already started loading.
 */
package util;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import w6.q_2;

/** Alias of the app's helpers under the name its callers import. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static AdView createBannerAd(Activity activity, int adWidthDp) {
        return q_2.K(activity, adWidthDp);
    }

    /**
     * The ad comes from the first native unit, and it reaches listener after this call has
     * returned.
     */
    public static AdLoader loadAd(Activity activity, NativeAd.OnNativeAdLoadedListener listener) {
        return q_2.L(activity, listener);
    }
}
