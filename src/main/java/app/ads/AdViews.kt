package app.ads

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pn.circleprofilepicture.R

/** Fills native_ad_layout_medium (the tablet layout) with the ad and puts it alone into the container. */
fun populateMediumAdView(nativeAd: NativeAd, adView: NativeAdView, container: FrameLayout) {
    populateNativeAdView(nativeAd, adView, container)
}

/** Fills native_ad_layout_small (the phone layout) with the ad and puts it alone into the container. */
fun populateSmallAdView(nativeAd: NativeAd, adView: NativeAdView, container: FrameLayout) {
    populateNativeAdView(nativeAd, adView, container)
}

/** Both layouts hold an icon, a headline, a body and a call to action. */
private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, container: FrameLayout) {
    val headline = adView.findViewById<TextView>(R.id.ad_headline)
    headline.text = nativeAd.headline
    adView.headlineView = headline

    val body = adView.findViewById<TextView>(R.id.ad_body)
    body.text = nativeAd.body
    body.visibility = if (nativeAd.body == null) View.INVISIBLE else View.VISIBLE
    adView.bodyView = body

    val callToAction = adView.findViewById<Button>(R.id.ad_call_to_action)
    callToAction.text = nativeAd.callToAction
    callToAction.visibility = if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
    adView.callToActionView = callToAction

    val icon = adView.findViewById<ImageView>(R.id.ad_icon)
    val image = nativeAd.icon
    if (image == null) {
        icon.visibility = View.GONE
    } else {
        icon.setImageDrawable(image.drawable)
        icon.visibility = View.VISIBLE
    }
    adView.iconView = icon

    adView.setNativeAd(nativeAd)
    container.removeAllViews()
    container.addView(adView)
}
