/*
 * Receives bitmaps as a one-argument function for an AdjustFragment. A non-zero kind shows each
 * bitmap in the preview. Kind 0, unless a save was requested, stores separate mutable ARGB_8888
 * copies as the original and the result.
 */
package app.editor

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

class BitmapCallback(
    private val fragment: AdjustFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    fun onBitmap(bitmap: Bitmap) {
        if (kind != 0) {
            fragment.binding!!.imgPreview.setImageBitmap(bitmap)
        } else {
            if (!fragment.saveRequested) {
                fragment.originalBitmap = bitmap.copy(
                    Bitmap.Config.ARGB_8888,
                    true
                )
                fragment.resultBitmap.value = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
    }

    override fun invoke(p1: Any?) {
        onBitmap(p1 as Bitmap)
    }
}
