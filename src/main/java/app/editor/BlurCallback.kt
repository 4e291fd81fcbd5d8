/*
 * Blurs a bitmap handed to the callback, or shows it unchanged, depending on kind. invoke casts
 * the argument to Bitmap and passes it to applyBlur. With kind 0 the image is downscaled, blurred
 * through RenderScript and a copy is posted to the owner's previewLiveData. Any other kind puts
 * the bitmap straight into the owner's imgPreview.
 */
package app.editor

import android.graphics.Bitmap
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt

class BlurCallback(
    val owner: SubmenuFragment,
    val kind: Int
) : (Any?) -> Unit {

    private fun applyBlur(bitmap: Bitmap) {
        when (kind) {
            0 -> {
                // A null context, as on a detached fragment, means nothing is drawn or posted.
                owner.context?.let { theContext ->
                    try {
                        val rwidth: Int = bitmap.width
                        val rheight: Int = bitmap.height
                        val radius = 16.0f
                        // Working at 30 percent keeps the blur cheap, and the result keeps that
                        // reduced size, so a 1000x800 input becomes 300x240.
                        val scale = 0.3f
                        val width = (rwidth * scale).roundToInt()
                        val height = (rheight * scale).roundToInt()

                        //Downscale before blurring
                        val outr = Bitmap.createScaledBitmap(bitmap, width, height, false)
                        val outBitmap = Bitmap.createBitmap(outr)

                        val rs = RenderScript.create(theContext)
                        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                        val tmpIn = Allocation.createFromBitmap(rs, outr)
                        val tmpOut = Allocation.createFromBitmap(rs, outBitmap)
                        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 16 is within
                        // range.
                        theIntrinsic.setRadius(radius)
                        theIntrinsic.setInput(tmpIn)
                        theIntrinsic.forEach(tmpOut)
                        tmpOut.copyTo(outBitmap)
                        // Releases the native RenderScript objects; an exception earlier skips
                        // these steps and is only printed, with nothing posted.
                        tmpIn.destroy()
                        tmpOut.destroy()
                        theIntrinsic.destroy()
                        rs.destroy()

                        // Observers get a separate copy, so recycling outBitmap on the next line
                        // does not touch what they display.
                        owner.previewLiveData.postValue(outBitmap.copy(Bitmap.Config.ARGB_8888, true))
                        outBitmap.recycle()

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            }
            else -> {
                //Preview
                owner.binding!!.imgPreview.setImageBitmap(bitmap)
            }
        }
    }

    override fun invoke(p1: Any?) {
        // An argument that is not a Bitmap throws ClassCastException here.
        applyBlur(p1 as Bitmap)
    }
}
