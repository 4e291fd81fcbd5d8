/*
 * Builds a set-wallpaper prompt from layout_bs_set_wallpaper with three option buttons and an
 * optional native ad. E looks up five required views in a fixed order and stores them in the
 * binding, N gives btnBoth, btnHome and btnLock click listeners with codes 0, 1 and 2 and fills
 * the ad container when an ad was passed in, and G clears the binding. N depends on E having run
 * and G not yet having run.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.pn.circleprofilepicture.databinding.LayoutBsSetWallpaperBinding
import androidx.constraintlayout.widget.ConstraintLayout
import b6.i_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.populateMediumAdView
import app.ads.populateSmallAdView
import b6.h_2
import com.pn.circleprofilepicture.R
import w6.q_2

class WallpaperDialog() : i_2() {

    private var nativeAd: NativeAd? = null
    var adSource: ((Int) -> Unit)? = null

    /**
     * The no-arg constructor leaves nativeAd null, so a dialog built that way never reaches the ad
     * branch in N.
     */
    constructor(nativeAd: NativeAd?, adSource: ((Int) -> Unit)?) : this() {
        this.nativeAd = nativeAd
        this.adSource = adSource
    }

    // Set when the view is created, cleared when it is destroyed.
    private var binding: LayoutBsSetWallpaperBinding? = null

    override fun D(bundle: Bundle?) {
        super.D(bundle)
        m0(R.style.AppBottomSheetDialogTheme_NonDrag2)
    }

    override fun E(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.layout_bs_set_wallpaper, group, false)
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view message.
        val layout = view as ConstraintLayout
        // missingId is advanced before each lookup; if btnBoth, btnHome and btnLock are found but
        // lbl is null, the exception reports lbl. lbl gets no listener but is still required.
        var missingId = R.id.btnBoth
        val btnBoth = q_2.t(view, R.id.btnBoth) as Button?
        if (btnBoth != null) {
            missingId = R.id.btnHome
            val btnHome = q_2.t(view, R.id.btnHome) as Button?
            if (btnHome != null) {
                missingId = R.id.btnLock
                val btnLock = q_2.t(view, R.id.btnLock) as Button?
                if (btnLock != null) {
                    missingId = R.id.lbl
                    val lbl = q_2.t(view, R.id.lbl) as TextView?
                    if (lbl != null) {
                        missingId = R.id.nativeAdContainer
                        val nativeAdContainer = q_2.t(view, R.id.nativeAdContainer) as FrameLayout?
                        if (nativeAdContainer != null) {
                            val binding = LayoutBsSetWallpaperBinding(layout, btnBoth, btnHome, btnLock, lbl, nativeAdContainer)
                            this.binding = binding
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun G() {
        super.G()
        binding = null
    }

    override fun N(view: View, bundle: Bundle?) {
        // Throws NullPointerException when no binding is stored, that is before E or after G.
        val binding = binding!!
        binding.btnBoth.setOnClickListener(WallpaperClickListener(this, 0))
        binding.btnHome.setOnClickListener(WallpaperClickListener(this, 1))
        binding.btnLock.setOnClickListener(WallpaperClickListener(this, 2))

        h_2.setVisible(binding.nativeAdContainer, false)

        val nativeAd = nativeAd
        if (nativeAd != null) {
            h_2.setVisible(binding.nativeAdContainer, true)

            if ((binding.nativeAdContainer).childCount > 0) {
                (binding.nativeAdContainer).removeAllViews()
            }

            // The isTablet boolean resource picks the medium ad layout when true and the small one
            // otherwise; either is inflated with attachToRoot false and passed with the ad and
            // container to the matching populate function.
            val isTablet = s().getBoolean(R.bool.isTablet)
            if (isTablet) {
                val adView = o().inflate(
                    R.layout.native_ad_layout_medium,
                    binding.nativeAdContainer,
                    false
                ) as NativeAdView

                populateMediumAdView(nativeAd, adView, binding.nativeAdContainer)
            } else {
                val adView = o().inflate(
                    R.layout.native_ad_layout_small,
                    binding.nativeAdContainer,
                    false
                ) as NativeAdView

                populateSmallAdView(nativeAd, adView, binding.nativeAdContainer)
            }
        }
    }

}
