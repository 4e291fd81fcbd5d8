/*
 * Static lookups and ad starters for screens. Both finders call the androidx ViewBindings child
 * search. The two ad methods go to q_2, which hands back a banner or an AdLoader whose request is
 * already under way.
 */
package views;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import w6.q_2;

/** Alias of ViewBindings.findChildViewById under the name its callers use. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * T is inferred at the call site and is not checked here, so a wrong T fails only where the
     * result is used.
     */
    public static <T extends View> T findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static AdView createBanner(Activity activity, int adWidthDp) {
        return q_2.K(activity, adWidthDp);
    }

    public static AdLoader createAdGate(Activity activity, NativeAd.OnNativeAdLoadedListener listener) {
        return q_2.L(activity, listener);
    }
}
