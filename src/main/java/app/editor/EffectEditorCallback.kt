/*
 * Serves several editor callbacks chosen by id: id 0 sets or clears window flag 16 from a Boolean,
 * id 3 loads a named overlay from kitesDir, fits it to the image and publishes it to
 * thumbsLiveData, and the other ids hand a Bitmap to applyBitmap. The base frame and the
 * imageWidth/imageHeight that id 1 stores are read by id 3's scaling and by the compositing
 * branch, so both rely on a base frame having arrived first.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Region
import app.gradient.model.ShapeType
import b6.h_2
import kotlin.jvm.internal.Lambda
import java.io.File

// One class serves several callbacks of the effect editor; the id picks which one this instance is.
class EffectEditorCallback(val owner: KiteOverlayFragment, val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                if (p1 as Boolean) {
                    // 16 is passed as both value and mask, so only that bit changes; the false
                    // branch clears the same bit.
                    owner.requireActivity().window.setFlags(16, 16)
                } else {
                    owner.requireActivity().window.clearFlags(16)
                }
                h_2.setVisible(owner.binding.hudBinding.hudInProgress, p1)
            }
            1 -> {
                (p1 as Bitmap).applyBitmap()
            }
            2 -> {
                (p1 as Bitmap).applyBitmap()
            }
            3 -> {
                owner.overlayTitle = p1 as String
                // overlayTitle is stored even when decoding fails. A null from decodeFile publishes
                // nothing.
                File(owner.kitesDir, owner.overlayTitle!!).absolutePath.let { path ->
                    BitmapFactory.decodeFile(path)?.let { bm ->
                        var copyBm = bm.copy(Bitmap.Config.ARGB_8888, true)
                        // Each axis scales on its own: a 500x500 file on a 1000x2000 image gives
                        // 2.0 and 4.0, so it is stretched to 1000x2000.
                        val scaleW = owner.imageWidth.toFloat().div(copyBm.width)
                        val scaleH = owner.imageHeight.toFloat().div(copyBm.height)
                        val matrix = Matrix()
                        matrix.postScale(scaleW, scaleH)
                        copyBm = Bitmap.createBitmap(copyBm, 0, 0, copyBm.width, copyBm.height, matrix, false)
                        if (owner.getViewModel().shapeType == ShapeType.CIRCLE) {
                            val canvas = Canvas(copyBm)
                            val path1 = Path()
                            // DIFFERENCE clips to everything outside the centred circle of radius
                            // width/2, so CLEAR erases that area; on 1000x2000 the bands above
                            // y=500 and below y=1500 turn transparent as well.
                            path1.addCircle((copyBm.width / 2.0f), (copyBm.height / 2.0f), (copyBm.width / 2.0f), Path.Direction.CW)
                            canvas.clipPath(path1, Region.Op.DIFFERENCE)
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                        }
                        owner.thumbsLiveData.value = copyBm
                    }
                }
            }
            else -> {
                (p1 as Bitmap).applyBitmap()
            }
        }
        return Unit
    }

    fun Bitmap.applyBitmap() {
        when (id) {
            1 -> if (!owner.saveRequested) {
                // Two separate copies keep the stored base apart from the published preview, and
                // saveRequested freezes the base.
                owner.lastBitmap = this.copy(Bitmap.Config.ARGB_8888, true)
                owner.imageWidth = this.width
                owner.imageHeight = this.height
                owner.previewLiveData.value = this.copy(Bitmap.Config.ARGB_8888, true)
            }
            2 -> owner.binding.thumbnailImage.setImageBitmap(this)
            else -> if (owner.imageWidth > 0 && owner.imageHeight > 0) {
                // Both layers are drawn unscaled at the origin, so anything beyond imageWidth x
                // imageHeight is cut off.
                val composedBitmap = Bitmap.createBitmap(owner.imageWidth, owner.imageHeight, Bitmap.Config.ARGB_8888)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                val composedCanvas = Canvas(composedBitmap)
                composedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                composedCanvas.drawBitmap(
                        owner.lastBitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG)
                )
                composedCanvas.drawBitmap(this, 0f, 0f, paint)

                // Observers receive a copy, so recycling composedBitmap does not affect the
                // published bitmap.
                owner.previewLiveData.value = composedBitmap.copy(Bitmap.Config.ARGB_8888, true)
                composedBitmap.recycle()
            }
        }
    }
}
