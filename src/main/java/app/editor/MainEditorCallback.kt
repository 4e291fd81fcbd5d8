/*
 * Handles several editor callbacks selected by id: id 0 toggles window flag 16 and hands the
 * Boolean to BitmapUtils.setLoading, id 3 turns a file name into a fitted overlay for
 * adapterItems, and the remaining ids route a Bitmap through applyBitmap. Id 1 writes
 * previewBitmap, imageWidth and imageHeight, which id 3's scaling and the compositing branch read,
 * so they depend on id 1 having run.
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
import android.widget.LinearLayout
import app.gradient.model.ShapeType
import kotlin.jvm.internal.Lambda
import java.io.File
import l5.BitmapUtils

// One class serves several callbacks of the editor; the id picks which one this instance is.
class MainEditorCallback(val owner: RepublicDayOverlayFragment, val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // p1 must be a Boolean; after this cast the same value is smart-cast for
                // setLoading below.
                if (p1 as Boolean) {
                    owner.requireActivity().window.setFlags(16, 16)
                } else {
                    owner.requireActivity().window.clearFlags(16)
                }
                BitmapUtils.setLoading(owner.binding.hudBinding.hudInProgress as LinearLayout, p1)
            }
            1 -> {
                (p1 as Bitmap).applyBitmap()
            }
            2 -> {
                (p1 as Bitmap).applyBitmap()
            }
            3 -> {
                // The name is resolved under effectDir; the !! holds because currentName was just
                // assigned a non-null String.
                owner.currentName = p1 as String
                File(owner.effectDir, owner.currentName!!).absolutePath.let { path ->
                    BitmapFactory.decodeFile(path)?.let { bm ->
                        var copyBm = bm.copy(Bitmap.Config.ARGB_8888, true)
                        // Width and height scale independently: a 400x400 file for an 800x1200
                        // image gives 2.0 and 3.0 and becomes 800x1200.
                        val scaleW = owner.imageWidth.toFloat().div(copyBm.width)
                        val scaleH = owner.imageHeight.toFloat().div(copyBm.height)
                        val matrix = Matrix()
                        matrix.postScale(scaleW, scaleH)
                        copyBm = Bitmap.createBitmap(copyBm, 0, 0, copyBm.width, copyBm.height, matrix, false)
                        if (owner.getEditorViewModel().shapeType == ShapeType.CIRCLE) {
                            val canvas = Canvas(copyBm)
                            val path1 = Path()
                            path1.addCircle((copyBm.width / 2.0f), (copyBm.height / 2.0f), (copyBm.width / 2.0f), Path.Direction.CW)
                            // Pixels outside the circle centred at (w/2, h/2) with radius w/2 are
                            // cleared, leaving a round cut-out whose diameter is the image width.
                            canvas.clipPath(path1, Region.Op.DIFFERENCE)
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                        }
                        owner.adapterItems.setValue(copyBm)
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
            // With saveRequested set, incoming frames are dropped, so previewBitmap and the stored
            // size stay fixed.
            1 -> if (!owner.saveRequested) {
                owner.previewBitmap = this.copy(Bitmap.Config.ARGB_8888, true)
                owner.imageWidth = this.width
                owner.imageHeight = this.height
                owner.previewLiveData.setValue(this.copy(Bitmap.Config.ARGB_8888, true))
            }
            2 -> owner.binding.thumbnailImage.setImageBitmap(this)
            else -> if (owner.imageWidth > 0 && owner.imageHeight > 0) {
                // The guard keeps createBitmap away from a zero or negative size, which it
                // rejects; previewBitmap is drawn first and this bitmap over it, both unscaled at
                // the origin.
                val composedBitmap = Bitmap.createBitmap(owner.imageWidth, owner.imageHeight, Bitmap.Config.ARGB_8888)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                val composedCanvas = Canvas(composedBitmap)
                composedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                composedCanvas.drawBitmap(
                        owner.previewBitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG)
                )
                composedCanvas.drawBitmap(this, 0f, 0f, paint)

                // A copy is published so composedBitmap can be recycled right after.
                owner.previewLiveData.setValue(composedBitmap.copy(Bitmap.Config.ARGB_8888, true))
                composedBitmap.recycle()
            }
        }
    }
}
