/*
 * Dispatches values for ShapeBackgroundActivity by caseId: a Boolean busy state, a Bitmap for the
 * editor view, gradient models, an emoji or a color. Cases 3 to 6 store the received model in the
 * matching activity setting and then call drawBackground. Case 2 only calls drawBackground, and
 * the color case only publishes to the ViewModel.
 */
package app.callbacks

import android.graphics.Bitmap
import android.view.WindowManager
import android.widget.CheckBox
import b6.h_2.y as toCircleBitmap
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView
import hud.ProgressOverlay
import app.gradient.model.LinearModel
import app.gradient.model.RadialModel
import app.gradient.model.StripeModel
import app.gradient.model.SweepModel
import b6.h_2
import com.pn.circleprofilepicture.ShapeBackgroundActivity

/**
 * Callback used by ShapeBackgroundActivity; [caseId] selects which action runs.
 */
class ShapeBackgroundCallback2(
    val activity: ShapeBackgroundActivity,
    val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (caseId) {
            0 -> {
                // True blocks touches on the window until a later false clears the flag. The
                // overlay's visibility follows the same value.
                val progress = p0 as Boolean
                if (progress) {
                    activity.window
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                val progressView = (activity.binding.hintText as ProgressOverlay).hudInProgress
                h_2.setVisible(progressView, progress)
            }

            1 -> {
                val bitmap = p0 as Bitmap
                val binding = activity.binding
                var output = bitmap
                // The image goes through toCircleBitmap unless the statusText check box is
                // checked; when it is checked, the image is shown unchanged.
                if (!(binding.statusText as CheckBox).isChecked) {
                    output = toCircleBitmap(bitmap)
                }
                (binding.infoText as PhotoEditorView).source.setImageBitmap(output)
            }

            2 -> {
                activity.drawBackground()
            }

            3 -> {
                // Each model is assigned before drawBackground is called, so the redraw starts
                // only after the new setting is in place.
                val linearModel = p0 as LinearModel
                activity.linearSettings = linearModel
                activity.drawBackground()
            }

            4 -> {
                val radialModel = p0 as RadialModel
                activity.radialSettings = radialModel
                activity.drawBackground()
            }

            5 -> {
                val sweepModel = p0 as SweepModel
                activity.sweepSettings = sweepModel
                activity.drawBackground()
            }

            6 -> {
                val stripeModel = p0 as StripeModel
                activity.stripeSettings = stripeModel
                activity.drawBackground()
            }

            7 -> {
                val unicode = p0 as String
                // Both calls are null-safe. Without imageSaver the emoji is dropped, and
                // backPressHandler is dismissed only when it is present.
                activity.imageSaver?.addEmoji(unicode)
                activity.backPressHandler?.dismiss()
            }

            else -> {
                // Every other case (the colour picker) treats the value as the background colour,
                // truncated to Int, and publishes it through the ViewModel.
                val color = (p0 as Number).toInt()
                activity.viewModel.colorLiveData.value = color
            }
        }
    }
}
