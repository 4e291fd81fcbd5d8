/*
 * Routes a one-argument callback for MultiColorBorderFragment by index. Index 0 stores a new
 * source bitmap, index 1 redraws the border preview when an IntArray arrives, and any other index
 * shows the bitmap in the preview image.
 */
package app.editor

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

class ImageLoadCallback(val owner: MultiColorBorderFragment, val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.index) {
            0 -> this.handleBitmap(value as Bitmap)
            1 -> {
                value as IntArray
                MultiColorBorderFragment.drawBorderPreview(this.owner)
            }
            else -> this.handleBitmap(value as Bitmap)
        }
        return Unit
    }

    fun handleBitmap(it: Bitmap) {
        when (this.index) {
            // Once isSaved is set, new source bitmaps are ignored. Otherwise originBmp and
            // previewResult each get their own mutable copy, so the two never share pixels.
            0 -> if (!this.owner.isSaved) {
                val originBitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                this.owner.originBmp = originBitmap
                this.owner.width = it.width
                this.owner.height = it.height
                this.owner.previewResult.i(it.copy(Bitmap.Config.ARGB_8888, true))
            }
            else -> {
                val imgPreview2 = owner.binding!!.imgPreview
                imgPreview2.setImageBitmap(it)
            }
        }
    }
}
