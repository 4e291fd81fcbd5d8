/*
 * Runs the rotate and flip tool: onCreateView inflates frag_rotate, looks up each required child
 * in a fixed order, binds the progress overlay and wraps them all in a ToolbarBinding that lives
 * until onDestroyView. onViewCreated logs a screen view and wires two BitmapCallback2 observers,
 * so the shared view model's bitmap seeds this fragment's working bitmapLiveData and each working
 * value reaches the preview. Rotate and flip clicks replace the working bitmap with a transformed
 * copy, save copies it back into the shared view model and tells the listener, and cancel only
 * tells the listener.
 */
package app.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.R
import hud.ProgressOverlay
import app.listener.EditorCallback
import app.ui.binding.ToolbarBinding
import app.viewmodel.EditViewModel
import b6.h_2

/**
 * One onClick serves cancel, save, rotate and both flip buttons, telling them apart by view id.
 */
@Suppress("DEPRECATION")
class RotateFragment : Fragment(),View.OnClickListener {
    /**
     * While null, save still writes the view model, but no handler hears about save or cancel.
     */
    @JvmField var listener: EditorCallback? = null
    /**
     * Once true, BitmapCallback2 index 0 stops copying the editor's bitmap into bitmapLiveData.
     */
    var saved = false
    /**
     * Set by a successful onCreateView and cleared in onDestroyView; BitmapCallback2 index 1
     * dereferences it with !!, so it must be set whenever bitmapLiveData dispatches to that
     * observer.
     */
    var binding : ToolbarBinding? = null

    companion object{
        const val DEFAULT_MODE = 0
    }


    /**
     * The EditViewModel of EditImageActivity, shared with the other tools.
     */
    val viewModel by lazy {
        // requireActivity throws before attach; the first access is in onViewCreated.
        ViewModelProvider(requireActivity())[EditViewModel::class.java]
    }

