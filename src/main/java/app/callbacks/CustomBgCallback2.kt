package app.callbacks

import android.view.WindowManager
import app.utils.BitmapUtils
import com.pn.circleprofilepicture.CustomBgActivity

/**
 * Callback used by CustomBgActivity; [caseId] selects which action runs.
 */
class CustomBgCallback2(
    val activity: CustomBgActivity,
    val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (caseId) {
            0 -> {
                // True blocks touches on the whole window and shows the progress view, and false
                // restores both. A non-Boolean value throws.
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
                val progressView = activity.binding.hudInProgress.hudInProgress
                BitmapUtils.setVisible(progressView, progress)
            }

            else -> {
                // Every other case takes a color number, truncates it to Int, stores it as
                // backgroundColor and applies it to the editor view's background.
                val color = (p0 as Number).toInt()
                activity.backgroundColor = color
                activity.photoEditorView.setBackgroundColor(color)
            }
        }
    }
}
