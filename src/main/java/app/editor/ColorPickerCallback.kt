package app.editor

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable

/**
 * kind selects the branch: 0 takes the source bitmap, 1 the preview bitmap, 2 the first color, any
 * other value the second color.
 */
class ColorPickerCallback(
    val owner: ArcBorderFragment,
    val kind: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val bm = value as Bitmap
                if (!owner.saved) {
                    // The kept original is a mutable copy; nothing is replaced once saved is true.
                    bm.copy(Bitmap.Config.ARGB_8888, true).also { owner.originalBitmap = it }
                    owner.width = bm.width
                    owner.height = bm.height
                    // The first preview is drawn here, as this runs once the view has started.
                    owner.updatePreview()
                }
            }

            1 -> {
                val bm = value as Bitmap

                owner.binding!!.previewImage.setImageBitmap(bm)
            }

            2 -> {

                // Accepts any Number; toInt truncates wider values.
                val color = (value as Number).toInt()
                owner.color1 = color

                owner.binding!!.firstIcon.setImageDrawable(ColorDrawable(owner.color1))
            }

            else -> {
                val color = (value as Number).toInt()
                owner.color2 = color

                owner.binding!!.secondIcon.setImageDrawable(ColorDrawable(owner.color2))
            }
        }
    }
}
