/*
 * Draws a neon border preview over the image being edited. drawBorder paints originalBitmap onto a
 * transparent viewWidth by viewHeight bitmap, then outlines a circle or rounded rectangle twice: a
 * wide blurred pass with fillPaint, then a thin pass with strokePaint on top. The view model's
 * shape type picks the shape. drawBorder reads its settings from public fields such as
 * strokeProgress, marginOffset, cornerRadius, blurStyle and gradientStyle, and from the view
 * model's gradientType and colors. Each result is posted to previewBitmap, and saving copies that
 * preview into the view model's bitmapLiveData before passing the click to the listener.
 */
package app.editor

import android.graphics.BlurMaskFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.R
import app.callbacks.SpinnerSelectionListener
import app.extensions.dpToPx
import app.extensions.nextColor
import app.gradient.GradientFactory
import app.gradient.model.ShapeType
import app.listener.EditorCallback
import app.palette.GradientDirection
import app.ui.ClickDispatcher
import app.ui.TouchDispatcher
import app.ui.binding.NeonBorderBinding
import hud.ProgressOverlay
import app.utils.BitmapUtils
import app.viewmodel.EditViewModel
import java.util.Random

class NeonBorderFragment : Fragment(), View.OnClickListener
{
	companion object
	{
		const val DEFAULT_INDEX = 0
	}

	// Scoped to the host activity, so other fragments of EditImageActivity share this instance. It
	// is resolved on the first getViewModel call, which needs the fragment attached.
	private val viewModel: Lazy<EditViewModel> = lazy {
		ViewModelProvider(getEditActivity2())[EditViewModel::class.java]
	}

	// Set in onCreateView and cleared in onDestroyView, so every binding!! in this class must run
	// between those two calls.
	@JvmField
	var binding: NeonBorderBinding? = null
	// drawBorder draws this at the top-left at its own pixel size, and throws if it was never
	// assigned.
	lateinit var originalBitmap: Bitmap
	// With viewWidth or viewHeight at zero or below, drawBorder returns without posting a preview.
	var viewWidth = 0
	var viewHeight = 0
	@JvmField
	var strokeProgress = 0
	@JvmField
	var marginOffset = 0
	@JvmField
	var cornerRadius = 0f
	var strokeColor = 0
	var isSaved = false
	var previewVisible = true
	// drawBorder resets this to 20 on each pass that has a stroke, and it also widens the inset of
	// the shape.
	var blurRadius = 0f
	@JvmField
	var blurStyle = BlurMaskFilter.Blur.NORMAL
	// The spinner's first selection (made when its adapter is set) is skipped once.
	@JvmField
	var isForTextView = true
	// Spaces become underscores before GradientDirection.valueOf, so "TOP TO BOTTOM" maps to
	// TOP_TO_BOTTOM, and a name with no matching constant throws IllegalArgumentException.
	var gradientStyle = "TOP_TO_BOTTOM"
	@JvmField
	var listener: EditorCallback? = null

	// Receives a fresh mutable copy from every drawBorder call.
	val previewBitmap = MutableLiveData<Bitmap>()
	val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	val colorDialog = NeonColorDialog()

	//onCreateView ///////////////////////////////////////////////////////////////
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		val view = inflater.inflate(R.layout.frag_neon_border, container, false)

		// Every required view of the layout must be present
		fun missing(id: Int): Nothing =
			throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

