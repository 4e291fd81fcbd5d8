package app.editor

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.activity.e_2
import kotlin.jvm.internal.Lambda
import app.persistence.query.ColorFilterUtil

// The id picks which color filter callback this instance is.
class ColorFilterCallback(val owner: ColorFilterState, val id: Int) : Lambda<Any?>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> (p1 as Bitmap).feedPreview()
            // p1 is an IntArray passed with the stored origin and the mask. The filtered result is
            // copied before it is published.
            1 -> owner.previewLiveData.i(Bitmap.createBitmap(ColorFilterUtil.apply(owner.originBitmap, owner.circleMask, p1 as IntArray)).copy(Bitmap.Config.ARGB_8888, true))
            else -> (p1 as Bitmap).feedPreview()
        }
        return Unit
    }

    fun Bitmap.feedPreview() {
        when (id) {
            0 -> if (!owner.saveRequested) {
                owner.originBitmap = this.copy(Bitmap.Config.ARGB_8888, true)
                owner.imageWidth = this.width
                owner.imageHeight = this.height
                // The mask radius is half the width, for example 360 for a 720-wide image. It is
                // set before publishing so later filtering uses the new size.
                val radius = owner.imageWidth / 2.0f
                owner.circleMask.setRadius(radius)
                owner.previewLiveData.i(this.copy(Bitmap.Config.ARGB_8888, true))
            }
            else -> e_2.w(owner.binding!!.preview as ImageView, "binding.imgPreview", this, "bm", this)
        }
    }
}
