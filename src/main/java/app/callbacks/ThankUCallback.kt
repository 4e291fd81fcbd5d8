package app.callbacks

import android.view.WindowManager
import b6.h_2
import com.pn.circleprofilepicture.ThankUActivity

/**
 * Callback used by ThankUActivity; [caseId] selects which action runs.
 */
class ThankUCallback(
    val activity: ThankUActivity,
    val caseId: Int
) : Function1<Any?, Unit> {

    /**
     * Case 2 sets the current text's color and records it as selectedIndex. Every other case
     * records it as secondIndex and paints it behind the current text. With no current text, only
     * the index changes.
     */
    fun applyColor(color: Int) {
        when (caseId) {
            2 -> {
                activity.selectedIndex = color
                activity.photoEditor.setTextColor(color)
            }
            else -> {
                activity.secondIndex = color
                val currentText = activity.photoEditor.currentTextView
                if (currentText != null) {
                    currentText.setBackgroundColor(color)
                }
            }
        }
    }

    override fun invoke(p0: Any?) {
        when (caseId) {
            0 -> {
                // True makes the window ignore touches while the progress view is shown, and false
                // restores touch input. Any value other than a Boolean throws here.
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
                val progressView = activity.binding.hudBinding.hudInProgress
                h_2.setVisible(progressView, progress)
            }

            1 -> {
                val unicode = p0 as String
                activity.photoEditor.addEmoji(unicode)
                activity.emojiSheet.dismiss()
            }

            2 -> {
                val color = (p0 as Number).toInt()
                applyColor(color)
            }

            else -> {
                val color = (p0 as Number).toInt()
                applyColor(color)
            }
        }
    }
}
