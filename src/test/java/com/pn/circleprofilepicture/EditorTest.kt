package com.pn.circleprofilepicture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.editor.EditMainFragment
import app.editor.RotateFragment
import app.editor.SubmenuFragment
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditorTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val crop get() = File(app.cacheDir, "crop.png")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until done() holds (the save task runs on a worker thread). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) { idle(); if (done()) return; Thread.sleep(10) }
        error("timed out")
    }

    private fun writeCrop(shape: String, width: Int, height: Int) {
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("shape_type", shape).putInt("screen_width", 300).commit()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        crop.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun EditImageActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainView)

    private fun EditImageActivity.click(id: Int) {
        top()!!.requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun editSaveAndShare() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        writeCrop("CIRCLE", 1000, 800)
        start.settingsLauncher.launch(Intent(start, EditImageActivity::class.java))
        val forEdit = shadowOf(start).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, forEdit.intent).setup().get()
        idle()

        // crop.png scaled to screen_width + 500 = 800 wide (800x640), then cut to a 640 circle
        val picture = editor.getViewModel().bitmapLiveData.value!!
        assertEquals(640, picture.width)
        assertEquals(640, picture.height)
        assertEquals(Color.RED, picture.getPixel(320, 320))
        assertEquals(0, Color.alpha(picture.getPixel(2, 2)))
        assertFalse(crop.exists())
        assertTrue(editor.top() is EditMainFragment)

        // Tools submenu: its group shown, the arc border offered for a circle, scribbles not
        editor.click(R.id.btnTools)
        assertTrue(editor.top() is SubmenuFragment)
        val submenu = editor.top()!!.requireView()
        assertEquals(View.VISIBLE, submenu.findViewById<View>(R.id.adjustControl).visibility)
        assertEquals(View.VISIBLE, submenu.findViewById<View>(R.id.btnArcBorder).visibility)
        assertEquals(View.GONE, submenu.findViewById<View>(R.id.btnScribbles).visibility)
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
        idleUntil { editor.isFinishing }
        val result = shadowOf(editor)
        val uri = result.resultIntent.data!!
        val values = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("Pictures/Circle Profile Picture/", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        val saved = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(640, saved.width)
        assertEquals(Color.RED, saved.getPixel(320, 320))
        assertEquals(0, Color.alpha(saved.getPixel(2, 2)))
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val path = result.resultIntent.getStringExtra("path")!!
        assertTrue(path, path.matches(Regex(".*/Pictures/Circle Profile Picture/IMG_\\d+\\.png")))

        // StartActivity opens ShareActivity with them
        shadowOf(start).receiveResult(forEdit.intent, result.resultCode, result.resultIntent)
        val share = shadowOf(start).nextStartedActivityForResult.intent
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals(path, share.getStringExtra("path"))
        assertEquals(uri.toString(), share.getStringExtra("uri"))
        assertEquals(uri, share.data)
    }

    private fun openEditor(): EditImageActivity {
        val editor = Robolectric.buildActivity(EditImageActivity::class.java).setup().get()
        idle()
        return editor
    }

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
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("file path " + crop.absolutePath))
        assertTrue(editor.isFinishing)
        // Exit only closes the screen
        val other = openEditor()
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun backAsksBeforeDiscarding() {
        writeCrop("CIRCLE", 200, 200)
        val editor = openEditor()
        editor.click(R.id.btnHome)
        var sheet = editor.supportFragmentManager.findFragmentByTag("DiscardDialog") as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.btnCancel).performClick()
        idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("DiscardDialog"))
        assertFalse(editor.isFinishing)
        editor.onBackPressedDispatcher.onBackPressed()
        idle()
        sheet = editor.supportFragmentManager.findFragmentByTag("DiscardDialog") as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.btnDiscard).performClick()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun squarePictureAndSubmenuGroups() {
        writeCrop("SQUARE", 300, 200)
        val editor = openEditor()
        // Narrower than screen_width + 500: kept at its size and not cut round
        val picture = editor.getViewModel().bitmapLiveData.value!!
        assertEquals(300, picture.width)
        assertEquals(200, picture.height)
        assertEquals(Color.RED, picture.getPixel(0, 0))
        val groups = mapOf(R.id.btnTools to R.id.adjustControl, R.id.btnOverlays to R.id.overlayControl,
            R.id.btnBorders to R.id.borderControl, R.id.btnEffects to R.id.effectsControl)
        for ((button, group) in groups) {
            editor.click(button)
            val submenu = editor.top()!!.requireView()
            for (other in groups.values) {
                assertEquals(other == group, submenu.findViewById<View>(other).visibility == View.VISIBLE)
            }
            assertEquals(View.GONE, submenu.findViewById<View>(R.id.btnArcBorder).visibility)
            assertEquals(View.VISIBLE, submenu.findViewById<View>(R.id.btnScribbles).visibility)
            editor.click(R.id.btnCancel)
            assertTrue(editor.top() is EditMainFragment)
            assertEquals(false, editor.getViewModel().overlayVisible.value)
        }
    }
}
