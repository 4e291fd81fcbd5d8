/*
 * Receives bitmaps for a ColorRotateFragment. A non-zero kind puts the bitmap in the preview. Kind
 * 0, while no save is requested, keeps two independent mutable ARGB_8888 copies as the source and
 * the result.
 */
package app.editor

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

class ImageUpdater(private val fragment: ColorRotateFragment, private val kind: Int) :

    Lambda<Unit>(1), (Any?) -> Unit {

    fun onBitmap(bitmap: Bitmap) {
        if (kind != 0) {
            fragment.binding!!.imgPreview.setImageBitmap(bitmap)
        } else {
            if (!fragment.saveRequested) {
                fragment.sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                fragment.resultBitmap.value = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
    }

    override fun invoke(p1: Any?) {
        onBitmap(p1 as Bitmap)
    }
}
