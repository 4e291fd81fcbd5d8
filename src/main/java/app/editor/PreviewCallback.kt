/*
 * Routes each Bitmap by id: id 0 keeps one mutable copy in lastBitmap and publishes another to
 * previewLiveData, and every other id shows the bitmap unchanged in thumbnailImage.
 */
package app.editor

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.Lambda

// The id picks which preview callback this instance is.
class PreviewCallback(val owner: KiteOverlayFragment, val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> (p1 as Bitmap).sweepPreview()
            else -> (p1 as Bitmap).sweepPreview()
        }
        return Unit
    }

    fun Bitmap.sweepPreview() {
        when (id) {
            // Once saveRequested is set, frames are ignored, leaving lastBitmap as it was.
            0 -> if (!owner.saveRequested) {
                owner.lastBitmap = this.copy(Bitmap.Config.ARGB_8888, true)
                owner.previewLiveData.value = this.copy(Bitmap.Config.ARGB_8888, true)
            }
            else -> (owner.binding!!.thumbnailImage as ImageView).setImageBitmap(this)
        }
    }
}
