/*
 * Drives the photo theme screens under Robolectric: BlurActivity, ShapeBackgroundActivity,
 * HIDActivity, SHSSActivity, ThankUActivity and IGSquareActivity. Most tests write crop.png with
 * writeCrop, half blue and half red, then build a screen and work its controls through the helper
 * extensions. They end in a save that assertSaved checks: the activity finishes with RESULT_OK, a
 * PNG row is inserted into MediaStore, and its bytes land in gallery through the stream setUp
 * registers. The HID tests first fill the Country table and a flags folder with countries(),
 * IGSquare shares its tiles instead of saving, and the last test builds each screen with no crop.
 */
package com.pn.circleprofilepicture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import data.DatabaseAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The photo themes, each opened on a crop.png as the crop result leaves it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PhotoThemesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A field, so each test instance starts with an empty stream; each test expects one saved
     * picture in it.
     */
    private val gallery = ByteArrayOutputStream()

    @Before
    fun setUp() {
        // Written to the default preferences synchronously, before any screen is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("screen_width", 600).putInt("screen_height", 1200).putString("shape_type", "CIRCLE").commit()
        // The gallery: the first picture inserted into MediaStore is written here.
        val resolver = shadowOf(app.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
    }

    private fun writeCrop(w: Int, h: Int) {
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The picture is all red, then its left half (x < w/2) is painted blue. A 600-wide crop is
        // blue for x 0–299 and red for x 300–599, so either half can be found in the output.
        bmp.eraseColor(Color.RED)
        for (x in 0 until w / 2) for (y in 0 until h) bmp.setPixel(x, y, Color.BLUE)
        FileOutputStream(File(app.cacheDir, "crop.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun idleUntil(what: String, cond: () -> Boolean) {
        // The condition is checked before each idle, with up to 20 s of wall-clock time, and the
        // failure message names what was awaited.
        val end = System.currentTimeMillis() + 20000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }


    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Finds the fragment by tag and returns its view; !! fails if no fragment has that tag.
     */
    private fun FragmentActivity.sheet(tag: String): View =
        supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /** Picks a colour in the open colour picker by typing its hex code. */
    private fun FragmentActivity.pickColor(tag: String, hex: String) {
        val edit = sheet(tag).findViewById<EditText>(R.id.edtHexColor)
        edit.setText(hex)
        // IME_ACTION_DONE submits the typed code as pressing Done would.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    private fun RecyclerView.clickItem(position: Int) {
        // Laid out at 1000×2000 so holders are bound. The click goes to the item if it has a
        // listener, otherwise to its first child, which must then be a ViewGroup.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.let { item ->
            (if (item.hasOnClickListeners()) item else (item as android.view.ViewGroup).getChildAt(0)).performClick()
        }
        idle()
    }

    /** Chooses an entry of the size dialog that Save opens. */
    private fun chooseSize(position: Int) {
        // Save's size choices sit in the latest AlertDialog. performItemClick takes a view, so the
        // adapter builds one for that position.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        idle()
    }

    /** Drags the seek bar's thumb to fraction of its width, as a finger does. */
    private fun SeekBar.drag(fraction: Float) {
        // x stays inside the padding: with width 200, paddings of 10 and fraction 0.2, x = 10 +
        // 180 × 0.2 = 46.
        val x = paddingLeft + (width - paddingLeft - paddingRight) * fraction
        // A down then an up at the same point, a tap that puts the thumb there.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, height / 2f, 0))
        idle()
    }

    /**
     * Samples every third pixel on both axes and needs an exact colour match, so a colour found
     * only off that grid counts as absent.
     */
    private fun Bitmap.has(color: Int) = (0 until width step 3).any { x -> (0 until height step 3).any { y -> getPixel(x, y) == color } }

    /**
     * Generic findViewById, so the call names the expected type.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The save ended in a PNG in the gallery and RESULT_OK with its path and uri. */
    private fun assertSaved(activity: Activity): Bitmap {
        val folder = "Circle Profile Picture"
        // The test polls until the activity finishes, then reads the result and the insert.
        idleUntil("the save") { activity.isFinishing }
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = shadow.resultIntent
        // The returned path is inside the app folder with an IMG_ file name, and the uri extra
        // repeats the result's data uri.
        assertTrue(result.getStringExtra("path")!!.contains("$folder/IMG_"))
        assertEquals(result.data.toString(), result.getStringExtra("uri"))
        val insert = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("image/png", insert.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("Pictures/$folder/", insert.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // The bytes written to the registered stream are decoded; !! fails if they are not an
        // image.
        val bmp = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())!!
        return bmp
    }

    @Test
    fun blurPicksAStyleAndSaves() {
        writeCrop(600, 500)
        val activity = Robolectric.buildActivity(BlurActivity::class.java).setup().get()
        // The crop file is already gone right after setup.
        assertTrue(!File(app.cacheDir, "crop.png").exists())
        // after 3 s the first style is applied by itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil("the first style") { activity.loadingState.value == false }
        val list = activity.view<RecyclerView>(R.id.recyclerView)
        // The list holds 25 styles, and position 4 is style 5.
        assertEquals(25, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idleUntil("style 5") { activity.loadingState.value == false }
        activity.view<View>(R.id.btnSave).performClick()
        val saved = assertSaved(activity)
        // A 600×500 crop saves as 600×600.
        assertEquals(600, saved.width)
        assertEquals(600, saved.height)
    }

    @Test
    fun blurRejectsAPictureUnder500px() {
        // The crop is 400 px high, under the 500 px the test's name gives.
        writeCrop(600, 400)
        val activity = Robolectric.buildActivity(BlurActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.invalid_image_min_size), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // OK finishes the screen, and the crop is removed in this path too.
        assertTrue(activity.isFinishing)
        assertTrue(!File(app.cacheDir, "crop.png").exists())
    }

    @Test
    fun shapeBackgroundEditsTheBackgroundAndSaves() {
        writeCrop(600, 600)
        val activity = Robolectric.buildActivity(ShapeBackgroundActivity::class.java).setup().get()
        // Waits for the blurred copy, made off the main thread, before any type is chosen.
        idleUntil("the blurred copy") { activity.blurredBitmap != null }
        // each type redraws the background and opens its own editor
        val spinner = activity.view<Spinner>(R.id.spBgType)
        spinner.setSelection(5); idle()
        // Type 5 shows the blurred copy itself, the same object.
        assertTrue(activity.resultBitmap.value === activity.blurredBitmap)
        val firstBlur = activity.blurredBitmap
        activity.view<SeekBar>(R.id.sbBlur).drag(0.2f)
        // Moving the blur slider moves the radius away from 25 and makes a new result bitmap.
        assertTrue(activity.blurRadius != 25f && activity.resultBitmap.value !== firstBlur)
        assertEquals(activity.blurRadius.toInt().toString(), activity.view<TextView>(R.id.txtBlur).text.toString())
        // The types cycle 1, 2, 3, 4, 0 for the tags linear, radial, sweep, stripe and
        // color_picker. The loop therefore ends on type 0 with its colour picker open for
        // pickColor below.
        for ((type, tag) in listOf("linear_dialog", "radial_dialog", "sweep_dialog", "stripe_dialog", "color_picker").withIndex()) {
            spinner.setSelection((type + 1) % 5); idle()
            assertEquals((type + 1) % 5, activity.backgroundType.ordinal)
            activity.view<View>(R.id.btnEdit).performClick(); idle()
            assertNotNull(activity.supportFragmentManager.findFragmentByTag(tag))
        }
        activity.pickColor("color_picker", "00FF00")
        // Pixel (5, 5) of the result turns green.
        assertEquals(Color.GREEN, activity.resultBitmap.value!!.getPixel(5, 5))
        // add menu -> emoji sheet -> an emoji on the picture
        activity.view<View>(R.id.btnAdd).performClick(); idle()
        // The emoji entry is chosen through the toolbar menu's performIdentifierAction, not a view
        // click.
        activity.toolbar!!.menu.performIdentifierAction(R.id.emoji, 0); idle()
        activity.sheet("emoji").findViewById<RecyclerView>(R.id.emojiList).clickItem(0)
        // After the emoji tap, imageSaver holds two added views.
        assertEquals(2, activity.imageSaver.addedViews.size)
        // hold the preview button to hide the controls
        val toggle = activity.view<View>(R.id.btnTogglePreview)
        val controls = activity.view<View>(R.id.controlToolbar)
        // Each event is followed by 300 ms of looper time so the alpha settles: 0 while held, 1
        // after release.
        for ((action, alpha) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_UP to 1f)) {
            toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertEquals(alpha, controls.alpha)
        }
        // square output, then save
        activity.view<CheckBox>(R.id.cbSquare).performClick(); idle()
        activity.view<View>(R.id.btnSave).performClick()
        // the photo on a square green background
        val saved = assertSaved(activity)
        // Corner (1, 1) shows the green background, and both halves of the photo are present.
        assertEquals(Color.GREEN, saved.getPixel(1, 1))
        assertTrue(saved.has(Color.RED) && saved.has(Color.BLUE))
    }

    private fun countries(): File {
        // The database is opened and set on App before any screen is built.
        val db = DatabaseAdapter(app).also { it.openDatabase() }
        (app as App).dbAdapter = db
        // Three rows get ids 1–3, each with a flag file named <id>.png. Only 2.png is written, a
        // 120×80 green image, so only Pakistan has a flag on disk.
        for ((id, name, date) in listOf(Triple(1, "India", "15 August 1947"), Triple(2, "Pakistan", "14 August 1947"), Triple(3, "Nowhere", ""))) {
            db.database.execSQL("INSERT INTO Country VALUES (?, ?, ?, ?)", arrayOf(id, name, date, "$id.png"))
        }
        val flags = File(app.getExternalFilesDir(null), "flags").apply { mkdirs() }
        val flag = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        FileOutputStream(File(flags, "2.png")).use { flag.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return flags
    }

    @Test
    fun hidPicksACountryWithSearchAndSaves() {
        countries()
        writeCrop(600, 600)
        val activity = Robolectric.buildActivity(HIDActivity::class.java).setup().get()
        activity.view<View>(R.id.btnSelectCountry).performClick(); idle()
        val sheet = activity.sheet("country_list")
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // Only two of the three inserted countries are listed.
        assertEquals(2, list.adapter!!.itemCount)
        // Typing pak narrows the list to one.
        sheet.findViewById<EditText>(R.id.searchEdt).setText("pak"); idle()
        assertEquals(1, list.adapter!!.itemCount)
        list.clickItem(0)
        assertEquals("Pakistan", activity.view<TextView>(R.id.txtCountryName).text.toString())
        // The chosen country's green flag is drawn into scaledBitmap.
        assertTrue(activity.scaledBitmap.has(Color.GREEN))
        // the editable style shows the editor; back to the static preview and save it
        val style = activity.view<Spinner>(R.id.spStyle)
        style.setSelection(1); idle()
        assertEquals(View.VISIBLE, activity.view<View>(R.id.editContainer).visibility)
        // Style 1 shows the edit container; style 0 goes back before saving.
        style.setSelection(0); idle()
        activity.view<View>(R.id.btnSave).performClick()
        assertTrue(assertSaved(activity).has(Color.GREEN))
    }

    @Test
    fun hidSavesTheGreetingBeforeACountryIsChosen() {
        countries()
        writeCrop(600, 600)
        val activity = Robolectric.buildActivity(HIDActivity::class.java).setup().get()
        // No country has been chosen, so the name is empty.
        assertEquals("", activity.view<TextView>(R.id.txtCountryName).text.toString())
        activity.view<Spinner>(R.id.spStyle).setSelection(1); idle()
        activity.view<View>(R.id.btnSave).performClick()
        // With no country chosen, no green flag appears in the saved picture.
        assertTrue(!assertSaved(activity).has(Color.GREEN))
    }

    @Test
    fun shssChangesLanguageColoursSizeAlignmentAndSaves() {
        writeCrop(600, 600)
        val activity = Robolectric.buildActivity(SHSSActivity::class.java).setup().get()
        // idleFor(2 s) runs delayed setup work before any button is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.view<View>(R.id.btnLanguage).performClick(); idle()
        // The language list is the newest fragment, and item 1 is not English.
        activity.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.recyclerView).clickItem(1)
        assertTrue(activity.languageState.language != "English")
        activity.view<View>(R.id.btnColor).performClick(); idle()
        // The picker's tag is read from the newest fragment, the one just shown.
        activity.pickColor(activity.supportFragmentManager.fragments.last().tag!!, "00FF00")
        activity.view<View>(R.id.btnBgColor).performClick(); idle()
        activity.pickColor(activity.supportFragmentManager.fragments.last().tag!!, "FFFF00")
        activity.view<SeekBar>(R.id.sbFontSize).drag(0.9f)
        assertTrue(activity.fontSize > activity.defaultFontSize)
        activity.view<View>(R.id.btnTextAlign).performClick(); idle()
        assertEquals(android.view.Gravity.END, activity.textGravity)
        activity.view<View>(R.id.btnSave).performClick(); idle()
        // Size entry 2 saves at half the image width.
        chooseSize(2)
        val saved = assertSaved(activity)
        assertEquals(activity.imageWidth / 2, saved.width)
        assertTrue(saved.has(Color.GREEN) && saved.has(Color.YELLOW))
    }

    @Test
    fun thankUChangesLanguageColoursEmojiAndSaves() {
        writeCrop(600, 600)
        val activity = Robolectric.buildActivity(ThankUActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.view<View>(R.id.btnLanguage).performClick(); idle()
        activity.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.recyclerView).clickItem(1)
        // Item 1 of the language list sets the text to Gracias.
        assertEquals("Gracias", activity.photoEditor.currentTextView!!.text.toString())
        activity.view<View>(R.id.btnColor).performClick(); idle()
        activity.pickColor(activity.supportFragmentManager.fragments.last().tag!!, "00FF00")
        activity.view<View>(R.id.btnEmoji).performClick(); idle()
        activity.sheet("emoji").findViewById<RecyclerView>(R.id.emojiList).clickItem(0)
        activity.view<View>(R.id.btnSave).performClick(); idle()
        // Size entry 3 keeps the full image width.
        chooseSize(3)
        val saved = assertSaved(activity)
        assertEquals(activity.imageWidth, saved.width)
        assertTrue(saved.has(Color.GREEN))
    }

    @Test
    fun igSquareCutsTilesAndSharesThemToInstagram() {
        // 900×900 splits into three 300-px tiles. The first tile's centre is at x 150 (blue), and
        // the third tile's centre is at x 750 (red).
        writeCrop(900, 900)
        val activity = Robolectric.buildActivity(IGSquareActivity::class.java).setup().get()
        // The tiles are made off the main thread, so the test polls until there are three.
        idleUntil("the tiles") { activity.items.size == 3 }
        val items = activity.items.map { it as app.saving.SaveResult }
        val tiles = items.map { BitmapFactory.decodeFile(it.path) }
        // Each tile's file sits in a folder named IG.
        assertTrue(items.all { File(it.path).parentFile!!.name == "IG" })
        assertEquals(listOf(300, 300, 300), tiles.map { it.width })
        assertEquals(Color.BLUE, tiles[0].getPixel(150, 150))
        assertEquals(Color.RED, tiles[2].getPixel(150, 150))
        assertEquals(3, activity.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        activity.view<View>(R.id.btnSave).performClick(); idle()
        // Save starts a chooser that wraps a SEND_MULTIPLE intent for the Instagram package, with
        // the tiles' uris in order.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("com.instagram.android", share.`package`)
        assertEquals(items.map { it.uri }, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // back asks before discarding
        activity.view<View>(R.id.btnCancel).performClick(); idle()
        // Discard in the DiscardDialog sheet finishes the screen.
        activity.sheet("DiscardDialog").findViewById<View>(R.id.btnDiscard).performClick(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun screensWithoutACropOfferToExit() {
        // No crop.png is written here, so each screen starts with nothing to open.
        for (screen in listOf(BlurActivity::class.java, HIDActivity::class.java, SHSSActivity::class.java, ThankUActivity::class.java, IGSquareActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            // Here the latest dialog is cast to android.app.AlertDialog.
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            assertEquals(app.getString(R.string.something_happen_wrong), dialog.findViewById<TextView>(android.R.id.message).text.toString())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
            // simpleName labels a failure with the screen that failed.
            assertTrue(screen.simpleName, activity.isFinishing)
        }
    }
}
