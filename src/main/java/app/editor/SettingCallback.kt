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
     * Kind 3 sets the text background colour inside the border. Every other colour kind sets the
     * text colour.
     */
    fun dispatch(color: Int) {
        if (kind == 3) {
            fragment.backgroundColor = color
            AddTextFragment.applyBorder(fragment)
        } else {
            fragment.textColor = color
            fragment.photoEditor.setTextColor(color)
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
                // Incoming bitmaps are ignored while a save is in progress. imageHeight receives
                // the bitmap height.
                if (!fragment.isSaving) {
                    fragment.imageWidth = bitmap.width
                    fragment.imageHeight = bitmap.height
                    fragment.binding!!.editorView.source.setImageBitmap(bitmap)
                }
            }

            1 -> {
                fragment.borderStyle = o as TextBorder
                AddTextFragment.applyBorder(fragment)
            }

            2 -> {
                fragment.photoEditor.addEmoji(o as String)
                fragment.emojiSheet.dismiss()
            }

            else -> dispatch((o as Number).toInt())
        }
    }
}
