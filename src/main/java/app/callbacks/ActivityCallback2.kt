/*
 * Routes one value delivered through invoke to a screen action chosen by kind, casting owner and
 * extra to the types that action needs. Kinds 0 and 3 go to applyProgress, 1 and 2 go to
 * applyBitmap, 5 to 8 go to applyColors, and 4 is handled inline; 9 and any other kind go to
 * onError. Each helper branches on kind again, so owner and extra must match the kind or a cast
 * throws ClassCastException.
 */
package app.callbacks

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.AsyncTask
import app.blur.BlurInput
import app.blur.BlurTask
import app.border.MultiItemAdapter
import app.databinding.ColorsDialogBinding
import app.editor.ColorsDialog
import app.editor.EffectFragment
import app.editor.GradientFragment
import app.editor.RadialGradientFragment
import app.editor.StripeShapeSheet
import app.editor.SweepShapeFragment
import app.gradient.model.LinearModel
import app.gradient.model.RadialModel
import app.gradient.model.ShapeType
import app.gradient.model.StripeModel
import app.gradient.model.SweepModel
import app.photoeditor.TextAttribute
import app.preview.PreviewBinding
import b6.h_2.y as toCircleBitmap
import app.text.TextStyle
import app.ui.binding.ToolbarBinding
import com.pn.circleprofilepicture.BlurActivity
import com.pn.circleprofilepicture.ShapeBackgroundActivity
import com.pn.circleprofilepicture.ThankUActivity

/**
 * Callback shared by several screens; [kind] selects the action, [owner] and [extra]
 * are cast to the types that action needs.
 */
