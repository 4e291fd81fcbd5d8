/*
 * Handles two kinds of event for XmasBgActivity. Case 0 toggles a busy state from a Boolean, and
 * every other case takes an emoji String.
 */
package app.callbacks

import android.view.WindowManager
import app.utils.BitmapUtils
import hud.ProgressOverlay
import com.pn.circleprofilepicture.XmasBgActivity

/**
 * Callback used by XmasBgActivity; [caseId] selects which action runs.
 */
class XmasBgCallback(
    val activity: XmasBgActivity,
    val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (caseId) {
            0 -> {
                val progress = p0 as Boolean
                // While the value is true the window ignores touches, and false clears the flag.
                // The overlay's visibility gets the same value.
                if (progress) {
                    activity.window
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                // The decor binding field must be a ProgressOverlay, or the cast throws
                // ClassCastException.
                val progressView = (activity.binding.decor as ProgressOverlay).hudInProgress
                BitmapUtils.setVisible(progressView, progress)
            }

            else -> {
                // Every other case adds the emoji only when photoEditor is set, but always
                // dismisses emojiSheet.
                val unicode = p0 as String
                activity.photoEditor?.addEmoji(unicode)
                activity.emojiSheet.dismiss()
            }
        }
    }
}
