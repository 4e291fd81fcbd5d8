/*
 * Handles two kinds of event for HIDActivity. Case 0 toggles a busy state from a Boolean and
 * blocks touches while it is true; every other case applies a selected Country. A selection
 * rebuilds the watermarked photo, replaces all editor text with a greeting and the country's date,
 * and loads the country's flag file if that file exists.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import hud.ProgressOverlay
import app.gradient.model.Country
import app.text.TextStyle
import b6.h_2
import com.bumptech.glide.Glide
import com.pn.circleprofilepicture.HIDActivity
import com.pn.circleprofilepicture.R
import java.io.File

/**
 * Callback used by HIDActivity; [caseId] selects which action runs.
 */
class HIDCallback(
    val activity: HIDActivity,
    val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (caseId) {
            0 -> {
                val progress = p0 as Boolean
                if (progress) {
                    activity.window
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                val progressView = (activity.binding.progressView as ProgressOverlay).hudInProgress
                h_2.setVisible(progressView, progress)
            }

            else -> {
                val country = p0 as Country
                activity.selectedCountry = country
                val binding = activity.binding
                binding.titleText.setText(country.name)
                val flagFile = File(
                    activity.flagsPath + "/" + country.flag
                )
                // photoBitmap must already be set, because the !! throws otherwise. The mutable
                // ARGB_8888 copy is the bitmap that is stored and shown.
                val scaledBitmap = activity.createWatermarkedBitmap(activity.photoBitmap!!)
                val copy = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)
                activity.scaledBitmap = copy
                (binding.startLabel as ImageView).setImageBitmap(copy)
                val textStyleBuilder = TextStyle()
                textStyleBuilder.setColor(Color.WHITE)
                // Clearing first means choosing another country replaces the earlier texts instead
                // of adding to them. Spaces in the greeting become line breaks, so each word sits
                // on its own line.
                activity.photoEditor!!.clearAllViews()
                val happyIndependence = activity.getString(R.string.happy_independence_day)
                activity.photoEditor!!.addText(happyIndependence.replace(" ", "\n"), textStyleBuilder)
                activity.photoEditor!!.setTextGravity(17)
                activity.photoEditor!!.addText(country.date, textStyleBuilder)
                // A missing flag file leaves the preview and the editor source unchanged. If
                // decoding fails, decodeFile returns null and only the Glide preview is updated.
                if (flagFile.exists()) {
                    val diskCacheStrategy = Glide.with(activity)
                        .load(flagFile)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    diskCacheStrategy.into(binding.previewImage)
                    val decodedFlag = BitmapFactory.decodeFile(flagFile.absolutePath)
                    if (decodedFlag != null) {
                        activity.photoEditor!!.setSourceBitmap(decodedFlag)
                    }
                }
            }
        }
    }
}
