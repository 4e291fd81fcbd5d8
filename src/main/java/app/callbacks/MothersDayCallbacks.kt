/*
 * One object serves both as a LiveData Observer and as a one-argument function, so the activity
 * can hand the same kind-tagged instance to an observable or to a picker. onChanged forwards to
 * invoke, which casts value according to kind.
 */
package app.callbacks

import android.view.WindowManager
import androidx.lifecycle.Observer
import app.gradient.model.TextBorder
import b6.h_2
import com.pn.circleprofilepicture.MothersDayActivity

/**
 * MothersDayActivity's callbacks, by kind: 0 the busy-state observer, 1 the chosen emoji, 2 the
 * text colour, 3 the text background colour, 4 the chosen message, 5 the chosen border.
 */
class MothersDayCallbacks(
    private val activity: MothersDayActivity,
    private val kind: Int
) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        // Any kind outside 0 to 4 falls to the border branch, so value must then be a TextBorder
        // or the cast throws.
        when (kind) {
            0 -> {
                // While busy, FLAG_NOT_TOUCHABLE makes the window ignore touches and the hud is
                // shown; false lifts both.
                val busy = value as Boolean
                if (busy) {
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                h_2.setVisible(activity.binding.hudBinding.hudInProgress, busy)
            }
            1 -> {
                // Safe calls skip both steps when the editor or the dialog is absent; the dialog
                // is dismissed only after the emoji is added.
                activity.textEditor?.addEmoji(value as String)
                activity.emojiDialog?.dismiss()
            }
            // Casting through Number accepts any boxed numeric colour, such as an Int.
            2 -> activity.textEditor?.setTextColor((value as Number).toInt())
            3 -> {
                activity.backgroundColor = (value as Number).toInt()
                MothersDayActivity.applyBorder(activity)
            }
            4 -> {
                // The new message is re-styled with the activity's current bold, italic, underline
                // and strikethrough flags, so choosing a message keeps the styling already picked.
                activity.text = value as String
                activity.textEditor?.setTextStyle(
                    activity.text, activity.isBold, activity.isItalic,
                    activity.isUnderline, activity.isStrikethrough
                )
            }
            else -> {
                activity.borderStyle = value as TextBorder
                MothersDayActivity.applyBorder(activity)
            }
        }
    }
}
