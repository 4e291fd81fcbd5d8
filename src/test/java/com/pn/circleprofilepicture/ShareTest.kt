/*
 * Robolectric tests that drive ShareActivity through its buttons and check what each button starts
 * or leaves behind. Each test calls open(), which writes a red 40x40 PNG to the app's external
 * files directory and launches ShareActivity with that file's path, a wallpaper flag and its file
 * Uri as data. The tests then click a button and inspect the result: the started chooser or mail
 * intent, the report dialog, the wallpaper bitmap, the toast, or the activity's result. Every
 * click and launch is followed by idle(), so work posted to the main looper finishes before the
 * assertions run.
 */
package com.pn.circleprofilepicture

import android.app.Activity
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper. Clicks and launches post work there, so
     * assertions made without this would see stale state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A saved picture (a red square) and its content Uri, as the save step hands them to the share screen. */
    private fun savedPicture(): Pair<File, Uri> {
        // The file name is fixed, so every call overwrites the same file instead of adding a new
        // one.
        val file = File(app.getExternalFilesDir(null), "IMG_share.png")
        // A solid colour means any pixel read later, such as (20, 20) in the wallpaper test, must
        // come back as Color.RED.
        val bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // PNG is lossless, so the quality value of 100 does not change the pixels that are
        // written.
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file to Uri.fromFile(file)
    }

    /**
     * isWallpaper defaults to false. Only the two wallpaper tests pass true.
     */
    private fun open(isWallpaper: Boolean = false): Pair<ShareActivity, Uri> {
        val (file, uri) = savedPicture()
        val intent = Intent(app, ShareActivity::class.java)
            .putExtra("path", file.path).putExtra("isWallpaper", isWallpaper).setData(uri)
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before any click.
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        idle()
        return activity to uri
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<Button>(id).performClick()
        idle()
    }

    @Test
    fun shareSendsTheImageStreamAndTheReceiverLogsTheChosenApp() {
        val (activity, uri) = open()
        // the AdMob stand-in fills no native slot
        assertEquals(0, activity.findViewById<FrameLayout>(R.id.nativeAdContainer).childCount)
        click(activity, R.id.btnShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // The read grant must ride on the inner SEND intent, or the app picked from the chooser
        // could not open the content Uri.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // the system chooser reports the pick through the IntentSender
        val sender = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)!!
        // The package of this component, "org.chat", is what the receiver is expected to log and
        // what the analytics event must carry as app_package.
        val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.chat", "org.chat.ShareTarget"))
        sender.sendIntent(app, 0, picked, null, null)
        idle()
        // Comparing against a one-element list also proves that the receiver logged exactly once
        // for one delivery.
        assertEquals(listOf("org.chat"), ShadowLog.getLogsForTag("receiver").map { it.msg })
        // The "[,}]" after the package name makes a longer name such as org.chatter fail to match.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any {
            it.msg.startsWith("event share") && Regex("app_package=org.chat[,}]") in it.msg && "content_type=image" in it.msg
        })
    }

    @Test
    fun setAsOffersTheImageToAttachData() {
        val (activity, uri) = open()
        click(activity, R.id.btnSetAs)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.action)
        assertEquals(uri, attach.data)
        assertEquals("image/*", attach.type)
    }

    @Test
    fun setAsFailureShowsTheReportDialogWhoseReportMailsTheError() {
        val (activity, _) = open()
        // With activity checking on, starting an intent that no activity resolves throws. This
        // makes the Set as chooser fail and the report dialog appear.
        shadowOf(app).checkActivities(true) // no app can take the chooser
        click(activity, R.id.btnSetAs)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.report_issue), shadowOf(dialog).title)
        // The neutral button is the one that sends the report, so it must be a different button
        // from the positive one.
        assertNotEquals(dialog.getButton(AlertDialog.BUTTON_POSITIVE).text, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).text)
        // Checking is switched off again so the SENDTO mail intent can start and be recorded.
        shadowOf(app).checkActivities(false)
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("CPP Error report", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Uri file://"))
        // After sending the report, the activity finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun wallpaperDialogSetsTheHomeScreen() {
        // Stores a 40x40 screen size in the default preferences file, the same size as the saved
        // bitmap. The test then reads the centre pixel (20, 20) of the home wallpaper.
        app.getSharedPreferences("${app.packageName}_preferences", 0).edit()
            .putInt("screen_width", 40).putInt("screen_height", 40).commit()
        val (activity, _) = open(isWallpaper = true)
        // At the configured width of 411dp, each of these four button labels must fit on a single
        // line.
        for (id in listOf(R.id.btnShare, R.id.btnSetAs, R.id.btnSetWallpaper, R.id.btnBackground)) {
            val label = activity.findViewById<Button>(id)
            assertEquals(label.text.toString(), 1, label.layout.lineCount)
        }
        click(activity, R.id.btnSetWallpaper)
        // The dialog sheet opened by the wallpaper button is looked up by its tag "set as".
        val sheet = activity.supportFragmentManager.findFragmentByTag("set as") as DialogFragment
        sheet.requireView().findViewById<Button>(R.id.btnHome).performClick()
        idle()
        // FLAG_SYSTEM selects the home screen wallpaper, which is where btnHome is expected to
        // write.
        val home = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotNull(home)
        assertEquals(Color.RED, home!!.getPixel(20, 20))
        assertEquals(app.getString(R.string.home_screen_msg), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUndecodableImageLeavesTheWallpaperAndSaysSo() {
        val (activity, _) = open(isWallpaper = true)
        // Text in a .png file cannot be decoded as an image, which forces the failure path.
        val broken = File(app.getExternalFilesDir(null), "IMG_broken.png").apply { writeText("not a picture") }
        // imageUri is swapped after launch, so only the wallpaper step sees the broken file.
        activity.imageUri = Uri.fromFile(broken)
        click(activity, R.id.btnSetWallpaper)
        (activity.supportFragmentManager.findFragmentByTag("set as") as DialogFragment)
            .requireView().findViewById<Button>(R.id.btnBoth).performClick()
        idle()
        // A null bitmap shows that nothing was written to the home screen when decoding failed.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals(app.getString(R.string.failed_wallpaper), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backgroundHandsTheImageBack() {
        val (activity, uri) = open()
        click(activity, R.id.btnBackground)
        // The background button returns the same Uri as result data, with RESULT_OK, and then
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(uri, shadowOf(activity).resultIntent.data)
        assertTrue(activity.isFinishing)
    }
}
