package app.editor

import android.graphics.Bitmap
import app.gradient.model.TextBorder
import kotlin.jvm.internal.Lambda

/**
 * Observer callback for AddTextFragment. kind selects how the value is applied.
 */
class SettingCallback(
    private val fragment: AddTextFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Kind 3 sets the border color. Every other color kind sets the text color.
     */
    fun dispatch(color: Int) {
        if (kind == 3) {
            fragment.borderColor = color
            AddTextFragment.applyBorder(fragment)
        } else {
            fragment.textColor = color
            fragment.mPhotoEditor.setTextColor(color)
        }
    }

    /**
     * Each branch casts o to its expected type, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val bitmap = o as Bitmap
                // Incoming bitmaps are ignored while a save is in progress. lastFlag receives the
                // bitmap height.
                if (!fragment.isSaving) {
                    fragment.imageWidth = bitmap.width
                    fragment.lastFlag = bitmap.height
                    fragment.binding!!.photoEditorView.source.setImageBitmap(bitmap)
                }
            }

            1 -> {
                fragment.textBorder = o as TextBorder
                AddTextFragment.applyBorder(fragment)
            }

            2 -> {
                fragment.mPhotoEditor.addEmoji(o as String)
                fragment.emojiBS.dismiss()
            }

            else -> dispatch((o as Number).toInt())
        }
    }
}
