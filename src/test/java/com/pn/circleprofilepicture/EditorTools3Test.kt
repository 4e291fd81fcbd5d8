/*
 * Robolectric tests for the editor's tools and their sheets: borders, text, text effects, the
 * colour picker and the colours list, plus the language and gradient sheets of two other screens.
 * start writes preferences and a blue crop.png, then builds the activity. The helpers click by id
 * across the window, drag seek bars as a finger would, type into dialogs and tap list rows, idling
 * the main looper after each so fragments settle. Results are checked on view models and by
 * comparing the picture's pixels before and after Save.
 */
package com.pn.circleprofilepicture

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.AddTextDialog
import app.editor.AddTextFragment
import app.editor.BorderFragment
import app.editor.BorderFragment2
import app.editor.ColorPickerDialog
import app.editor.ColorsDialog
import app.editor.EmojiFragment
import app.editor.LanguageDialog
import app.editor.NeonColorDialog
import app.editor.RadialGradientFragment
import app.editor.StartPointDialog
import app.editor.TextEffectFragment
import app.editor.TextEffectFragment2
import app.editor.ValueSheetFragment
import app.palette.TextEffect
import app.viewmodel.GradientViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Same environment as EditorTest: real native drawing and a fixed 411 x 891 dp xhdpi screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditorTools3Test {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Writes crop.png (solid blue 200 x 200) and starts the editor on it. */
    private fun open(shape: String = "CIRCLE"): EditImageActivity = start(EditImageActivity::class.java, shape)

    /**
     * Serves the editor and other screens alike. commit stores shape_type, screen_width 400 and
     * screen_height 800 before the activity is created.
     */
    private fun <A : FragmentActivity> start(c: Class<A>, shape: String = "CIRCLE"): A {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("shape_type", shape).putInt("screen_width", 400).putInt("screen_height", 800).commit()
        val bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 120, 200)) }
        File(app.cacheDir, "crop.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // setup brings the activity to the resumed state, and the idle then lets its first
        // fragment transactions finish.
        return Robolectric.buildActivity(c).setup().get().also { idle() }
    }

    /**
     * The editor's current picture, which must be non-null.
     */
    private fun picture(a: EditImageActivity) = a.getViewModel().bitmapLiveData.d()!!

    /**
     * Clicks a view anywhere under this one, then idles.
     */
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    /** Opens a tool from the main menu, through its submenu when given. */
    private fun tool(a: EditImageActivity, vararg ids: Int): Fragment {
        // Each id is looked up from the decor view, so the main-menu button and then the submenu
        // button are found whichever fragment holds them. The result is whatever fragment now
        // fills mainView.
        ids.forEach { a.window.decorView.click(it) }
        return a.supportFragmentManager.findFragmentById(R.id.mainView)!!
    }

    /** Moves a seek bar as a finger would (fromUser = true). */
    private fun drag(root: View, id: Int, value: Int) {
        val sb = root.findViewById<SeekBar>(id)
        // Calls the SeekBar's own hidden methods by reflection, so its listener sees a start, a
        // progress change with fromUser true and a last flag false, then a stop, as with a real
        // drag.
        ReflectionHelpers.callInstanceMethod<Any>(sb, "onStartTrackingTouch")
        ReflectionHelpers.callInstanceMethod<Any>(sb, "setProgressInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, value), ClassParameter.from(Boolean::class.javaPrimitiveType, true),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        ReflectionHelpers.callInstanceMethod<Any>(sb, "onStopTrackingTouch")
        idle()
    }

    /**
     * The most recently added fragment of type T; last() throws when there is none.
     */
    private inline fun <reified T : Fragment> sheet(a: FragmentActivity): T =
        a.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** Types a hex code in a colour picker and presses Done. */
    private fun hex(p: ColorPickerDialog, text: String) {
        val e = p.requireView().findViewById<EditText>(R.id.edtHexColor)
        e.setText(text)
        // Pressing Done through onEditorAction fires the field's editor-action listener rather
        // than any button.
        e.onEditorAction(EditorInfo.IME_ACTION_DONE); idle()
    }

    /** Enters text in the text editor dialog the tool opens and presses its Save. */
    private fun type(a: EditImageActivity, text: String) {
        // Finds the text dialog by its tag and presses its Save.
        val d = a.supportFragmentManager.findFragmentByTag("TextEditorDialog") as AddTextDialog
        d.requireView().findViewById<EditText>(R.id.edtText).setText(text)
        d.requireView().click(R.id.btnSave)
    }

    /** Taps item i of the list in a sheet. */
    private fun tap(root: View, i: Int) {
        // Uses the first of the three list ids found in root; firstNotNullOf throws if none is
        // present.
        val rv = listOf(R.id.recyclerView, R.id.recyclerViewBorder, R.id.emojiList).firstNotNullOf { root.findViewById<RecyclerView>(it) }
        // An exact 800 x 1600 size plus layout binds enough rows for the holder at position i to
        // exist.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 800, 1600)
        // Searches depth first for the first view with a click listener, starting at the row
        // itself, so rows whose clickable child is nested still get tapped.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(rv.findViewHolderForAdapterPosition(i)!!.itemView)!!.performClick(); idle()
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) =
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /**
     * True when any pixel is within 39 of c on each of red, green and blue, ignoring alpha; for
     * yellow, a pixel of (230, 240, 20) counts.
     */
    private fun near(b: Bitmap, c: Int) = (0 until b.width).any { x -> (0 until b.height).any { y -> val p = b.getPixel(x, y)
        Math.abs(Color.red(p) - Color.red(c)) < 40 && Math.abs(Color.green(p) - Color.green(c)) < 40 && Math.abs(Color.blue(p) - Color.blue(c)) < 40 } }

    /**
     * Exact match, alpha included.
     */
    private fun has(b: Bitmap, color: Int) = (0 until b.width).any { x -> (0 until b.height).any { y -> b.getPixel(x, y) == color } }

    /**
     * Samples every fourth pixel in both directions, which is 2500 points on a 200 x 200 picture;
     * after must be at least as large as before.
     */
    private fun changed(before: Bitmap, after: Bitmap) =
        (0 until before.width step 4).any { x -> (0 until before.height step 4).any { y -> before.getPixel(x, y) != after.getPixel(x, y) } }

    /**
     * Plain border: a red colour typed in the picker, spinner style 1 and stroke 60, a held
     * preview, then Save.
     */
    @Test
    fun borderPlainAndDashWithPickedColour() {
        val a = open()
        // An immutable copy, so the comparison does not depend on what later happens to the view
        // model's bitmap.
        val before = picture(a).copy(Bitmap.Config.ARGB_8888, false)
        val f = tool(a, R.id.btnBorders, R.id.btnBorder)
        val v = f.requireView()
        // the picked colour is drawn at the next redraw (style, stroke)
        v.click(R.id.borderColorView)
        val picker = sheet<ColorPickerDialog>(a)
        hex(picker, "ff0000")
        picker.requireView().click(R.id.btnClose)
        v.findViewById<Spinner>(R.id.spStyle).setSelection(1); idle()
        drag(v, R.id.seekbarStroke, 60)
        // hold to preview: the controls fade out while the button is held
        val hold = v.findViewById<View>(R.id.btnTogglePreview)
        // Idling for 300 ms of looper time lets the fade run to its end before alpha is read.
        touch(hold, MotionEvent.ACTION_DOWN, 1f, 1f); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(0f, v.findViewById<View>(R.id.controlToolbar).alpha)
        touch(hold, MotionEvent.ACTION_UP, 1f, 1f); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(1f, v.findViewById<View>(R.id.controlToolbar).alpha)
        v.click(R.id.btnSave)
        val after = picture(a)
        assertTrue(changed(before, after))
        // The picture is 200 wide, so x 185 is 15 px inside the right edge at mid height, and it
        // must be red.
        assertEquals(Color.RED, after.getPixel(185, 100))
        // Save closes the tool and its submenu
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.mainView) is app.editor.EditMainFragment)
    }

    /**
     * The arc border button is hidden for a square crop. For a circle, a green arc, rotated to 45
     * with seekbarArc1 at 180, must leave pure green pixels.
     */
    @Test
    fun arcBorderOnlyForCircle() {
        val sq = open("SQUARE")
        // Opening just the submenu is enough to check the button's visibility.
        sq.window.decorView.click(R.id.btnBorders)
        assertEquals(View.GONE, sq.findViewById<View>(R.id.btnArcBorder).visibility)
        val a = open()
        val before = picture(a).copy(Bitmap.Config.ARGB_8888, false)
        val v = tool(a, R.id.btnBorders, R.id.btnArcBorder).requireView()
        v.click(R.id.btnArc1Color)
        hex(sheet<ColorPickerDialog>(a), "00ff00")
        drag(v, R.id.seekbarRotate1, 45)
        drag(v, R.id.seekbarArc1, 180)
        v.click(R.id.btnSave)
        assertTrue(changed(before, picture(a)))
        assertTrue(has(picture(a), Color.GREEN))
    }

    /**
     * The colours sheet starts with five colours, and add, remove, same and random change the view
     * model's list at once.
     */
    @Test
    fun multiColourBorderWithColoursDialog() {
        val a = open()
        val before = picture(a).copy(Bitmap.Config.ARGB_8888, false)
        val v = tool(a, R.id.btnBorders, R.id.btnMultiClrBorder).requireView()
        drag(v, R.id.sbStroke, 40)
        v.click(R.id.btnColor)
        val d = sheet<ColorsDialog>(a).requireView()
        val colors = { a.getViewModel().colors.d()!! }
        assertEquals(5, colors().size)
        d.click(R.id.btnAdd); assertEquals(6, colors().size)
        // Two removals from 6 leave 4.
        d.click(R.id.btnRemove); d.click(R.id.btnRemove); assertEquals(4, colors().size)
        // Same leaves one distinct colour, and Random then gives more than one.
        d.click(R.id.btnSame); assertEquals(1, colors().toSet().size)
        d.click(R.id.btnRandom); assertTrue(colors().toSet().size > 1)
        d.click(R.id.btnClose)
        v.click(R.id.btnSave)
        assertTrue(changed(before, picture(a)))
    }

    /**
     * Neon border: style 3 in the neon colour sheet's spinner sets the gradient type to the sweep
     * string.
     */
    @Test
    fun neonBorderWithNeonColourDialog() {
        val a = open()
        val before = picture(a).copy(Bitmap.Config.ARGB_8888, false)
        val v = tool(a, R.id.btnBorders, R.id.btnNeonBorder).requireView()
        v.click(R.id.btnColor)
        val d = sheet<NeonColorDialog>(a)
        d.requireView().findViewById<Spinner>(R.id.spStyle).setSelection(3); idle()
        assertEquals(a.getString(R.string.sweep), a.getViewModel().gradientType.d())
        d.requireView().click(R.id.btnClose)
        v.click(R.id.btnSave)
        assertTrue(changed(before, picture(a)))
    }

    /**
     * Text tool with every option: yellow text on a black background, end alignment, four style
     * toggles, an emoji, a border from the border sheet and a drag of the whole root view.
     */
    @Test
    fun textWithColoursStylesEmojiBorderAndDrag() {
        val a = open()
        val before = picture(a).copy(Bitmap.Config.ARGB_8888, false)
        val f = tool(a, R.id.btnText) as AddTextFragment
        type(a, "Hi")
        val v = f.requireView()
        v.click(R.id.btnColor)
        // The text and background pickers are separate dialogs, told apart by the tags color and
        // bgcolor.
        hex(a.supportFragmentManager.findFragmentByTag("color") as ColorPickerDialog, "ffff00")
        v.click(R.id.btnColor) // a second tap closes it
        v.click(R.id.btnTextBG)
        hex(a.supportFragmentManager.findFragmentByTag("bgcolor") as ColorPickerDialog, "000000")
        v.click(R.id.btnTextBG)
        v.click(R.id.btnTextAlign)
        listOf(R.id.btnTextBold, R.id.btnTextItalic, R.id.btnTextUnderline, R.id.btnTextStrike).forEach { v.click(it) }
        val tv = f.photoEditor.currentTextView
        // Masks gravity with END so other bits set alongside it do not matter.
        assertEquals(Gravity.END, tv.gravity and Gravity.END)
        val spans = (tv.text as Spanned).getSpans(0, 2, Any::class.java)
        // Bold plus italic merge into one BOLD_ITALIC StyleSpan that covers both letters of Hi.
        assertTrue(spans.any { it is StyleSpan && it.style == Typeface.BOLD_ITALIC } && spans.any { it is UnderlineSpan } && spans.any { it is StrikethroughSpan })
        v.click(R.id.btnEmoji)
        val emojis = sheet<EmojiFragment>(a)
        tap(emojis.requireView(), 3)
        assertEquals(2, f.photoEditor.addedViews.size)
        // The emoji's TextView sits two ViewGroups deep inside the added view.
        assertEquals("\uD83D\uDE01", (f.photoEditor.addedViews.last() as android.view.ViewGroup).let { (it.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.widget.TextView }.text.toString())
        assertTrue(!emojis.isAdded)
        v.click(R.id.btnBorder)
        val border = a.supportFragmentManager.findFragmentByTag("border") as BorderFragment
        tap(border.requireView(), 1)
        // Picking border item 1 gives the root view a background.
        assertTrue(f.photoEditor.rootView.background != null)
        val root = f.photoEditor.rootView
        touch(root, MotionEvent.ACTION_DOWN, 10f, 10f); touch(root, MotionEvent.ACTION_MOVE, 40f, 30f); touch(root, MotionEvent.ACTION_UP, 40f, 30f)
        // Dragging the root must move it along at least one axis.
        assertTrue(root.translationX != 0f || root.translationY != 0f)
        v.click(R.id.btnSave)
        assertTrue(changed(before, picture(a)))
        // Uses a tolerance of 39 per channel, so text pixels close to yellow still count.
        assertTrue(near(picture(a), Color.YELLOW))
    }

    /**
     * Text effect tool: the colour starts as NEON_RED, and tapping row 6 of the effect sheet
     * selects the effect with ordinal 6.
     */
    @Test
    fun textEffectFromTheEffectSheet() {
        val a = open()
        val before = picture(a).copy(Bitmap.Config.ARGB_8888, false)
        val f = tool(a, R.id.btnTextEffect) as TextEffectFragment
        type(a, "Glow")
        assertEquals(TextEffect.NEON_RED, f.textColor)
        // the effect sheet that the tool opened under the text dialog
        val effects = a.supportFragmentManager.findFragmentByTag("TextEffectSheet") as TextEffectFragment2
        tap(effects.requireView(), 6)
        assertEquals(TextEffect.values()[6], f.textColor)
        f.requireView().click(R.id.btnSave)
        assertTrue(changed(before, picture(a)))
    }

    /**
     * Colour picker: four bad codes each raise one toast and leave the border colour as it was; a
     * spaced, mixed-case code is accepted; Random rewrites the hex field.
     */
    @Test
    fun colourPickerBadHexCodesRandomAndHexShown() {
        val a = open()
        val f = tool(a, R.id.btnBorders, R.id.btnBorder) as BorderFragment2
        f.requireView().click(R.id.borderColorView)
        val p = sheet<ColorPickerDialog>(a)
        val start = f.borderColor
        val edt = p.requireView().findViewById<EditText>(R.id.edtHexColor)
        // The field shows the low 24 bits as six lowercase digits, so opaque red 0xFFFF0000 would
        // read ff0000.
        assertEquals(String.format("%06x", start and 0xffffff), edt.text.toString())
        for (bad in listOf("zzzzzz", "#ff0000", "12ab", "  ")) {
            val toasts = ShadowToast.shownToastCount()
            hex(p, bad)
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals(a.getString(R.string.invalid_hex_color_code), ShadowToast.getTextOfLatestToast())
            assertEquals(start, f.borderColor)
        }
        // Surrounding spaces are ignored and case does not matter, so 0a, 0B and 0c give 10, 11
        // and 12.
        hex(p, " 0a0B0c ")
        assertEquals(Color.rgb(10, 11, 12), f.borderColor)
        p.requireView().click(R.id.btnRandom)
        assertEquals(String.format("%06x", f.borderColor and 0xffffff), edt.text.toString())
    }

    /**
     * Five removals from five colours stop at two, twenty additions stop at twenty, and tapping
     * row 0 opens a picker for that colour.
     */
    @Test
    fun coloursSheetKeepsTwoToTwentyAndEditsOneColour() {
        val a = open()
        tool(a, R.id.btnBorders, R.id.btnMultiClrBorder).requireView().click(R.id.btnColor)
        val d = sheet<ColorsDialog>(a)
        val colors = { a.getViewModel().colors.d()!! }
        repeat(5) { d.requireView().click(R.id.btnRemove) }
        assertEquals(2, colors().size)
        repeat(20) { d.requireView().click(R.id.btnAdd) }
        assertEquals(20, colors().size)
        tap(d.requireView(), 0)
        // The per-colour picker is a child fragment of the sheet, tagged color_bar_dialog.
        hex(d.childFragmentManager.findFragmentByTag("color_bar_dialog") as ColorPickerDialog, "123456")
        assertEquals(Color.rgb(0x12, 0x34, 0x56), colors()[0])
    }

    /**
     * SHSSActivity's language sheet: typing FRE in the search field leaves one row, and tapping
     * that row sets French and the matching stayHomeText.
     */
    @Test
    fun languageSheetSearchesAndPicksTheShssLanguage() {
        val a = start(SHSSActivity::class.java)
        a.window.decorView.click(R.id.btnLanguage)
        val d = sheet<LanguageDialog>(a).requireView()
        d.findViewById<EditText>(R.id.searchEdt).setText("FRE"); idle()
        assertEquals(1, d.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        tap(d, 0)
        assertEquals("French", a.languageState.language)
        assertEquals("Restez chez vous", a.stayHomeText)
    }

    /**
     * Radial background: spinner item 2 selects it. The radius sheet then sets 123, and a tap at
     * the left end of the start-point bar brings x near 0.
     */
    @Test
    fun valueAndStartPointSheetsMoveTheRadialGradient() {
        val a = start(ShapeBackgroundActivity::class.java)
        a.findViewById<Spinner>(R.id.spBgType).setSelection(2); idle()
        a.window.decorView.click(R.id.btnEdit)
        val r = sheet<RadialGradientFragment>(a).requireView()
        val model = { ViewModelProvider(a)[GradientViewModel::class.java].radialLiveData.value!! }
        r.click(R.id.btnRadius)
        val value = sheet<ValueSheetFragment>(a).requireView()
        drag(value, R.id.sb, 123)
        assertEquals(123f, model().radius, 0.5f)
        r.click(R.id.btnX)
        val bar = sheet<StartPointDialog>(a).requireView().findViewById<View>(R.id.sb)
        // Gives the bar a 400 x 40 size so the tap at x 0 lands at its left end.
        bar.layout(0, 0, 400, 40)
        touch(bar, MotionEvent.ACTION_DOWN, 0f, 20f); touch(bar, MotionEvent.ACTION_UP, 0f, 20f)
        // The resulting x must be within 40 of 0.
        assertEquals(0f, model().x, 40f)
    }
}