		// Each lookup throws with the resource name when the view is absent. The Nothing return
		// type of missing lets it sit on the right of the elvis operator.
		val btnCancel = view.findViewById<ImageButton>(R.id.btnCancel) ?: missing(R.id.btnCancel)
		val btnColor = view.findViewById<ImageButton>(R.id.btnColor) ?: missing(R.id.btnColor)
		val btnSave = view.findViewById<ImageButton>(R.id.btnSave) ?: missing(R.id.btnSave)
		val btnTogglePreview = view.findViewById<ImageButton>(R.id.btnTogglePreview) ?: missing(R.id.btnTogglePreview)
		val chkColorized = view.findViewById<CheckBox>(R.id.chkColorized) ?: missing(R.id.chkColorized)
		val controlToolbar = view.findViewById<LinearLayout>(R.id.controlToolbar) ?: missing(R.id.controlToolbar)
		val customToolbar = view.findViewById<RelativeLayout>(R.id.customToolbar) ?: missing(R.id.customToolbar)
		val hudInProgress = view.findViewById<View>(R.id.hudInProgress) ?: missing(R.id.hudInProgress)
		ProgressOverlay.bind(hudInProgress)
		val imgPreview = view.findViewById<ImageView>(R.id.imgPreview) ?: missing(R.id.imgPreview)
		// These views are looked up only to prove they exist and are not kept.
		view.findViewById<TextView>(R.id.margin) ?: missing(R.id.margin)
		view.findViewById<TextView>(R.id.outerRadius) ?: missing(R.id.outerRadius)
		val outerRadiusControl =
			view.findViewById<RelativeLayout>(R.id.outerRadiusControl) ?: missing(R.id.outerRadiusControl)
		view.findViewById<RelativeLayout>(R.id.rlContainer) ?: missing(R.id.rlContainer)
		val sbMargin = view.findViewById<SeekBar>(R.id.sbMargin) ?: missing(R.id.sbMargin)
		val sbRadius = view.findViewById<SeekBar>(R.id.sbRadius) ?: missing(R.id.sbRadius)
		val sbStroke = view.findViewById<SeekBar>(R.id.sbStroke) ?: missing(R.id.sbStroke)
		val spStyle = view.findViewById<Spinner>(R.id.spStyle) ?: missing(R.id.spStyle)
		view.findViewById<TextView>(R.id.stroke) ?: missing(R.id.stroke)
		val txtMargin = view.findViewById<TextView>(R.id.txtMargin) ?: missing(R.id.txtMargin)
		val txtRadius = view.findViewById<TextView>(R.id.txtRadius) ?: missing(R.id.txtRadius)
		val txtStroke = view.findViewById<TextView>(R.id.txtStroke) ?: missing(R.id.txtStroke)
		val txtTitle = view.findViewById<TextView>(R.id.txtTitle) ?: missing(R.id.txtTitle)

		// The layout root must be a RelativeLayout because of the cast on root, otherwise this
		// throws ClassCastException.
		binding = NeonBorderBinding(
			root = view as RelativeLayout, //1
			btnCancel = btnCancel, //2
			btnColor = btnColor, //3
			btnSave = btnSave, //4
			btnTogglePreview = btnTogglePreview, //5
			chkColorized = chkColorized, //6
			controlToolbar = controlToolbar, //7
			customToolbar = customToolbar, //8
			imgPreview = imgPreview, //9
			outerRadiusControl = outerRadiusControl, //10
			sbMargin = sbMargin, //11
			sbRadius = sbRadius, //12
			sbStroke = sbStroke, //13
			spStyle = spStyle, //14
			txtMargin = txtMargin, //15
			txtRadius = txtRadius, //16
			txtStroke = txtStroke, //17
			txtTitle = txtTitle
		)
		return binding!!.root
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
		// Dropping the reference means the fragment holds no views after its view is gone.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstance: Bundle?)
	{
		// Analytics failures are only printed, so screen setup goes on either way.
		try
		{
			Bundle().apply {
				putString(FirebaseAnalytics.Param.SCREEN_CLASS, "NeonBorderFrag")
				putString(FirebaseAnalytics.Param.SCREEN_NAME, "Neon Border")
				FirebaseAnalytics.getInstance(getEditActivity2()).logEvent(
					FirebaseAnalytics.Event.SCREEN_VIEW, this
				)
			}
		}
		catch (e: Exception)
		{
			e.printStackTrace()
		}

		//Observe /////////////////////////////////////////////////////////////////

		getViewModel().apply {
			// Observers are bound to viewLifecycleOwner and stop at onDestroyView. Each handler
			// gets this fragment and its own index, 0 to 4.
			BitmapUtils.observe(bitmapLiveData, viewLifecycleOwner, EditorActionHandler(this@NeonBorderFragment, 0))
			BitmapUtils.observe(gradientType, viewLifecycleOwner, EditorActionHandler(this@NeonBorderFragment, 1))
			BitmapUtils.observe(directionData, viewLifecycleOwner, EditorActionHandler(this@NeonBorderFragment, 2))
			BitmapUtils.observe(colors, viewLifecycleOwner, EditorActionHandler(this@NeonBorderFragment, 3))
		}
		BitmapUtils.observe(previewBitmap, viewLifecycleOwner, EditorActionHandler(this@NeonBorderFragment, 4))

		//Init views ///////////////////////////////////////////////////////////////

		val binding = binding!!
		// The local binding shadows the field. onCreateView has already set the field by this
		// point.
		binding.txtTitle.text = "Neon Border"
		binding.btnCancel.setOnClickListener(this)
		binding.btnSave.setOnClickListener(this)
		binding.btnColor.setOnClickListener(this)
		// Indices 0, 1 and 2 tell the shared listener class which seek bar changed.
		binding.sbMargin.setOnSeekBarChangeListener(SeekBarListener2(this, 0))
		binding.txtMargin.text = String.format("%d", binding.sbMargin.progress)
		binding.sbStroke.setOnSeekBarChangeListener(SeekBarListener2(this, 1))

		// A circle hides the radius control, a square wires it up, and any other shape leaves it
		// shown with no listener.
		if (getViewModel().shapeType == ShapeType.CIRCLE) BitmapUtils.setVisible(binding.outerRadiusControl, false)
		else if (getViewModel().shapeType == ShapeType.SQUARE)
		{
			binding.sbRadius.setOnSeekBarChangeListener(SeekBarListener2(this, 2))
			binding.txtRadius.text = String.format("%d", binding.sbRadius.progress)
		}

		binding.chkColorized.setOnClickListener(ClickDispatcher(this, 11))
		// Entries are the Blur enum names in declaration order, so positions line up with
		// BlurMaskFilter.Blur.values().
		binding.spStyle.apply()
		{
			val styles = BlurMaskFilter.Blur.values()
			adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, styles.map()
			{ it.name })
			onItemSelectedListener = SpinnerSelectionListener(1, this@NeonBorderFragment, this)
		}
		binding.btnTogglePreview.setOnTouchListener(TouchDispatcher(this, 5))

