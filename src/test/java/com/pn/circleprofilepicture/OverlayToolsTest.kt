/*
 * Drives the overlay, gradient, split-colour and seasonal tools of EditImageActivity under
 * Robolectric. Overlay packs are fetched through FirebaseStorage into the app's .effects folder,
 * or read from that folder. Each test resets the storage singleton, writes a 60×60 gradient as
 * crop.png, starts the editor and clicks a path of buttons. pickThumb waits for a pack's thumbs,
 * redraws checks that a control changes the preview, and saveChanges checks that Save changes the
 * picture. Clicks and drags idle the main looper before they return, and await also polls for work
 * done off it.
 */
package com.pn.circleprofilepicture

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.editor.ColorPickerDialog
import app.editor.ColorsDialog
import app.editor.EditMainFragment
import app.editor.OverlayFragment
import org.junit.After
import org.junit.Before
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.io.File
import java.nio.file.Files

/** The overlay, gradient and seasonal tools of the editor, each opened, moved and saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OverlayToolsTest {
    private lateinit var activity: EditImageActivity
    /**
     * Set to the view model's bitmap right after start. everyOverlayButtonOpensItsPack replaces it
     * after each save.
     */
    private lateinit var source: Bitmap
    /**
     * Getters, so each read returns the current application and a new File for the same path.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val effects get() = File(app.getExternalFilesDir(null), ".effects")

    /** The storage stand-in reads its folder setting once, when first used, as the real one is set up once. */
    @Before @After
    fun resetStorage() = storageAt(null)

    /**
     * Sets or clears the folder property first. It then nulls the private static field instance by
     * reflection, so the next FirebaseStorage use builds a new instance that reads the property
     * again.
     */
    private fun storageAt(dir: String?) {
        if (dir == null) System.clearProperty(FirebaseStorage.DIR_PROPERTY) else System.setProperty(FirebaseStorage.DIR_PROPERTY, dir)
        FirebaseStorage::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until cond holds (packs unpack on a worker thread). */
    private fun await(cond: () -> Boolean) {
        // The 10 s deadline is wall-clock time, checked after each idle. The 10 ms sleep gives the
        // worker thread time to run.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (cond()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Writes crop.png (a colour gradient), starts the editor and clicks through the given buttons. */
    private fun open(shape: String, vararg buttons: Int) {
        // commit is synchronous, so the shape is stored before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("shape_type", shape).putInt("screen_width", 400).commit()
        val bmp = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
        // No two pixels match: red follows x and green follows y, from rgb(40,200,90) at (0,0) to
        // rgb(217,82,208) at (59,59).
        for (x in 0 until 60) for (y in 0 until 60) bmp.setPixel(x, y, Color.rgb(40 + x * 3, 200 - y * 2, 90 + x + y))
        File(app.cacheDir, "crop.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        effects.mkdirs() // StartActivity.initialize() makes it
        activity = Robolectric.buildActivity(EditImageActivity::class.java).setup().get()
        idle()
        source = vmBitmap()
        // Buttons are clicked in order, each followed by an idle, so a submenu button must come
        // before its tool's button.
        buttons.forEach { click(it) }
    }

    private fun vmBitmap(): Bitmap = activity.getViewModel().bitmapLiveData.value!!
    private fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.mainView)!!

    /**
     * root defaults to the window's decor view. A dialog's own view is passed in to reach buttons
     * that are not part of the activity window.
     */
    private fun click(id: Int, root: View = activity.window.decorView) {
        val v = root.findViewById<View>(id)
        assertNotNull("view ${activity.resources.getResourceEntryName(id)}", v)
        assertTrue(v.performClick()); idle()
    }

    /** A user's drag on a slider: down at its centre, up at the given fraction of its width. */
    private fun drag(id: Int, fraction: Float) {
        val v = activity.findViewById<View>(id)
        val t = SystemClock.uptimeMillis()
        val y = v.height / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.width * fraction, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.width * fraction, y, 0))
        idle()
    }

    /** Waits for the tool's thumb list to fill from the downloaded pack, then taps one thumb. */
    private fun pickThumb(count: Int, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The count is polled, not asserted at once, because the pack arrives and unpacks off the
        // main thread.
        await { list.adapter!!.itemCount == count }
        // Measured and laid out by hand at 1000×300 so the adapter binds holders. Without a
        // layout, findViewHolderForAdapterPosition gives null and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        // The click goes to the item's R.id.img child, not to the item view.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.img).performClick()
        idle()
    }

    /** The download's progress screen is gone and the window takes touches again. */
    private fun assertTouchable() =
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

    /** What the open tool shows. */
    private fun preview(): Bitmap = (activity.findViewById<ImageView>(R.id.imgPreview).drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)

    /** A control the user moves redraws the tool's preview. */
    private fun redraws(action: () -> Unit) {
        val before = preview()
        action()
        // Fails if the action left the preview equal, pixel for pixel, to the snapshot.
        assertFalse("preview unchanged", preview().sameAs(before))
    }

    /** Save pops the tool and its menu; the editor's picture, same size, is changed in its middle. */
    private fun saveChanges() {
        click(R.id.btnSave)
        assertTrue(top() is EditMainFragment)
        // The width must match source, and the centre pixel (30, 30) must differ from source's. A
        // change only at the edges would not pass.
        assertEquals(source.width, vmBitmap().width)
        assertNotEquals(source.getPixel(30, 30), vmBitmap().getPixel(30, 30))
    }

    @Test
    fun overlayPackDownloadedUnpackedAndApplied() {
        // The pack folder must not exist yet, so the files checked below come from this run.
        assertFalse(File(effects, "bokeh_overlay").exists())
        open("SQUARE", R.id.btnOverlays, R.id.btnBokeh)
        assertEquals("Bokeh", activity.findViewById<TextView>(R.id.txtTitle).text)
        // Two thumbs are expected, and the second is tapped.
        pickThumb(2, 1)
        // the pack's own folder with its thumbs, the zip gone from the cache
        assertEquals(listOf("1.png", "2.png"), File(effects, "bokeh_overlay/thumb").list()!!.sorted())
        assertTrue(File(effects, "bokeh_overlay/2.png").exists())
        assertFalse(File(app.cacheDir, "bokeh_overlay.zip").exists())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hudInProgress).visibility)
        assertTouchable()
        val fragment = top() as OverlayFragment
        val overlaid = fragment.resultBitmap.value!!
        assertFalse(overlaid.sameAs(source))
        // blend mode SCREEN lightens more than OVERLAY
        activity.findViewById<Spinner>(R.id.spStyle).setSelection(1); idle()
        assertEquals(android.graphics.PorterDuff.Mode.SCREEN, fragment.blendMode)
        val screened = fragment.resultBitmap.value!!
        // Only the red of pixel (5, 5) is compared, and a tie passes.
        assertTrue(Color.red(screened.getPixel(5, 5)) >= Color.red(overlaid.getPixel(5, 5)))
        assertFalse(screened.sameAs(overlaid))
        // opacity to nothing: the photo shows through unchanged
        drag(R.id.seekbarCO, 0f)
        assertTrue(fragment.resultBitmap.value!!.sameAs(source))
        // Opacity goes back up to 0.8 so that saveChanges finds the centre changed.
        drag(R.id.seekbarCO, 0.8f)
        saveChanges()
    }

    @Test
    fun overlayOnDiskRotatedAndFlipped() {
        // a pack already unpacked is read from disk: nothing is fetched (the storage has nothing)
        storageAt(Files.createTempDirectory("empty").toString())
        val half = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // Only the left half (x < 20) is painted, at alpha 200, with blue rising as 20 + 5y from
        // 20 to 215. The right half stays transparent, so each rotation and flip moves where the
        // overlay falls.
        for (x in 0 until 20) for (y in 0 until 40) half.setPixel(x, y, Color.argb(200, 250, 250, 20 + y * 5))
        File(effects, "s1/thumb").mkdirs()
        // The same image is written as the overlay 1.png and as its thumb, the same layout the
        // bokeh pack unpacks to.
        for (name in listOf("s1/1.png", "s1/thumb/1.png"))
            File(effects, name).outputStream().use { half.compress(Bitmap.CompressFormat.PNG, 100, it) }
        open("SQUARE", R.id.btnOverlays, R.id.btnS1)
        // The folder holds one thumb, at position 0.
        redraws { pickThumb(1, 0) }
        redraws { click(R.id.btnRotateRight) }
        redraws { click(R.id.btnFlipH) }
        redraws { click(R.id.btnFlipV) }
        // No toast at all, so no download failure was reported.
        assertNull(ShadowToast.getTextOfLatestToast())
        saveChanges()
    }

    @Test
    fun overlayDownloadFailureShows() {
        storageAt(Files.createTempDirectory("empty").toString())
        open("SQUARE", R.id.btnOverlays, R.id.btnGrunge)
        // The failure toast comes from work done off the main thread, so the test waits for it.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed download files", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hudInProgress).visibility)
        assertTouchable()
        // The list stays empty, and no pack folder is left behind.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertFalse(File(effects, "grunge_overlay").exists())
        click(R.id.btnCancel)
        // Cancel after the failure leaves the picture as it was loaded.
        assertTrue(vmBitmap().sameAs(source))
    }

    @Test
    fun everyOverlayButtonOpensItsPack() {
        // Scribbles has no blend mode (drawn as is); the others offer OVERLAY/SCREEN
        val packs = mapOf(R.id.btnOverlay to "Color Overlay", R.id.btnGrunge to "Grunge", R.id.btnLighting to "Lighting",
            R.id.btnScribbles to "Scribbles", R.id.btnS2 to "Shade 2")
        // No buttons are clicked at open; each pass of the loop opens the Overlays submenu itself.
        open("SQUARE")
        for ((button, title) in packs) {
            click(R.id.btnOverlays); click(button)
            assertEquals(title, activity.findViewById<TextView>(R.id.txtTitle).text)
            assertEquals(button != R.id.btnScribbles, activity.findViewById<View>(R.id.flSpStyle).visibility == View.VISIBLE)
            pickThumb(2, 0)
            saveChanges()
            // The saved picture becomes the next baseline, so each saveChanges checks that pack's
            // own change at the centre.
            source = vmBitmap()
        }
    }

    @Test
    fun overlayOnCircleLeavesCornersClear() {
        open("CIRCLE", R.id.btnOverlays, R.id.btnLighting)
        pickThumb(2, 0)
        saveChanges()
        // With the CIRCLE shape, corner (1, 1) is fully transparent after the save.
        assertEquals(0, Color.alpha(vmBitmap().getPixel(1, 1)))
    }

    @Test
    fun radient() {
        open("SQUARE", R.id.btnOverlays, R.id.btnRadient)
        redraws { drag(R.id.sbAlpha, 0.9f) }
        // Selection 2 is set on the spinner directly, then idled so the tool sees it before the
        // snapshot is compared.
        redraws { activity.findViewById<Spinner>(R.id.spMode).setSelection(2); idle() }
        redraws { drag(R.id.sbX, 0.8f) }
        redraws { drag(R.id.sbY, 0.2f) }
        saveChanges()
    }

    @Test
    fun linient() {
        open("SQUARE", R.id.btnOverlays, R.id.btnLinient)
        // btnDirection needs no slider, and its tap alone must redraw.
        redraws { click(R.id.btnDirection) }
        redraws { drag(R.id.sbAlpha, 0.9f) }
        saveChanges()
    }

    @Test
    fun sweepient() {
        open("CIRCLE", R.id.btnOverlays, R.id.btnSweepient)
        redraws { drag(R.id.sbX, 0.8f) }
        redraws { drag(R.id.sbY, 0.2f) }
        redraws { drag(R.id.sbAlpha, 0.9f) }
        saveChanges()
    }

    @Test
    fun splitColorsWithColorsDialogAndPicker() {
        open("SQUARE", R.id.btnOverlays, R.id.btnSplits)
        // colors is the view model's list that the dialog edits, and it starts with three entries.
        val colors = activity.getViewModel().colors
        assertEquals(3, colors.value!!.size)
        // a quick second tap shows the one dialog once
        activity.findViewById<View>(R.id.btnColor).performClick()
        // The first tap is not idled, so both taps land before any dialog shows. single() fails if
        // two ColorsDialogs were added.
        click(R.id.btnColor)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ColorsDialog>().single()
        val sheet = dialog.requireView()
        // Buttons inside the sheet are clicked through the sheet's own view as root.
        click(R.id.btnAdd, sheet)
        assertEquals(4, colors.value!!.size)
        redraws { click(R.id.btnSame, sheet) }
        // btnSame makes all four colours equal.
        assertEquals(1, colors.value!!.toSet().size)
        click(R.id.btnRemove, sheet)
        click(R.id.btnRemove, sheet)
        click(R.id.btnRemove, sheet) // two colours at least
        assertEquals(2, colors.value!!.size)
        // a colour of the list opens the picker; a typed hex colour replaces it
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // The sheet's list is laid out by hand at 1000×200 so holder 1 is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 200)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item1).performClick(); idle()
        // The picker is a child of the colours dialog, so it is found in that dialog's
        // childFragmentManager.
        val picker = dialog.childFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single()
        val hex = picker.requireView().findViewById<EditText>(R.id.edtHexColor)
        // Five hex digits are not a valid code, and the toast must say so.
        hex.setText("12345"); hex.onEditorAction(EditorInfo.IME_ACTION_DONE); idle()
        assertEquals(activity.getString(R.string.invalid_hex_color_code), ShadowToast.getTextOfLatestToast())
        redraws { hex.setText("00ff00"); hex.onEditorAction(EditorInfo.IME_ACTION_DONE); idle() }
        // The typed colour replaces the second entry of the list.
        assertEquals(Color.GREEN, colors.value!![1])
        click(R.id.btnClose, picker.requireView())
        // Closing both dialogs returns to the tool's own sliders for the last two redraws.
        click(R.id.btnClose, sheet)
        redraws { drag(R.id.sbRotate, 0.3f) }
        redraws { drag(R.id.sbAlpha, 0.2f) }
        saveChanges()
    }

    @Test
    fun xmasHats() {
        // Seasonal tools open straight from the main menu, with no submenu button.
        open("CIRCLE", R.id.btnXmas)
        pickThumb(2, 0)
        saveChanges()
    }

    @Test
    fun kites() {
        open("SQUARE", R.id.btnKites)
        redraws { pickThumb(2, 1) }
        saveChanges()
    }

    @Test
    fun republicDay() {
        open("SQUARE", R.id.btnRD26Jan)
        redraws { pickThumb(2, 0) }
        saveChanges()
    }
}
