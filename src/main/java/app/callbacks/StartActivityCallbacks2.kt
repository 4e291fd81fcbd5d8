/*
 * Routes results for StartActivity. One class serves as both its activity-result callback and its
 * native-ad listener, and the integer type fixed at construction picks the branch that runs. The
 * result branches store permission answers in activity.pref, finish Google sign-in through
 * Firebase Auth, and log an analytics event before cropping a gallery or camera image. They then
 * chain the crop result, the editor launch and the ShareActivity launch through the activity's
 * launchers. Each branch casts value to the type it expects, so T must match the contract
 * registered for that type.
 */
package app.callbacks

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.edit
import app.ads.populateMediumAdView
import app.ads.populateSmallAdView
import app.common.ParcelReader
import app.gradient.model.ShapeType
import app.util.showToast
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.GoogleAuthProvider
import com.pn.circleprofilepicture.BlurActivity
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.HIDActivity
import com.pn.circleprofilepicture.IGSquareActivity
import com.pn.circleprofilepicture.R
import com.pn.circleprofilepicture.SHSSActivity
import com.pn.circleprofilepicture.ShapeBackgroundActivity
import com.pn.circleprofilepicture.ShareActivity
import com.pn.circleprofilepicture.StartActivity
import com.pn.circleprofilepicture.ThankUActivity

