package app.editor

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda

/**
 * Callbacks of [NeonBorderFragment]: loaded bitmaps, option changes and preview updates.
 */
internal class EditorActionHandler(private val owner: NeonBorderFragment, private val caseIndex: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            // Source bitmap loaded
            0 -> {
                val result = p as Bitmap
                val fragment = owner
                // A bitmap arriving after isSaved is set is ignored.
                if(!fragment.isSaved){
                    // Two separate mutable ARGB_8888 copies, so originalBitmap and the published
                    // preview never share pixels.
                    fragment.originalBitmap = result.copy(Bitmap.Config.ARGB_8888, true)
                    fragment.viewWidth = result.width
                    fragment.viewHeight = result.height
                    fragment.previewBitmap.setValue(result.copy(Bitmap.Config.ARGB_8888, true))
                }
            }

            1 -> {
                // The value is only type-checked; a non-String throws. The preview is rebuilt from
                // the fragment's own state.
                p as String
                owner.drawBorder()
            }

            // Direction selected
            2 -> {
                owner.gradientStyle = p as String
                owner.drawBorder()
            }

            // Colors changed
            3 -> {
                // Same as case 1: an IntArray is required, but its contents are not read here.
                p as IntArray
                owner.drawBorder()
            }

            // Processed bitmap ready for the preview
            else -> {
                val bm = p as Bitmap
                owner.binding!!.imgPreview.setImageBitmap(bm)
            }
        }
        return Unit
    }
}
