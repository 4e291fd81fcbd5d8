/*
 * Runs the gradient tool's screen: onCreateView inflates frag_radient, looks up each required
 * child in a fixed order and wraps them in a MainLayoutBinding, which stays set until
 * onDestroyView clears it. onViewCreated logs a screen view and hooks ColorFilterCallback indexes
 * 0 to 2 to the shared view model's bitmap and colors and to this fragment's own bitmapLiveData.
 * It then sizes the offset sliders from the shared bitmap, fills the tile-mode spinner and puts a
 * new colour array into the shared colors LiveData. Save copies the fragment's bitmap back into
 * the shared view model and tells the listener, cancel only tells the listener, and the colour
 * button shows ColorsDialog.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.R
import com.pn.circleprofilepicture.customviews.StartPointSeekBar
import app.ui.binding.MainLayoutBinding
import app.callbacks.SpinnerSelectionListener
import app.gradient.model.GradientSettings
import app.listener.EditorCallback
import app.persistence.query.ColorFilterUtil
import app.viewmodel.EditViewModel
import b6.h_2
import java.util.Random

@Suppress("DEPRECATION")
class RadientFragment : Fragment(),View.OnClickListener {
    /**
     * While null, save still copies the bitmap into the view model, but no handler hears about
     * either click.
     */
    @JvmField var listener: EditorCallback? = null
    /**
     * Non-null only from a successful onCreateView until onDestroyView; onViewCreated dereferences
     * it with !!.
     */
    @JvmField var binding : MainLayoutBinding? = null
    /**
     * Bitmap width and height, read from the shared view model in onViewCreated; both stay 0 if it
     * holds no bitmap yet, which collapses both offset sliders to a 0..0 range.
     */
    @JvmField var width = 0
    @JvmField var height = 0
    /**
     * Set true by the save click; this file only sets it and never clears it.
     */
    @JvmField var saved = false
    @JvmField var previewBitmap : Bitmap?=null

    companion object{
        const val DEFAULT_MODE = 0
    }

    /**
     * The EditViewModel of EditImageActivity, shared with the other tools and with ColorsDialog.
     */
    val viewModel by lazy {
        // requireActivity throws if the fragment is not attached, so the first access must come
        // after attach; here that is onViewCreated.
        ViewModelProvider(requireActivity())[EditViewModel::class.java]
    }

    /**
     * Working bitmap, observed by ColorFilterCallback index 2 with the fragment as owner; save
     * copies its value into the shared view model.
     */
    @JvmField val bitmapLiveData = MutableLiveData<Bitmap>()

    val random = Random()

    /**
     * Its centre is reset to 0,0 and its shapeType copied from the view model on each
     * onViewCreated; numOfColors sets how many entries the colour array gets.
     */
    @JvmField val gradientView = GradientSettings()

    @JvmField val colorState = ColorFilterUtil(26)

    /**
     * One dialog instance for the fragment's whole life, so onClick checks isAdded before showing
     * it again.
     */
    val colorDialog = ColorsDialog()

    /** Swallows the tile-mode spinner's first selection, the one it fires when it is set up. */
    @JvmField var firstLoad = true

    /**
     * Looks up children in a fixed order, setting id before each lookup, so the first null leaves
     * id naming that view; e.g. if sbX is missing, the nesting stops after sbRadius with id =
     * R.id.sbX and the thrown message names sbX.
     */
    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false; the fragment manager adds the returned root to container itself.
        val view = inflater.inflate(R.layout.frag_radient,container,false)
        // Every child view is required; the id of the first missing one is reported
        var id = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnCancel)
        if (btnCancel != null) {
            id = R.id.btnColor
            val btnColor = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnColor)
            if (btnColor != null) {
                id = R.id.btnSave
                val btnSave = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnSave)
                if (btnSave != null) {
                    id = R.id.imgPreview
                    val imgPreview = ViewBindings.findChildViewById<ImageView>(view, R.id.imgPreview)
                    if (imgPreview != null) {
                        id = R.id.rlContainer
                        val rlContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlContainer)
                        if (rlContainer != null) {
                            id = R.id.sbAlpha
                            val sbAlpha = ViewBindings.findChildViewById<SeekBar>(view, R.id.sbAlpha)
                            if (sbAlpha != null) {
                                id = R.id.sbRadius
                                val sbRadius = ViewBindings.findChildViewById<SeekBar>(view, R.id.sbRadius)
                                if (sbRadius != null) {
                                    id = R.id.sbX
                                    val sbX = ViewBindings.findChildViewById<StartPointSeekBar>(view, R.id.sbX)
                                    if (sbX != null) {
                                        id = R.id.sbY
                                        val sbY = ViewBindings.findChildViewById<StartPointSeekBar>(view, R.id.sbY)
                                        if (sbY != null) {
                                            id = R.id.spMode
                                            val spMode = ViewBindings.findChildViewById<Spinner>(view, R.id.spMode)
                                            if (spMode != null) {
                                                id = R.id.txtAlpha
                                                val txtAlpha = ViewBindings.findChildViewById<TextView>(view, R.id.txtAlpha)
                                                if (txtAlpha != null) {
                                                    id = R.id.txtAlphaVal
                                                    val txtAlphaVal = ViewBindings.findChildViewById<TextView>(view, R.id.txtAlphaVal)
                                                    if (txtAlphaVal != null) {
                                                        id = R.id.txtRadiusVal
                                                        val txtRadiusVal = ViewBindings.findChildViewById<TextView>(view, R.id.txtRadiusVal)
                                                        if (txtRadiusVal != null) {
                                                            id = R.id.txtTitle
                                                            val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle)
                                                            if (txtTitle != null) {
                                                                id = R.id.txtXVal
                                                                val txtXVal = ViewBindings.findChildViewById<TextView>(view, R.id.txtXVal)
                                                                if (txtXVal != null) {
                                                                    id = R.id.txtYVal
                                                                    val txtYVal = ViewBindings.findChildViewById<TextView>(view, R.id.txtYVal)
                                                                    if (txtYVal != null) {
                                                                        // The layout's root must be a RelativeLayout,
                                                                        // otherwise this cast throws ClassCastException.
                                                                        val root = view as RelativeLayout
                                                                        binding = MainLayoutBinding(root, btnCancel, btnColor,
                                                                            btnSave, imgPreview, rlContainer, sbAlpha, sbRadius,
                                                                            sbX, sbY, spMode, txtAlpha, txtAlphaVal, txtRadiusVal,
                                                                            txtTitle, txtXVal, txtYVal)
                                                                        return root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; anything reaching binding after this
        // must handle null.
        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Analytics failures, including the cast failing when the host is not an
        // EditImageActivity, are caught and printed, so the rest of setup still runs.
        try {
            val b1 = Bundle()
            b1.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"RadientFrag")
            b1.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Radient")

            FirebaseAnalytics.getInstance(activity as EditImageActivity).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,b1
            )
        } catch (e: Exception) { e.printStackTrace() }

        // The view model's LiveData goes with the fragment's view lifecycle as owner, while this
        // fragment's own bitmapLiveData goes with the fragment.
        h_2.observe(viewModel.bitmapLiveData, viewLifecycleOwner, ColorFilterCallback(this,0))
        h_2.observe(viewModel.colors, viewLifecycleOwner, ColorFilterCallback(this,1))
        h_2.observe(bitmapLiveData, this, ColorFilterCallback(this, 2))

        // The observers above first run at onStart, so the slider ranges below take the size now.
        viewModel.bitmapLiveData.value?.let { width = it.width; height = it.height }

        // Non-null here because onCreateView either set binding or threw before this runs.
        val bind = binding!!

        // MainLayoutBinding's fields: captionText = txtTitle, menuButton = btnCancel, toolButton =
        // btnColor, actionButton = btnSave, bottomLayout = sbX, headerButton = sbY, previewImage =
        // spMode, hintText = txtXVal, infoText = txtYVal, controlSeekBar = sbAlpha, titleText =
        // txtAlphaVal.
        (bind.captionText as TextView).text = "Radient"
        // All three buttons go to this fragment's onClick, which tells them apart by view id.
        bind.menuButton.setOnClickListener(this)
        bind.toolButton.setOnClickListener(this)
        bind.actionButton.setOnClickListener(this)

        // Offsets range symmetrically around the centre of the image
        (bind.bottomLayout as StartPointSeekBar).let { sb ->
            sb.progress = 0.0
            // Double division keeps odd sizes exact: width 999 gives -499.5..499.5 and width 1000
            // gives -500.0..500.0, with progress 0 as the centre.
            sb.minValue = -(width / 2.0)
            sb.maxValue = width / 2.0
        }

        (bind.headerButton as StartPointSeekBar).let { sb ->
            sb.progress = 0.0
            sb.minValue = -(height / 2.0)
            sb.maxValue = height / 2.0
        }

        // cx and cy of 0 match both sliders' starting progress of 0; shapeType is read from the
        // view model once here.
        with(gradientView) {
            cx = 0.0f
            cy = 0.0f
            shapeType = viewModel.shapeType
        }

        (bind.previewImage as Spinner).let { spinner ->
            val values = Shader.TileMode.values()
            // Spinner entries are the TileMode names in enum order, so spinner position i
            // corresponds to Shader.TileMode.values()[i].
            val list = ArrayList<String>()
            for (tileMode in values) {
                list.add(tileMode.name)
            }

            val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
            spinner.adapter = arrayAdapter
            // The listener gets the same list instance the adapter shows, so a selected position
            // can be mapped back to its name.
            spinner.onItemSelectedListener = SpinnerSelectionListener(4,this,list)
        }

        (bind.bottomLayout as StartPointSeekBar).let { sb ->
            sb.setOnSeekBarChangeListener(CropSeekBarListener(bind,this,0))
            (bind.hintText as TextView).text = resources.getString(R.string.int_val, 0)
        }

        (bind.headerButton as StartPointSeekBar).let { sb ->
            sb.setOnSeekBarChangeListener(CropSeekBarListener(bind,this,1))
            (bind.infoText as TextView).text = resources.getString(R.string.int_val, 0)
        }

        // SeekBarDispatcher mode 0 sets the gradient's alpha and writes its label into titleText.
        (bind.controlSeekBar as SeekBar).let { sb ->
            sb.setOnSeekBarChangeListener(SeekBarDispatcher(bind,this,0))
            // Shows whatever initial progress the layout gives the alpha seek bar.
            bind.titleText.text = resources.getString(R.string.int_val, sb.progress)
        }

        // One entry per gradient colour slot; a numOfColors of 0 gives an empty array, and the
        // view model then receives no colours.
        val randomColors = IntArray(gradientView.numOfColors)

        for (i in randomColors.indices){
            randomColors[i] = h_2.M(random)
        }

        // Runs on every view creation and replaces whatever colours the shared view model held;
        // setValue must be called on the main thread and notifies active observers, including
        // ColorFilterCallback index 1 once this fragment is started.
        viewModel.colors.value = randomColors

    }

    /**
     * A null view or an unmatched id falls through every branch and does nothing.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null && id == R.id.btnSave) {
            saved = true
            // saved is already true when setValue notifies active observers of the shared bitmap,
            // this fragment's ColorFilterCallback index 0 among them, since setValue dispatches
            // before returning. The copy gives the view model its own mutable ARGB_8888 bitmap,
            // separate from the working one; if bitmapLiveData is empty, the view model gets null.
            viewModel.bitmapLiveData.value = bitmapLiveData.value?.copy(Bitmap.Config.ARGB_8888, true)
            listener?.let { it.handleClick(R.id.btnSave) }
        }  else if (id != null && id == R.id.btnCancel) {
            listener?.let { it.handleClick(id) }
        } else if (id != null && id == R.id.btnColor) {
            // The same colorDialog instance is shown on every tap, once at a time.
            if (!colorDialog.isAdded) {
                // showNow commits at once, so isAdded turns true before a quick second tap could
                // show the dialog twice.
                colorDialog.showNow(requireActivity().supportFragmentManager, colorDialog.tag)
            }
        }
    }
}
