/*
 * Passes one value into one of three edits on the activity, picked by the kind set at
 * construction. Kind 0 takes a Boolean that switches touch blocking and the progress view
 * together. Kind 1 takes a String, adds it to the editor as an emoji and dismisses the picker. Any
 * other kind takes an Int color. Every branch returns Unit, and a value of the wrong type throws
 * ClassCastException at its cast.
 */
package app.callbacks

import android.view.WindowManager
import b6.h_2
import com.pn.circleprofilepicture.RD26JanActivity

class ActivityCallback(
    private val activity: RD26JanActivity,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val status = value as Boolean
                // Block touches while the progress indicator is shown
                if (status) {
                    activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                h_2.setVisible(activity.binding.hudBinding.hudInProgress, status)
                Unit
            }

            1 -> {
                val emojiUnicode = value as String
                val photoEditor = activity.photoEditor
                if (photoEditor != null) {
                    photoEditor.addEmoji(emojiUnicode)
                }
                val emojiPicker = activity.emojiPicker
                if (emojiPicker != null) {
                    emojiPicker.dismiss()
                }
                Unit
            }

            else -> {
                val color = value as Int
                // The color is stored before the null check, so the activity records it even when
                // no editor exists yet.
                activity.selectedColor = color
                val photoEditor = activity.photoEditor
                if (photoEditor != null) {
                    photoEditor.setTextColor(color)
                }
                Unit
            }
        }
    }
}
