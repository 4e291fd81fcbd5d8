package app.editor

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.Lambda
import app.persistence.query.ColorFilterUtil

// The id picks which color filter callback this instance is.
class ColorFilterCallback(val owner: RadientFragment, val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> (p1 as Bitmap).feedPreview()
            // p1 is an IntArray passed with the stored origin and the gradient settings. The
            // filtered result is copied before it is published.
            1 -> owner.bitmapLiveData.value = Bitmap.createBitmap(ColorFilterUtil.applyGradient(owner.previewBitmap!!, owner.gradientView, p1 as IntArray)).copy(Bitmap.Config.ARGB_8888, true)
            else -> (p1 as Bitmap).feedPreview()
        }
        return Unit
    }

    fun Bitmap.feedPreview() {
        when (id) {
            0 -> if (!owner.saved) {
                owner.previewBitmap = this.copy(Bitmap.Config.ARGB_8888, true)
                owner.width = this.width
                owner.height = this.height
                // The gradient radius is half the width, for example 360 for a 720-wide image. It
                // is set before publishing so later filtering uses the new size.
                val radius = owner.width / 2.0f
                owner.gradientView.setRadius(radius)
                owner.bitmapLiveData.value = this.copy(Bitmap.Config.ARGB_8888, true)
            }
            // MainLayoutBinding's bottomRoot is the imgPreview.
            else -> (owner.binding!!.bottomRoot as ImageView).setImageBitmap(this)
        }
    }
}
