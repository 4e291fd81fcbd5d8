/*
 * Bridges single-argument callbacks into KiteActivity, with kind choosing what the value means:
 * kind 0 takes a Boolean busy flag, kind 1 takes emoji text to add before closing the emoji
 * dialog, and any other kind takes a number stored as the selected text colour.
 */
package app.callbacks

import android.view.WindowManager
import b6.h_2
import com.pn.circleprofilepicture.KiteActivity

class ActivityCallback3 (private val activity: KiteActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p1 = p1 as Boolean
                if (p1) {
                    // While the busy flag is true the window ignores all touch input.
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                h_2.setVisible(activity.binding.hudBinding.hudInProgress, p1)
            }
            1 -> {
                val p1 = p1 as String
                activity.photoEditor?.addEmoji(p1)
                activity.emojiDialog?.dismiss()
            }
            else -> {
                val p1 = (p1 as Number).toInt()
                activity.selectedColor = p1
                activity.photoEditor!!.setTextColor(activity.selectedColor)
            }
        }
    }
}
