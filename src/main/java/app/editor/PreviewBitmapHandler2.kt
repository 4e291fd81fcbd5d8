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
            // Once saveRequested is set, new source bitmaps are ignored.
            0 -> if (!this.fragment.saveRequested) {
                // Two separate mutable copies keep sourceBitmap and resultData from sharing
                // pixels.
                val copy = it.copy(Bitmap.Config.ARGB_8888, true)
                this.fragment.sourceBitmap = copy
                this.fragment.resultData.i(it.copy(Bitmap.Config.ARGB_8888, true))
            }
            else -> {
                val imgPreview2 = fragment.binding!!.imgPreview
                imgPreview2.setImageBitmap(it)
            }
        }
    }
}
