/*
 * Builds an exit prompt from the bs_exit_app layout. E inflates it and requires btnCancel, btnOk
 * and nativeAdContainer, N attaches click listeners with codes 0 and 1 and, when a native ad was
 * given, inflates the medium or small ad layout according to the isTablet resource, and G clears
 * the binding, so N only works between E and G.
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

open class ExitDialog() : i_2() {

    private var nativeAd: NativeAd? = null
    var adSource: (() -> Unit)? = null

    constructor(nativeAd: NativeAd?, adSource: (() -> Unit)?) : this() {
        this.nativeAd = nativeAd
        this.adSource = adSource
    }

    /**
     * Non-null only between E and G; N dereferences it with !!, so calling N outside that window
     * throws NullPointerException.
     */
    private var binding: FooterBinding? = null

    final override fun D(bundle: Bundle?) {
        super.D(bundle)
        m0(R.style.AppBottomSheetDialogTheme_NonDrag2)
    }

    final override fun E(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bs_exit_app, group, false)
        // Each time a lookup succeeds, missingId moves to the next ID, so the exception names the
        // first required view that came back null, for example btnOk when only btnCancel exists.
        var missingId = R.id.btnCancel
        val btnCancel = q_2.t(view, R.id.btnCancel) as Button?
        if (btnCancel != null) {
            missingId = R.id.btnOk
            val btnOk = q_2.t(view, R.id.btnOk) as Button?
            if (btnOk != null) {
                missingId = R.id.nativeAdContainer
                val nativeAdContainer = q_2.t(view, R.id.nativeAdContainer) as FrameLayout?
                if (nativeAdContainer != null) {
                    val root = view as LinearLayout
                    binding = FooterBinding(root, btnCancel, btnOk, nativeAdContainer, 1)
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
        val binding = binding!!
        binding.positiveButton.setOnClickListener(ExitClickListener(this, 0))
        binding.negativeButton.setOnClickListener(ExitClickListener(this, 1))

        val container = binding.contentFrame
        // The container gets false first, then true only when an ad is present, so without an ad
        // the first call is the only one it receives.
        l5.f_2.M(container, false)

        val nativeAd = nativeAd
        if (nativeAd != null) {
            l5.f_2.M(container, true)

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
