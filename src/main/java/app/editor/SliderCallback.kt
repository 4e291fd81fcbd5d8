/*
 * Feeds bitmaps and slider values to a ColorBWFragment, with kind choosing the path. Kinds 0 and 1
 * pass a Bitmap to onBitmap, where kind 0 stores the origin unless saveRequested and kind 1 shows
 * the preview. All other kinds pass a Number to onValue.
 */
package app.editor

import android.graphics.Bitmap

class SliderCallback(
    val owner: ColorBWFragment,
    val kind: Int
) : (Any?) -> Unit {

    private fun onBitmap(bitmap: Bitmap) {
        when (kind) {
            0 -> {
                if (!owner.saveRequested) {
                    owner.originBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    owner.width = bitmap.width
                    owner.height = bitmap.height

                    owner.bitmapLiveData.postValue(bitmap.copy(Bitmap.Config.ARGB_8888, true))

                }
            }
            else -> {
                //Preview
                owner.binding!!.previewImage.setImageBitmap(bitmap)
            }
        }
    }

    private fun onValue(value: Int) {
        when (kind) {
            2 -> {
                owner.progress = value
                // Both value paths finish with applyChange, using the current angle.
                owner.applyChange(owner.angle)
            }
            else -> {
                // The value is shifted by one, so slider value 0 gives angle 1 and 89 gives 90.
                owner.angle = value + 1
                owner.applyChange(owner.angle)

            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                onBitmap(p1 as Bitmap)
            }
            1 -> {
                onBitmap(p1 as Bitmap)
            }
            2 -> {
                // Any Number type is accepted and truncated to Int, so 12.7f becomes 12.
                onValue((p1 as Number).toInt())
            }
            else -> {

                onValue((p1 as Number).toInt())
            }
        }
    }
}
