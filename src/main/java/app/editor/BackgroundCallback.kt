package app.editor

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import kotlin.jvm.internal.Lambda

// The id picks which background callback this instance is.
class BackgroundCallback(val owner: BorderFragment2, val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * ids 0 and 1 take a Bitmap. Other ids take a Number used as a color int.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                (p1 as Bitmap).feedPreview()
            }
            1 -> {
                (p1 as Bitmap).feedPreview()
            }
            else -> {
                // toInt truncates non-integer numbers. The stored color is set before the drawable
                // is built from it.
                owner.borderColor = (p1 as Number).toInt()
                owner.binding!!.previewImage.setImageDrawable(ColorDrawable(owner.borderColor))
            }
        }
        return Unit
    }

    fun Bitmap.feedPreview() {
        when (id) {
            // Once applied is set, new frames are ignored. The stored bitmap is a copy.
            0 -> if (!owner.applied) {
                owner.originBitmap = this.copy(Bitmap.Config.ARGB_8888, true)
                owner.imageWidth = this.width
                owner.imageHeight = this.height
                // The first preview is drawn here, as this runs once the view has started.
                owner.updatePreview()
            }
            else -> owner.binding!!.thumbnailImage.setImageBitmap(this)
        }
    }
}
