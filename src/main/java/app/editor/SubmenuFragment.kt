/*
 * Shows one submenu of editing tools. It inflates frag_submenu, looks up every child view into a
 * SubmenuBinding, and fails at once if any view is missing. When the view is created, it observes
 * the view model's bitmap and a local preview LiveData. It makes visible only the control grid
 * that matches the "title" argument and sends every button click to clickListener by view id. The
 * binding exists only between onCreateView and onDestroyView, so each binding!! access assumes the
 * view is alive.
 */
package app.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.gradient.model.ShapeType
import app.listener.EditorCallback
import app.ui.binding.SubmenuBinding
import app.viewmodel.EditViewModel
import b6.h_2
import util.BitmapUtils
import views.ViewFinder
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.R

/**
 *
 * A simple [Fragment] subclass.
 *
 */
class SubmenuFragment : Fragment(), View.OnClickListener {
    /**
     * Set at the end of onCreateView and cleared in onDestroyView. Reading it outside that window
     * through binding!! throws NullPointerException.
     */
    var binding: SubmenuBinding? = null
    /**
     * Created on first access, which happens in onViewCreated, where the value is cast to
     * EditViewModel.
     */
    val viewModel = lazy(ViewModelFactoryCallback(this, 3))
    /**
     * Observed through BlurCallback index 1 for as long as the view exists. This class only
     * observes it and never posts to it.
     */
    val previewLiveData: androidx.lifecycle.a0_2<Bitmap> = androidx.lifecycle.a0_2()
    /**
     * Clicks do nothing while this is null. When set, onClick casts it to EditImageActivity, so
     * any other EditorCallback would throw ClassCastException there.
     */
    @JvmField
    var clickListener: EditorCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        val view = inflater.inflate(R.layout.frag_submenu, container, false)

