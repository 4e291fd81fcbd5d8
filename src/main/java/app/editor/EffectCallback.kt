/*
 * Runs one of five OverlayFragment handlers, chosen by kind, and each expects a different value
 * type. Kind 0 passes a bitmap to composeOverlay, kind 1 blocks or restores touches and toggles
 * the progress view, kind 2 records the source bitmap and its size, and kind 3 shows a preview.
 * Any other kind loads a named effect file, scales it to the size kind 2 stored and posts it to
 * editBitmap, so kind 2 must run first.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Region
import android.view.View
import android.view.WindowManager
import app.gradient.model.ShapeType
import b6.h_2
import java.io.File

class EffectCallback(
    val editor: OverlayFragment,
    val kind: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val oBitmap = value as Bitmap
                OverlayFragment.composeOverlay(editor, oBitmap)
            }

            1 -> {
                val status = value as Boolean
                if (status) {
                    editor.requireActivity().window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                } else
                    editor.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                h_2.setVisible(editor.binding!!.hudBinding.hudInProgress, status)

            }

            2 -> {
                val bm = value as Bitmap
                // Once applied is true, later bitmaps are ignored, so the stored origin and size
                // stay those of the last image received before applying.
                if (!editor.applied) {

                    // originBitmap and resultBitmap each get their own mutable copy, so drawing on
                    // one never changes the other or bm.
                    bm.copy(Bitmap.Config.ARGB_8888, true).also { editor.originBitmap = it }
                    editor.bitmapWidth = bm.width
                    editor.bitmapHeight = bm.height
                    editor.resultBitmap.value = bm.copy(Bitmap.Config.ARGB_8888, true)
                }
            }

            3 -> {
                val bm = value as Bitmap

                editor.binding!!.previewImage.setImageBitmap(bm)
            }

            else -> {
                val effect = value as String
                // A callback arriving while the fragment is not added returns before effectName
                // changes.
                if (!editor.isAdded) return

                editor.effectName = effect

                val binding = editor.binding!!

                // The controls are shown the first time an effect is chosen.
                // The binding's saveButton is the seekbarCO opacity bar.
                if (binding.saveButton.visibility == View.INVISIBLE) {
                    h_2.setVisible(binding.saveButton, true)
                    h_2.setVisible(binding.rotateTool, true)
                }
                // decodeFile yields null for a missing or unreadable file, and then nothing more
                // happens, though effectName was already set.
                BitmapFactory.decodeFile(
                    File(editor.effectDir, editor.effectName!!).absolutePath
                )?.let {
                    val bmp = it.copy(Bitmap.Config.ARGB_8888, true)

                    // Example: a 540×540 effect for a 1080×1080 source gives sx = sy = 2, while a
                    // 500×1000 effect gives sx = 2.16 and sy = 1.08, stretching it to fit.
                    val sx = editor.bitmapWidth / bmp.width.toFloat()
                    val sy = editor.bitmapHeight / bmp.height.toFloat()

                    // scale image
                    val matrix = Matrix().apply { postScale(sx, sy) }

                    val scaled = Bitmap.createBitmap(
                        bmp,
                        0,
                        0,
                        bmp.width,
                        bmp.height,
                        matrix,
                        false
                    )

                    val model = editor.getViewModel()
                    // For a circle shape the canvas clips to everything outside a circle centred
                    // in the bitmap with radius half its width, and CLEAR erases that area,
                    // leaving only the disc; at 1080×1080 the centre is (540, 540) and the radius
                    // is 540.
                    if (model.shapeType == ShapeType.CIRCLE) {
                        Canvas(scaled).apply {
                            clipPath(Path().apply {
                                addCircle(
                                    scaled.width / 2f,
                                    scaled.height / 2f,
                                    scaled.width / 2f,
                                    Path.Direction.CW
                                )
                            }, Region.Op.DIFFERENCE)
                            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        }
                    }

                    // set bitmap
                    editor.editBitmap.value = scaled
                }
            }
        }
    }
}
