/*
 * Robolectric tests that launch StartActivity the way a user would and check its start-up work:
 * preferences, the notification channel, permissions, Google sign-in with Firebase, the catalogue
 * sync into SQLite, the flag download, seasonal buttons, app update UI and ads. The Firebase
 * singletons are cleared before each test and the data and storage system properties after it, so
 * each start reads a fresh setup. Most tests call start(), which builds the activity and drains
 * the main looper. Work that ends off the main looper is awaited with waitFor, which polls with
 * real sleeps for up to ten seconds. Helpers build id tokens and install states, read database
 * nodes and feed permission answers into the activity.
 */
package com.pn.circleprofilepicture

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.callbacks.StartLoginCompleteListener
import app.viewmodel.EmojiViewModel
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.play.core.appupdate.internal.zze
import com.google.android.play.core.appupdate.internal.zzh
import com.google.android.play.core.install.InstallState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import play.core.ipc.AppUpdateServiceBase
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The start screen: StartActivity's jobs driven as a user does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartScreenTest {
    /**
     * Written as a getter so that each access fetches the application of the test that is
     * currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun resetServices() {
        // the stand-ins keep one instance per process: every test starts signed out, from the seed
        for (c in listOf(FirebaseAuth::class.java, FirebaseDatabase::class.java, FirebaseStorage::class.java)) {
            // Setting the static field to null makes the next getInstance() build a new instance.
            ReflectionHelpers.setStaticField(c, "instance", null)
        }
    }

    @After
    fun clearStorageDir() {
        // Clears the properties a test may set, so later tests fall back to the default data file
        // and storage directory.
        System.clearProperty(FirebaseStorage.DIR_PROPERTY)
        System.clearProperty(FirebaseDatabase.DATA_FILE_PROPERTY)
    }

    @Test
    fun startupStoresScreenPrefsChannelEmojiAndFcmToken() {
        val a = start()
        // The qualifiers give a 411dp width at xhdpi, which is 2x. adWidth stays in dp (411),
        // while screen_width is in pixels: 411 × 2 = 822.
        assertEquals(411, prefs.getInt("adWidth", -1))
        assertEquals(822, prefs.getInt("screen_width", -1))
        val channel = app.getSystemService(NotificationManager::class.java)
            .getNotificationChannel(a.getString(R.string.default_notification_channel_id))
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // Category index 1 must hold exactly the emoji_nature resource array.
        val emoji = ViewModelProvider(a).get(EmojiViewModel::class.java).emojiCategories.value!!
        assertEquals(a.resources.getStringArray(R.array.emoji_nature).toList(), emoji[1].toList())
        assertEquals(View.VISIBLE, a.binding.llMenu.visibility)
        // no token server answers here (the request fails); the token listener stores one handed to it
        assertFalse(prefs.contains("fcm_token"))
        // Signing in first gives a current user u1, so the token listener also writes users/u1.
        signIn()
        StartLoginCompleteListener<String>(a, 1).onComplete(Tasks.forResult("tok-1"))
        assertEquals("tok-1", prefs.getString("fcm_token", null))
        assertEquals("tok-1", (read("users/u1") as Map<*, *>)["fcm_token"])
    }

    @Test
    fun storagePermissionsOnApi28_denialShowsExitDialog_grantInitializes() {
        // Forces API 28 so that StartActivity asks for the storage permissions. The finally block
        // resets the value to 35 so that later tests do not run at 28.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            val denied = start()
            // The menu stays hidden until the permissions are granted.
            assertEquals(View.GONE, denied.binding.llMenu.visibility)
            answerPermissions(denied, PERMISSION_DENIED)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.app_permission_required), shadowOf(dialog).message)
            // The dialog's positive button finishes the activity.
            click(dialog, DialogInterface.BUTTON_POSITIVE)
            assertTrue(denied.isFinishing)

            val granted = start()
            answerPermissions(granted, PERMISSION_GRANTED)
            assertTrue(prefs.getBoolean("EXTERNAL_WRITE_PERMISSION", false))
            assertEquals(View.VISIBLE, granted.binding.llMenu.visibility)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun notificationPermission_denialToasts_rationaleDialogNoThanks() {
        // At the restored API level the permission asked for is the notification permission.
        // Denying it shows a toast and stores the answer as false.
        val a = start()
        answerPermissions(a, PERMISSION_DENIED)
        assertEquals(app.getString(R.string.no_notification_show), ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("notification_permission_asked", false))
        assertFalse(prefs.getBoolean("notification_permission", true))

        // With a rationale due, the next start clears the asked flag and shows its own dialog
        // instead of requesting again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val b = start()
        assertFalse(prefs.getBoolean("notification_permission_asked", true))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.txtLbl).text.contains(app.getString(R.string.app_name)))
        dialog.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(prefs.getBoolean("notification_permission", false))
        // Clicking btnOk saves notification_permission as true, and no permission request is
        // recorded for this activity.
        assertNull(shadowOf(b).lastRequestedPermission)
    }

    @Test
    fun signInWritesUserNodeUidPrefToastAndHidesLogin() {
        val a = start()
        assertEquals(View.VISIBLE, a.binding.btnLogin.visibility)
        a.binding.btnLogin.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The neutral button opens the privacy screen and leaves the dialog in place, so the
        // positive button can still be clicked afterwards.
        click(dialog, DialogInterface.BUTTON_NEUTRAL)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        click(dialog, DialogInterface.BUTTON_POSITIVE)
        // The positive button sets pendingFlag and starts sign-in for a result. The negative
        // button in the next test starts sign-in with the flag left false.
        assertTrue(a.pendingFlag)
        val signIn = shadowOf(a).nextStartedActivityForResult
        assertNotNull(signIn)

        // The token's subject u42 becomes both the uid preference and the key of the new user
        // node.
        val account = GoogleSignInAccount.zaa("42", idToken("u42", "ann@mail.example", "Ann"), "ann@mail.example",
            "Ann", null, null, null, 0L, "42", emptySet())
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // Delivers the result to the activity as the answer to the intent it started.
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, result)
        idle()

        assertEquals("Login successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("u42", prefs.getString("uid", null))
        assertEquals(View.GONE, a.binding.btnLogin.visibility)
        val user = read("users/u42") as Map<*, *>
        assertEquals("ann@mail.example", user["email"])
        assertEquals("Ann", user["name"])
        assertEquals(false, user["isAdmin"])
    }

    @Test
    fun signInWithoutIdTokenFailsAndStaysSignedOut() {
        val a = start()
        a.binding.btnLogin.performClick()
        click(ShadowDialog.getLatestDialog() as AlertDialog, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(a.pendingFlag)
        val signIn = shadowOf(a).nextStartedActivityForResult
        // An account without an id token cannot be turned into a Firebase credential, so
        // authentication fails and no user is signed in.
        val account = GoogleSignInAccount.zaa("7", null, "bob@mail.example", "Bob", null, null, null, 0L, "7", emptySet())
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        idle()
        assertEquals("Authentication Failed.", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(View.VISIBLE, a.binding.btnLogin.visibility)
    }

    @Test
    fun signedInStartSyncsCatalogueIntoSqliteUnpacksFlagsAndClearsHud() {
        val catalogue = File.createTempFile("catalogue", ".json").apply {
            // Two countries, and an emoji object with two child keys. In "smiles", the code "a b"
            // holds a space, so only its first code is stored.
            writeText("""{"country": [{"id": 1, "name": "France", "date": "14 July", "flag": "fr.png"},
                {"id": 2, "name": "India", "date": "15 August", "flag": "in.png"}],
                "emoji": {"smiles": [{"no": 1, "code": "\uD83D\uDE00"}, {"no": 2, "code": "a b"}],
                "places": [{"no": 3, "code": "\uD83C\uDFE0"}]}}""")
        }
        // Points the database at this JSON file, so the signed-in start syncs from it.
        System.setProperty(FirebaseDatabase.DATA_FILE_PROPERTY, catalogue.path)
        signIn()
        val a = start()
        // The sync may finish off the main looper, so the test polls until the progress HUD leaves
        // the VISIBLE state.
        waitFor { a.binding.hudInProgress.visibility != View.VISIBLE }
        // Once the HUD is gone, the window must take touches again.
        assertEquals(0, a.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val db = a.app!!.dbAdapter!!.database!!
        db.rawQuery("select name, date, flag from Country order by name", null).use {
            // Sorted by name, France comes first, and its three columns match the JSON.
            assertTrue(it.moveToNext()); assertEquals(listOf("France", "14 July", "fr.png"), (0..2).map(it::getString))
            assertEquals(2, it.count)
        }
        // the child key becomes the type; a code holding a space is skipped
        db.rawQuery("select type from Emoji order by type", null).use {
            // One row per child key: "smiles" keeps one code after the skip and "places" has one,
            // giving [places, smiles].
            assertEquals(listOf("places", "smiles"), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
        }
        val flags = File(a.getExternalFilesDir(null), "flags")
        assertTrue(flags.list()!!.any { it.endsWith(".png") })
        // After the flags are unpacked, the downloaded zip is deleted.
        assertFalse(File(a.getExternalFilesDir(null), "flags.zip").exists())
        assertEquals(View.GONE, a.binding.btnLogin.visibility)

        // a second start finds the tables filled and the flags on disk: nothing is fetched again
        val again = start()
        assertEquals(View.GONE, again.binding.hudInProgress.visibility)
        // loadCount stays 0 because the tables are already filled and the flags are already on
        // disk.
        assertEquals(0, again.loadCount)
    }

    @Test
    fun flagsDownloadFailureAndUnsafeZipStillClearHud() {
        // A temp file's unique name is turned into an empty directory that will serve as the
        // storage root.
        val storage = File.createTempFile("storage", "").apply { delete(); mkdirs() }
        System.setProperty(FirebaseStorage.DIR_PROPERTY, storage.path)
        signIn()
        val a = start()
        waitFor { a.binding.hudInProgress.visibility != View.VISIBLE }
        // The storage root holds no flags.zip yet, so the download fails. The HUD still clears,
        // and no flags directory is created.
        assertFalse(File(a.getExternalFilesDir(null), "flags").exists())
        assertEquals(0, a.loadCount)

        // a pack with an entry that climbs out of the app's files is refused, and the zip stays
        File(storage, "assets").mkdirs()
        // The second entry, "../evil.png", would resolve to the parent of the external files
        // directory.
        ZipOutputStream(File(storage, "assets/flags.zip").outputStream()).use { zip ->
            for (name in listOf("flags/fr.png", "../evil.png")) {
                zip.putNextEntry(ZipEntry(name)); zip.write(byteArrayOf(1, 2)); zip.closeEntry()
            }
        }
        // Drops the cached storage instance so the second start creates a new one.
        ReflectionHelpers.setStaticField(FirebaseStorage::class.java, "instance", null)
        val b = start()
        waitFor { b.binding.hudInProgress.visibility != View.VISIBLE }
        val files = b.getExternalFilesDir(null)!!
        // The entry before the bad one is extracted, the escaping entry is not written, and the
        // zip is kept instead of deleted.
        assertTrue(File(files, "flags/fr.png").exists())
        assertFalse(File(files.parentFile, "evil.png").exists())
        assertTrue(File(files, "flags.zip").exists())
    }

    @Test
    fun settingsAndThemeButtonsOpenTheirScreens() {
        val a = start()
        // Maps each button to the screen it must open. Each click is checked against the next
        // activity started for a result.
        val screens = mapOf(
            R.id.btnSettings to SettingsActivity::class.java, R.id.btnDynBackground to BasicBackgroundActivity::class.java,
            R.id.btnUniqueBG to UniqueBackgroundActivity::class.java, R.id.btnCustomBG to CustomBgActivity::class.java,
            R.id.btnXmas to XmasBgActivity::class.java, R.id.btnNewYear to NewYearActivity::class.java,
            R.id.btnKite to KiteActivity::class.java, R.id.btnRD26Jan to RD26JanActivity::class.java,
            R.id.btnMothersDay to MothersDayActivity::class.java,
        )
        for ((id, screen) in screens) {
            a.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
        }
    }

    @Test
    fun seasonalButtonsAndSnowAgreeWithEachOther() {
        // the date is not ours to set: check what holds on every date
        val a = start()
        val b = a.binding
        assertEquals(View.GONE, b.btnHID.visibility)
        // The outcome depends on today's date, so the test only checks what holds on every date:
        // at most one seasonal button shows, snow shows exactly when tempContainer shows, and snow
        // excludes the kite and 26 January buttons.
        val seasonal = listOf(b.btnXmas, b.btnNewYear, b.btnKite, b.btnRD26Jan).count { it.visibility == View.VISIBLE }
        assertTrue(seasonal <= 1)
        val snow = b.flBGEffect.childCount > 0
        assertEquals(snow, b.tempContainer.visibility == View.VISIBLE)
        if (snow) assertTrue(b.btnKite.visibility != View.VISIBLE && b.btnRD26Jan.visibility != View.VISIBLE)
    }

    @Test
    fun updateCheckFailsWithoutStore_installStateDrivesUpdateUi() {
        val a = start()
        // No app store answers in tests, so the update-info task completes unsuccessfully and the
        // update UI stays hidden.
        val info = a.appUpdateManager!!.appUpdateInfo
        waitFor { info.isComplete }
        assertFalse(info.isSuccessful)
        assertEquals(View.GONE, a.binding.updateUI.visibility)

        // 30 of 120 bytes gives 30 × 100 / 120 = 25, which is shown through the int_val string.
        a.updateListener.onStateUpdate(state(2, 30, 120))
        assertEquals(View.VISIBLE, a.binding.updateUI.visibility)
        assertEquals(a.getString(R.string.int_val, 25), a.binding.progressText.text.toString())
        // Status 11 with every byte downloaded swaps the download UI for the install UI.
        a.updateListener.onStateUpdate(state(11, 120, 120))
        assertEquals(View.VISIBLE, a.binding.installUI.visibility)
        assertEquals(View.GONE, a.binding.downloadUI.visibility)
        a.binding.btnInstall.performClick()
        // After the install click, status 5 hides the update UI and shows the install_failed
        // toast.
        a.updateListener.onStateUpdate(state(5, 0, 120))
        assertEquals(View.GONE, a.binding.updateUI.visibility)
        assertEquals(a.getString(R.string.install_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appUpdateServiceStubTakesCallsMadeWithTheServiceToken() {
        val codes = mutableListOf<Int>()
        val stub = object : AppUpdateServiceBase() {
            override fun zzc(packageName: String?, extras: Bundle?, callback: zzh?) {}
            override fun zzd(packageName: String?, extras: Bundle?, callback: zzh?) {}
            // Records every transaction code that reaches the stub, so the test can check that
            // transact dispatched it.
            override fun dispatchTransaction(code: Int, data: Parcel): Boolean { codes += code; return true }
        }
        assertSame(stub, zze.zzb(stub))
        val data = Parcel.obtain()
        // The interface token is written first. The stub accepts call code 2 only once it has been
        // written.
        data.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
        assertTrue(stub.transact(2, data, Parcel.obtain(), 0))
        assertEquals(listOf(2), codes)
    }

    @Test
    fun adsGetNoFill_interstitialShownAfterShare() {
        val a = start()
        // One child in the banner container and none in the native slot show that no ad filled. No
        // interstitial is loaded.
        assertEquals(1, a.binding.flAdContainer.childCount)
        assertEquals(0, a.binding.nativeAdContainer.childCount)
        assertNull(a.interstitialAd)

        // an edit returns its saved picture: Share opens through the interstitial launcher
        a.binding.btnSettings.performClick()
        val settings = shadowOf(a).nextStartedActivityForResult
        // A RESULT_OK that carries a path makes StartActivity launch ShareActivity for that same
        // path.
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_OK, Intent().putExtra("path", "/x/p.png"))
        val share = shadowOf(a).nextStartedActivityForResult
        assertEquals(ShareActivity::class.java.name, share.intent.component!!.className)
        assertEquals("/x/p.png", share.intent.getStringExtra("path"))
        val shown = mutableListOf<Activity>()
        // Replaces the interstitial with one that records the activity it is shown on.
        a.interstitialAd = object : InterstitialAd() {
            override fun setFullScreenContentCallback(callback: com.google.android.gms.ads.FullScreenContentCallback?) {}
            override fun show(activity: Activity) { shown += activity }
        }
        // Returning from the share screen, even with RESULT_CANCELED, shows the interstitial on
        // the start activity.
        shadowOf(a).receiveResult(share.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Activity>(a), shown)
    }

    private fun start(): StartActivity =
        Robolectric.buildActivity(StartActivity::class.java).setup().get().also { idle() }

    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // The ten-second deadline fails the test instead of hanging it. Every pass drains the
        // looper before it checks the condition.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun answerPermissions(a: StartActivity, result: Int) {
        val request = shadowOf(a).lastRequestedPermission
        // Answers every requested permission with the same result, as if the user chose once.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    private fun idToken(uid: String, email: String, name: String): String {
        // Encodes each part as URL-safe Base64 without padding or line breaks.
        fun part(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // Joins the header, the claims and a literal signature with dots, in that order.
        return part("{\"alg\":\"none\"}") + "." + part("{\"sub\":\"$uid\",\"email\":\"$email\",\"name\":\"$name\"}") + ".sig"
    }

    private fun signIn() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken("u1", "u1@mail.example", "U"), null))
    }

    private fun read(path: String): Any? {
        // Stays null if the listener never fires or the node is empty.
        var value: Any? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(Map::class.java) }
            override fun onCancelled(error: DatabaseError) {}
        })
        // The single-value callback is delivered on the main looper, so the looper is drained
        // before value is returned.
        idle()
        return value
    }

    private fun count(db: android.database.sqlite.SQLiteDatabase, table: String): Long =
        android.database.DatabaseUtils.queryNumEntries(db, table)

    /**
     * Builds an install state with the given status and byte counts, error code 0 and this app's
     * package.
     */
    private fun state(status: Int, done: Long, total: Long) = object : InstallState() {
        override fun installErrorCode() = 0
        override fun installStatus() = status
        override fun bytesDownloaded() = done
        override fun totalBytesToDownload() = total
        override fun packageName() = app.packageName
    }

    private companion object {
        /**
         * 0 and -1 are the values of PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
         */
        const val PERMISSION_GRANTED = 0
        const val PERMISSION_DENIED = -1
    }
}