    /**
     * Working bitmap: filled by BitmapCallback2 index 0, replaced by each rotate or flip, and
     * copied out on save.
     */
    val bitmapLiveData = MutableLiveData<Bitmap>()

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.frag_rotate,container,false)
        // Every child view is required; the id of the first missing one is reported
        var id = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnCancel)
        if (btnCancel != null) {
            id = R.id.btnFlipH
            val btnFlipH = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnFlipH)
            if (btnFlipH != null) {
                id = R.id.btnFlipV
                val btnFlipV = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnFlipV)
                if (btnFlipV != null) {
                    id = R.id.btnRotateRight
                    val btnRotateRight = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnRotateRight)
                    if (btnRotateRight != null) {
                        id = R.id.btnSave
                        val btnSave = ViewBindings.findChildViewById<ImageButton>(view, R.id.btnSave)
                        if (btnSave != null) {
                            id = R.id.hudInProgress
                            val hudView = ViewBindings.findChildViewById<View>(view, R.id.hudInProgress)
                            if (hudView != null) {
                                // The overlay child is looked up as a plain View and passed to
                                // ProgressOverlay.bind, whose result goes into the binding.
                                val hudInProgress = ProgressOverlay.bind(hudView)
                                id = R.id.imgPreview
                                val imgPreview = ViewBindings.findChildViewById<ImageView>(view, R.id.imgPreview)
                                if (imgPreview != null) {
                                    id = R.id.processing
                                    val processing = ViewBindings.findChildViewById<TextView>(view, R.id.processing)
                                    if (processing != null) {
                                        id = R.id.rlContainer
                                        val rlContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlContainer)
                                        if (rlContainer != null) {
                                            id = R.id.txtTitle
                                            val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle)
                                            if (txtTitle != null) {
                                                // The layout's root must be a RelativeLayout,
                                                // otherwise this cast throws ClassCastException.
                                                val root = view as RelativeLayout
                                                binding = ToolbarBinding(root, btnCancel, btnFlipH, btnFlipV,
                                                    btnRotateRight, btnSave, hudInProgress, imgPreview, processing,
                                                    rlContainer, txtTitle)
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
        // Reached only when a lookup returned null, with id already set to that view; e.g. a
        // missing btnFlipV stops the nesting after btnFlipH, and the message names btnFlipV.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is destroyed; later code reaching binding must
        // expect null.
        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // A failing cast or analytics call is caught and printed, so the observers and click
        // handlers below are still set up.
        try {
            val b1 = Bundle()
            b1.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"RotateFrag")
            b1.putString(FirebaseAnalytics.Param.SCREEN_NAME,"Rotate")

            FirebaseAnalytics.getInstance(activity as EditImageActivity).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,b1)
        } catch (e: Exception) { e.printStackTrace() }

        // Index 0 seeds bitmapLiveData with mutable copies of the editor's bitmap until saved;
        // index 1 puts each bitmapLiveData value into imgPreview.
        h_2.observe(viewModel.bitmapLiveData, viewLifecycleOwner, BitmapCallback2(this, 0))

        // Owned by the fragment rather than its view, so this observer stays registered until the
        // fragment itself is destroyed and is active while the fragment is started.
        h_2.observe(bitmapLiveData, this@RotateFragment, BitmapCallback2(this, 1))

        // Non-null because onCreateView either set it or threw.
        val bind = binding!!

        // ToolbarBinding's fields: listView = txtTitle, leftButton = btnCancel, bottomButton =
        // btnSave, trailingButton = btnRotateRight, rightButton = btnFlipH, extraButton = btnFlipV.
        (bind.listView as TextView).text = "Rotate"
        // All five buttons go to this fragment's onClick.
        bind.leftButton.setOnClickListener(this)
        bind.bottomButton.setOnClickListener(this)
        bind.trailingButton.setOnClickListener(this)
        bind.rightButton.setOnClickListener(this)
        bind.extraButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id

        // Nothing in this file resets saved, so after one save the view model's later bitmaps are
        // no longer copied in, while rotate and flip still change the working bitmap.
        if (id != null && id == R.id.btnSave){
            // Set first so that BitmapCallback2 index 0 no longer overwrites the edited bitmap
            // with the editor's bitmap.
            saved = true
            // Copies so the view model holds its own mutable ARGB_8888 bitmap; an empty
            // bitmapLiveData puts null into the view model.
            viewModel.bitmapLiveData.value = bitmapLiveData.value?.copy(Bitmap.Config.ARGB_8888, true)
            listener?.let { it.handleClick(R.id.btnSave) }
        } else if (id != null && id == R.id.btnCancel) {
            listener?.let { it.handleClick(id) }
        } else if (id != null && id == R.id.btnRotateRight) {
            // Does nothing until a bitmap has arrived. Each transform builds on the current
            // working bitmap, so two taps apply h_2.rotate twice; setValue then notifies
            // BitmapCallback2 index 1 before returning.
            bitmapLiveData.value?.let { safeBmp ->
                val b = h_2.rotate(safeBmp).copy(Bitmap.Config.ARGB_8888, true)
                bitmapLiveData.value = b.copy(Bitmap.Config.ARGB_8888, true)
            }
        } else if (id != null && id == R.id.btnFlipH) {
            // Same pattern as rotate, using h_2.flip with argument 2.
            bitmapLiveData.value?.let { safeBmp ->
                val b = h_2.flip(safeBmp, 2).copy(Bitmap.Config.ARGB_8888, true)
                bitmapLiveData.value = b.copy(Bitmap.Config.ARGB_8888, true)
            }
        } else if (id != null && id == R.id.btnFlipV) {
            // Same pattern as rotate, using h_2.flip with argument 1.
            bitmapLiveData.value?.let { safeBmp ->
                val b = h_2.flip(safeBmp, 1).copy(Bitmap.Config.ARGB_8888, true)
                bitmapLiveData.value = b.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
    }
}
