/*
 * Drives StartActivity end to end under Robolectric: each test taps a photo button, picks a source
 * in ChooseImageDialog, answers the gallery or camera intent by hand, runs CropImageActivity, and
 * then checks the cropped bitmap, the stored shape_type and the screen opened next. The helpers
 * chain in a fixed order: chooser opens the sheet, cropFromGallery answers the pick intent with a
 * file URI, and crop runs the crop screen and reads crop.png back from the cache directory.
 * nextScreen pops intents from the started-for-result queue, so every call consumes what it
 * returns. idle and idleUntil pump the main looper because saves and renders finish later. Every
 * crop call overwrites shapeSwitch.
 */
package com.pn.circleprofilepicture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.ChooseImageDialog
import app.editor.SubmenuFragment
import com.pn.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import com.google.firebase.auth.FirebaseAuth
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/** Pick or shoot a photo and crop it, through the app's own ChooseImageDialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PickAndCropTest {
    /**
     * A getter, so each access reads the current test's Application rather than one captured
     * earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every generated picture is filled with this colour, so any cropped pixel that kept picture
     * content reads back exactly this value.
     */
    private val blue = Color.rgb(30, 90, 200)
    /** The round/square switch of the last crop screen, if it had one. */
    private var shapeSwitch: Switch? = null

    /**
     * Runs before each test. Clearing FirebaseAuth's static instance field through reflection
     * keeps a user signed in by another test in this process from reaching StartActivity.
     */
    @Before
    fun signedOut() {
        // the sign-in stand-in keeps its user per process; signed out, the start screen fetches nothing
        ReflectionHelpers.setStaticField(FirebaseAuth::class.java, "instance", null)
    }

    @Test
    fun chooserDialog_cameraDenied_galleryCancelled_toasts() {
        val a = start()
        chooser(a, R.id.btnShape, R.id.btnCamera)
        // The sheet must have dismissed itself once a source was tapped. takeIf { isAdded } treats
        // a fragment that is still found but no longer added as gone.
        assertNull(a.supportFragmentManager.findFragmentByTag("ChooseImageDialog")?.takeIf { it.isAdded })
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED, so the activity takes its denial branch.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        assertEquals("Storage permission denied, can't save image", ShadowToast.getTextOfLatestToast())
        // A denial starts no camera intent. nextScreen skips permission requests, so null here
        // means nothing else was started.
        assertNull(nextScreen(a))

        // the gallery comes back with nothing picked
        chooser(a, R.id.btnShape, R.id.btnGallery)
        // The pick intent is answered with RESULT_CANCELED and no data. The activity should toast
        // and start no crop screen.
        shadowOf(a).receiveResult(nextScreen(a)!!, Activity.RESULT_CANCELED, null)
        assertEquals("Unable to access image file or data not provided by other application", ShadowToast.getTextOfLatestToast())
        assertNull(nextScreen(a))
    }

    @Test
    fun galleryPngCroppedRoundOpensEditor() {
        val a = start()
        // 300x200 is wider than tall, so a square crop has to trim the width.
        val crop = cropFromGallery(a, R.id.btnShape, png(a, 300, 200))
        // The profile-picture crop screen offers a shape switch, and it starts in the round
        // position.
        assertTrue(shapeSwitch!!.isChecked)
        assertEquals(crop.width, crop.height)
        assertEquals(blue, crop.getPixel(crop.width / 2, crop.height / 2))
        // Pixel (1,1) lies outside the circle inscribed in the square, so a round crop leaves it
        // fully transparent. A plain square copy would leave it opaque blue.
        assertEquals(0, Color.alpha(crop.getPixel(1, 1)))
        assertEquals("CIRCLE", PreferenceManager.getDefaultSharedPreferences(a).getString("shape_type", null))
        assertEquals(EditImageActivity::class.java.name, nextScreen(a)!!.component!!.className)
    }

    @Test
    fun galleryPngCroppedSquareOpensInstagramGrid() {
        val a = start()
        // 200x320 is taller than wide. The grid crop screen has no switch, so crop() leaves
        // shapeSwitch null.
        val crop = cropFromGallery(a, R.id.btnIG, png(a, 200, 320))
        assertNull(shapeSwitch)
        assertEquals(crop.width, crop.height)
        assertEquals(blue, crop.getPixel(1, 1))
        assertEquals("SQUARE", PreferenceManager.getDefaultSharedPreferences(a).getString("shape_type", null))
        assertEquals(IGSquareActivity::class.java.name, nextScreen(a)!!.component!!.className)
    }

    @Test
    fun profilePictureSwitchedToSquareOpensSquareEditor() {
        val a = start()
        // square = true clicks the switch off before cropping, so the corner stays opaque blue and
        // shape_type becomes SQUARE.
        val crop = cropFromGallery(a, R.id.btnShape, png(a, 300, 200), square = true)
        assertEquals(blue, crop.getPixel(1, 1))
        assertEquals("SQUARE", PreferenceManager.getDefaultSharedPreferences(a).getString("shape_type", null))
        // Robolectric does not launch started activities, so the editor is built from the intent
        // StartActivity sent.
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, nextScreen(a)!!).setup().get()
        idle()
        editor.findViewById<View>(R.id.btnEffects).performClick()
        idle()
        val submenu = editor.supportFragmentManager.findFragmentById(R.id.mainView) as SubmenuFragment
        assertEquals(View.VISIBLE, submenu.requireView().findViewById<View>(R.id.btnScribbles).visibility)
        submenu.requireView().findViewById<View>(R.id.btnCancel).performClick()
        idle()
        editor.findViewById<View>(R.id.btnDone).performClick()
        // Done saves on a worker thread. Once the activity is finishing, its result intent carries
        // the URI of the saved image.
        idleUntil { editor.isFinishing }
        val saved = a.contentResolver.openInputStream(shadowOf(editor).resultIntent.data!!)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(blue, saved.getPixel(1, 1))
    }

    @Test
    fun blurBackgroundShowsStyleThumbnailsAndBlursAroundThePicture() {
        // 900x900: white and blue stripes 10 px wide around a blue middle
        val stripes = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }
        // x / 10 % 2 == 0 picks columns 0-9, 20-29 and so on, and those become white only outside
        // the 300..600 square. For example, x = 25 turns white at y = 10, x = 15 stays blue, and x
        // = 420 stays blue when y = 420.
        for (x in 0 until 900) if (x / 10 % 2 == 0) for (y in 0 until 900) if (x !in 300..600 || y !in 300..600) stripes.setPixel(x, y, Color.WHITE)
        // Styles 0 and 4 each run through a fresh StartActivity that rewrites picked.png. The
        // result is a list of the two saved bitmaps.
        val saved = listOf(0, 4).map { style ->
            val a = start()
            val picture = File(a.cacheDir, "picked.png").apply { outputStream().use { stripes.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            cropFromGallery(a, R.id.btnBlur, picture)
            val blur = Robolectric.buildActivity(BlurActivity::class.java, nextScreen(a)!!).setup().visible().get()
            // Advances the main looper's clock by three seconds so that delayed posted work runs
            // before polling loadingState.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            idleUntil { blur.loadingState.value == false }
            // The style number doubles as the adapter position of its thumbnail.
            val item = blur.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(style)!!.itemView as ViewGroup
            assertEquals(160, item.width)
            assertEquals(152, item.getChildAt(0).width)
            item.getChildAt(0).performClick()
            idleUntil { blur.loadingState.value == false }
            blur.findViewById<View>(R.id.btnSave).performClick()
            idleUntil { blur.isFinishing }
            // The saved picture is decoded from the URI in the result intent that BlurActivity set
            // before finishing.
            a.contentResolver.openInputStream(shadowOf(blur).resultIntent.data!!)!!.use { BitmapFactory.decodeStream(it) }
        }
        // Both styles have to keep the blue middle sharp.
        saved.forEach { assertEquals(blue, it.getPixel(it.width / 2, it.height / 2)) }
        // the border is the stripes blurred: colours between white and blue, differing by style
        val borders = saved.map { p -> (0 until p.width / 12).map { p.getPixel(it, p.height / 2) } }
        borders.forEach { border -> assertTrue(border.any { it != Color.WHITE && it != blue }) }
        // The two styles must blur the stripes differently.
        assertTrue(borders[0] != borders[1])
    }

    @Test
    fun christmasCancelledThenKitesSaved() {
        val a = start()
        cropFromGallery(a, R.id.btnShape, png(a, 300, 200))
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, nextScreen(a)!!).setup().get()
        idle()
        val before = editor.getViewModel().bitmapLiveData.value!!
        // The order matters: Christmas is opened and then cancelled, and only after that is Kites
        // opened.
        for (button in listOf(R.id.btnXmas, R.id.btnCancel, R.id.btnKites)) {
            editor.findViewById<View>(button).performClick()
            idle()
        }
        val list = editor.findViewById<RecyclerView>(R.id.recyclerView)
        // Frame items load asynchronously. At least two are needed because position 1 is clicked.
        idleUntil { list.adapter!!.itemCount >= 2 }
        // RecyclerView creates view holders only after measure and layout, so the list is laid out
        // by hand at 1000x300 before position 1 is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img).performClick()
        idle()
        editor.findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertTrue(editor.supportFragmentManager.findFragmentById(R.id.mainView) is app.editor.EditMainFragment)
        // After Save the editor returns to its main fragment, and the view model must hold a
        // bitmap that differs from the one taken before any frame was applied.
        assertFalse(editor.getViewModel().bitmapLiveData.value!!.sameAs(before))
    }

    @Test
    fun cameraShotThroughFileProviderIsCropped() {
        val a = start()
        // The permission is granted up front, so tapping Camera goes straight to the capture
        // intent with no request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        chooser(a, R.id.btnBlur, R.id.btnCamera)
        val capture = nextScreen(a)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI goes through the app's FileProvider authority. The test writes a 240x240
        // PNG into it, as a camera app would.
        assertEquals("${app.packageName}.provider", output.authority)
        a.contentResolver.openOutputStream(output)!!.use { writePng(it, 240, 240) }
        // The camera result carries no data, so the activity has to read the file it passed in
        // EXTRA_OUTPUT.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null)

        val crop = crop(a)
        assertEquals(blue, crop.getPixel(1, 1))
        assertEquals(BlurActivity::class.java.name, nextScreen(a)!!.component!!.className)
    }

    @Test
    fun cropOfUnreadablePictureFailsAndPrintsError() {
        val a = start()
        // A text file with a .png name, which the bitmap decoder cannot read.
        val notAPicture = File(a.cacheDir, "notes.png").apply { writeText("not a picture") }
        chooser(a, R.id.btnShapeBackground, R.id.btnGallery)
        val pick = nextScreen(a)!!
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notAPicture)))
        val cropIntent = nextScreen(a)!!
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        // The cropper reports its error code during setup, before any tap, because decoding the
        // input fails.
        assertEquals(CropImageActivity.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(cropper).resultCode)

        val err = ByteArrayOutputStream()
        val oldErr = System.err
        // System.err is redirected to capture what StartActivity prints while it handles the error
        // result. The finally block restores it so later output goes to the real stream.
        System.setErr(PrintStream(err, true))
        try {
            shadowOf(a).receiveResult(cropIntent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        } finally {
            System.setErr(oldErr)
        }
        assertTrue(err.toString(), err.toString().contains("Cannot decode"))
        // A failed crop leaves no crop.png and opens no next screen.
        assertFalse(File(a.cacheDir, "crop.png").exists())
        assertNull(nextScreen(a))
    }

    /**
     * setup() runs create, start and resume; idle() then flushes work posted during them.
     */
    private fun start(): StartActivity =
        Robolectric.buildActivity(StartActivity::class.java).setup().get().also { idle() }

    /** The next screen StartActivity started for a result, past the permission requests. */
    private fun nextScreen(a: StartActivity): Intent? {
        // Pops started intents until one is not a permission request, and returns null once the
        // queue is empty.
        while (true) {
            val intent = shadowOf(a).nextStartedActivityForResult?.intent ?: return null
            if (intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") return intent
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until done() holds (saves and renders run on worker threads). */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 500 rounds of idling, each followed by a 10 ms sleep. That is about five seconds
        // before the test fails with "timed out".
        repeat(500) { idle(); if (done()) return; Thread.sleep(10) }
        error("timed out")
    }

    /** Taps a photo button on the start screen, then a button in the chooser sheet it opens. */
    private fun chooser(a: StartActivity, button: Int, source: Int) {
        a.findViewById<View>(button).performClick()
        idle()
        // The cast throws if the button did not show the sheet under this tag.
        val dialog = a.supportFragmentManager.findFragmentByTag("ChooseImageDialog") as ChooseImageDialog
        // The source buttons live in the dialog's own window, hence requireDialog().
        dialog.requireDialog().findViewById<View>(source).performClick()
        idle()
    }

    private fun cropFromGallery(a: StartActivity, button: Int, picture: File, square: Boolean = false): Bitmap {
        chooser(a, button, R.id.btnGallery)
        val pick = nextScreen(a)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        return crop(a, square)
    }

    /**
     * Runs the crop screen StartActivity opened, turns its round switch off when square is asked,
     * taps its Crop button and hands the result back.
     */
    private fun crop(a: StartActivity, square: Boolean = false): Bitmap {
        val cropIntent = nextScreen(a)!!
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().visible().get()
        idle()
        // The first child of the content frame is the crop screen's root. Its direct children hold
        // the shape switch, if any, and the Crop button as the last child.
        val root = cropper.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // singleOrNull yields null when no switch is present, or when more than one is.
        shapeSwitch = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Switch>().singleOrNull()
        if (square) shapeSwitch!!.performClick()
        root.getChildAt(root.childCount - 1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        // The cropper's result is handed back to StartActivity, which writes crop.png to its cache
        // directory and starts the next screen.
        shadowOf(a).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        return File(a.cacheDir, "crop.png").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    /**
     * Always writes picked.png, so each call overwrites the previous picture.
     */
    private fun png(a: Activity, w: Int, h: Int) =
        File(a.cacheDir, "picked.png").apply { outputStream().use { writePng(it, w, h) } }

    private fun writePng(out: OutputStream, w: Int, h: Int) {
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }
            .compress(Bitmap.CompressFormat.PNG, 100, out)
    }
}
