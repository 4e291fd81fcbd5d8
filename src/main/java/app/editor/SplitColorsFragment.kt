/*
 * Overlays a rotatable band of coloured stripes on the editor's current image and hands the blend
 * back to the shared view model. The bitmapLiveData observer keeps a copy of the incoming image
 * and its size. The colors observer paints one horizontal stripe per colour into splitBmp.
 * renderPreview draws originBmp, blends splitBmp over it with the current alpha and rotation, and
 * posts the result to previewLiveData, which fills imgPreview. The seek bars change alpha or
 * rotation and redraw, and Save sets saveRequested before echoing the preview into bitmapLiveData.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.listener.EditorCallback
import app.gradient.model.ShapeType
import app.viewmodel.EditViewModel
import app.widget.SeekBarChangeAdapter
import b6.h_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.R
import java.util.Random

/**
 * Also acts as the click listener for the Save, Cancel and Color buttons, dispatched in onClick.
 */
class SplitColorsFragment : androidx.fragment.app.Fragment(), View.OnClickListener {

    companion object {
        const val initialIndex = 0

        /**
         * Draws preview bitmap
         * @param previewFragment fragment holding the bitmaps and the overlay settings
         */
        @JvmStatic
        fun renderPreview(previewFragment: SplitColorsFragment) {
            // Nothing is drawn while the fragment is detached or no image size has been recorded.
            // Once the guard passes, originBmp and splitBmp are read, so both must already be
            // assigned.
            if (previewFragment.isAdded && previewFragment.imageWidth > 0 && previewFragment.imageHeight > 0) {

                //Create mutable bitmap
                val mutableBitmap = Bitmap.createBitmap(
                    previewFragment.imageWidth,
                    previewFragment.imageHeight,
                    Bitmap.Config.ARGB_8888
                )

                //Fill transparent
                mutableBitmap.eraseColor(Color.argb(0, 0, 0, 0))

                //Draw on the bitmap
                val canvas = Canvas(mutableBitmap)

                //Draw base bitmap
                val baseBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The canvas has the origin's recorded size, so drawing from the top-left corner
                // covers it exactly.
                canvas.drawBitmap(previewFragment.originBmp, 0f, 0f, baseBitmapPaint)

                //Create a new paint
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.isAntiAlias = true
                val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                paint.xfermode = porterDuffXfermode
                paint.isDither = true
                paint.isFilterBitmap = true
                // The seek bar value scales how strongly the stripes blend in: 255 applies them
                // fully and 0 hides them.
                paint.alpha = previewFragment.alpha

                //create matrix
                val matrix = Matrix()
                val pX = previewFragment.splitBmp.width / 2f
                val pY = previewFragment.splitBmp.height / 2f
                // Rotation turns the stripe bitmap about its own centre. The translation that
                // follows then moves that centre onto the canvas centre without changing the
                // angle, which reversing the two steps would not give.
                matrix.setRotate(previewFragment.rotation.toFloat(), pX, pY)

                //Center the bitmap on the canvas
                val dx = canvas.width / 2f - previewFragment.splitBmp.width / 2f
                // The offsets are negative when the stripes are larger than the canvas. For an
                // 800x600 image with 1200x900 stripes, dx = 400 - 600 = -200 and dy = 300 - 450 =
                // -150, so 200 and 150 pixels hang past each edge.
                val dy = canvas.height / 2f - previewFragment.splitBmp.height / 2f
                matrix.postTranslate(dx, dy)

                //Draw
                canvas.drawBitmap(previewFragment.splitBmp, matrix, paint)

                //Publish the preview
                previewFragment.previewLiveData.postValue(mutableBitmap.copy(Bitmap.Config.ARGB_8888, true))
                // Observers hold the posted copy, so the drawing bitmap can be recycled at once.
                mutableBitmap.recycle()
            }
        }
    }

    /**
     * Reference to fragment binding
     */
    @JvmField var binding: SplitBinding? = null

    /**
     * Hold reference to Edit model view
     */
    val viewModel: EditViewModel by lazy {
        // The provider is scoped to the activity, so this EditViewModel instance is shared with
        // the activity and its other fragments.
        ViewModelProvider(requireActivity())[EditViewModel::class.java]
    }

    /**
     * Origin bitmap
     */
    lateinit var originBmp: Bitmap

    /**
     * Split colors bitmap
     */
    lateinit var splitBmp: Bitmap

    /**
     * Preview livedata
     */
    val previewLiveData = MutableLiveData<Bitmap>()

    /**
     * Image Width
     */
    var imageWidth = 0

    /**
     * Image Height
     */
    var imageHeight: Int = 0

    /**
     * Overlay alpha
     */
    @JvmField var alpha = 255

    /**
     * Overlay rotation
     */
    @JvmField var rotation = 0

    /**
     * Set once the result is saved
     */
    var saveRequested = false

    /**
     * Editor callback
     */
    @JvmField var editCallback: EditorCallback? = null

    /**
     * Color picker
     */
    private val colorPicker: ColorsDialog = ColorsDialog()