        // Reports a child view that the layout lacks by its resource name
        fun missing(id: Int): Nothing {
            // Puts the layout's resource name for the id into the exception, so a missing view is
            // reported by name rather than by number.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Each lookup casts to the expected widget type. A null result goes to missing. A view of
        // the wrong type makes the cast throw ClassCastException instead.
        val adjustControl = ViewFinder.findChild(view, R.id.adjustControl) as GridLayout?
            ?: missing(R.id.adjustControl)
        val borderControl = ViewFinder.findChild(view, R.id.borderControl) as GridLayout?
            ?: missing(R.id.borderControl)
        // The root of frag_submenu must be a RelativeLayout, or this cast throws. The same object
        // is returned as the fragment's view.
        val rootView = view as RelativeLayout
        val btnAdjustment = ViewFinder.findChild(view, R.id.btnAdjustment) as Button?
            ?: missing(R.id.btnAdjustment)
        val btnArcBorder = ViewFinder.findChild(view, R.id.btnArcBorder) as Button?
            ?: missing(R.id.btnArcBorder)
        val btnAutoFix = ViewFinder.findChild(view, R.id.btnAutoFix) as Button?
            ?: missing(R.id.btnAutoFix)
        val btnBokeh = ViewFinder.findChild(view, R.id.btnBokeh) as Button?
            ?: missing(R.id.btnBokeh)
        val btnBorder = ViewFinder.findChild(view, R.id.btnBorder) as Button?
            ?: missing(R.id.btnBorder)
        val btnCancel = ViewFinder.findChild(view, R.id.btnCancel) as ImageButton?
            ?: missing(R.id.btnCancel)
        val btnColorBW = ViewFinder.findChild(view, R.id.btnColorBW) as Button?
            ?: missing(R.id.btnColorBW)
        val btnColorBalance = ViewFinder.findChild(view, R.id.btnColorBalance) as Button?
            ?: missing(R.id.btnColorBalance)
        val btnColorRotate = ViewFinder.findChild(view, R.id.btnColorRotate) as Button?
            ?: missing(R.id.btnColorRotate)
        val btnColorize = ViewFinder.findChild(view, R.id.btnColorize) as Button?
            ?: missing(R.id.btnColorize)
        val btnCrossProcess = ViewFinder.findChild(view, R.id.btnCrossProcess) as Button?
            ?: missing(R.id.btnCrossProcess)
        val btnDocumentary = ViewFinder.findChild(view, R.id.btnDocumentary) as Button?
            ?: missing(R.id.btnDocumentary)
        val btnEffect = ViewFinder.findChild(view, R.id.btnEffect) as Button?
            ?: missing(R.id.btnEffect)
        val btnGrunge = ViewFinder.findChild(view, R.id.btnGrunge) as Button?
            ?: missing(R.id.btnGrunge)
        val btnLighting = ViewFinder.findChild(view, R.id.btnLighting) as Button?
            ?: missing(R.id.btnLighting)
        val btnLinient = ViewFinder.findChild(view, R.id.btnLinient) as Button?
            ?: missing(R.id.btnLinient)
        val btnLomoish = ViewFinder.findChild(view, R.id.btnLomoish) as Button?
            ?: missing(R.id.btnLomoish)
        val btnMultiClrBorder = ViewFinder.findChild(view, R.id.btnMultiClrBorder) as Button?
            ?: missing(R.id.btnMultiClrBorder)
        val btnNeonBorder = ViewFinder.findChild(view, R.id.btnNeonBorder) as Button?
            ?: missing(R.id.btnNeonBorder)
        val btnOverlay = ViewFinder.findChild(view, R.id.btnOverlay) as Button?
            ?: missing(R.id.btnOverlay)
        val btnPOSTERIZE = ViewFinder.findChild(view, R.id.btnPOSTERIZE) as Button?
            ?: missing(R.id.btnPOSTERIZE)
        val btnRadient = ViewFinder.findChild(view, R.id.btnRadient) as Button?
            ?: missing(R.id.btnRadient)
        val btnRotate = ViewFinder.findChild(view, R.id.btnRotate) as Button?
            ?: missing(R.id.btnRotate)
        val btnS1 = ViewFinder.findChild(view, R.id.btnS1) as Button?
            ?: missing(R.id.btnS1)
        val btnS2 = ViewFinder.findChild(view, R.id.btnS2) as Button?
            ?: missing(R.id.btnS2)
        val btnScribbles = ViewFinder.findChild(view, R.id.btnScribbles) as Button?
            ?: missing(R.id.btnScribbles)
        val btnSplits = ViewFinder.findChild(view, R.id.btnSplits) as Button?
            ?: missing(R.id.btnSplits)
        val btnSweepient = ViewFinder.findChild(view, R.id.btnSweepient) as Button?
            ?: missing(R.id.btnSweepient)
        val effectsControl = ViewFinder.findChild(view, R.id.effectsControl) as GridLayout?
            ?: missing(R.id.effectsControl)
        val imgPreview = ViewFinder.findChild(view, R.id.imgPreview) as ImageView?
            ?: missing(R.id.imgPreview)
        val overlayControl = ViewFinder.findChild(view, R.id.overlayControl) as GridLayout?
            ?: missing(R.id.overlayControl)
        val title = ViewFinder.findChild(view, R.id.title) as TextView?
            ?: missing(R.id.title)
        // The arguments are positional, so their order must follow SubmenuBinding's constructor
        // parameters exactly. Two swapped Buttons would still compile but wire the wrong views.
        binding = SubmenuBinding(
            rootView, adjustControl, borderControl, btnAdjustment,
            btnArcBorder, btnAutoFix, btnBokeh, btnBorder,
            btnCancel, btnColorBW, btnColorBalance, btnColorRotate,
            btnColorize, btnCrossProcess, btnDocumentary, btnEffect,
            btnGrunge, btnLighting, btnLinient, btnLomoish,
            btnMultiClrBorder, btnNeonBorder, btnOverlay, btnPOSTERIZE,
            btnRadient, btnRotate, btnS1, btnS2,
            btnScribbles, btnSplits, btnSweepient, effectsControl,
            imgPreview, overlayControl, title
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view tree alive
        // between onDestroyView and the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This first access creates the view model through the lazy delegate declared on the
        // viewModel field.
        val viewModel = this.viewModel.value as EditViewModel
        // The view, not the activity, is the lifecycle owner here, so this observer is removed
        // when the view is destroyed.
        h_2.observe(viewModel.bitmapLiveData, viewLifecycleOwner, BlurCallback(this, 0))
        // The arc border button gets true only when the shape is CIRCLE, and the scribbles button
        // gets true only when it is SQUARE. A shape that is neither passes false to both.
        BitmapUtils.setVisible(binding!!.btnArcBorder, viewModel.shape == ShapeType.CIRCLE)
        BitmapUtils.setVisible(binding!!.btnScribbles, viewModel.shape == ShapeType.SQUARE)
        // Tied to viewLifecycleOwner like the bitmap observer, so the observer is removed when the
        // view is destroyed.
        h_2.observe(previewLiveData, viewLifecycleOwner, BlurCallback(this, 1))
        val bundle = getArguments()
        // With no arguments, the title text and the four control grids keep whatever state the
        // layout gives them.
        if (bundle != null) {
            // The title is matched against four localized strings in order, and only the first
            // match makes its grid visible. For example, a title equal to
            // getString(R.string.border) shows borderControl and leaves the other three grids as
            // the layout set them.
            val title = bundle.getString("title", "")
            binding!!.title.setText(title)
            if (title == getString(R.string.tools)) {
                BitmapUtils.setVisible(binding!!.adjustControl, true)
            } else if (title == getString(R.string.overlay)) {
                BitmapUtils.setVisible(binding!!.overlayControl, true)
            } else if (title == getString(R.string.border)) {
                BitmapUtils.setVisible(binding!!.borderControl, true)
            } else if (title == getString(R.string.effects)) {
                BitmapUtils.setVisible(binding!!.effectsControl, true)
            }
        }
        // Every button shares this fragment as its listener. onClick tells them apart only by view
        // id, so a new button needs both a line here and handling in
        // EditImageActivity.handleClick.
        binding!!.btnCancel.setOnClickListener(this)
        binding!!.btnAdjustment.setOnClickListener(this)
        binding!!.btnColorize.setOnClickListener(this)
        binding!!.btnColorBalance.setOnClickListener(this)
        binding!!.btnColorRotate.setOnClickListener(this)
        binding!!.btnRotate.setOnClickListener(this)
        binding!!.btnAutoFix.setOnClickListener(this)
        binding!!.btnCrossProcess.setOnClickListener(this)
        binding!!.btnDocumentary.setOnClickListener(this)
        binding!!.btnLomoish.setOnClickListener(this)
        binding!!.btnPOSTERIZE.setOnClickListener(this)
        binding!!.btnOverlay.setOnClickListener(this)
        binding!!.btnBokeh.setOnClickListener(this)
        binding!!.btnGrunge.setOnClickListener(this)
        binding!!.btnLighting.setOnClickListener(this)
        binding!!.btnRadient.setOnClickListener(this)
        binding!!.btnLinient.setOnClickListener(this)
        binding!!.btnSweepient.setOnClickListener(this)
        binding!!.btnSplits.setOnClickListener(this)
        binding!!.btnScribbles.setOnClickListener(this)
        binding!!.btnS1.setOnClickListener(this)
        binding!!.btnS2.setOnClickListener(this)
        binding!!.btnBorder.setOnClickListener(this)
        binding!!.btnArcBorder.setOnClickListener(this)
        binding!!.btnMultiClrBorder.setOnClickListener(this)
        binding!!.btnNeonBorder.setOnClickListener(this)
        binding!!.btnColorBW.setOnClickListener(this)
        binding!!.btnEffect.setOnClickListener(this)
    }

    /**
     * Sends the clicked view's id to the activity. A null view makes view!! throw
     * NullPointerException. With no listener set, the click is ignored.
     */
    override fun onClick(view: View?) {
        val listener = this.clickListener
        if (listener != null) {
            (listener as EditImageActivity).handleClick(view!!.getId())
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
