/*
 * Builds a greeting card: a full-screen gradient bitmap is drawn behind one text item whose
 * message is picked at random from a string array, and a row of buttons restyles that text or
 * opens dialogs. onCreate must run first, because it reads the screen size from preferences,
 * creates the PhotoEditor, draws the first background and then builds the dialogs. Later input all
 * arrives through onClick, which dispatches on the view id. Style flags, the font index,
 * gradientType and the shared Random persist across clicks. saveImage raises loadingState, may
 * first ask for storage permission, and then hands the actual save to the PhotoEditor.
 */
package com.pn.circleprofilepicture

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.g0_2
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import app.callbacks.BaseOrientationActivity
import app.callbacks.MothersDayCallbacks
import app.callbacks.MothersDayResultCallback
import app.callbacks.TextInputCallback
import app.editor.BorderFragment
import app.editor.ColorPickerDialog
import app.editor.EmojiFragment
import app.editor.MothersDayMessageFragment
import app.gradient.model.GradientType
import app.gradient.model.TextBorder
import app.palette.GradientPalettes
import app.text.TextStyle
import app.ui.binding.ButtonBarBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView
import photo.filter.EditorViewState
import photo.filter.PhotoEditor
import photo.filter.PhotoEditorOptions
import java.util.Random

/**
 * Activity that is also the click listener for every button and label bound in onCreate.
 */
class MothersDayActivity : BaseOrientationActivity(), View.OnClickListener {

    lateinit var binding: ButtonBarBinding
    @JvmField var textEditor: PhotoEditor? = null

    /**
     * One of four style flags (with isBold, isItalic and isUnderline) that onClick toggles; every
     * toggle passes all four to setTextStyle, so the full combination is reapplied each time.
     */
    var isStrikethrough: Boolean = false
    private var messageDialog: MothersDayMessageFragment? = null
    private lateinit var colorDialog: ColorPickerDialog
    private lateinit var colorBGDialog: ColorPickerDialog
    var emojiDialog: EmojiFragment? = null
    private var borderDialog: BorderFragment? = null

