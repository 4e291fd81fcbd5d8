/*
 * Lets the user edit a radial gradient in a bottom sheet. onCreateView binds the layout's ten
 * views. onViewCreated wires the buttons to listener objects told apart by index, fills a
 * horizontal list of colors from colorsLiveData and fills a spinner with every Shader.TileMode.
 * The starting colors and tile mode come from the activity's GradientViewModel when it already
 * holds a radial model. The binding and the color observer both end with the view.
 */
package app.editor

import android.content.SharedPreferences
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.o0_2
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.border.MultiItemAdapter
import app.callbacks.ActivityCallback2
import app.callbacks.DispatchingCallback
import app.callbacks.FunctionObserver
import app.gradient.model.RadialModel
import app.ui.binding.ToolbarBinding
import app.viewmodel.GradientViewModel
import com.pn.circleprofilepicture.R
import kotlin.jvm.internal.Ref
import java.util.Random

class RadialGradientFragment : ThemedBottomSheet() {

    /**
     * Reading this with !! outside the span from onCreateView to onDestroyView throws
     * NullPointerException.
     */
    var binding: ToolbarBinding? = null
    /**
     * Built on the first read of viewModel, whose getter casts the result to GradientViewModel.
     */
    val viewModelHolder = lazy(o0_2(this, 29))

    lateinit var prefs: SharedPreferences
    /**
     * The same LiveData feeds the color list adapter and the observer set in onViewCreated, so
     * assigning its value updates both.
     */
    @JvmField val colorsLiveData = MutableLiveData<List<Int>>()
    @JvmField val random = Random()

    val viewModel: GradientViewModel
        get() = viewModelHolder.value as GradientViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bs_shape_radial, container, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btnAddGClr
        run {
            // A failed lookup exits run with id naming that view for the exception below; if
            // btnSame is missing, the message names R.id.btnSame.
            val btnAddGClr = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.btnClose
            val btnClose = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.btnRadius
            val btnRadius = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btnRandom
            val btnRandom = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btnRemoveClr
            val btnRemoveClr = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.btnSame
            val btnSame = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btnX
            val btnX = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.btnY
            val btnY = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.recyclerViewGradient
            val recyclerViewGradient = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.spTileMode
            val spTileMode = ViewBindings.findChildViewById<Spinner>(view, id) ?: return@run
            val root = view as RelativeLayout
            this.binding = ToolbarBinding(
                root,
                btnAddGClr,
                btnClose,
                btnRadius,
                btnRandom,
                btnRemoveClr,
                btnSame,
                btnX,
                btnY,
                recyclerViewGradient,
                spTileMode
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed; the next onCreateView
        // builds a new binding.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // The default preferences, where the start screen stores screen_width and screen_height.
        prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val binding = binding!!

        binding.rightButton.setOnClickListener(ListClickListener(this, 0))

        binding.rootView.setOnClickListener(ListClickListener(this, 1))

        binding.trailingButton.setOnClickListener(ListClickListener(this, 2))

        // This binding field must hold the gradient RecyclerView; otherwise the cast throws
        // ClassCastException.
        val gradientList = binding.hudBinding as RecyclerView

        gradientList.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))

        val mainList = MultiItemAdapter(
            requireActivity(),
            colorsLiveData,
            DispatchingCallback(this, 10)
        )
        gradientList.setAdapter(mainList)
        gradientList.setHasFixedSize(true)

        // One animation instance is shared by both ColorListClickListener2 handlers.
        val scaleAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_down)

        binding.leftButton.setOnClickListener(ColorListClickListener2(scaleAnim, this, 0))

        binding.extraButton.setOnClickListener(ColorListClickListener2(scaleAnim, this, 1))

        // Tile mode spinner
        val tileModes = Shader.TileMode.values()
        // Spinner positions follow the order of tileModes, which the setSelection call below
        // relies on.
        val adapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, tileModes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val tileSpinner = binding.listView as Spinner
        tileSpinner.adapter = adapter

        binding.centerView.setOnClickListener(SizeDialogClickListener(binding, this, 0))

        binding.bottomButton.setOnClickListener(SizeDialogClickListener(binding, this, 1))

        binding.overlayButton.setOnClickListener(SizeDialogClickListener(binding, this, 2))

        // A Ref.BooleanRef, starting true, lets the spinner listener change the flag in a shared
        // object rather than in a copy.
        val suppressFlag = Ref.BooleanRef().apply { element = true }

        tileSpinner.setOnItemSelectedListener(TileModeSpinnerListener(suppressFlag, this, tileModes))

        val cb = ActivityCallback2(6, binding, this)
        // Because it is tied to viewLifecycleOwner, the observer is removed when the view is
        // destroyed, so recreating the view does not stack observers; the value set below is
        // delivered once the view lifecycle starts.
        colorsLiveData.observe(viewLifecycleOwner, FunctionObserver(8, cb))

        // With no radial model, the color list stays empty and the spinner keeps its first entry.
        val model = viewModel.radialLiveData.value
        if (model != null) {
            colorsLiveData.value = model.colorArr
            // valueOf throws IllegalArgumentException for a name that is not a TileMode; "MIRROR"
            // gives index 2, after CLAMP and REPEAT.
            tileSpinner.setSelection(tileModes.indexOf(Shader.TileMode.valueOf(model.tileMode)))
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