class ActivityCallback2(
    val kind: Int,
    val owner: Any,
    val extra: Any
) : Function1<Any?, Unit> {

    /**
     * Kind 0 sets owner's loadingState to true before passing the value to extra; BlurCallback's
     * Bitmap case later sets it back to false. Any other kind (3 from invoke) treats the value as
     * the EffectFragment's effect level.
     */
    fun applyProgress(intValue: Int) {
        when (kind) {
            0 -> {
                (owner as BlurActivity).loadingState.value = true
                (extra as androidx.appcompat.widget.e0_2).o(intValue)
            }

            else -> {
                val fragment = owner as EffectFragment
                fragment.selectedIndex = intValue
                // The effect is recomputed from the original Bitmap in extra. The result is copied
                // as a mutable ARGB_8888 bitmap before it is published.
                fragment.previewLiveData.value =
                    fragment.colorEffects.colorEffect(
                        fragment.currentEffect,
                        intValue,
                        false,
                        extra as Bitmap
                    ).copy(Bitmap.Config.ARGB_8888, true)
            }
        }
    }

    /**
     * Kind 1 prepares ShapeBackgroundActivity and starts a blur. Any other kind (2 from invoke)
     * puts the image into the ThankU editor; when the activity's flag is set, the image is shown
     * unchanged.
     */
    fun applyBitmap(p0: Bitmap) {
        when (kind) {
            1 -> {
                val activity = owner as ShapeBackgroundActivity
                activity.sourceBitmap = Bitmap.createBitmap(p0)
                // The saver gets the toCircleBitmap result only when extra is ShapeType.CIRCLE.
                // sourceBitmap always comes from Bitmap.createBitmap(p0).
                activity.imageSaver?.setSourceBitmap(
                    if (extra as ShapeType == ShapeType.CIRCLE) toCircleBitmap(p0) else p0
                )
                val input = BlurInput(p0)
                val listener = ShapeBackgroundCallback(activity)
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // waiting on the default serial executor. ShapeBackgroundCallback receives the
                // result.
                BlurTask(activity, input, listener).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    input.bitmap
                )
            }

            else -> {
                val activity = owner as ThankUActivity
                if (activity.flag) {
                    activity.binding.editorView.source.setImageBitmap(p0)
                } else {
                    var bitmap = p0.copy(Bitmap.Config.ARGB_8888, true)
                    // Images wider than screenWidth + 500 are scaled down to that width with their
                    // aspect ratio kept. For example, screenWidth 1080 gives maxSide 1580, so a
                    // 3160-pixel-wide image scales by 0.5. Narrower images keep a factor of 1.0.
                    val maxSide = (activity.screenWidth + 500).toFloat()
                    val scaleFactor = if (bitmap.width > maxSide) {
                        maxSide / bitmap.width.toFloat()
                    } else {
                        1.0f
                    }
                    if (scaleFactor > 0.0f) {
                        // If scaling throws, the exception is logged and the unscaled mutable copy
                        // is kept.
                        try {
                            val matrix = Matrix()
                            matrix.setScale(scaleFactor, scaleFactor)
                            bitmap = Bitmap.createBitmap(
                                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                            )
                        } catch (e: Exception) {
                            android.util.Log.d("ThankU", "Ignore exception, mScale $scaleFactor")
                            e.printStackTrace()
                        }
                    }
                    if (activity.shapeType === ShapeType.CIRCLE) {
                        bitmap = toCircleBitmap(bitmap)
                    }
                    activity.imageWidth = bitmap.width
                    activity.imageHeight = bitmap.height
                    activity.binding.editorView.source.setImageBitmap(bitmap)
                    // The text takes its color from selectedIndex and its size from textSize. Its
                    // font comes from extra, which must be a Typeface for this kind.
                    val textStyleBuilder = TextStyle()
                    textStyleBuilder.setColor(activity.selectedIndex)
                    textStyleBuilder.attributes[TextAttribute.SIZE] = activity.textSize
                    textStyleBuilder.attributes[TextAttribute.FONT_FAMILY] = extra as Typeface
                    textStyleBuilder.setGravity(17)
                    val photoEditor = activity.photoEditor
                    photoEditor.addText(activity.selectedLanguage, textStyleBuilder)
                    val currentText = photoEditor.currentTextView
                    currentText?.setShadowLayer(
                        currentText.textSize,
                        0.0f,
                        0.0f,
                        0
                    )
                    val resources = activity.resources
                    // Padding is 15 scaled pixels truncated to Int, with the horizontal padding
                    // doubled. At scaledDensity 3.0 that gives 45 px vertically and 90 px
                    // horizontally.
                    val padding =
                        (resources.displayMetrics.scaledDensity * 15.0f).toInt()
                    photoEditor.setTextPadding(padding * 2, padding, padding * 2, padding)
                }
            }
        }
    }

    /**
     * Both branches unlock the Mutex in owner, using extra as the lock owner. In
     * kotlinx.coroutines this throws IllegalStateException if the mutex is not locked, or was
     * locked with another owner. The Throwable is not used.
     */
    fun onError(th: Throwable) {
        when (kind) {
            9 -> (owner as kotlinx.coroutines.sync.Mutex).unlock(extra)
            else -> (owner as kotlinx.coroutines.sync.Mutex).unlock(extra)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun applyColors(p0: ArrayList<Int>) {
        when (kind) {
            5 -> {
                val binding = owner as ColorsDialogBinding
                // Adding stays enabled up to 20 colors, and removing needs more than 2. With 21
                // colors the add button is disabled; with 2 colors the remove button is disabled.
                binding.addColorButton.isEnabled = p0.size <= 20
                binding.removeColorButton.isEnabled = p0.size > 2
                val fragment = extra as GradientFragment
                val model = fragment.viewModel.linearLiveData.value
                // If the LiveData has no model yet, the list is dropped but the buttons are still
                // updated. Otherwise the same model object is changed and set again so that
                // observers are notified.
                if (model != null) {
                    model.colorArr = p0
                    fragment.viewModel.linearLiveData.setValue(model)
                }
            }

            6 -> {
                val binding = owner as ToolbarBinding
                binding.leftButton.isEnabled = p0.size <= 20
                binding.extraButton.isEnabled = p0.size > 2
                val fragment = extra as RadialGradientFragment
                val model = fragment.viewModel.radialLiveData.value
                if (model != null) {
                    model.colorArr = p0
                    fragment.viewModel.radialLiveData.setValue(model)
                }
            }

            7 -> {
                val binding = owner as ColorsDialogBinding
                binding.addColorButton.isEnabled = p0.size <= 20
                binding.removeColorButton.isEnabled = p0.size > 2
                val fragment = extra as StripeShapeSheet
                val model = fragment.getViewModel().stripeLiveData.value
                if (model != null) {
                    model.colorArr = p0
                    fragment.getViewModel().stripeLiveData.setValue(model)
                }
            }

            else -> {
                val binding = owner as PreviewBinding
                binding.addColorButton.isEnabled = p0.size <= 20
                binding.removeColorButton.isEnabled = p0.size > 2
                val fragment = extra as SweepShapeFragment
                val model = fragment.getGradientViewModel().sweepLiveData.value
                if (model != null) {
                    model.colorArr = p0
                    fragment.getGradientViewModel().sweepLiveData.setValue(model)
                }
            }
        }
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> applyProgress((p0 as Number).toInt())
            1 -> applyBitmap(p0 as Bitmap)
            2 -> applyBitmap(p0 as Bitmap)
            3 -> applyProgress((p0 as Number).toInt())
            4 -> {
                val colors = p0 as IntArray
                val fragment = (owner as ColorsDialog)
                // Colors that arrive while the dialog is not added or not visible are discarded
                // and never reach the adapter.
                if (fragment.isAdded && fragment.isVisible) {
                    val adapter = extra as MultiItemAdapter
                    adapter.items = colors
                    adapter.notifyDataSetChanged()
                }
            }

            5 -> applyColors(p0 as ArrayList<Int>)
            6 -> applyColors(p0 as ArrayList<Int>)
            7 -> applyColors(p0 as ArrayList<Int>)
            8 -> applyColors(p0 as ArrayList<Int>)
            9 -> onError(p0 as Throwable)
            else -> onError(p0 as Throwable)
        }
    }
}
