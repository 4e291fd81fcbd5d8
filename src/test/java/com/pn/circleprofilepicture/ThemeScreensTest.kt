/*
 * Robolectric tests that drive each theme screen and the picture picker from start to save. Before
 * each test an in-memory content provider is registered under the "media" authority and screen
 * size preferences are written. Most tests first store a blue picture in that provider, open a
 * screen, answer its picker request by running ImagePickerActivity and handing its result back,
 * press the screen's buttons and then save. The saved PNG is checked by decoding the file that
 * backs its uri. Because much of the work is posted to the main looper or runs off the main
 * thread, helpers idle the looper after clicks and poll until the expected state appears.
 */
package com.pn.circleprofilepicture

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gradient.model.ShapeType
import com.google.firebase.database.core.k0_2
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Test stand-in for MediaStore's images table: what the app's save task writes and ImagePickerActivity queries. */
class FakeMediaStore : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) opens an in-memory database, so rows live only as long as this
     * provider instance.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images(_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, relative_path TEXT, _data TEXT)")
    }
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * The new row id becomes the last path segment: if insert on uri U yields row 3, the result is
     * U/3, and file() maps that to media-3.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, db.insert("images", null, values).toString())
    /**
     * Selection, arguments and sort order pass straight through, with no grouping; a null
     * projection returns every column.
     */
    override fun query(uri: Uri, p: Array<String>?, sel: String?, args: Array<String>?, order: String?): Cursor =
        db.query("images", p, sel, args, null, null, order)
    /**
     * Updates and deletes change nothing and report zero rows.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    /**
     * A row's bytes live in its own file rather than in the table; parseMode turns the caller's
     * mode string, such as "r" or "w", into open flags.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
    companion object {
        // Tests use this to read or overwrite saved bytes directly; only the uri's last segment
        // counts, so row 7 maps to filesDir/media-7.
        fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().filesDir, "media-" + uri.lastPathSegment)
    }
}

/** The theme screens without a photo, and ImagePickerActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ThemeScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // commit writes synchronously, so the values are stored before any activity is built.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("screen_width", 400).putInt("screen_height", 600).commit()
    }

    /**
     * Runs everything queued on the main looper, including callbacks posted by clicks or loads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Idling after the click lets handlers the click posted run before the test looks at the
     * result.
     */
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }
    /**
     * Only the most recently shown dialog is searched; views of an earlier dialog cannot be
     * reached this way.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)
    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling between tries; the final
     * assert fails the test if the condition never held.
     */
    private fun waitFor(check: () -> Boolean) { repeat(500) { if (!check()) { Thread.sleep(10); idle() } }; assertTrue(check()) }

    /** A blue picture written by the app's own save task, as an earlier save leaves it. */
    private fun savedPicture(folder: String = k0_2.FOLDER): Uri =
        k0_2(app, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }, folder).call().uri

    /**
     * Granting read permission first keeps the picker from asking for it, unlike the
     * permission-refused test.
     */
    private fun openPicker(intent: android.content.Intent?): ImagePickerActivity {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get()
        idle()
        // Measuring and laying out at a fixed 800x1600 makes the list create its view holders, so
        // tapPicture can find them by position.
        picker.findViewById<RecyclerView>(R.id.recyclerView).apply {
            measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 800, 1600)
        }
        return picker
    }

    private fun tapPicture(picker: ImagePickerActivity, position: Int) {
        // The !! fails the test if the requested position has not been laid out.
        picker.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.imageView).performClick()
    }

    /** Answers the picker [screen] started: ImagePickerActivity opens, the first picture is tapped, its result goes back. */
    private fun pickThroughPicker(screen: Activity) {
        // Takes the screen's next for-result start and checks that it targets the picker.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, started.intent.component!!.className)
        val picker = openPicker(started.intent)
        tapPicture(picker, 0)
        // A tap on a picture is expected to finish the picker at once.
        assertTrue(picker.isFinishing)
        // Hands the picker's result code and intent back to the screen, just as a returning
        // activity would.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    private fun typeText(text: String) {
        (dialogView(R.id.edtText) as EditText).setText(text)
        // Saves the text typed into the latest dialog.
        dialogView(R.id.btnSave).performClick(); idle()
    }

    /** Random colour in the colour sheet, then close it. */
    private fun pickColour() {
        // A random colour stands in for any particular choice; the test needs only some colour to
        // be applied.
        dialogView(R.id.btnRandom).performClick()
        dialogView(R.id.btnClose).performClick(); idle()
    }

    /**
     * Walks the tree depth first and collects every TextView's text; EditText is a TextView, so
     * typed input is included too.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Saves, waits for the save task, and checks RESULT_OK with path and uri of a PNG that holds the picked (blue) picture. */
    private fun saveAndCheck(screen: Activity) {
        click(screen, R.id.btnSave)
        // Saving runs off the main thread, so the test polls until the screen finishes.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        val uri = Uri.parse(result.getStringExtra("uri"))
        // The uri extra and the result's data uri must name the same row.
        assertEquals(uri, result.data)
        assertTrue(result.getStringExtra("path")!!.endsWith(".png"))
        val png = BitmapFactory.decodeFile(FakeMediaStore.file(uri).path)!!
        val pixels = IntArray(png.width * png.height).also { png.getPixels(it, 0, png.width, 0, 0, png.width, png.height) }
        // At least 400 blue pixels, a 20x20 patch, must survive from the picked picture.
        assertTrue(pixels.count { it == Color.BLUE } >= 400)
        // At least one pixel that is neither blue nor transparent (0) shows that the theme drew
        // something beside the picture.
        assertTrue(pixels.any { it != Color.BLUE && it != 0 })
    }

    @Test
    fun basicBackground_picksChangesGradientAndSaves() {
        savedPicture()
        val a = Robolectric.buildActivity(BasicBackgroundActivity::class.java).setup().get()
        idle()
        pickThroughPicker(a)
        click(a, R.id.btnChange)
        saveAndCheck(a)
    }

    @Test
    fun basicBackground_everyWallTypeResizesAndFacebookCoverSavesAt820x312() {
        savedPicture()
        val a = Robolectric.buildActivity(BasicBackgroundActivity::class.java).setup().get()
        pickThroughPicker(a)
        val spinner = a.findViewById<android.widget.Spinner>(R.id.spWallType)
        // Spinner reports a selection only when it changes, so the order 1, 0, 1, 2 … last, 2
        // makes every step a change, including the return to 0 and the final 2.
        for (i in listOf(1) + (0 until spinner.count) + listOf(2)) { spinner.setSelection(i); idle() }
        assertEquals("FACEBOOK COVER", spinner.selectedItem)
        // Must match the 820 width the saved PNG is checked for below.
        assertEquals(820, a.photoEditor.updateSkewX)
        click(a, R.id.btnSave)
        waitFor { a.isFinishing }
        val png = BitmapFactory.decodeFile(FakeMediaStore.file(shadowOf(a).resultIntent.data!!).path)!!
        assertEquals(820 to 312, png.width to png.height)
    }

    @Test
    fun basicBackground_saveWithoutBackgroundOnlyWarns() {
        // No picture has been picked, so there is nothing to save.
        val a = Robolectric.buildActivity(BasicBackgroundActivity::class.java).setup().get()
        click(a, R.id.btnSave)
        assertEquals(app.getString(R.string.please_add_image), ShadowToast.getTextOfLatestToast())
        assertTrue(!a.isFinishing)
    }

    @Test
    fun uniqueBackground_drawsAllFiftyStylesAndSaves() {
        savedPicture()
        val a = Robolectric.buildActivity(UniqueBackgroundActivity::class.java).setup().get()
        idle()
        pickThroughPicker(a)
        // Starting from 0 and wrapping over 50 styles, 51 steps land on index 1.
        repeat(51) { click(a, R.id.btnChange) }
        assertEquals(1, a.styleIndex)
        saveAndCheck(a)
    }

    @Test
    fun uniqueBackground_cancelledPickClosesScreen() {
        val a = Robolectric.buildActivity(UniqueBackgroundActivity::class.java).setup().get()
        // The screen asks for a picture as soon as it is set up.
        val started = shadowOf(a).nextStartedActivityForResult
        // Cancelling with no data is expected to close the screen with RESULT_CANCELED.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
    }

    @Test
    fun customBg_imageTextSolidColourAndSave() {
        savedPicture()
        val a = Robolectric.buildActivity(CustomBgActivity::class.java).setup().get()
        click(a, R.id.btnAddImg)
        pickThroughPicker(a)
        click(a, R.id.btnAddText)
        typeText("Hello")
        click(a, R.id.btnBackground)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is not clicked on screen; its listener is called directly with the solid item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.solid)); idle()
        pickColour()
        assertTrue("Hello" in texts(a.photoEditorView))
        saveAndCheck(a)
    }

    @Test
    fun xmasBg_imageBackgroundTreeFontAndSave() {
        savedPicture()
        val a = Robolectric.buildActivity(XmasBgActivity::class.java).setup().get()
        click(a, R.id.btnAddImg)
        pickThroughPicker(a)
        click(a, R.id.btnBgColor); click(a, R.id.btnTree); click(a, R.id.btnFont)
        saveAndCheck(a)
    }

    @Test
    fun newYear_imageBackgroundFontAndSave() {
        savedPicture()
        val a = Robolectric.buildActivity(NewYearActivity::class.java).setup().get()
        click(a, R.id.btnAddImg)
        pickThroughPicker(a)
        click(a, R.id.btnBgColor); click(a, R.id.btnFont)
        saveAndCheck(a)
    }

    /** RD26Jan and Kite: the backgrounds are absent, so the download option shows and fetches them through Storage. */
    private fun downloadScreen(cls: Class<out Activity>, pack: String) {
        savedPicture()
        val a = Robolectric.buildActivity(cls).setup().get()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.downloadOpt).visibility)
        click(a, R.id.btnDownload)
        // The download option is expected to hide once fetching finishes.
        waitFor { a.findViewById<View>(R.id.downloadOpt).visibility != View.VISIBLE }
        // Downloaded backgrounds are expected under .effects/<pack> in the app's external files
        // folder.
        assertTrue(File(app.getExternalFilesDir(null), ".effects/$pack").list()!!.isNotEmpty())
        click(a, R.id.btnBackground)
        click(a, R.id.btnAddImg)
        pickThroughPicker(a)
        click(a, R.id.btnText)
        typeText("Hello")
        click(a, R.id.btnColor)
        pickColour()
        click(a, R.id.btnTextAlign)
        // Searches the whole window, since the typed text may sit outside the editor view.
        assertTrue("Hello" in texts(a.window.decorView))
        saveAndCheck(a)
    }

    @Test fun rd26Jan_downloadBackgroundsTextAndSave() = downloadScreen(RD26JanActivity::class.java, "26_jan_bg")
    @Test fun kite_downloadBackgroundsTextAndSave() = downloadScreen(KiteActivity::class.java, "kite_bg")

    @Test
    fun mothersDay_imageGradientMessageBorderAndSave() {
        savedPicture()
        val a = Robolectric.buildActivity(MothersDayActivity::class.java).setup().get()
        click(a, R.id.btnAddImg)
        pickThroughPicker(a)
        click(a, R.id.btnBgColor); click(a, R.id.btnFont); click(a, R.id.btnTextBold)
        click(a, R.id.btnMessage)
        (dialogView(R.id.editText) as EditText).setText("Hello Mom")
        // Confirms the message typed into the dialog.
        dialogView(R.id.btnUse).performClick(); idle()
        click(a, R.id.btnBorder)
        (dialogView(R.id.recyclerViewBorder) as RecyclerView).getChildAt(1).performClick(); idle()
        assertTrue("Hello Mom" in texts(a.window.decorView))
        saveAndCheck(a)
    }

    @Test
    fun photoScreens_pictureThatCannotBeDecoded_showsAnError() {
        // Three bytes that form no image replace the saved picture, while its row stays so the
        // picker still lists it.
        FakeMediaStore.file(savedPicture()).writeBytes(byteArrayOf(1, 2, 3))
        for (cls in listOf(CustomBgActivity::class.java, XmasBgActivity::class.java, NewYearActivity::class.java, MothersDayActivity::class.java)) {
            // Clearing toasts keeps a toast from an earlier pass of the loop from satisfying the
            // check.
            ShadowToast.reset()
            val a = Robolectric.buildActivity(cls).setup().get()
            click(a, R.id.btnAddImg)
            pickThroughPicker(a)
            // The class name as the assert message shows which screen failed.
            assertEquals(cls.simpleName, a.getString(R.string.something_happen_wrong), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun imagePicker_listsOnlyOwnPicturesNewestFirst() {
        // One picture goes to another folder and two to the default one; the picker should list
        // just those two.
        savedPicture("Other App")
        savedPicture()
        val newest = savedPicture()
        val picker = openPicker(null)
        assertEquals(2, picker.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.txtEmptyMsg).visibility)
        tapPicture(picker, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Position 0 must be the newest picture, compared by row id in the last path segment.
        assertEquals(newest.lastPathSegment, shadowOf(picker).resultIntent.data!!.lastPathSegment)
    }

    @Test
    fun imagePicker_findsNothing_showsEmptyMessage() {
        savedPicture("Other App")
        val picker = openPicker(null)
        // An adapter that was never set counts as zero items.
        assertEquals(0, picker.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.txtEmptyMsg).visibility)
    }

    @Test
    fun imagePicker_permissionRefused_explainsAndExits() {
        // No permission is granted here, so the picker is expected to request it.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java).setup().get()
        val request = shadowOf(picker).lastRequestedPermission
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions.single())
        // Answers the request by refusing it.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.app_permission_required), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // android.R.id.button1 is the dialog's positive button.
        dialog.findViewById<View>(android.R.id.button1).performClick(); idle()
        assertTrue(picker.isFinishing)
    }
}
