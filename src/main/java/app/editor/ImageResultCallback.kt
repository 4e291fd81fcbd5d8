package app.editor

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

/**
 * Index 0 loads the source bitmap, 1 re-renders the preview on a colour array change, and others
 * show the bitmap in imgPreview.
 */
class ImageResultCallback(val fragment: SweepientFragment, val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.index) {
            0 -> this.handleBitmap(value as Bitmap)
            1 -> {
                value as IntArray
                SweepientFragment.renderPreview(this.fragment)
            }
            else -> this.handleBitmap(value as Bitmap)
        }
        return Unit
    }

    fun handleBitmap(it: Bitmap) {
        when (this.index) {
            // There is no saved check here, so every bitmap on index 0 replaces originBmp and
            // its size.
            0 -> {
                // Separate mutable copies keep originBmp and resultBitmap from sharing pixels.
                val originBitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                this.fragment.originBmp = originBitmap
                this.fragment.width = it.width
                this.fragment.height = it.height
                this.fragment.resultBitmap.value = it.copy(Bitmap.Config.ARGB_8888, true)
            }
            else -> {
                val imgPreview2 = fragment.binding!!.previewImage
                imgPreview2.setImageBitmap(it)
            }
        }
    }
}
