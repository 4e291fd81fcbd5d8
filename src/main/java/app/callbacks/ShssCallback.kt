/*
 * Passes one value into one of four edits on the activity, picked by kind. Kind 0 switches touch
 * blocking and the progress view together. Kind 1 shows a bitmap and, on first load, scales it and
 * adds the stay-home text. Kind 2 applies an Int as text color and stores it in pendingRotation.
 * Any other kind stores an Int in adIndex and sets it as the current text's background.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.util.Log
import android.view.WindowManager
import app.gradient.model.ShapeType
import app.photoeditor.TextAttribute
import app.text.TextStyle
import b6.h_2
import com.pn.circleprofilepicture.SHSSActivity

class ShssCallback(
    private val activity: SHSSActivity,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val status = value as Boolean
                // Block touches while the progress indicator is shown
                if (status) {
                    activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                h_2.setVisible(activity.binding.hudBinding.hudInProgress, status)
                Unit
            }

            1 -> {
                val bitmap = value as Bitmap
                // Once isEdited is set, a new bitmap only replaces the shown image; the scaling,
                // size fields and text are set up only while it is false.
                if (activity.isEdited) {
                    activity.binding.editorView.source.setImageBitmap(bitmap)
                } else {
                    var scaledBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    // Downscale images wider than the screen plus a margin
                    val targetWidth = activity.screenWidth + 500
                    var mScale = 1f
                    if (scaledBitmap.width > targetWidth) {
                        // Example: on a 1080-pixel screen the limit is 1580, so a 3160-pixel-wide
                        // bitmap gets scale 0.5 and both sides are halved. Narrower bitmaps keep
                        // scale 1.
                        mScale = targetWidth.toFloat() / scaledBitmap.width
                    }
                    if (mScale > 0) {
                        // If createBitmap throws, the scale is logged and scaledBitmap stays the
                        // unscaled copy.
                        try {
                            val matrix = Matrix()
                            matrix.setScale(mScale, mScale)
                            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
                        } catch (e: Exception) {
                            Log.d("SHSSActivity", "Ignore exception, mScale $mScale")
                            e.printStackTrace()
                        }
                    }
                    if (activity.shapeType == ShapeType.CIRCLE) {
                        scaledBitmap = h_2.y(scaledBitmap)
                    }
                    activity.imageWidth = scaledBitmap.width
                    activity.imageHeight = scaledBitmap.height
                    activity.binding.editorView.source.setImageBitmap(scaledBitmap)
                    val textStyle = TextStyle()
                    // The color comes from pendingRotation, the field kind 2 writes, so a color
                    // picked earlier is applied to the new text.
                    textStyle.setColor(activity.pendingRotation)
                    textStyle.attributes[TextAttribute.SIZE] = activity.fontSize
                    textStyle.setGravity(activity.textGravity)
                    activity.photoEditor.addText(activity.stayHomeText + " " + activity.staySafeText, textStyle)
                    val view = activity.photoEditor.currentTextView
                    if (view != null) {
                        view.setShadowLayer(view.textSize, 0f, 0f, Color.TRANSPARENT)
                    }
                    // This is 15 scaled pixels: at scaledDensity 2 that is 30, giving 60 left and
                    // right and 30 top and bottom.
                    val padding = (15f * activity.resources.displayMetrics.scaledDensity).toInt()
                    activity.photoEditor.setTextPadding(padding * 2, padding, padding * 2, padding)
                }
                Unit
            }

            2 -> {
                val color = value as Int
                activity.pendingRotation = color
                activity.photoEditor.setTextColor(color)
                Unit
            }

            else -> {
                val color = value as Int
                activity.adIndex = color
                activity.photoEditor.currentTextView?.setBackgroundColor(color)
                Unit
            }
        }
    }
}
