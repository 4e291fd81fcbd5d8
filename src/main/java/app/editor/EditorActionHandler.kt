package app.editor

import android.graphics.Bitmap
import androidx.activity.e_2
import kotlin.jvm.internal.Lambda
import m9.l_2

/**
 * Callbacks of [NeonBorderFragment]: loaded bitmaps, option changes and preview updates.
 */
internal class EditorActionHandler(private val owner: NeonBorderFragment, private val caseIndex: Int) :
    Lambda<Any?>(1), l_2 {
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            // Source bitmap loaded
            0 -> {
                val result = p as Bitmap
                val fragment = owner
                // A bitmap arriving after saved is set is ignored.
                if(!fragment.saved){
                    // Two separate mutable ARGB_8888 copies, so originalBitmap and the published
                    // preview never share pixels.
                    fragment.originalBitmap = result.copy(Bitmap.Config.ARGB_8888, true)
                    fragment.viewWidth = result.width
                    fragment.viewHeight = result.height
                    fragment.previewBitmap.i(result.copy(Bitmap.Config.ARGB_8888, true))
                }
            }

            1 -> {
                // The value is only type-checked; a non-String throws. The preview is rebuilt from
                // the fragment's own state.
                p as String
                owner.updatePreview()
            }

            // Direction selected
            2 -> {
                owner.direction = p as String
                owner.updatePreview()
            }

            // Colors changed
            3 -> {
                // Same as case 1: an IntArray is required, but its contents are not read here.
                p as IntArray
                owner.updatePreview()
            }

            // Processed bitmap ready for the preview
            else -> {
                val bm = p as Bitmap
                e_2.w(owner.binding!!.imgPreview, "binding.imgPreview", bm, "bm", bm)
            }
        }
        return Unit
    }
}