    /**
     * Color generator
     */
    private val random = Random()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.frag_split, container, false)

        //Bind views
        binding = SplitBinding.bind(v)
        // The binding lives until onDestroyView clears it.
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held. Any binding!! access after this
        // throws until a new view is created.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A failure here, such as a host that is not an EditImageActivity, is only printed and
        // does not stop setup.
        try {

            //Log analytics event
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "SplitColorsFrag")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Split Colors")
            FirebaseAnalytics.getInstance(activity as EditImageActivity).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundle
            )

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        //Observe on result livedata
        viewModel.bitmapLiveData.observe(viewLifecycleOwner) {

            //Hold reference to origin bitmap
            if (saveRequested.not()) {
                // Copies keep the fragment's origin and the posted preview separate from the
                // bitmap held by the view model.
                originBmp = it.copy(Bitmap.Config.ARGB_8888, true)

                //Set bounds
                imageWidth = it.width
                imageHeight = it.height

                //Format preview image
                previewLiveData.postValue(it.copy(Bitmap.Config.ARGB_8888, true))
            }
        }

        //Observe on colors livedata
        viewModel.colors.observe(viewLifecycleOwner) { _ ->

            //Do nothing while adding views
            if (isAdded && imageWidth > 0 && imageHeight > 0) {

                // The number of stripes equals the number of colours.
                val length = viewModel.colors.value!!.size

                //Create a bitmap
                val mutableBitmap =
                    if (viewModel.shapeType == ShapeType.CIRCLE) {
                        Bitmap.createBitmap(
                            imageWidth,
                            imageHeight,
                            Bitmap.Config.ARGB_8888
                        )
                    } else {
                        // Shapes other than CIRCLE get a band half as large again on each side, so
                        // an 800x600 image gives 1200x900.
                        Bitmap.createBitmap(
                            imageWidth + imageWidth / 2,
                            imageHeight + imageHeight / 2,
                            Bitmap.Config.ARGB_8888
                        )
                    }

                //Draw color stripes
                val canvas = Canvas(mutableBitmap)

                //Fill the canvas with appropriate colors
                val w = mutableBitmap.width
                val h = mutableBitmap.height

                //Create a paint brush
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.isAntiAlias = true
                val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                paint.xfermode = porterDuffXfermode
                // Stripe height uses integer division. With h 900 and three colours, each stripe
                // is 300 rows (0-300, 300-600, 600-900). With h 1000 each stripe is 333 rows, so
                // the last row, 999, stays transparent.
                val unit = h / length
                var offsetBottom = 0
                var offsetTop = unit
                // Each pass paints rows offsetBottom to offsetTop, then moves both down by one
                // stripe height.
                for (index in 0 until length)
                {
                    paint.color = viewModel.colors.value!![index]
                    canvas.drawRect(Rect(0, offsetBottom, w, offsetTop), paint)
                    offsetBottom += unit
                    offsetTop += unit
                }

                //Hold the split bitmap
                splitBmp =
                    if (viewModel.shapeType == ShapeType.CIRCLE) {
                        h_2.y(mutableBitmap)
                    } else {
                        Bitmap.createBitmap(mutableBitmap).copy(Bitmap.Config.ARGB_8888, true)
                    }
            }

            //Draw preview
            renderPreview(this)
        }

        //Observe on preview image
        previewLiveData.observe(viewLifecycleOwner) {
            // Every preview lands here, including redraws from the seek bars and the initial
            // image.
            binding!!.imgPreview.setImageBitmap(it)
        }

        //Set title
        binding!!.txtTitle.text = "Split Colors"

        //Set Listeners
        binding!!.btnColor.setOnClickListener(this)
        binding!!.btnSave.setOnClickListener(this)
        binding!!.btnCancel.setOnClickListener(this)
        // Seek bar changes update the label and the field, then redraw from the stored bitmaps
        // without rebuilding the stripes.
        binding!!.sbAlpha.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                //Show exact alpha
                binding!!.txtAlphaVal.text = getString(R.string.int_val, progress)

                //Update alpha
                alpha = progress

                //Redraw
                renderPreview(this@SplitColorsFragment)
            }
        })

        //Show initial alpha
        binding!!.txtAlphaVal.text = resources.getString(R.string.int_val, binding!!.sbAlpha.progress)

        //Set Rotation
        binding!!.sbRotate.setOnSeekBarChangeListener(object : SeekBarChangeAdapter() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                //Show exact rotation
                binding!!.txtRotateVal.text = getString(R.string.int_val, progress)

                //Update rotation
                rotation = progress

                //Redraw
                renderPreview(this@SplitColorsFragment)
            }
        })

        //Show initial rotation
        binding!!.txtRotateVal.text = resources.getString(R.string.int_val, binding!!.sbRotate.progress)

        //Generate random colors
        val array = IntArray(3)
        // Three initial colours come from h_2.M using the fragment's Random. Posting them on the
        // next statement triggers the colors observer registered above.
        for (index in 0..2) {
            array[index] = h_2.M(random)
        }

        //Post changes
        viewModel.colors.postValue(array)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btnSave -> {

                //Render final
                saveRequested = true
                viewModel.bitmapLiveData.postValue(
                    previewLiveData.value?.copy(
                        Bitmap.Config.ARGB_8888,
                        true
                    )
                )

                // The editor callback is told only after the result is posted. With no callback
                // set, nothing further happens.
                editCallback?.handleClick(R.id.btnSave)
            }

            R.id.btnCancel -> {
                editCallback?.handleClick(v!!.id)
            }

            R.id.btnColor -> {
                //Open color picker
                if (!colorPicker.isAdded) {
                    // The isAdded check keeps a second tap from showing the picker again while it
                    // is already open.
                    colorPicker.showNow(requireActivity().supportFragmentManager, colorPicker.tag)
                }
            }
        }
    }
}