    /**
     * Observed in onCreate by MothersDayCallbacks code 0. saveImage sets it true before saving and
     * back to false on the permission and exception paths.
     */
    @JvmField val loadingState = MutableLiveData<Boolean>()
    /**
     * Assigned in the init block below. BorderFragment receives this instance in onCreate, and
     * applyBorder reads its borderStyle drawable id, borderSize and color.
     */
    var borderStyle: TextBorder
    private var bannerAd: AdView? = null
    @JvmField var adLoader: NativeAd? = null
    @JvmField var interstitialAd: AdLoader? = null
    /**
     * Both sizes come from preferences with a default of 0. Bitmap.createBitmap throws for a width
     * or height of 0, and Random.nextInt(0) throws as well, so drawBackground depends on these
     * being positive.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Index into fonts; entry 0 is the empty name and stands for the default typeface.
     */
    private var fontIndex = 0
    companion object {
        /**
         * Matches the empty first entry of fonts, so resetting to it means no asset font.
         */
        const val NO_FONT_INDEX = 0
        /**
         * As a companion member, this reads the activity's borderStyle.
         */
        fun applyBorder(activity: MothersDayActivity) {
            // Loads the border drawable by resource id; the cast throws ClassCastException if that
            // resource is not a GradientDrawable.
            val mainLayout: GradientDrawable =
                ContextCompat.getDrawable(
                    activity,
                    activity.borderStyle.borderStyle
                ) as GradientDrawable

            // GradientDrawable.setPadding exists only from API 29, so older devices get the
            // padding only through setTextPadding below.
            if (Build.VERSION.SDK_INT >= 29) {
                mainLayout.setPadding(
                    activity.borderStyle.borderSize,
                    activity.borderStyle.borderSize,
                    activity.borderStyle.borderSize,
                    activity.borderStyle.borderSize
                )
            }
            // The fill uses the text-background colour, so the text's background colour and its
            // border live in this one drawable.
            mainLayout.setColor(activity.backgroundColor)
            //Set Border
            mainLayout.setStroke(
                dpToPx(
                    activity.resources,
                    activity.borderStyle.borderSize.toFloat()
                ).toInt(),
                activity.borderStyle.color
            )
            // The padding is borderSize plus 10 before dpToPx conversion; for example, a
            // borderSize of 4 gives 14 dp on each side, which keeps text clear of the stroke.
            val padding = dpToPx(activity.resources, activity.borderStyle.borderSize + 10f).toInt()
            val editor = activity.textEditor
            if (editor != null) {
                editor.setTextPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )
                // Only the current text view gets the drawable; with no editor nothing changes.
                editor.currentTextView?.background = mainLayout
            }

        }

    }
    private lateinit var pref: SharedPreferences
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. saveImage launches it, and MothersDayResultCallback code 0
     * gets the grant result.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MothersDayResultCallback(this,0) as ActivityResultCallback<Boolean>
    )

    /**
     * Launched by btnAddImg; the ImagePickerActivity result goes to MothersDayResultCallback code
     * 1.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MothersDayResultCallback(this,1) as ActivityResultCallback<ActivityResult>
    )
    /**
     * Starts at 0. It is the initial colour of colorBGDialog and the fill used by applyBorder.
     */
    var backgroundColor: Int = 0
    /**
     * Holds the message chosen in onCreate; every setTextStyle call passes it along with the style
     * flags.
     */
    var text: String = ""
    var isBold: Boolean = false
    var isItalic: Boolean = false
    var isUnderline: Boolean = false
    private var analytics: FirebaseAnalytics? = null

    init {
        // Initial border handed to BorderFragment in onCreate.
        borderStyle = TextBorder(0, -1, R.drawable.border_shape0)
    }


    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val methodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        analytics = (FirebaseAnalytics.getInstance(this@MothersDayActivity))
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        // Inflated with no parent, then bound and set as the content view.
        val rootView = layoutInflater.inflate(
            R.layout.activity_mothers_day,
            null,
            false
        )
        binding = ButtonBarBinding.bind(rootView)
        setContentView(rootView)
        // Must be read before drawBackground is called further down, since the bitmap and gradient
        // geometry use these sizes.
        screenWidth = pref.getInt("screen_width", 0)
        screenHeight = pref.getInt("screen_height", 0)

        // MothersDayCallbacks is built with a different integer per use here: 0 loading, 1 emoji,
        // 2 text colour, 3 text background, 4 message, 5 border.
        loadingState.observe(this, MothersDayCallbacks(this, 0))

        binding.fourthButton.setOnClickListener(this)
        binding.ninthButton.setOnClickListener(this)
        binding.firstButton.setOnClickListener(this)
        binding.secondButton.setOnClickListener(this)
        binding.eighthButton.setOnClickListener(this)
        binding.seventhButton.setOnClickListener(this)
        binding.tenthButton.setOnClickListener(this)
        binding.fifthButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.thirdButton.setOnClickListener(this)
        binding.firstLabel.setOnClickListener(this)
        binding.secondLabel.setOnClickListener(this)
        binding.fourthLabel.setOnClickListener(this)
        binding.thirdLabel.setOnClickListener(this)
        binding.sixthButton.setOnClickListener(this)
        // The labels render their own effect, so the U is underlined and the S is struck through.
        val s = SpannableString("U")
        s.setSpan(UnderlineSpan(), 0, s.length, 0)
        binding.fourthLabel.text = s
        val s2 = SpannableString("S")
        s2.setSpan(StrikethroughSpan(), 0, s2.length, 0)
        binding.thirdLabel.text = s2

        // FIT_XY stretches the generated bitmap to the view bounds.
        binding.editorView.source.scaleType = ImageView.ScaleType.FIT_XY
        // The emoji typeface is set on the EditorViewState before the PhotoEditor is built from
        // it; selectable is turned off on the new editor.
        textEditor = EditorViewState(this@MothersDayActivity, binding.editorView)
            .run {
                typeface = Typeface.createFromAsset(assets, "emojione-android.ttf")
                PhotoEditor(this).apply {
                    selectable = false
                }
            }

        emojiDialog = EmojiFragment(MothersDayCallbacks(this, 1))


        // The first background is drawn with the default LINEAR type and a random palette.
        drawBackground()

        val texts = resources.getStringArray(R.array.mothers_day_array)

        val editor = textEditor
        if (editor != null) {
            // The index runs from 0 to size - 1, so the array needs at least one entry; nextInt
            // throws when its bound is 0.
            text = texts[random.nextInt(texts.size)]

            // New text starts white, centred, which matches the CENTER branch of the alignment
            // cycle in onClick.
            val defaultTextStyle = TextStyle()
            defaultTextStyle.setColor(Color.WHITE)
            editor.addText(
                text, defaultTextStyle
            )
            editor.setTextGravity(Gravity.CENTER)
        }

        messageDialog = MothersDayMessageFragment(MothersDayCallbacks(this, 4))
        borderDialog = BorderFragment(
            borderStyle,
            MothersDayCallbacks(this, 5)
        )
        // Created after addText, so the picker starts from the white text colour set above.
        colorDialog = ColorPickerDialog(
            textEditor!!.currentTextView.currentTextColor,
            MothersDayCallbacks(
                this,
                2
            )
        )
        // Receives backgroundColor, which is still 0 at this point.
        colorBGDialog = ColorPickerDialog(
            backgroundColor,
            MothersDayCallbacks(
                this,
                3
            )
        )

        // The banner width comes from the "adWidth" preference, defaulting to 0.
        bannerAd = createBannerAd(
            this,
            pref.getInt("adWidth",0)
        )

        binding.frameLayout.addView(bannerAd)

        // The interstitial's load result goes to MothersDayResultCallback code 2.
        interstitialAd =
            loadInterstitialAd(this, MothersDayResultCallback(this, 2))
        // Back presses, including the one btnCancel dispatches, go through this callback.
        onBackPressedDispatcher.addCallback(this, g0_2(this, 8))
    }

    override fun onDestroy() {
        // The banner is destroyed, paused and resumed alongside the activity's own lifecycle.
        bannerAd?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        bannerAd?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Logging runs inside try so an analytics exception is printed and resume continues to the
        // banner. Both parameters carry the class's simple name.
        try {
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                MothersDayActivity::class.java.simpleName
            )
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                MothersDayActivity::class.java.simpleName
            )
            analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        bannerAd?.resume()
    }

    private val gradientTypeCount = GradientType.values().size
    /**
     * paletteCount must be at least 1 for random.nextInt in drawBackground.
     */
    val paletteCount = GradientPalettes.palettes.size
    var gradientType: GradientType = GradientType.LINEAR
    /**
     * One Random is shared by the message choice, palette choice, gradient type and gradient
     * centres.
     */
    val random = Random()

    /**
     * Each call allocates a new screen-sized bitmap, fills it according to the current
     * gradientType with a freshly drawn palette, and sets it as the editor's source image.
     */
    fun drawBackground() {

        val bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)

        val backgroundCanvas = Canvas(bitmap)
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        // The LINEAR, RADIAL and SWEEP branches read colors[0] and colors[1], so every palette
        // needs two entries.
        val colors = GradientPalettes.palettes[random.nextInt(paletteCount)]

        when (gradientType) {
            GradientType.LINEAR -> {

                // Diagonal from top-left to bottom-right. Null positions spread the two colours
                // evenly, and CLAMP holds the end colours beyond the line.
                backgroundPaint.shader = LinearGradient(
                    0f,
                    0f,
                    screenWidth.toFloat(),
                    screenHeight.toFloat(),
                    intArrayOf(colors[0], colors[1]), null, Shader.TileMode.CLAMP
                )
            }

            GradientType.RADIAL -> {

                // The centre is random inside the bitmap and the radius is half the width; on a
                // 1080-wide screen it is 540, and CLAMP fills outside that with the second colour.
                backgroundPaint.shader = RadialGradient(
                    random.nextInt(screenWidth).toFloat(),
                    random.nextInt(screenHeight).toFloat(),
                    screenWidth / 2f,
                    intArrayOf(colors[0], colors[1]), null, Shader.TileMode.CLAMP
                )
            }

            GradientType.SWEEP -> {

                // The sweep rotates around a random point inside the bitmap.
                backgroundPaint.shader = SweepGradient(
                    random.nextInt(screenWidth).toFloat(),
                    random.nextInt(screenHeight).toFloat(),
                    intArrayOf(colors[0], colors[1]), null
                )
            }

            GradientType.PLAIN -> {

                // Only the first palette colour is used.
                backgroundPaint.color = colors[0]
            }

        }

        // drawPaint covers the whole canvas with the shader, or with the plain colour.
        backgroundCanvas.drawPaint(backgroundPaint)

        binding.editorView.source.setImageBitmap(bitmap)

    }


    override fun onClick(v: View) {

        when (v.id) {
            R.id.btnCancel -> onBackPressedDispatcher.onBackPressed()
            R.id.btnAddImg -> {
                val intent = Intent(this, ImagePickerActivity::class.java)
                imagePickerLauncher.launch(intent)
            }

            R.id.btnSave -> saveImage()
            R.id.btnBgColor -> {

                // The index runs from 0 to gradientTypeCount - 1, so any declared GradientType
                // can be picked here.
                gradientType = GradientType.values()[random.nextInt(gradientTypeCount)]
                // Redrawing also picks a new palette, so the colours change even when the same
                // type comes up again.
                drawBackground()

            }

            R.id.btnFont -> {


                // The font cycle assumes fonts has 12 entries. At index 11 it wraps to 0 and
                // clears the typeface. Otherwise it increments first and then loads, so 0 becomes
                // 1 and loads "fonts/Anton-Regular.ttf". Index 0 is never loaded as an asset.
                if (fontIndex == fonts.size - 1) {
                    fontIndex = NO_FONT_INDEX
                    textEditor?.currentTextView?.typeface = null
                } else {
                    fontIndex++
                    textEditor?.let {
                        val font = Typeface.createFromAsset(assets, "fonts/${fonts[fontIndex]}")
                        it.currentTextView?.typeface = font
                    }
                }

            }

            R.id.btnMessage -> messageDialog!!.show(supportFragmentManager, "Message")
            R.id.btnColor -> colorDialog.show(supportFragmentManager, "color")
            R.id.btnTextAlign -> {

                // Alignment cycles CENTER to END to START and back, with the icon updated to
                // match. A branch matches only if the view's gravity reads back as one of these
                // exact values; any other value leaves both the alignment and the icon unchanged.
                when (textEditor!!.currentTextView.gravity) {
                    Gravity.CENTER -> {
                        textEditor?.setTextGravity(Gravity.END)
                        binding.tenthButton.setImageResource(R.drawable.ic_text_align_right)
                    }

                    Gravity.TOP or Gravity.START -> {
                        textEditor?.setTextGravity(Gravity.CENTER)
                        binding.tenthButton.setImageResource(R.drawable.ic_text_align_center)
                    }

                    Gravity.TOP or Gravity.END -> {
                        textEditor?.setTextGravity(Gravity.START)
                        binding.tenthButton.setImageResource(R.drawable.ic_text_align_left)
                    }
                }
            }

            R.id.btnTextBG -> colorBGDialog.show(supportFragmentManager, "bgcolor")
            R.id.btnBorder -> borderDialog?.show(supportFragmentManager, "border")
            R.id.btnTextBold -> {
                // Each style button flips its flag and shows the state through the label's ring
                // background before reapplying the style.
                isBold = !isBold
                if (isBold) binding.firstLabel.setBackgroundResource(R.drawable.text_background_ring_select) else binding.firstLabel.setBackgroundResource(
                    R.drawable.text_background_ring_default
                )
                textEditor?.setTextStyle(
                    text, isBold, isItalic,
                    isUnderline, isStrikethrough
                )
            }

            R.id.btnTextItalic -> {
                isItalic = !isItalic
                if (isItalic) binding.secondLabel.setBackgroundResource(R.drawable.text_background_ring_select) else binding.secondLabel.setBackgroundResource(
                    R.drawable.text_background_ring_default
                )
                textEditor?.setTextStyle(
                    text, isBold, isItalic,
                    isUnderline, isStrikethrough
                )
            }

            R.id.btnTextUnderline -> {
                isUnderline = !isUnderline
                if (isUnderline) binding.fourthLabel.setBackgroundResource(R.drawable.text_background_ring_select) else binding.fourthLabel.setBackgroundResource(
                    R.drawable.text_background_ring_default
                )
                textEditor?.setTextStyle(
                    text, isBold, isItalic, isUnderline,
                    isStrikethrough
                )
            }

            R.id.btnTextStrike -> {
                isStrikethrough = !isStrikethrough
                if (isStrikethrough) binding.thirdLabel.setBackgroundResource(R.drawable.text_background_ring_select) else binding.thirdLabel.setBackgroundResource(
                    R.drawable.text_background_ring_default
                )
                textEditor?.setTextStyle(
                    text, isBold, isItalic, isUnderline,
                    isStrikethrough
                )
            }

            R.id.btnEmoji -> {
                emojiDialog?.show(supportFragmentManager, getString(R.string.emoji))
            }

        }

    }

    /**
     * loadingState goes true first, so the observer can show progress while the save runs.
     */
    fun saveImage() {
        loadingState.value = true
        try {

            val photoEditOption: PhotoEditorOptions = PhotoEditorOptions().apply {
                clearViewsEnabled = true
                transparencyEnabled = true
            }

            val options = PhotoEditorOptions(photoEditOption)
            // The storage permission is checked only up to API 28. When it is denied there,
            // loading is cleared, the request is launched and nothing is saved in this call.
            if (ContextCompat.checkSelfPermission(
                    this@MothersDayActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
                && Build.VERSION.SDK_INT <= 28
            ) {

                loadingState.value = false
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                return
            }

            // On this path loadingState stays true; nothing in this method resets it after the
            // save is handed off with TextInputCallback code 4.
            textEditor!!.save(options, null, TextInputCallback(this, 4))

        } catch (e: Exception) {
            // Any exception from building options or starting the save clears loading and shows a
            // generic error toast.
            e.printStackTrace()
            loadingState.value = false
            showToast(this@MothersDayActivity, getString(R.string.something_happen_wrong))

        }
    }


    /**
     * File names are resolved under the "fonts/" asset folder; the empty first entry is never
     * loaded and marks the default typeface.
     */
    val fonts: Array<String> =
        arrayOf(
            "", "Anton-Regular.ttf",
            "Home And Work.ttf",
            "Monilka Southis.ttf",
            "OpenSansCondensed-Bold.ttf",
            "OpenSansCondensed-Light.ttf",
            "OpenSansCondensed-LightItalic.ttf",
            "Hearty Chintya.ttf",
            "Amalitha.ttf",
            "BribagSans-Regular.ttf",
            "Prevail.ttf",
            "Thank you.ttf"
        )


}
