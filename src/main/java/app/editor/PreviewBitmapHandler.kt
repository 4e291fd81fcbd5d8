package app.editor

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of [ColorizeFragment]: a loaded source bitmap or a bitmap for the preview.
 */
internal class PreviewBitmapHandler(private val owner: ColorizeFragment, private val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            // Source bitmap loaded
            0 -> {
                val bitmap = p as Bitmap
                // A bitmap arriving after saveRequested is set is ignored.
                if (!owner.saveRequested) {
                    // Separate mutable ARGB_8888 copies, so owner.bitmap and the published result
                    // never share pixels.
                    owner.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    owner.resultLiveData.value = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                }
            }

            // Processed bitmap ready for the preview
            else -> {
                val bitmap = p as Bitmap
                // binding!! throws if no binding exists when a preview bitmap arrives.
                (owner.binding!!.imgPreview as ImageView).setImageBitmap(bitmap)
            }
        }
        return Unit
    }
}
