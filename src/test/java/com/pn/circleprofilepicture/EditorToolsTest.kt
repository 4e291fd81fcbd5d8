/*
 * Drives the editor's Tools and Effects submenus under Robolectric. Each test writes a 60×60
 * gradient as crop.png, starts EditImageActivity and clicks into one tool. It then works the
 * tool's controls as a user would, saves or cancels, and checks the view model's bitmap against
 * the picture captured just after start. Clicks, drags and saves all idle the main looper before
 * they return, so each step sees the state the step before left. await adds polling for results
 * made off the main thread, and open must run before sum or any comparison, since it sets source.
 */
package com.pn.circleprofilepicture

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The Tools and Effects submenu tools of the editor, each opened, moved, saved or cancelled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditorToolsTest {
    private lateinit var activity: EditImageActivity
    /**
     * Set again by open in each test. source is the view model's bitmap right after start, the
     * baseline for every pixel comparison.
     */
    private lateinit var source: Bitmap

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until cond holds (tool filters run on a worker thread). */
    private fun await(cond: () -> Boolean) {
        // The 10 s deadline is wall-clock time, because the worker thread runs in real time. The
        // looper is idled before each check so results it posted land first, and the assert fails
        // the test once the deadline has passed.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (cond()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Writes crop.png (a square colour gradient), starts the editor and opens menu → tool. */
    private fun open(menu: Int, tool: Int, shape: String = "SQUARE") {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the shape and width are stored before the activity is
        // set up below. The file name is the package's default preferences name.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("shape_type", shape).putInt("screen_width", 400).commit()
        val bmp = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
        // No two pixels match, because red follows x and green follows y: (0,0) is rgb(40,200,90)
        // and (59,59) is rgb(217,82,208). This lets the tests tell moved, flipped or recoloured
        // pixels apart.
        for (x in 0 until 60) for (y in 0 until 60) bmp.setPixel(x, y, Color.rgb(40 + x * 3, 200 - y * 2, 90 + (x + y)))
        File(app.cacheDir, "crop.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The activity is built only after crop.png is in the cache, so the file is there when
        // setup runs.
        activity = Robolectric.buildActivity(EditImageActivity::class.java).setup().get()
        idle()
        // Read after idling, so it is the picture as the view model holds it, not the raw PNG.
        source = vmBitmap()
        click(menu)
        click(tool)
    }

    private fun vmBitmap(): Bitmap = activity.getViewModel().bitmapLiveData.value!!

    private fun click(id: Int) {
        val v = activity.findViewById<View>(id)
        // The message names the id, since findViewById returns null when the view is not in the
        // current layout.
        assertNotNull("view ${activity.resources.getResourceEntryName(id)}", v)
        // performClick returns false when no click listener is set, which fails the test. idle
        // then runs what the click posted, such as fragment transactions.
        assertTrue(v.performClick()); idle()
    }

    /** A user's drag on a slider: down at its centre, up at the given fraction of its width. */
    private fun drag(id: Int, fraction: Float) {
        val v = activity.findViewById<View>(id)
        // All three events share one down time, and the event time steps by 50 ms. The move and up
        // land at width × fraction, so 0.75 of a 400-px bar is x = 300.
        val t = SystemClock.uptimeMillis()
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.width * fraction, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.width * fraction, y, 0))
        idle()
    }

    /**
     * The fragment now shown in R.id.mainView; !! fails the test if there is none.
     */
    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.mainView)!!

    /** Saves the open tool and checks it closed back to the main menu; returns the view model's bitmap. */
    private fun save(): Bitmap {
        click(R.id.btnSave)
        // A save must pop both the tool and its submenu, and leave busy false, before the bitmap
        // is read.
        assertTrue(fragment() is app.editor.EditMainFragment)
        assertEquals(false, activity.getViewModel().busy.value)
        return vmBitmap()
    }

    /**
     * Weighted luminance scaled by 1000, since 299 + 587 + 114 = 1000, which keeps comparisons in
     * integers. White gives 255000.
     */
    private fun lum(c: Int) = Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114

    /** Sum over a grid of pixels of f(source pixel, result pixel). */
    private fun sum(out: Bitmap, f: (Int, Int) -> Int): Long {
        var total = 0L
        // The grid is x, y in 0, 7, …, 56: 9 values per axis, so 81 sample points.
        for (x in 0 until 60 step 7) for (y in 0 until 60 step 7) total += f(source.getPixel(x, y), out.getPixel(x, y))
        return total
    }

    @Test
    fun adjustmentBrightnessLightensTheCircle() {
        open(R.id.btnTools, R.id.btnAdjustment, "CIRCLE")
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select(); idle()
        drag(R.id.sbBrightness, 0.9f)
        val tool = fragment() as app.editor.AdjustFragment
        // The result is made off the main thread. Waiting until it differs from source proves the
        // drag took effect before the preview and the window flags are read.
        await { tool.resultBitmap.value?.sameAs(source) == false }
        // the preview shows the result, the processing label is gone and touches are let through again
        val preview = activity.findViewById<android.widget.ImageView>(R.id.imgPreview).drawable as android.graphics.drawable.BitmapDrawable
        assertTrue(preview.bitmap === tool.resultBitmap.value)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.processing).visibility)
        assertEquals(0, activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val out = save()
        // Every sample on the 5×5 grid, with x and y in {20, 25, 30, 35, 40}, must be brighter
        // than source at the same spot.
        for (x in 20..40 step 5) for (y in 20..40 step 5) assertTrue(lum(out.getPixel(x, y)) > lum(source.getPixel(x, y)))
        assertEquals(0, Color.alpha(out.getPixel(1, 1))) // the white overlay is cut back to the circle
    }

    @Test
    fun colorizeGivesTheSliderHue() {
        open(R.id.btnTools, R.id.btnColorize)
        drag(R.id.sbColorize, 0.75f) // hue value 90, painted as 90 + 180
        val out = save()
        val hsv = FloatArray(3)
        Color.colorToHSV(out.getPixel(30, 30), hsv)
        // The third argument is the tolerance, so any hue from 258 to 282 passes.
        assertEquals(270f, hsv[0], 12f)
        // More than 60 of the 81 samples must change, so a hue laid on a small patch only would
        // fail.
        assertTrue(sum(out) { s, o -> if (s != o) 1 else 0 } > 60)
    }

    @Test
    fun colorBalanceRaisesOnlyRed() {
        open(R.id.btnTools, R.id.btnColorBalance)
        drag(R.id.sbColorizeR, 1f)
        val out = save()
        // Over the 81 samples, red must rise by more than 2560 in total, about 31.6 per sample.
        assertTrue(sum(out) { s, o -> Color.red(o) - Color.red(s) } > 40 * 64)
        // Integer division by 64 gives 0 only if the summed green and blue differences are below
        // 64.
        assertEquals(0L, sum(out) { s, o -> Math.abs(Color.green(o) - Color.green(s)) + Math.abs(Color.blue(o) - Color.blue(s)) } / 64)
    }

    @Test
    fun colorRotateTurnsAboutTheRedAxis() {
        open(R.id.btnTools, R.id.btnColorRotate)
        drag(R.id.sbColorizeR, 0.8f)
        val out = save()
        // The red differences over all 81 samples must total less than 64 for this to be 0.
        assertEquals(0L, sum(out) { s, o -> Math.abs(Color.red(o) - Color.red(s)) } / 64)
        // Green, by contrast, must change by more than 640 in total.
        assertTrue(sum(out) { s, o -> Math.abs(Color.green(o) - Color.green(s)) } > 10 * 64)
    }

    @Test
    fun rotateRightThenFlipHTransposes() {
        open(R.id.btnTools, R.id.btnRotate)
        click(R.id.btnRotateRight) // (x, y) -> (59 - y, x)
        click(R.id.btnFlipH) // (x, y) -> (59 - x, y)
        // The two steps compose to (x, y) → (59 − (59 − y), x) = (y, x), a transpose, so source
        // (9, 18) lands at out (18, 9).
        val out = save()
        for (x in 0 until 60 step 9) for (y in 0 until 60 step 9) assertEquals(source.getPixel(x, y), out.getPixel(y, x))
        // the tool opened again starts from the saved picture
        click(R.id.btnTools); click(R.id.btnRotate); click(R.id.btnFlipH)
        val again = save()
        // flipH on the transposed picture sends source (x, y) to (59 − y, x). For example, source
        // (0, 9) ends at (50, 0).
        for (x in 0 until 60 step 9) for (y in 0 until 60 step 9) assertEquals(source.getPixel(x, y), again.getPixel(59 - y, x))
    }

    /**
     * Sum of |r − g| + |g − b| over the 81 samples, divided by 64. A result of 0 means the samples
     * are gray to within that rounding.
     */
    private fun gray(b: Bitmap) = sum(b) { _, o -> Math.abs(Color.red(o) - Color.green(o)) + Math.abs(Color.green(o) - Color.blue(o)) } / 64

    @Test
    fun colorBwTintsThenGraysAtZeroIntensity() {
        open(R.id.btnTools, R.id.btnColorBW)
        val tool = fragment() as app.editor.ColorBWFragment
        val swatches = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewBW)
        // No manual layout is done, so the holder at position 4 must already be bound; !! fails
        // otherwise.
        swatches.findViewHolderForAdapterPosition(4)!!.itemView.performClick(); idle()
        assertTrue(gray(tool.bitmapLiveData.value!!) > 5) // tinted by the swatch
        // Intensity 0 removes the tint, leaving a gray picture that still differs from the
        // coloured source.
        drag(R.id.seekbarCO, 0f)
        val out = save()
        assertEquals(0L, gray(out))
        assertTrue(sum(out) { s, o -> if (s != o) 1 else 0 } > 60)
    }

    @Test
    fun effectBwFamilyMakesThePictureGray() {
        open(R.id.btnEffects, R.id.btnEffect)
        // Tab 1 switches the list to the black-and-white family before its items are counted.
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabTools).getTabAt(1)!!.select(); idle()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals(6, list.adapter!!.itemCount) // the picture as it is, then the family's 5 presets
        // Position 2 is the family's second preset, after the unchanged picture at position 0.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); idle()
        assertEquals(0L, gray(save()))
    }

    /** GL does not run under Robolectric: the tool is set up and joined, but no frame is drawn. */
    @Test
    fun mediaEffectsOpenOnTheGlView() {
        open(R.id.btnEffects, R.id.btnAutoFix)
        assertEquals("android.media.effect.effects.AutoFixEffect", (fragment() as app.editor.AdjustImageFragment).effectType)
        // Each pass first cancels back to the Effects submenu so the next button is on screen. The
        // expected type is the media effect class name built from the button's label.
        for ((button, effect) in listOf(R.id.btnCrossProcess to "CrossProcess", R.id.btnDocumentary to "Documentary",
                R.id.btnPOSTERIZE to "Posterize", R.id.btnLomoish to "Lomoish")) {
            click(R.id.btnCancel) // back to the Effects submenu
            click(button)
            assertEquals("android.media.effect.effects.${effect}Effect", (fragment() as app.editor.AdjustImageFragment).effectType)
        }
        val tool = fragment() as app.editor.AdjustImageFragment
        click(R.id.btnTest)
        assertEquals("android.media.effect.effects.NegativeEffect", tool.effectType)
        assertTrue(!tool.glReady)
        // With no GL frame drawn, the saved picture equals source.
        assertTrue(save().sameAs(source))
    }

    @Test
    fun cancelLeavesThePictureUnchanged() {
        open(R.id.btnTools, R.id.btnColorize)
        drag(R.id.sbColorize, 0.75f)
        // The preview changed, but the view model must not take that change on cancel.
        assertTrue(!(fragment() as app.editor.ColorizeFragment).resultLiveData.value!!.sameAs(source)) // the preview moved
        val before = vmBitmap()
        click(R.id.btnCancel)
        assertTrue(fragment() is app.editor.SubmenuFragment)
        // === checks identity, so cancel must not replace the bitmap even with an equal copy.
        assertTrue(vmBitmap() === before && before.sameAs(source))
    }
}
