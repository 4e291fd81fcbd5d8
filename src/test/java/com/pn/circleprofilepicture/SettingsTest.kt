/*
 * Exercises the Settings rows, the privacy page, push messages, the token upload, the app-open ad
 * and the back-press sheets under Robolectric. tapSetting assumes the preference screen lists
 * share, instagram, facebook and rate_app in that order, and it checks the key at that position
 * before clicking its row. The messaging tests call MyFirebaseMessagingService directly and read
 * posted notifications from the NotificationManager shadow. A notification_permission flag in the
 * default preferences decides whether anything is posted. The review tests poll logs or rater
 * preferences while idling the main looper, because the review task completes later.
 */
package com.pn.circleprofilepicture

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.widget.Button
import androidx.core.app.NotificationCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.startup.InitializationProvider
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.RemoteMessage
import o3.RowReader
import org.junit.After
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit makes a new instance for each test, so this is that test's Application.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * packageName_preferences is the file behind PreferenceManager's default preferences, so
     * values written here are the ones the app reads.
     */
    private val prefs get() = app.getSharedPreferences("${app.packageName}_preferences", 0)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs after each test. Clearing the static instance through reflection means the next test
     * does not inherit the signed-in user from newTokenIsStoredAndRegisteredForTheSignedInUser.
     */
    @After
    fun signOut() {
        // the Auth stand-in keeps its user for the process: start every test signed out
        FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Opens Settings and taps the row of the preference with this key. */
    private fun tapSetting(key: String): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PreferenceFragmentCompat
        // An unknown key gives index -1, and the lookup on the next line fails.
        val position = listOf("share", "instagram", "facebook", "rate_app").indexOf(key)
        assertEquals(key, fragment.preferenceScreen.getPreference(position).key)
        // Clicking the row's view is what dispatches the preference click.
        fragment.listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return activity
    }

    @Test
    fun shareTheAppSendsTheShareText() {
        val chooser = shadowOf(tapSetting("share")).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(app.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun instagramOpensTheAppOrToastsWhenMissing() {
        val view = shadowOf(tapSetting("instagram")).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("com.instagram.android", view.`package`)
        assertEquals("http://instagram.com/_u/example_page", view.dataString)

        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, which sends the app down its toast branch.
        shadowOf(app).checkActivities(true) // Instagram is not installed
        val activity = tapSetting("instagram")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.no_application_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun facebookOpensThePage() {
        val view = shadowOf(tapSetting("facebook")).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.facebook.com/example_page", view.dataString)
    }

    @Test
    fun rateTheAppStartsTheReviewFlowWhichFailsWithoutAStore() {
        val activity = tapSetting("rate_app")
        // Starting the review flow must leave the Play Core dialog wrapper activity enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(
            ComponentName(app, PlayCoreDialogWrapperActivity::class.java)))
        // no Play Store answers the review service: the request fails and nothing is recorded
        for (i in 0 until 50) {
            if (ShadowLog.getLogsForTag("AppRater").isNotEmpty()) break
            Thread.sleep(100); idle()
        }
        // Exactly one AppRater entry is expected: the failure.
        val failed = ShadowLog.getLogsForTag("AppRater").single()
        assertEquals("Review request failed", failed.msg)
        assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, (failed.throwable as ReviewException).errorCode)
        // A failed request must not set dontshowagain.
        assertFalse(activity.getSharedPreferences("apprater", 0).contains("dontshowagain"))
    }

    @Test
    fun aFinishedReviewFlowStartsTheRaterAnew() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rater = activity.getSharedPreferences("apprater", 0)
        // Seeds a nonzero launch count and dontshowagain = true, so the test can see both reset.
        rater.edit().putLong("launch_count", 7).putBoolean("dontshowagain", true).commit()
        // Taken before the request, so a dateFirstLaunch written afterwards is at least this
        // value.
        val asked = System.currentTimeMillis()
        val manager = FakeReviewManager(activity)
        // The fake manager's request completes, and RowReader as the completion listener is
        // expected to rewrite the rater keys through the given editor.
        manager.requestReviewFlow().addOnCompleteListener(RowReader(manager, activity, rater.edit(), 5))
        for (i in 0 until 50) {
            // dateFirstLaunch appears only once the listener has committed.
            if (rater.contains("dateFirstLaunch")) break
            Thread.sleep(10); idle()
        }
        assertTrue(rater.getLong("dateFirstLaunch", 0) >= asked)
        assertEquals(0L, rater.getLong("launch_count", -1))
        assertFalse(rater.getBoolean("dontshowagain", true))
    }

    @Test
    fun privacyPageLoadsFromTheAssets() {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals("file:///android_asset/privacy/index.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        // The asset must exist and contain HTML, not just be the URL that was loaded.
        assertTrue(app.assets.open("privacy/index.html").bufferedReader().readText().contains("<html", true))
    }

    /**
     * Builds a data-only message; title and body travel as data keys.
     */
    private fun message(data: Map<String, String>) = RemoteMessage.Builder("sender@fcm").setData(data).build()

    @Test
    fun messagePostsANotificationThatOpensStart() {
        // Stored as true first; without it the message is dropped, as messageRules shows.
        prefs.edit().putBoolean("notification_permission", true).commit()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val body = "A new seasonal background is waiting for your profile picture today."
        service.onMessageReceived(message(mapOf("title" to "New frames", "body" to body)))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.channelId)
        assertEquals("New frames", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        // A long body is set as BigText so the whole text shows.
        assertEquals(body, posted.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
        // Sending the content intent must start StartActivity with from_notification set.
        posted.contentIntent.send()
        idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StartActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("from_notification", false))
    }

    @Test
    fun messageRules() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // API 33+ without the stored notification permission: dropped
        service.onMessageReceived(message(mapOf("title" to "t", "body" to "b")))
        assertEquals(0, manager.allNotifications.size)

        prefs.edit().putBoolean("notification_permission", true).commit()
        // data without a body falls back to the notification payload; a short body gets no BigText
        val bundle = Bundle().apply {
            putString("title", "data only")
            // gcm.n.e = 1 marks the bundle as carrying a notification payload, so RemoteMessage
            // reads title and body from the gcm.notification keys. The data has a title but no
            // body, so the notification's Hello and Short are used.
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Hello")
            putString("gcm.notification.body", "Short")
        }
        service.onMessageReceived(RemoteMessage(bundle))
        val posted = manager.allNotifications.single()
        assertEquals("Hello", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertNull(posted.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT))
    }

    @Test
    fun newTokenIsStoredAndRegisteredForTheSignedInUser() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Signed out, the token is only saved to preferences.
        service.onNewToken("token-1")
        assertEquals("token-1", prefs.getString("fcm_token", null))

        // Encodes the claims as base64url without padding, so the middle segment of the
        // credential's token carries sub u42. That is the uid under which the token is read back
        // below.
        val claims = Base64.encodeToString("""{"sub":"u42","email":"a@mail.example"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("h.$claims.s", null))
        service.onNewToken("token-2")
        assertEquals("token-2", prefs.getString("fcm_token", null))
        var stored: String? = null
        // Reads users/u42/fcm_token once, to confirm that the second token was written for the
        // signed-in user.
        FirebaseDatabase.getInstance().getReference().child("users").child("u42").child("fcm_token")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { stored = snapshot.getValue(String::class.java) }
                override fun onCancelled(error: DatabaseError) {}
            })
        // Idling delivers the single-value callback that fills stored.
        idle()
        assertEquals("token-2", stored)
    }

    @Test
    fun appOpenAdIsRequestedOnStartAndGetsNoFill() {
        // the system creates the manifest's startup provider before any screen (Robolectric does not)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val screen = Robolectric.buildActivity(PrivacyActivity::class.java).setup()
        idle()
        // The app-open manager has to request an ad, get none, log the failure and keep appOpenAd
        // null.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").any { it.msg == "Can not show ad." })
        assertNull((app as App).appOpenManager.appOpenAd)
        // Drives the screen through to destroy so its lifecycle observers are released.
        screen.pause().stop().destroy()
    }

    /**
     * Back must open the sheet with this tag without finishing the activity. Only the confirm
     * button inside it finishes.
     */
    private fun confirmBackSheet(activity: FragmentActivity, tag: String, confirm: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        assertFalse(activity.isFinishing)
        sheet.requireView().findViewById<Button>(confirm).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnStartAsksBeforeExitAndOnAnEditorBeforeDiscarding() {
        confirmBackSheet(Robolectric.buildActivity(StartActivity::class.java).setup().get(), "ExitDialog", R.id.btnOk)
        // Editor screens such as NewYearActivity confirm with a Discard button instead of OK.
        confirmBackSheet(Robolectric.buildActivity(NewYearActivity::class.java).setup().get(), "DiscardDialog", R.id.btnDiscard)
    }
}
