/*
 * Composites a sweep gradient over the editor's current bitmap and lets the user move its centre,
 * fade it and save the result. onViewCreated registers observers on the activity-scoped
 * EditViewModel and on resultBitmap, sizes the offset sliders from the current bitmap and seeds
 * three random gradient colours. renderPreview reads the fields width, height, offsetX, offsetY
 * and alpha, plus the view model's colours and shape type. It draws originBmp with the gradient
 * into a new bitmap and publishes it through resultBitmap. Saving copies that preview back into
 * the view model's bitmap and reports the click to listener.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.listener.EditorCallback
import app.gradient.model.ShapeType
import app.callbacks.SeekBarListener
import app.ui.binding.EditorPanelBinding
import app.viewmodel.EditViewModel
import b6.h_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.R
import com.pn.circleprofilepicture.customviews.StartPointSeekBar
import java.util.Random

class SweepientFragment : Fragment(), View.OnClickListener {
    @JvmField var binding: EditorPanelBinding? = null
    @JvmField var listener: EditorCallback? = null
    /**
     * renderPreview draws this first, so it must be assigned before any render; reading it earlier
     * throws.
     */
    lateinit var originBmp: Bitmap
    private val viewModel: EditViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EditViewModel::class.java)
    }
    /**
     * Holds the latest composited preview. The save button copies it into the view model.
     */
    val resultBitmap = MutableLiveData<Bitmap>()
    /**
     * A single picker instance is reused for every colour tap.
     */
    private val colorPicker = ColorsDialog()
    private val random = Random()
    /**
     * centerX, centerY and radius are recomputed from width and height on every render.
     */
    var centerX = 0f
    var centerY = 0f
    var radius = 0.0f
    /**
     * Pixel shifts of the gradient centre, both reset to 0 each time the view is created.
     */
    @JvmField var offsetX = 0.0f
    @JvmField var offsetY = 0.0f
    /**
     * width and height stay 0 until the view model's bitmap is known. Until then renderPreview
     * returns without drawing.
     */
    var width = 0
    var height = 0
    /**
     * Applied as the paint alpha, 0 to 255, so lower values weaken the gradient overlay.
     */
    @JvmField var alpha = 255

    companion object {
        private const val defaultIndex = 0

        @JvmStatic
        fun renderPreview(fragment: SweepientFragment) {
            // Skips rendering while detached or before a bitmap size is known, which keeps
            // createBitmap away from zero sizes.
            if (!fragment.isAdded || fragment.width <= 0 || fragment.height <= 0) {
                return
            }
            fragment.centerX = fragment.width / 2f
            fragment.centerY = fragment.height / 2f
            // For a 400×600 bitmap, the centre is (200, 300) and the radius is 200, so a circle
            // touches the left and right edges.
            fragment.radius = fragment.centerX

            val testBitmap =
                Bitmap.createBitmap(fragment.width, fragment.height, Bitmap.Config.ARGB_8888)
            testBitmap.eraseColor(Color.argb(0, 0, 0, 0))
            //draw child bitmap
            val canvas = Canvas(testBitmap)
            // The original is drawn unscaled at the top-left corner, beneath the gradient.
            canvas.drawBitmap(fragment.originBmp, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))

            //draw shape
            val shader: Shader
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.alpha = fragment.alpha

            // OVERLAY blends the gradient with the pixels already drawn from originBmp rather than
            // painting over them.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
            val centerX = fragment.centerX + fragment.offsetX
            val centerY = fragment.centerY + fragment.offsetY
            // Positions are null, so the colours spread evenly around the centre. The colours
            // value must be non-null here, and onViewCreated sets three.
            shader = SweepGradient(centerX, centerY, fragment.getEditorViewModel().colors.value!!, null)


            paint.shader = shader
            // The shape stays centred on the bitmap, and only the gradient centre follows the
            // offsets. With offsetX 50, the gradient turns around (250, 300) while the circle
            // stays at (200, 300).
            if (fragment.getEditorViewModel().shapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(fragment.centerX, fragment.centerY, fragment.radius, paint)
            } else {
                canvas.drawRect(0f, 0f, (fragment.width).toFloat(), (fragment.height).toFloat(), paint)
            }

            //render
            fragment.resultBitmap.value = testBitmap.copy(Bitmap.Config.ARGB_8888, true)
            // The preview holds a separate copy, so recycling the working bitmap leaves observers'
            // bitmaps intact.
            testBitmap.recycle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_sweepient, container, false)
        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> find(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnCancel = find<ImageButton>(R.id.btnCancel)
        val btnColor = find<ImageButton>(R.id.btnColor)
        val btnSave = find<ImageButton>(R.id.btnSave)
        val imgPreview = find<ImageView>(R.id.imgPreview)
        find<RelativeLayout>(R.id.rlContainer)
        val sbAlpha = find<SeekBar>(R.id.sbAlpha)
        val sbX = find<StartPointSeekBar>(R.id.sbX)
        val sbY = find<StartPointSeekBar>(R.id.sbY)
        val txtAlpha = find<TextView>(R.id.txtAlpha)
        val txtAlphaVal = find<TextView>(R.id.txtAlphaVal)
        val txtTitle = find<TextView>(R.id.txtTitle)
        val txtXVal = find<TextView>(R.id.txtXVal)
        val txtYVal = find<TextView>(R.id.txtYVal)
        binding = EditorPanelBinding(
            view as RelativeLayout,
            btnCancel,
            btnColor,
            btnSave,
            imgPreview,
            sbAlpha,
            sbX,
            sbY,
            txtAlpha,
            txtAlphaVal,
            txtTitle,
            txtXVal,
            txtYVal,
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means any later binding!! access throws.
        binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        // Any failure in logging the screen view, including a failed activity cast, is printed and
        // ignored so the rest of the setup still runs.
        try {
            val params = Bundle()
            params.putString(
                FirebaseAnalytics.Param.SCREEN_CLASS, "SweepientFrag"
            )
            params.putString(
                FirebaseAnalytics.Param.SCREEN_NAME, "Sweepient"
            )
            val analytics = FirebaseAnalytics.getInstance(
                (activity as EditImageActivity)
            )
            analytics.logEvent("screen_view", params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val vm = getEditorViewModel()
        // These two observers follow this fragment's view lifecycle. resultBitmap below follows
        // this fragment's lifecycle.
        h_2.observe(
            vm.bitmapLiveData,
            viewLifecycleOwner,
            ImageResultCallback(this, 0)
        )
        h_2.observe(
            vm.colors,
            viewLifecycleOwner,
            ImageResultCallback(this, 1)
        )
        h_2.observe(resultBitmap, this, ImageResultCallback(this, 2))
        // EditorPanelBinding's fields: startLabel = txtTitle, endLabel = txtXVal, footerText =
        // txtYVal, progressView = txtAlphaVal, seekBar = sbAlpha, startSeekBar = sbX, endSeekBar = sbY.
        (binding!!.startLabel as TextView).text = "Sweepient"
        binding!!.undoButton.setOnClickListener(this)
        binding!!.flipButton.setOnClickListener(this)
        binding!!.rotateButton.setOnClickListener(this)
        offsetX = 0.0f
        offsetY = 0.0f
        // The observers above first run at onStart, so the slider ranges below take the size now.
        vm.bitmapLiveData.value?.let { width = it.width; height = it.height }
        (binding!!.startSeekBar as StartPointSeekBar).run {
            setProgress(0.0)
            // For a width of 400, the range is -200 to 200, so the gradient centre can reach
            // either vertical edge. The Y slider uses height the same way.
            minValue = -(this@SweepientFragment.width / 2.0)
            maxValue = (this@SweepientFragment.width / 2.0)
        }
        (binding!!.endSeekBar as StartPointSeekBar).run {
            setProgress(0.0)
            minValue = -(this@SweepientFragment.height / 2.0)
            maxValue = (this@SweepientFragment.height / 2.0)
        }
        (binding!!.startSeekBar as StartPointSeekBar).setOnSeekBarChangeListener(SeekListener(0, this))
        (binding!!.endLabel as TextView).text = resources.getString(R.string.int_val, defaultIndex)
        (binding!!.endSeekBar as StartPointSeekBar).setOnSeekBarChangeListener(SeekListener(1, this))
        (binding!!.footerText as TextView).text = resources.getString(R.string.int_val, defaultIndex)
        (binding!!.seekBar as SeekBar).setOnSeekBarChangeListener(SeekBarListener(this, 6))
        (binding!!.progressView as TextView).text =
            resources.getString(R.string.int_val, (binding!!.seekBar as SeekBar).progress)
        // Each colour is a random 32-bit ARGB value, so alpha varies too. Every view creation
        // replaces the previous colours.
        getEditorViewModel().colors.value = IntArray(3) {
           random.nextInt()
        }
    }

    fun getEditorViewModel(): EditViewModel {
        return viewModel
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSave -> {
                // Becomes null if no preview has been rendered yet.
                getEditorViewModel().bitmapLiveData.value =
                    resultBitmap.value?.copy(
                        Bitmap.Config.ARGB_8888,
                        true
                    )
                listener?.handleClick(R.id.btnSave)
            }

            R.id.btnCancel -> {
                listener?.handleClick(R.id.btnCancel)
            }

            R.id.btnColor -> {
                // Calling showNow on an already added instance would fail, so taps while the
                // picker is showing are ignored.
                if (!colorPicker.isAdded) {
                    colorPicker.showNow(requireActivity().supportFragmentManager, colorPicker.tag)
                }
            }
        }
    }


}