// type selects the handled result: 0-9 for activity results, 10 and above for native ads
class StartActivityCallbacks<T>(
    private val activity: StartActivity,
    private val type: Int
) : ActivityResultCallback<T>, NativeAd.OnNativeAdLoadedListener {

    override fun onActivityResult(value: T) {
        when (type) {
            // The asked flag is written whatever the answer, and the answer itself goes under
            // notification_permission; a denial also shows a toast.
            0 -> {
                val isGranted = value as Boolean
                if (isGranted) {
                    activity.pref.edit {
                        putBoolean("notification_permission_asked", true)
                        putBoolean("notification_permission", true)
                    }
                } else {
                    showToast(activity, R.string.no_notification_show)
                    activity.pref.edit {
                        putBoolean("notification_permission_asked", true)
                        putBoolean("notification_permission", false)
                    }
                }
            }

            1 -> {
                // The loop handles a multiple-permission result. all stays true only if every
                // entry maps to true, so {write=true, read=false} leads to the dialog. An empty
                // map counts as all granted.
                var all = true
                for (entry in (value as Map<*, *>).entries) {
                    if (!(entry.value as Boolean)) all = false
                }
                if (all) {
                    activity.pref.edit {
                        putBoolean("EXTERNAL_WRITE_PERMISSION", true)
                    }
                    activity.initialize()
                } else {
                    // Because the dialog is not cancelable, its only dismissal path is the
                    // positive button, which is wired to StartDialogClickListener in mode 0.
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.app_permission_required)
                        .setPositiveButton(R.string.exit, StartDialogClickListener(activity, 0))
                        .setCancelable(false)
                        .create().show()
                }
            }

            2 -> {
                val activityResult = value as ActivityResult
                // -1 is the value of RESULT_OK, so any other result code, such as a cancelled
                // sign-in screen, is ignored without a message.
                if (activityResult.resultCode == -1) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                    try {
                        // getResult throws ApiException when sign-in failed. The account's ID
                        // token becomes a Firebase credential, and completion goes to
                        // StartLoginCompleteListener in mode 0, registered scoped to the activity.
                        val account = task.getResult(ApiException::class.java)
                        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                        activity.auth!!.signInWithCredential(credential)
                            .addOnCompleteListener(activity, StartLoginCompleteListener(activity, 0))
                    } catch (e: ApiException) {
                        ParcelReader.logError("Google sign in failed")
                        e.printStackTrace()
                    }
                }
            }

            3 -> {
                // The content picker returns null when the user backs out without choosing, and
                // that ends in a toast instead of a crop.
                val uri = value as Uri?
                if (uri != null) {
                    // The try block catches any Exception from logging, including a null analytics
                    // field, so such a failure does not stop startCrop.
                    try {
                        val bundle = Bundle().apply {
                            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "gallery")
                        }
                        activity.analytics!!.logEvent("select_image", bundle)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.startCrop(uri)
                } else {
                    showToast(activity, "Unable to access image file or data not provided by other application")
                }
            }

            4 -> {
                val result = value as ActivityResult
                if (result.resultCode == -1) {
                    try {
                        val bundle = Bundle().apply {
                            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "camera")
                        }
                        activity.analytics!!.logEvent("select_image", bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Unlike the gallery branch, startCrop receives null here rather than a Uri.
                    activity.startCrop(null)
                }
            }

            5 -> {
                val result = value as ActivityResult
                // The extra is read before the result code is checked, so both the success branch
                // and the 204 branch can use it.
                val data: c9.g_2? = result.data?.getParcelableExtra<c9.g_2>("CROP_IMAGE_EXTRA_RESULT")

                if (result.resultCode == RESULT_OK) {
                    data!!

                    // is_circle defaults to true, so a crop result without the extra is stored as
                    // CIRCLE.
                    val isCircle = result.data!!.getBooleanExtra("is_circle", true)
                    activity.pref.edit {
                        putString("shape_type", if (isCircle) ShapeType.CIRCLE.name else ShapeType.SQUARE.name)
                    }

                    // The Intent starts out aimed at EditImageActivity. A selectedAction that
                    // matches one of the listed keys swaps in that screen's class, and any other
                    // value, including an empty one, keeps the editor.
                    val intent = Intent(activity, EditImageActivity::class.java).apply {
                        when (activity.selectedAction) {
                            "ShapeBackground" -> setClass(activity, ShapeBackgroundActivity::class.java)
                            "HID15Aug" -> setClass(activity, HIDActivity::class.java)
                            "thanku" -> setClass(activity, ThankUActivity::class.java)
                            "shss" -> setClass(activity, SHSSActivity::class.java)
                            "BlurImage" -> setClass(activity, BlurActivity::class.java)
                            "igSquare" -> setClass(activity, IGSquareActivity::class.java)
                        }
                    }
                    activity.settingsLauncher.launch(intent)
                } else if (result.resultCode == 204) {
                    // On result code 204 only a stack trace is printed and nothing is launched;
                    // other non-OK codes do nothing.
                    data!!.c.printStackTrace()
                }
            }

            6 -> {
                val result = value as ActivityResult
                // selectedAction is cleared before the result code is checked, so a cancelled
                // editor also resets it.
                activity.selectedAction = ""
                if (result.resultCode == RESULT_OK) {
                    val resultData = result.data!!
                    val path = resultData.getStringExtra("path")
                    val uri = resultData.data
                    val intent = Intent(activity, ShareActivity::class.java).apply {
                        putExtra("isWallpaper", false)
                        // A missing path is forwarded as an empty string, and the uri is set as
                        // both a string extra and the Intent data only when it is present.
                        if (path != null) putExtra("path", path) else putExtra("path", "")
                        if (uri != null) {
                            putExtra("uri", uri.toString())
                            data = uri
                        }
                    }
                    activity.interstitialLauncher.launch(intent)
                }
            }

            7 -> {
                val result = value as ActivityResult
                activity.selectedAction = ""
                if (result.resultCode == RESULT_OK) {
                    val resultData = result.data!!
                    val path = resultData.getStringExtra("path")
                    val uri = resultData.data
                    // Unlike type 6, path and data are forwarded even when null, and isWallpaper
                    // is true.
                    val intent = Intent(activity, ShareActivity::class.java).apply {
                        putExtra("path", path)
                        putExtra("isWallpaper", true)
                        data = uri
                    }
                    activity.interstitialLauncher.launch(intent)
                }
            }

            8 -> {
                // A loaded interstitial is shown; otherwise a load is requested and nothing is
                // shown for this result.
                if (activity.interstitialAd != null) activity.interstitialAd!!.show(activity)
                else activity.loadInterstitialAd()
            }

            else -> {
                // The default branch catches type 9 and any other unlisted type, and it treats
                // value as a Boolean permission answer.
                if (value as Boolean) {
                    activity.launchCamera()
                } else {
                    showToast(activity, "Storage permission denied, can't save image")
                }
            }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        when (type) {
            10 -> {
                // A destroyed activity gets no view, so the ad is destroyed at once and the method
                // returns.
                if (activity.isDestroyed) {
                    ad.destroy()
                    return
                }
                // An ad that arrives while adLoaderOne still reports loading is not shown.
                if (!activity.adLoaderOne!!.isLoading) {
                    with(activity.binding) {
                        // Earlier children are removed first, so a newly loaded ad replaces the
                        // previous one instead of stacking beside it.
                        if (nativeAdContainer.childCount > 0) nativeAdContainer.removeAllViews()
                        // Tablets get the medium layout and other devices the small one, as in
                        // ShareNativeAdListener.
                        if (activity.resources.getBoolean(R.bool.isTablet)) {
                            val adView = activity.layoutInflater.inflate(
                                R.layout.native_ad_layout_medium, nativeAdContainer, false
                            ) as NativeAdView
                            populateMediumAdView(ad, adView, nativeAdContainer)
                        } else {
                            val adView = activity.layoutInflater.inflate(
                                R.layout.native_ad_layout_small, nativeAdContainer, false
                            ) as NativeAdView
                            val rootNativeAdContainer = nativeAdContainer
                            populateSmallAdView(ad, adView, rootNativeAdContainer)
                        }
                    }
                }
            }

            else -> {
                // The ad is kept only while isLoading returns false. Otherwise it is dropped.
                if (!activity.adLoaderTwo!!.isLoading) {
                    // Unlike type 10, this branch does not check isDestroyed before storing the
                    // ad.
                    activity.adHelper = ad
                }
            }
        }
    }
}
