/*
 * Applies results from BlurActivity's work. Case 0 toggles a busy state from a Boolean, and every
 * other case shows a finished Bitmap.
 */
package app.callbacks

import android.graphics.Bitmap
import android.view.WindowManager
import android.widget.ImageView
import b6.h_2
import com.pn.circleprofilepicture.BlurActivity

/**
 * Callback used by BlurActivity; [caseId] selects which action runs.
 */
class BlurCallback(
    val activity: BlurActivity,
    val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (caseId) {
            0 -> {
                val progress = p0 as Boolean
                if (progress) {
                    // While the value is true the window ignores touches; a later false clears the
                    // flag.
                    activity.window
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                val progressView = activity.binding.hudInProgress
                h_2.setVisible(progressView, progress)
            }

            else -> {
                // Showing the result also resets loadingState, which ActivityCallback2 kind 0 set
                // to true beforehand.
                val output = p0 as Bitmap
                (activity.binding.previewImage as ImageView).setImageBitmap(output)
                activity.loadingState.value = false
            }
        }
    }
}