		//Init vars /////////////////////////////////////////////////////////////////

		binding.sbStroke.apply { progress = 15 }
		binding.txtStroke.text = String.format("%d", binding.sbStroke.progress)
		// The starting stroke of 15 is copied into the field that drawBorder reads.
		strokeProgress = binding.sbStroke.progress
		strokeColor = Random().nextColor()
		strokePaint.apply()
		{
			style = Paint.Style.STROKE
			color = Color.WHITE
		}
		// set copies every setting of strokePaint, including the STROKE style, so both paints draw
		// outlines. Only the color differs here.
		fillPaint.apply()
		{
			set(strokePaint)
			color = strokeColor
		}
		// Two random colors are enough for the gradient constructors, which need at least two.
		getViewModel().colors.value = IntArray(2)
		{
			Random().nextColor()
		}
		// Solid is handled by the final else branch of drawBorder, which uses the first color.
		getViewModel().gradientType.value = getString(R.string.solid)
	}

	//drawBorder ///////////////////////////////////////////////////////////////

	fun drawBorder()
	{
		// getString and resources below need the fragment attached.
		if (isAdded.not()) return
		if (viewWidth <= 0 || viewHeight <= 0) return
		// Starts fully transparent so areas outside the image and border stay clear.
		var bmm = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
		bmm.eraseColor(Color.argb(0, 0, 0, 0))
		Canvas(bmm).apply()
		{
			drawBitmap(originalBitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
			if (strokeProgress > 0)
			{
				val strokePx = resources.dpToPx(strokeProgress / 2f)
				strokePaint.apply { strokeWidth = strokePx / 3f }
				fillPaint.apply()
				{
					strokeWidth = strokePx
					blurRadius = 20f
					maskFilter = BlurMaskFilter(blurRadius, blurStyle)
				}
				val hCenter = viewWidth / 2f
				val vCenter = viewHeight / 2f
				// Shaders are cleared so one left from an earlier gradient type does not carry
				// into a null or solid pass.
				strokePaint.shader = null
				fillPaint.shader = null

				val gradientType = getViewModel().gradientType.value

				// With no gradient type set, both paints keep their current colors and have no
				// shader.
				if (gradientType != null)
				{
					// Matched against string resources, so any unrecognized type falls through to
					// the solid branch.
					if (gradientType == getString(R.string.linear))
					{
						fillPaint.shader = GradientFactory.createGradient(
							viewWidth.toFloat(),
							viewHeight.toFloat(),
							getViewModel().colors.value,
							GradientDirection.valueOf(gradientStyle.replace(" ", "_"))
						)
					}
					else if (gradientType == getString(R.string.radial))
					{
						// The radius is a quarter of the width, so a 400 px wide view gives a 100
						// px radius with edge colors clamped beyond it.
						fillPaint.shader = RadialGradient(
							hCenter,
							vCenter,
							hCenter / 2f,
							getViewModel().colors.value!!,
							null,
							Shader.TileMode.CLAMP
						)
					}
					else if (gradientType == getString(R.string.sweep))
					{
						fillPaint.shader = SweepGradient(hCenter, vCenter, getViewModel().colors.value!!, null)
					}
					else
					{
						// Solid mode takes the first color. When colorized is unchecked, the thin
						// line turns white at alpha 128.
						val color = (getViewModel().colors.value as IntArray?)?.get(0)
						if (color != null)
						{
							strokeColor = color
							strokePaint.color =
								if (binding!!.chkColorized.isChecked) strokeColor else Color.argb(128, 255, 255, 255)
							fillPaint.color = strokeColor
						}
					}
					// Only when colorized is checked does the thin line share the fill gradient.
					// In gradient modes with it unchecked, the line keeps its previous color.
					strokePaint.shader =
						if (binding!!.chkColorized.isChecked) fillPaint.shader else null
				} //D: if (gradientType != null)
				// The radius uses the width only. For example, width 400, strokePx 20 and blur 20
				// give (400 - 40) / 2 = 180, minus marginOffset.
				if (getViewModel().shapeType == ShapeType.CIRCLE)
				{
					val pcx = viewWidth / 2f
					val pcy = viewHeight / 2f
					val radius = (viewWidth - (strokePx + blurRadius)) / 2f - marginOffset
					Canvas(bmm).apply {
						drawCircle(pcx, pcy, radius, fillPaint)
						drawCircle(pcx, pcy, radius, strokePaint)
					}
				}
				else
				{
					// Half of the stroke plus blur, plus the margin. With strokePx 20 and blur 20
					// the rectangle runs from 20 to width - 20 when the margin is zero.
					val offset = (strokePx + blurRadius) / 2f + marginOffset
					val round = if (cornerRadius > 0f)
					{
						resources.dpToPx(cornerRadius)
					}
					else 0f
					Canvas(bmm).apply() {
						// The blurred fill pass is drawn first so the thin stroke sits on top of
						// the glow.
						drawRoundRect(
							offset,
							offset,
							(viewWidth - offset),
							(viewHeight - offset),
							round,
							round,
							fillPaint
						)

						drawRoundRect(
							offset,
							offset,
							(viewWidth - offset),
							(viewHeight - offset),
							round,
							round,
							strokePaint
						)
					}
				}
			}
		}
		// A mutable copy is posted and the working bitmap is then recycled, so observers never
		// hold a recycled bitmap.
		previewBitmap.value = bmm.copy(Bitmap.Config.ARGB_8888, true)
		bmm.recycle()

	}

	//getEditActivity2 ///////////////////////////////////////////////////////////////

	fun getEditActivity2(): EditImageActivity
	{
		// Throws when the fragment is detached or hosted by another activity type.
		return activity as EditImageActivity
	}

	fun getViewModel(): EditViewModel
	{
		return viewModel.value
	}

	//onClick ///////////////////////////////////////////////////////////////

	override fun onClick(view: View?)
	{
		// Clicks with a null view are ignored.
		val id = view?.id ?: return
		if (id == R.id.btnSave)
		{
			isSaved = true
			// Stores a separate copy of the preview, or null if no preview was drawn yet.
			getViewModel().bitmapLiveData.value = previewBitmap.value?.copy(Bitmap.Config.ARGB_8888, true)
			(listener as EditImageActivity?)?.handleClick(R.id.btnSave)
		}
		else if (id == R.id.btnCancel)
		{
			(listener as EditImageActivity?)?.handleClick(id)
		}
		else if (id == R.id.btnColor)
		{
			colorDialog.show(parentFragmentManager, colorDialog.tag)
		}
	}
}
