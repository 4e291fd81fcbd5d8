/*
 * Robolectric tests that drive the photo editor end to end. Each test writes crop.png and the
 * shape preferences, starts EditImageActivity, then clicks through its fragments and dialogs.
 * Along the way it checks the view model's bitmap, the fragment in mainView and the activity
 * result. After each click the helpers idle the main looper so fragment transactions and posted
 * work finish before any assertion. Saving runs on a worker thread, so those tests poll with
 * idleUntil instead. Native graphics mode makes the pixel checks reflect real drawing.
 */
package com.pn.circleprofilepicture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.app.AlertDialog
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.editor.AddTextDialog
import app.editor.AddTextFragment
import androidx.fragment.app.Fragment
import app.editor.EditMainFragment
import app.editor.RotateFragment
import app.editor.SubmenuFragment
import app.editor.XmasFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * Native graphics mode really draws into bitmaps, so the pixel assertions mean something, and the
 * qualifiers fix a 411 by 891 dp xhdpi screen for every test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditorTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The input the editor loads at start. It is a getter, so each use resolves against the
     * current test's application.
     */
    private val crop get() = File(app.cacheDir, "crop.png")

    /**
     * Runs the tasks now queued on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until done() holds (the save task runs on a worker thread). */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 500 rounds of a 10 ms sleep, roughly five seconds.
        repeat(500) { idle(); if (done()) return; Thread.sleep(10) }
        error("timed out")
    }

    private fun writeCrop(shape: String, width: Int, height: Int) {
        // Writes the default preference file directly, using commit so the values are stored
        // before the activity is created and reads them.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("shape_type", shape).putInt("screen_width", 300).commit()
        // A solid red picture of the given size, saved as lossless PNG.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        crop.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The fragment now in the editor's main container, or null.
     */
    private fun EditImageActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainView)

    private fun EditImageActivity.click(id: Int) {
        // Looks the id up only inside the top fragment's view, so a button with the same id in a
        // fragment below is not hit. Idling afterwards lets the resulting transaction commit.
        top()!!.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Full flow: a 1000 x 800 circle crop is loaded, a tool is opened, cancelled, reopened and
     * saved, then Done saves to the gallery and StartActivity forwards the result to the share
     * screen.
     */
    @Test
    fun editSaveAndShare() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        writeCrop("CIRCLE", 1000, 800)
        start.settingsLauncher.launch(Intent(start, EditImageActivity::class.java))
        // Robolectric records the launch instead of starting it, and the editor is then built from
        // that same intent.
        val forEdit = shadowOf(start).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, forEdit.intent).setup().get()
        idle()

        // crop.png scaled to screen_width + 500 = 800 wide (800x640), then cut to a 640 circle
        val picture = editor.getViewModel().bitmapLiveData.value!!
        assertEquals(640, picture.width)
        assertEquals(640, picture.height)
        // The centre, inside the circle, stays red, while a corner pixel outside the circle is
        // fully transparent.
        assertEquals(Color.RED, picture.getPixel(320, 320))
        assertEquals(0, Color.alpha(picture.getPixel(2, 2)))
        // The editor deletes the crop file once it has read it.
        assertFalse(crop.exists())
        assertTrue(editor.top() is EditMainFragment)

        // Tools submenu: its group shown, the arc border offered for a circle, scribbles not
        editor.click(R.id.btnTools)
        assertTrue(editor.top() is SubmenuFragment)
        val submenu = editor.top()!!.requireView()
        assertEquals(View.VISIBLE, submenu.findViewById<View>(R.id.adjustControl).visibility)
        assertEquals(View.VISIBLE, submenu.findViewById<View>(R.id.btnArcBorder).visibility)
        assertEquals(View.GONE, submenu.findViewById<View>(R.id.btnScribbles).visibility)
        // The overlay flag is true while a submenu is shown; the square test checks that it goes
        // false after Cancel.
        assertEquals(true, editor.getViewModel().overlayVisible.value)

        // A tool: Cancel pops one level, Save pops the tool and the submenu
        editor.click(R.id.btnRotate)
        assertTrue(editor.top() is RotateFragment)
        editor.click(R.id.btnCancel)
        assertTrue(editor.top() is SubmenuFragment)
        editor.click(R.id.btnRotate)
        editor.click(R.id.btnSave)
        assertTrue(editor.top() is EditMainFragment)
        assertEquals(false, editor.getViewModel().busy.value)

        // Done: the save task writes the PNG into the gallery, the screen returns path and uri
        editor.click(R.id.btnDone)
        // Done hands the save to a worker thread, so the looper is polled until the activity
        // finishes.
        idleUntil { editor.isFinishing }
        val result = shadowOf(editor)
        val uri = result.resultIntent.data!!
        // The last MediaStore insert is the gallery entry, and its relative path puts the file in
        // the app's folder under Pictures.
        val values = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("Pictures/Circle Profile Picture/", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // Reading the file back through the returned uri shows that the PNG keeps the 640 circle
        // and its transparent corners.
        val saved = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(640, saved.width)
        assertEquals(Color.RED, saved.getPixel(320, 320))
        assertEquals(0, Color.alpha(saved.getPixel(2, 2)))
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val path = result.resultIntent.getStringExtra("path")!!
        // The path must end in IMG_, one or more digits and .png; the path itself is the failure
        // message.
        assertTrue(path, path.matches(Regex(".*/Pictures/Circle Profile Picture/IMG_\\d+\\.png")))

        // StartActivity opens ShareActivity with them
        shadowOf(start).receiveResult(forEdit.intent, result.resultCode, result.resultIntent)
        val share = shadowOf(start).nextStartedActivityForResult.intent
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals(path, share.getStringExtra("path"))
        assertEquals(uri.toString(), share.getStringExtra("uri"))
        assertEquals(uri, share.data)
    }

    /**
     * Builds the editor without an intent, so it relies on the crop file and preferences the test
     * wrote beforehand, or on their absence.
     */
    private fun openEditor(): EditImageActivity {
        val editor = Robolectric.buildActivity(EditImageActivity::class.java).setup().get()
        idle()
        return editor
    }

    /**
     * With no crop file the editor shows an error dialog instead of its main fragment, and both
     * dialog buttons finish the screen.
     */
    @Test
    fun missingCropShowsReportDialog() {
        crop.delete()
        val editor = openEditor()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals(editor.getString(R.string.something_happen_wrong), shadowOf(dialog).message.toString())
        assertNull(editor.mainFragment)
        // Report mails the error with the missing path, then closes the screen
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        val mail = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:reports@mail.example", mail.dataString)
        assertEquals("CPP Error report", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The mail body names the absolute path of the missing file.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("file path " + crop.absolutePath))
        assertTrue(editor.isFinishing)
        // Exit only closes the screen
        val other = openEditor()
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(other.isFinishing)
        // Exit starts no other activity.
        assertNull(shadowOf(other).nextStartedActivity)
    }

    /**
     * Home and system back both open DiscardDialog. Cancel keeps the editor open, and Discard
     * finishes it.
     */
    @Test
    fun backAsksBeforeDiscarding() {
        writeCrop("CIRCLE", 200, 200)
        val editor = openEditor()
        editor.click(R.id.btnHome)
        var sheet = editor.supportFragmentManager.findFragmentByTag("DiscardDialog") as DialogFragment
        // The sheet's buttons live in its Dialog, not in the fragment's own view.
        sheet.dialog!!.findViewById<View>(R.id.btnCancel).performClick()
        idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("DiscardDialog"))
        assertFalse(editor.isFinishing)
        editor.onBackPressedDispatcher.onBackPressed()
        idle()
        sheet = editor.supportFragmentManager.findFragmentByTag("DiscardDialog") as DialogFragment
        // isFinishing holds without any idling, so Discard finishes the activity within the click
        // itself.
        sheet.dialog!!.findViewById<View>(R.id.btnDiscard).performClick()
        assertTrue(editor.isFinishing)
    }

    /**
     * Square shape: each of the four main buttons opens a submenu that shows only its own control
     * group, hides the arc border and offers scribbles.
     */
    @Test
    fun squarePictureAndSubmenuGroups() {
        writeCrop("SQUARE", 300, 200)
        val editor = openEditor()
        // Narrower than screen_width + 500: kept at its size and not cut round
        val picture = editor.getViewModel().bitmapLiveData.value!!
        assertEquals(300, picture.width)
        assertEquals(200, picture.height)
        assertEquals(Color.RED, picture.getPixel(0, 0))
        // Maps each main-menu button to the control group its submenu should show.
        val groups = mapOf(R.id.btnTools to R.id.adjustControl, R.id.btnOverlays to R.id.overlayControl,
            R.id.btnBorders to R.id.borderControl, R.id.btnEffects to R.id.effectsControl)
        for ((button, group) in groups) {
            editor.click(button)
            val submenu = editor.top()!!.requireView()
            for (other in groups.values) {
                // Exactly one group is visible, and it is the one paired with the clicked button.
                assertEquals(other == group, submenu.findViewById<View>(other).visibility == View.VISIBLE)
            }
            assertEquals(View.GONE, submenu.findViewById<View>(R.id.btnArcBorder).visibility)
            assertEquals(View.VISIBLE, submenu.findViewById<View>(R.id.btnScribbles).visibility)
            // Cancel from a submenu goes straight back to the main fragment and clears the overlay
            // flag.
            editor.click(R.id.btnCancel)
            assertTrue(editor.top() is EditMainFragment)
            assertEquals(false, editor.getViewModel().overlayVisible.value)
        }
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time, event time and meta state are all 0, and the event goes straight to the view
        // rather than through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    /**
     * Text tool: the test types Hi, adds an emoji from the sheet and drags the text, then Save
     * flattens both into a new bitmap.
     */
    @Test
    fun textAndEmojiComposedOntoPicture() {
        writeCrop("SQUARE", 300, 300)
        val editor = openEditor()
        editor.click(R.id.btnText)
        val tool = editor.top() as AddTextFragment
        // The text dialog opens at once: type and confirm
        val dialog = editor.supportFragmentManager.findFragmentByTag("TextEditorDialog") as AddTextDialog
        dialog.binding.edtText.setText("Hi")
        dialog.binding.root.findViewById<View>(R.id.btnSave).performClick()
        idle()
        val photoEditor = tool.photoEditor
        val text = photoEditor.addedViews.single()
        assertEquals("Hi", photoEditor.currentTextView.text.toString())
        // An emoji from the sheet
        editor.click(R.id.btnEmoji)
        val sheet = tool.emojiSheet
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.emojiList)
        // Measuring with 0, an UNSPECIFIED spec, then laying out at 1000 px makes the list create
        // its first rows, so child 0 exists.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<View>(R.id.item1).performClick()
        idle()
        assertEquals(2, photoEditor.addedViews.size)
        // Picking an emoji dismisses the sheet.
        assertFalse(sheet.isAdded)
        // Dragging moves the text
        touch(text, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(text, MotionEvent.ACTION_MOVE, 60f, 40f)
        touch(text, MotionEvent.ACTION_UP, 60f, 40f)
        // Moving from (10, 10) to (60, 40) shifts the text by 50 and 30 px, within half a pixel.
        assertEquals(50f, text.translationX, 0.5f)
        assertEquals(30f, text.translationY, 0.5f)
        // Save composes the views into the picture and closes the tool
        val before = editor.getViewModel().bitmapLiveData.value!!
        editor.click(R.id.btnSave)
        val after = editor.getViewModel().bitmapLiveData.value!!
        // Save produces a new bitmap object rather than drawing into the old one.
        assertTrue(after !== before)
        assertEquals(300, after.width)
        assertTrue(editor.top() is EditMainFragment)
        // The white text shows, moved right of the centre
        val white = (0 until 300).flatMap { x -> (0 until 300).map { y -> x to y } }
            .filter { (x, y) -> after.getPixel(x, y) == Color.WHITE }
        assertTrue(white.isNotEmpty())
        // The picture is 300 wide, so its centre column is 150. Every white pixel lying right of
        // it shows that the drag was kept.
        assertTrue(white.minOf { it.first } > 150)
    }

    /**
     * Sticker tool: a pack is already installed, one hat is placed, then tapped to show its close
     * icon, and the close icon removes it.
     */
    @Test
    fun imageTappedAndRemoved() {
        writeCrop("SQUARE", 300, 300)
        // A hat pack already on the device: a thumb and the image of the same name
        val hats = File(app.getExternalFilesDir(null), ".effects/xmas_hat")
        // mkdirs creates the thumb folder together with its parent folders.
        File(hats, "thumb").mkdirs()
        val hat = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // The full image and its thumbnail share the name hat1.png.
        for (f in listOf(File(hats, "hat1.png"), File(hats, "thumb/hat1.png"))) {
            f.outputStream().use { hat.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val editor = openEditor()
        editor.click(R.id.btnXmas)
        val tool = editor.top() as XmasFragment
        val list = tool.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Giving the list a size creates row 0, so it can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 200)
        list.getChildAt(0).findViewById<View>(R.id.img).performClick()
        idle()
        val photoEditor = tool.photoEditor
        val root = photoEditor.addedViews.single() as ViewGroup
        // Child 1 of the placed view is its close icon, hidden until the view is tapped.
        val close = root.getChildAt(1)
        assertEquals(View.GONE, close.visibility)
        // A tap shows the frame and the close icon; the close icon removes the image
        touch(root, MotionEvent.ACTION_DOWN, 5f, 5f)
        touch(root, MotionEvent.ACTION_UP, 5f, 5f)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        // Removal empties addedViews, records the view in removedViews and detaches it from its
        // parent.
        assertTrue(photoEditor.addedViews.isEmpty())
        assertEquals(root, photoEditor.removedViews.single())
        assertNull(root.parent)
    }

    /**
     * Tests PhotoEditor.save through CustomBgActivity: the stored PNG must have the editor view's
     * size and match its drawing at the centre.
     */
    @Test
    fun photoEditorSavesIntoGallery() {
        // PhotoEditor.save through a screen that uses it: the custom background's Save
        val screen = Robolectric.buildActivity(CustomBgActivity::class.java).setup().get()
        idle()
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { screen.isFinishing }
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getStringExtra("path")!!.contains("/Pictures/Circle Profile Picture/IMG_"))
        val saved = app.contentResolver.openInputStream(result.resultIntent.data!!)!!.use { BitmapFactory.decodeStream(it) }
        // The PNG holds the editor view as drawn
        val view = screen.photoEditor.parentView
        // Redraws the editor view into a bitmap of its own size, so its centre pixel can be
        // compared with the saved file.
        val shown = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(shown))
        assertEquals(view.width, saved.width)
        assertEquals(view.height, saved.height)
        assertEquals(shown.getPixel(view.width / 2, view.height / 2), saved.getPixel(view.width / 2, view.height / 2))
    }
}
