/*
 * Builds a discard prompt from the bs_discard layout, wires its two buttons, and, when a native ad
 * was supplied, fills the ad container with a layout chosen by the isTablet resource. E inflates
 * the view and stores the binding, N reads that binding to attach listeners and the ad, and G
 * drops it, so N must run after E and before G.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.binding.FooterBinding
import b6.i_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.pn.circleprofilepicture.R
import w6.q_2

open class DiscardDialog() : i_2() {

    private var nativeAd: NativeAd? = null
    var adSource: (() -> Unit)? = null

    /**
     * Only this constructor supplies an ad; the no-arg one leaves nativeAd null, and N then skips
     * the ad branch.
     */
    constructor(nativeAd: NativeAd?, adSource: (() -> Unit)?) : this() {
        this.nativeAd = nativeAd
        this.adSource = adSource
    }

    // Set when the view is created, cleared when it is destroyed.
    private var binding: FooterBinding? = null

    final override fun D(bundle: Bundle?) {
        super.D(bundle)
        m0(R.style.AppBottomSheetDialogTheme_NonDrag2)
    }

    final override fun E(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bs_discard, group, false)
        // missingId always holds the ID of the lookup about to run, so a null result reports that
        // view; for example, if btnCancel is found but btnDiscard is not, the message names
        // btnDiscard.
        var missingId = R.id.btnCancel
        val btnCancel = q_2.t(view, R.id.btnCancel) as Button?
        if (btnCancel != null) {
            missingId = R.id.btnDiscard
            val btnDiscard = q_2.t(view, R.id.btnDiscard) as Button?
            if (btnDiscard != null) {
                missingId = R.id.nativeAdContainer
                val nativeAdContainer = q_2.t(view, R.id.nativeAdContainer) as FrameLayout?
                if (nativeAdContainer != null) {
                    // The cast throws ClassCastException if the layout root is not a LinearLayout.
                    val root = view as LinearLayout
                    binding = FooterBinding(root, btnCancel, btnDiscard, nativeAdContainer, 0)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun G() {
        super.G()
        binding = null
    }

    final override fun N(view: View, bundle: Bundle?) {
        // Throws NullPointerException if E has not stored a binding or G has already cleared it.
        val binding = binding!!
        binding.positiveButton.setOnClickListener(DiscardClickListener(this, 0))
        binding.negativeButton.setOnClickListener(DiscardClickListener(this, 1))

        val container = binding.contentFrame
        l5.f_2.M(container, false)

        val nativeAd = nativeAd
        if (nativeAd != null) {
            l5.f_2.M(container, true)

            // Removes any children already in the container so the ad view goes into an empty
            // frame.
            if (container.childCount > 0) {
                container.removeAllViews()
            }

            val isTablet = s().getBoolean(R.bool.isTablet)
            if (isTablet) {
                val adView = o().inflate(
                    R.layout.native_ad_layout_medium,
                    container,
                    false
                ) as NativeAdView

                q_2.d0(nativeAd, adView, container)
            } else {
                val adView = o().inflate(
                    R.layout.native_ad_layout_small,
                    container,
                    false
                ) as NativeAdView

                q_2.e0(nativeAd, adView, container)
            }
        }
    }

}
