/*
 * Handles each bitmap handed to it for a RotateFragment: index 0 stores a mutable ARGB_8888 copy
 * in bitmapLiveData until saved; any other index puts it into centerView.
 */
package app.editor

import android.graphics.Bitmap
import android.widget.ImageView

class BitmapCallback2(val rotateFragment: RotateFragment, val index: Int) :
    (Bitmap) -> Unit {
    override fun invoke(b: Bitmap) { onBitmapChanged(b) }

    fun onBitmapChanged(input : Bitmap) {
        when (index) {
            0 -> {
                if(!rotateFragment.saved)
                    rotateFragment.bitmapLiveData.value = input.copy(Bitmap.Config.ARGB_8888,true)
            }
            else -> (rotateFragment.binding!!.centerView as ImageView).setImageBitmap(input)
        }
    }
}
