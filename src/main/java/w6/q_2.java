package w6;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.ads.AdViewsKt;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pn.circleprofilepicture.R;

/**
 * Static view helpers that the screens call: the binding lookup of a child view by id, the banner
 * and the native ad loaders.
 */
public final class q_2 {

    private q_2() {
    }

    public static <T extends View> T t(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** An adaptive banner as wide as adWidthDp, already loading; the caller adds it to its container. */
    public static AdView K(Activity activity, int adWidthDp) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_id));
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp));
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /** Loads one native ad of the first native unit; the listener gets it. */
    public static AdLoader L(Activity activity, NativeAd.OnNativeAdLoadedListener listener) {
        return loadNativeAd(activity, activity.getString(R.string.native_ad_id), listener);
    }

    /** Loads one native ad of the second native unit; the listener gets it. */
    public static AdLoader M(Activity activity, NativeAd.OnNativeAdLoadedListener listener) {
        return loadNativeAd(activity, activity.getString(R.string.native_ad_id_2), listener);
    }

    private static AdLoader loadNativeAd(Activity activity, String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId).forNativeAd(listener).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        return adLoader;
    }

    public static void d0(NativeAd nativeAd, NativeAdView adView, FrameLayout container) {
        AdViewsKt.populateMediumAdView(nativeAd, adView, container);
    }

    public static void e0(NativeAd nativeAd, NativeAdView adView, FrameLayout container) {
        AdViewsKt.populateSmallAdView(nativeAd, adView, container);
    }

    /** Throws the failure a suspend body resumed with (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
