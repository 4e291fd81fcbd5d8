package app.editor

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

/**
 * Index 0 stores each incoming bitmap as the source; any other index shows it in imgPreview.
 */
class PreviewBitmapHandler2(val fragment: ColorBalanceFragment, val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.index) {
            0 -> this.handleBitmap(value as Bitmap)
            else -> this.handleBitmap(value as Bitmap)
        }
        return Unit
    }

    fun handleBitmap(it: Bitmap) {
        when (this.index) {
            // Once saved is set, new source bitmaps are ignored.
            0 -> if (!this.fragment.saved) {
                // Two separate mutable copies keep bitmap and resultLiveData from sharing
                // pixels.
                val copy = it.copy(Bitmap.Config.ARGB_8888, true)
                this.fragment.bitmap = copy
                this.fragment.resultLiveData.value = it.copy(Bitmap.Config.ARGB_8888, true)
            }
            else -> {
                val imgPreview2 = fragment.binding!!.previewImage
                imgPreview2.setImageBitmap(it)
            }
        }
    }
}
