/*
 * Lets the user put a multicolour border around the image being edited and preview it before
 * saving. onCreateView builds the binding, and onViewCreated wires the margin, stroke and
 * corner-radius seek bars and the buttons. Each user change, and each new bitmap or colour array
 * from the activity-scoped EditViewModel, calls drawBorderPreview. That method paints the original
 * bitmap plus a sweep-gradient stroke, a circle or a rounded rectangle depending on the view
 * model's shape, onto a new bitmap and passes it to previewResult, whose observer shows it. Save
 * pushes a copy of the preview back into the view model and forwards the click to the activity.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a0_2
import app.helpers.BitmapUtils
import app.listener.EditorCallback
import app.gradient.model.ShapeType
import app.ui.TouchDispatcher
import app.ui.binding.EditImageBinding
import hud.ProgressOverlay
import app.util.UiUtils
import app.viewbinding.ViewLookup
import app.viewmodel.EditViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.R
import java.util.Random

class MultiColorBorderFragment : Fragment(), View.OnClickListener {
    @JvmField
    var editListener: EditorCallback? = null
    @JvmField
    var binding: EditImageBinding? = null

    /**
     * Size of originBmp, copied from each bitmap the view model emits; while it stays zero,
     * drawBorderPreview returns early.
     */
    var width = 0
    var height = 0
    /**
     * Inset in pixels from sbMargin's progress, used as is, unlike stroke width and corner radius,
     * which go through dpToPx.
     */
    @JvmField
    var margin = 0
    /**
     * Slider value from sbStroke (0–100, starting at 15); drawBorderPreview passes half of it to
     * dpToPx for the paint's width.
     */
    @JvmField
    var strokeWidth = 0.0f
    /**
     * Corner radius from sbRadius; used only for non-circle shapes, and only when above zero.
     */
    @JvmField
    var cornerRadius = 0.0f

    var isSaved = false
    
    /**
     * Assigned by the bitmap observer just before width and height, so positive sizes mean it is
     * initialised, which is what drawBorderPreview checks before reading it.
     */
    lateinit var originBmp: Bitmap
    /**
     * Scoped to the activity, so its data outlives this fragment's view; it is created on first
     * use, which needs the fragment attached.
     */
    val viewModelHolder = lazy { ViewModelProvider(requireActivity()).get(EditViewModel::class.java) }
    val viewModel: EditViewModel
        get() = viewModelHolder.value

    /**
     * Receives each finished render from drawBorderPreview; its observer puts the bitmap in
     * imgPreview, and Save copies it from here.
     */
    val previewResult = a0_2<Bitmap>()
    /**
     * Source of the five random border colours chosen in onViewCreated.
     */
    val random = Random()
    /**
     * Flag 1 is anti-aliasing; the paint is reused by every render, which resets its width and
     * shader each time.
     */
    val strokePaint = Paint(1)
    /**
     * Kept in a field so every btnColor click shows the same dialog instance.
     */
    val colorPicker = ColorsDialog()

    /**
     * Inflates the layout and looks up each required child in turn; the first missing one leaves
     * the lookup block and ends in an exception naming it, otherwise the binding is stored and its
     * root returned.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(com.pn.circleprofilepicture.R.layout.frag_multicolor_border, container, false)
        // id holds the view that is being looked up, so a missing one can be reported
        var id = R.id.btnCancel
        run lookup@{
            val btnCancel = ViewLookup.findChildViewById(view, id) as ImageButton? ?: return@lookup
            id = R.id.btnColor
            val btnColor = ViewLookup.findChildViewById(view, id) as ImageButton? ?: return@lookup
            id = R.id.btnSave
            val btnSave = ViewLookup.findChildViewById(view, id) as ImageButton? ?: return@lookup
            id = R.id.btnTogglePreview
            val btnTogglePreview = ViewLookup.findChildViewById(view, id) as ImageButton? ?: return@lookup
            id = R.id.controlToolbar
            val controlToolbar = ViewLookup.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = R.id.customToolbar
            val customToolbar = ViewLookup.findChildViewById(view, id) as RelativeLayout? ?: return@lookup
            id = R.id.hudInProgress
            val hudInProgress = ViewLookup.findChildViewById(view, id) ?: return@lookup
            ProgressOverlay.bind(hudInProgress)
            id = R.id.imgPreview
            val imgPreview = ViewLookup.findChildViewById(view, id) as ImageView? ?: return@lookup
            id = R.id.margin
            // These views are only checked to exist; the binding does not keep them.
            ViewLookup.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.outerRadius
            ViewLookup.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.outerRadiusControl
            val outerRadiusControl = ViewLookup.findChildViewById(view, id) as RelativeLayout? ?: return@lookup
            id = R.id.rlContainer
            ViewLookup.findChildViewById(view, id) as RelativeLayout? ?: return@lookup
            id = R.id.sbMargin
            val sbMargin = ViewLookup.findChildViewById(view, id) as SeekBar? ?: return@lookup
            id = R.id.sbRadius
            val sbRadius = ViewLookup.findChildViewById(view, id) as SeekBar? ?: return@lookup
            id = R.id.sbStroke
            val sbStroke = ViewLookup.findChildViewById(view, id) as SeekBar? ?: return@lookup
            id = R.id.stroke
            ViewLookup.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.txtMargin
            val txtMargin = ViewLookup.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.txtRadius
            val txtRadius = ViewLookup.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.txtStroke
            val txtStroke = ViewLookup.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.txtTitle
            val txtTitle = ViewLookup.findChildViewById(view, id) as TextView? ?: return@lookup
            // The inflated root is cast to RelativeLayout, so the layout's top element must be
            // one.
            binding = EditImageBinding(view as RelativeLayout, btnCancel, btnColor, btnSave,
                    btnTogglePreview, controlToolbar, customToolbar, imgPreview, outerRadiusControl,
                    sbMargin, sbRadius, sbStroke, txtMargin, txtRadius, txtStroke, txtTitle)
            return binding!!.root
        }
        // Reached only through return@lookup, so id still holds the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Releases the binding together with the view it refers to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A seek bar's label: its value formatted with R.string.int_val. */
    private fun w(vararg args: Any?): String = getString(R.string.int_val, *args)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //logAnalytics
        try {
            // Analytics errors are caught and printed so they cannot stop the rest of the screen
            // setup.
            val bundle1 = Bundle()
            bundle1.putString("screen_class", "MultiColorBorderFrag")
            bundle1.putString("screen_name", "Multi Color Border")
            FirebaseAnalytics.getInstance(activity as EditImageActivity).logEvent("screen_view", bundle1)
        }catch (e: Exception) {
            e.printStackTrace()
        }

        val vm = viewModel
        // The bitmap and colour observers follow the view's lifecycle; drawBorderPreview still
        // checks isAdded first.
        BitmapUtils.observe(vm.bitmap, viewLifecycleOwner) { bitmap: Bitmap? ->
            originBmp = bitmap!!
            width = bitmap.width
            height = bitmap.height
            drawBorderPreview(this)
        }
        // The array itself is unused; drawBorderPreview reads the colours back from the view
        // model.
        BitmapUtils.observe(vm.borderColors, viewLifecycleOwner) { _: IntArray? ->
            drawBorderPreview(this)
        }
        // Observed with the fragment's own lifecycle rather than viewLifecycleOwner.
        BitmapUtils.observe(previewResult, this) { bitmap: Bitmap? ->
            binding!!.imgPreview.setImageBitmap(bitmap)
        }

        binding!!.txtTitle.text = "Multi Color Border"
        binding!!.btnCancel.setOnClickListener(this)
        binding!!.btnColor.setOnClickListener(this)
        binding!!.btnSave.setOnClickListener(this)
        // Each slider listener updates its label on every change but stores the value and redraws
        // only for user changes, so progress set from code does not trigger a render.
        binding!!.sbMargin.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding!!.txtMargin.text = w(progress)
                if (fromUser) {
                    margin = progress
                    drawBorderPreview(this@MultiColorBorderFragment)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Setting a listener does not call it, so the initial label is written here.
        binding!!.txtMargin.text = w(binding!!.sbMargin.progress)
        // Stroke range 0–100; a value of 0 makes drawBorderPreview draw nothing.
        binding!!.sbStroke.setMax(100)
        binding!!.sbStroke.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding!!.txtStroke.text = w(progress)
                if (fromUser) {
                    strokeWidth = progress.toFloat()
                    drawBorderPreview(this@MultiColorBorderFragment)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // The listener sees fromUser false for this call, so the label and strokeWidth are set on
        // the next lines instead.
        binding!!.sbStroke.setProgress(15)
        binding!!.txtStroke.text = w(binding!!.sbStroke.progress)
        strokeWidth = binding!!.sbStroke.progress.toFloat()
        // Circles have no corners, so the radius controls are hidden; squares get a radius
        // listener; any other shape keeps the controls visible with no listener.
        if (viewModel.shape == ShapeType.CIRCLE) {
            BitmapUtils.setVisible(binding!!.outerRadiusControl, false)
        } else if (viewModel.shape == ShapeType.SQUARE) {
            binding!!.sbRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding!!.txtRadius.text = w(progress)
                    if (fromUser) {
                        cornerRadius = progress.toFloat()
                        drawBorderPreview(this@MultiColorBorderFragment)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            binding!!.txtRadius.text = w(binding!!.sbRadius.progress)
        }
        binding!!.btnTogglePreview.setOnTouchListener(TouchDispatcher(this, 4))
        // The paint only outlines the shape, leaving the image inside visible.
        strokePaint.setStyle(Paint.Style.STROKE)
        // five random colors for the sweep gradient of the border
        val tmp = IntArray(5)
        for (i in 0..4) {
            tmp[i] = UiUtils.randomColor(random)
        }
        // New colours are picked on every view creation and stored in the view model, where
        // drawBorderPreview reads them.
        viewModel.borderColors.i(tmp)
    }

    /**
     * Save and Cancel forward to the activity only when editListener is set, which must then be an
     * EditImageActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.pn.circleprofilepicture.R.id.btnSave -> {
                isSaved = true
                // A mutable ARGB_8888 copy goes to the view model so it does not share the
                // preview's bitmap; with no preview, null is passed.
                viewModel.bitmap.i(previewResult.d()?.copy(Bitmap.Config.ARGB_8888, true))
                if (editListener != null) {
                    (editListener as EditImageActivity).handleClick(com.pn.circleprofilepicture.R.id.btnSave)
                }
            }
            com.pn.circleprofilepicture.R.id.btnCancel -> {
                if (editListener != null) {
                    (editListener as EditImageActivity).handleClick(v!!.id)
                }
            }
            com.pn.circleprofilepicture.R.id.btnColor -> {
                val mgr = requireActivity().supportFragmentManager
                colorPicker.show(mgr, colorPicker.tag)
            }
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0

        /**
         * Renders the bordered image off-screen and publishes it; it does nothing while the
         * fragment is detached, before a bitmap size is known, or while the stroke width is zero.
         */
        @JvmStatic
        fun drawBorderPreview(fragment: MultiColorBorderFragment) {
            //prepare
            if (!fragment.isAdded) return
            if (fragment.width <= 0 || fragment.height <= 0) return
            if (fragment.strokeWidth <= 0) return
            //end prepare

            //do action
            val newFrame = Bitmap.createBitmap(fragment.width, fragment.height, Bitmap.Config
                    .ARGB_8888)
            // Fully transparent, so any area the source bitmap does not cover stays see-through.
            newFrame.eraseColor(Color.argb(0, 0, 0, 0))
            val newCanvas = Canvas(newFrame)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Drawn at its own size, which matches the frame because both use the same width and
            // height.
            newCanvas.drawBitmap(fragment.originBmp, 0f, 0f, paint)
            val cx = fragment.width.toFloat() / 2
            val cy = fragment.height.toFloat() / 2
            // Shapes are inset by half of this width, because a stroke is centred on its path;
            // that keeps the whole stroke inside the bitmap.
            val _strokeWidth = UiUtils.dpToPx(fragment.resources, fragment.strokeWidth / 2)
            val strokePaint = fragment.strokePaint
            strokePaint.strokeWidth = _strokeWidth
            // Centred on the image; null positions spread the colours evenly around the centre.
            // Throws if the view model holds no colours.
            strokePaint.setShader(SweepGradient(cx, cy, fragment.viewModel.borderColors.d()!!, null))
            if (fragment.viewModel.shape == ShapeType.CIRCLE) {
                // Example: width 400, stroke 20 px, margin 10 gives radius 200 − 10 − 10 = 180, so
                // the stroke's outer edge lies 10 px from the bitmap edge.
                val radius = fragment.width.toFloat() / 2 - _strokeWidth / 2 - fragment.margin
                newCanvas.drawCircle(cx, cy, radius, strokePaint)
            } else {
                // Example: stroke 20 px and margin 10 give offset 20, so the stroke spans 10–30 px
                // in from each side.
                val offset = _strokeWidth / 2 + fragment.margin
                var diffCornR = 0f
                // Zero keeps sharp corners; a positive radius goes through dpToPx like the stroke.
                if (fragment.cornerRadius > 0) {
                    diffCornR = UiUtils.dpToPx(fragment.resources, fragment.cornerRadius)
                }
                newCanvas.drawRoundRect(offset, offset, fragment.width - offset,
                        fragment.height - offset, diffCornR, diffCornR, strokePaint)
            }
            // A copy is published because newFrame is recycled on the next line.
            fragment.previewResult.i(newFrame.copy(Bitmap.Config.ARGB_8888, true))
            newFrame.recycle()
            //end do action
        }
    }
}
