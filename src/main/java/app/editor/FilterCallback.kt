/*
 * Routes results to a LinientFragment by kind. Kind 0 records the bitmap and its size as the
 * owner's origin, unless a save is pending, and posts a copy to bitmapLiveData. Kind 1 ignores the
 * argument and calls renderResult, and any other kind shows the bitmap on bottomButton.
 */
package app.editor

import android.graphics.Bitmap
import android.widget.ImageView

class FilterCallback(
    val owner: LinientFragment,
    val kind: Int
) : (Any?) -> Unit {

    private fun handlePreview(bitmap: Bitmap) {
        when (kind) {
            0 -> {
                // Once saveRequested is set, incoming bitmaps no longer replace the stored origin
                // or the posted preview.
                if (!owner.saveRequested) {
                    owner.originBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    owner.width = bitmap.width
                    owner.height = bitmap.height

                    //Simply update previewBitmap bitmap
                    owner.bitmapLiveData.postValue(bitmap.copy(Bitmap.Config.ARGB_8888, true))

                }
            }
            else -> {
                //Preview
                (owner.binding!!.bottomButton as ImageView).setImageBitmap(bitmap)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                handlePreview(p1 as Bitmap)
            }
            1 -> {
                owner.renderResult()
            }
            else -> {
                handlePreview(p1 as Bitmap)
            }
        }
    }
}
