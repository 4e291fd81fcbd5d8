/*
 * Handles native ads loaded for ShareActivity in one of two modes chosen at construction. The
 * display mode inflates a medium layout on tablets and a small one otherwise, then passes the ad,
 * the view and the activity's nativeAdContainer to the matching populate helper. The other mode
 * stores the ad in activity.adConfig. Each mode checks its own loader, adLoader or
 * fallbackAdLoader, so that loader has to be assigned before ads arrive.
 */
package app.callbacks

import app.ads.populateMediumAdView
import app.ads.populateSmallAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pn.circleprofilepicture.R
import com.pn.circleprofilepicture.ShareActivity

// adType 0 shows the ad in the container, any other value only keeps the loaded ad
class ShareNativeAdListener(
    private val activity: ShareActivity,
    private val adType: Int
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        when (adType) {
            0 -> {
                // The ad is placed only while isLoading returns false. Otherwise it is dropped
                // without being shown.
                if (!activity.adLoader!!.isLoading) {
                    if (activity.resources.getBoolean(R.bool.isTablet)) {
                        // The view is inflated with attachToRoot false, and the container is
                        // passed to the populate helper separately.
                        val adView = activity.layoutInflater.inflate(
                            R.layout.native_ad_layout_medium,
                            activity.binding.nativeAdContainer, false
                        ) as NativeAdView
                        populateMediumAdView(ad, adView, activity.binding.nativeAdContainer)
                    } else {
                        val adView = activity.layoutInflater.inflate(
                            R.layout.native_ad_layout_small,
                            activity.binding.nativeAdContainer,
                            false
                        ) as NativeAdView
                        populateSmallAdView(ad, adView, activity.binding.nativeAdContainer)
                    }
                }
            }

            else -> {
                // As in the display branch, an ad that arrives while fallbackAdLoader still
                // reports loading is not stored.
                if (!activity.fallbackAdLoader!!.isLoading) {
                    activity.adConfig = ad
                }
            }
        }
    }
}
