/*
 * The activity builds the app's menu screen and routes each button to an image-cropping flow or to
 * another editor activity. onCreate opens the local database, stores screen size and ad width in
 * default preferences, creates a notification channel, fills the emoji view model and wires the
 * buttons. On API 23–28 it returns before initialize() while camera or storage access is denied.
 * initialize() then handles sign-in state, remote data sync, the notification prompt, ads and
 * update checks. Picker, camera, crop, sign-in and permission results return through
 * StartActivityCallbacks instances, each given its own integer, and selectedAction plus imageUri
 * carry an image flow from onClick to startCrop.
 */
package com.pn.circleprofilepicture

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.ContextMenu
import android.view.View
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.g0_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import b6.h_2

import app.callbacks.BaseOrientationActivity
import app.callbacks.DownloadCompleteHandler
import app.callbacks.StartActivityCallbacks
import app.callbacks.StartAdLoadCallback
import app.callbacks.StartDataListener
import app.callbacks.StartActivityCallbacks2
import app.callbacks.InstallStateCallback
import app.callbacks.StartClickListener
import app.callbacks.DownloadFailureListener
import app.callbacks.StartLoginCompleteListener
import app.callbacks.FunctionObserver

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import com.pn.circleprofilepicture.databinding.ActivityStartBinding
import com.pn.circleprofilepicture.databinding.BsNotificationPermissionBinding
import com.pn.cropper.CropImageActivity

import data.DatabaseAdapter
import data.UserDataHelper
import app.editor.ChooseImageDialog
import app.snowfall.SnowView

import java.io.File
import java.util.Calendar

import app.viewmodel.EmojiViewModel

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import w6.q_2

import x6.p0_2

/**
 * Implements View.OnClickListener itself, so every menu button wired in onCreate shares one
 * onClick, which dispatches on the view id.
 */
class StartActivity : BaseOrientationActivity(), View.OnClickListener {
    lateinit var binding: ActivityStartBinding
    @JvmField
    var loadCount: Int = 0
    var adLoaderOne: AdLoader? = null
    var adLoaderTwo: AdLoader? = null
    @JvmField var adHelper: NativeAd? = null
    var bannerAd: AdView? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Wall-clock milliseconds of the last loadAds call; onResume compares against it to throttle
     * ad reloads.
     */
    var lastAdLoadTime: Long = 0
    lateinit var pref: SharedPreferences
    @JvmField
    var analytics: FirebaseAnalytics? = null
    @JvmField var dataHelper: UserDataHelper? = null
    @JvmField
    var currentUser: FirebaseUser? = null
    @JvmField
    var auth: FirebaseAuth? = null
    @JvmField
    var app: App? = null
    @JvmField
    var pendingFlag = false
    /**
     * Target file for the camera capture; launchCamera deletes any file already at this path
     * before handing its Uri to the camera app.
     */
    var cameraImageFile: File? = null
    /**
     * Image being edited: set by launchCamera to the capture target, or by startCrop when it gets
     * a non-null Uri, and read by startCrop as the crop source.
     */
    var imageUri: Uri? = null
    @JvmField var appUpdateManager: AppUpdateManager? = null
    /**
     * Launchers are created as property initializers so they are registered before the activity
     * starts, as the Activity Result API requires; each passes this activity and a different
     * integer to StartActivityCallbacks, 0 here.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            StartActivityCallbacks(this, 0)
        )

    /**
     * onClick resets this on every click; startCrop tests it only against igSquare and BlurImage,
     * so every other value takes the oval crop.
     */
    var selectedAction = ""
    /**
     * Overwritten in onCreate with the installed package's versionName when the lookup succeeds.
     */
    var versionName = "1.0"

    /**
     * Downloads assets/flags.zip from Firebase Storage into the external files directory unless a
     * flags directory already exists there. The count is incremented first; the skip path
     * decrements it straight away and reports it, so loadCount ends unchanged, e.g. 2 becomes 3
     * and then back to 2. On the download path the success handler receives the zip file and this
     * activity.
     */
    fun downloadFlags() {
        loadCount++
        val dir = File(getExternalFilesDir(null), "flags")
        val fileTo = File(getExternalFilesDir(null), "flags.zip")

        if (dir.exists()) {
            // A leftover zip next to an existing flags directory is removed.
            if (fileTo.exists()) fileTo.delete()

            p0_2.z("Flag directory already exist")


            loadTracker.i(--loadCount)
        } else {
            val storage = FirebaseStorage.getInstance()
            val storageRef = storage.reference
            val pathRef = storageRef.child("assets/flags.zip")

            // getFile writes the remote object straight into fileTo, replacing it if present.
            pathRef.getFile(fileTo)
                .addOnSuccessListener(DownloadCompleteHandler(fileTo, this))
                .addOnFailureListener(DownloadFailureListener(this, 0))
        }
    }


    /**
     * Only request code 99 is handled; the log text ties it to the update flow, and a non-OK
     * result detaches updateListener from appUpdateManager.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("MY_APP", "Update flow failed! Result code: $resultCode")
                unregisterUpdateListener()
            }
        }
    }


    /**
     * Requests several permissions together; onCreate uses it for storage and camera on API 23–28.
     */
    val galleryLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            StartActivityCallbacks(this, 1)
        )
    /**
     * Receives the Google sign-in result from the intent that startGoogleSignIn launches.
     */
    val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            StartActivityCallbacks(this, 2)
        )
    /**
     * The type is inferred from GetContent, so it takes a MIME type string and yields a nullable
     * Uri.
     */
    val fileChooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent(),
            StartActivityCallbacks(this, 3)
        )
    /**
     * Launched by launchCamera with an ACTION_IMAGE_CAPTURE intent whose output goes to imageUri.
     */
    val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            StartActivityCallbacks(this, 4)
        )
    /**
     * Every branch of startCrop launches CropImageActivity through this launcher.
     */
    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            StartActivityCallbacks(this, 5)
        )
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            StartActivityCallbacks(this, 6)
        )
    /**
     * Shared by all background and seasonal editor activities started from onClick, so they all
     * report back to the same callback.
     */
    val backgroundLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            StartActivityCallbacks(this, 7)
        )


    val interstitialLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            StartActivityCallbacks(this, 8)
        )

    /**
     * launchCamera uses this when CAMERA is denied and returns without capturing.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        StartActivityCallbacks(this, 9)
    )

    // Number of pending downloads, observed in initialize()
    @JvmField
    val loadTracker = a0_2<Int>()

    override fun onCreateContextMenu(
        menu: ContextMenu, v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    /**
     * Image-editing buttons set selectedAction and open the chooser; the rest start an activity
     * through backgroundLauncher or settingsLauncher. Ids not listed do nothing.
     */
    override fun onClick(v: View) {
        // Cleared first so a tag from an earlier click never reaches the next crop; btnShape
        // relies on this to get the default oval crop.
        selectedAction = ""

        when (v.getId()) {
            R.id.btnMothersDay ->
                backgroundLauncher.launch(
                    Intent(
                        this,
                        MothersDayActivity::class.java
                    )
                )

            R.id.btnRD26Jan -> backgroundLauncher.launch(
                Intent(this, RD26JanActivity::class.java)
            )

            R.id.btnShape -> showImageChooser()
            R.id.btnIG -> {
                selectedAction = "igSquare"
                showImageChooser()
            }

            R.id.btnshss -> {
                selectedAction = "shss"
                showImageChooser()
            }

            R.id.btnThankU -> {
                selectedAction = "thanku"
                showImageChooser()
            }

            R.id.btnHID -> {
                selectedAction = "HID15Aug"
                showImageChooser()
            }

            R.id.btnShapeBackground -> {
                selectedAction = "ShapeBackground"

                showImageChooser()
            }

            R.id.btnBlur -> {
                selectedAction = "BlurImage"

                showImageChooser()
            }

            R.id.btnDynBackground ->
                backgroundLauncher.launch(
                    Intent(
                        this,
                        BasicBackgroundActivity::class.java
                    )
                )

            R.id.btnUniqueBG -> backgroundLauncher.launch(
                Intent(this, UniqueBackgroundActivity::class.java)
            )

            R.id.btnCustomBG -> backgroundLauncher.launch(
                Intent(this, CustomBgActivity::class.java)
            )

            R.id.btnXmas -> backgroundLauncher.launch(
                Intent(this, XmasBgActivity::class.java)
            )

            R.id.btnNewYear -> backgroundLauncher.launch(
                Intent(this, NewYearActivity::class.java)
            )

            R.id.btnKite -> backgroundLauncher.launch(
                Intent(this, KiteActivity::class.java)
            )

            R.id.btnSettings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                settingsLauncher.launch(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The App instance holds the DatabaseAdapter, replaced on every onCreate and closed in
        // onDestroy.
        app = application as App
        app!!.dbAdapter = DatabaseAdapter(this)
        val dbAdapter = app!!.dbAdapter!!
        val database = dbAdapter.database
        // A writable database is opened only when the adapter has none or it is closed.
        if (database == null || !database.isOpen) {
            dbAdapter.database = dbAdapter.openHelper.writableDatabase
        }
        dataHelper = UserDataHelper(this)

        analytics = FirebaseAnalytics.getInstance(this)

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        val width: Int
        val height: Int
        val density: Float

        val displayMetrics = DisplayMetrics()
        // Screen size is read in physical pixels: maximum window bounds on API 31 and up, real
        // display metrics below that.
        if (Build.VERSION.SDK_INT >= 31) {
            val maximumWindowMetrics = getWindowManager().getMaximumWindowMetrics()

            val bounds = maximumWindowMetrics.bounds
            width = bounds.width()
            height = bounds.height()
            density = resources.displayMetrics.density
        } else {
            // API 30 uses the activity's own display; older versions use the deprecated default
            // display.
            val display = if (Build.VERSION.SDK_INT >= 30)
                this.display
            else
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay
            display?.getRealMetrics(displayMetrics)
            width = displayMetrics.widthPixels
            height = displayMetrics.heightPixels
            density = displayMetrics.density
        }

        // Converts pixels to dp for the banner width, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        val adWidth = ((width) / density).toInt()

        val editor = pref.edit()
        editor.putInt("adWidth", adWidth)
        editor.putInt("screen_width", width)
        editor.putInt("screen_height", height)

        // Below API 33 notifications need no runtime permission, so the flag is recorded as
        // granted.
        if (Build.VERSION.SDK_INT < 33) {
            editor.putBoolean("notification_permission", true)
        }
        // The asked flag is reset on every creation, so initialize() re-checks the
        // POST_NOTIFICATIONS prompt each time.
        editor.putBoolean("notification_permission_asked", false)

        editor.apply()

        if (Build.VERSION.SDK_INT >= 26) {
            val adminChannelID = this.getString(R.string.default_notification_channel_id)
            val adminChannelName = this.getString(R.string.default_notification_channel_name)
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            val adminChannel = NotificationChannel(
                adminChannelID, adminChannelName, NotificationManager.IMPORTANCE_HIGH
            )
            adminChannel.enableLights(true)
            adminChannel.enableVibration(true)
            adminChannel.lightColor = ResourcesCompat.getColor(
                resources, R.color.primary, theme
            )

            notificationManager.createNotificationChannel(adminChannel)
        }

        // Token retrieval is asynchronous; the result goes to StartLoginCompleteListener with
        // integer 1.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(StartLoginCompleteListener(this, 1))

        // Three string arrays, in the order smiles, nature, places, are placed in the
        // activity-scoped EmojiViewModel.
        val emojiCategories = ArrayList<Array<String>>()
        emojiCategories.add(getResources().getStringArray(R.array.emoji_smiles))
        emojiCategories.add(getResources().getStringArray(R.array.emoji_nature))
        emojiCategories.add(getResources().getStringArray(R.array.emoji_places))

        ViewModelProvider(this).get(EmojiViewModel::class.java)
                .emojiCategories
                .value = emojiCategories

        val txtVersion = binding.txtVersion
        binding.btnShape.setOnClickListener(this)
        binding.btnDynBackground.setOnClickListener(this)
        binding.btnshss.setOnClickListener(this)
        binding.btnThankU.setOnClickListener(this)
        binding.btnIG.setOnClickListener(this)
        binding.btnUniqueBG.setOnClickListener(this)
        binding.btnCustomBG.setOnClickListener(this)
        binding.btnHID.setOnClickListener(this)
        binding.btnXmas.setOnClickListener(this)
        binding.btnNewYear.setOnClickListener(this)
        binding.btnKite.setOnClickListener(this)
        binding.btnRD26Jan.setOnClickListener(this)
        binding.btnMothersDay.setOnClickListener(this)
        binding.btnShapeBackground.setOnClickListener(this)
        binding.btnBlur.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)

        // btnLogin and llMenu are passed false here and passed true again in initialize(); btnHID
        // gets false and no later call.
        l5.f_2.M(binding.btnHID, false)
        l5.f_2.M(binding.btnLogin, false)
        l5.f_2.M(binding.llMenu, false)
        binding.btnInstall.setOnClickListener(StartClickListener(this, 0))
        try {
            // versionName is asserted non-null; if the package lookup throws, the version text is
            // hidden instead.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName!!
            Log.e("cpp", "version " + versionName)
            txtVersion.setText(getString(R.string.version, versionName))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            txtVersion.setVisibility(View.INVISIBLE)
        }

        // Seasonal buttons; the background effect is shown in December and the first days of January
        val calendar = Calendar.getInstance()
        // The outer test is true outside December and January 1–5. In that range January 12–15
        // flags btnKite and January 23–26 flags btnRD26Jan; e.g. January 14 gives the kite button
        // and March 3 gives neither.
        if (calendar.get(Calendar.MONTH) != Calendar.DECEMBER &&
            !((calendar.get(Calendar.MONTH) == Calendar.JANUARY) && ((calendar.get(Calendar.DATE) in 1..5)))
        ) {
            if ((calendar.get(Calendar.MONTH) == Calendar.JANUARY) && ((calendar.get(Calendar.DATE) in 12..15))) {
                l5.f_2.M(binding.btnKite, true)
            } else if ((calendar.get(Calendar.MONTH) == Calendar.JANUARY) && ((calendar.get(Calendar.DATE) in 23..26))) {
                l5.f_2.M(binding.btnRD26Jan, true)
            }
        } else {
            // Every date from December 1 to January 5 adds the SnowView, whether or not a seasonal
            // button is also flagged.
            val flBgEffect = SnowView(this)
            binding.flBGEffect.addView(flBgEffect)

            // December 22 flags btnXmas; December 27 or January 3 flags btnNewYear; December 10
            // gets only the snow effect.
            if ((calendar.get(Calendar.DATE) in 20..25) && (calendar.get(Calendar.MONTH) == Calendar.DECEMBER)) {
                l5.f_2.M(binding.btnXmas, true)
            } else {
                if (((calendar.get(Calendar.DATE) > 25) && (calendar.get(Calendar.MONTH) == Calendar.DECEMBER)) ||
                    ((calendar.get(Calendar.MONTH) == Calendar.JANUARY) && (calendar.get(Calendar.DATE) <= 5))
                ) {
                    l5.f_2.M(binding.btnNewYear, true)
                }
            }

            l5.f_2.M(binding.tempContainer, true)
        }

        // The callback is tied to this activity as lifecycle owner, so it is removed when the
        // activity is destroyed.
        this.onBackPressedDispatcher.addCallback(
            this,
            g0_2(this, 14)
        )
        // Only API 23–28 check camera and storage here; if either is denied both are requested and
        // onCreate returns before initialize().
        if (Build.VERSION.SDK_INT in 23..28) {
            if ((ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED) ||
                (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED)
            ) {
                galleryLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
                return
            }
        }

        initialize()
    }


    /**
     * Releases the banner and closes the adapter created in onCreate before the superclass
     * teardown.
     */
    override fun onDestroy() {
        if (bannerAd != null) {
            bannerAd!!.destroy()
        }
        app!!.dbAdapter?.close()


        super.onDestroy()
    }

    override fun onPause() {
        if (bannerAd != null) {
            bannerAd!!.pause()
        }
        super.onPause()
    }

    /**
     * Logs a SCREEN_VIEW event with a fixed class and name; any analytics exception is printed and
     * ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "StartActivity")
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Start")
            analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (bannerAd != null) {
            bannerAd!!.resume()
        }
        // Reloads ads at most once a minute: resuming 30 s after the last load does nothing, 61 s
        // after calls loadAds. If onCreate returned early for permissions, lastAdLoadTime is still
        // 0 and ads load here.
        if (System.currentTimeMillis() - lastAdLoadTime > 60 * 1000) {
            loadAds()
        }
    }

    /**
     * Builds a ChooseImageDialog whose callback is StartActivityCallbacks2 with integer 1 and
     * shows it under the tag ChooseImageDialog; any exception is printed and swallowed.
     */
    fun showImageChooser() {
        try {
            val fragment = ChooseImageDialog(
                StartActivityCallbacks2(this, 1)
            )
            // The dialog is shown only when it is not already added or visible.
            if (!fragment.isAdded && !fragment.isVisible) {
                fragment.show(this.getSupportFragmentManager(), "ChooseImageDialog")
            } else {
                fragment.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadInterstitialAd() {
        // Returns while an interstitial is held, so no new request starts until interstitialAd is
        // null again; StartAdLoadCallback receives the load result.
        if (interstitialAd != null) return
        val interstitialAdId = getString(R.string.interstitial_ad_id)

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this, interstitialAdId, adRequest,
            StartAdLoadCallback(this)
        )
    }

    fun loadAds() {
        // The time is recorded before the requests, so the onResume throttle counts from the
        // request and not its completion; the two loaders get integers 10 and 11.
        lastAdLoadTime = System.currentTimeMillis()
        adLoaderOne = q_2.L(
            this,
            StartActivityCallbacks<Any?>(this, 10)
        )
        adLoaderTwo = q_2.M(
            this,
            StartActivityCallbacks<Any?>(this, 11)
        )
    }

    /**
     * Sets FLAG_NOT_TOUCHABLE so the window ignores touches, and passes hudInProgress with true.
     * For the country and emoji tables, an empty local table starts a one-shot Realtime Database
     * read of the matching node and raises loadCount; a filled table passes the current count to
     * loadTracker. E.g. both empty takes loadCount from 0 to 2 with two reads; country filled and
     * emoji empty reports 0 and then raises it to 1.
     */
    fun fetchRemoteStatus() {
        val tracker = loadTracker

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        l5.f_2.M(binding.hudInProgress, true)

        try {
            val pathId = FirebaseDatabase.getInstance().getReference()

            // The safe call makes the result nullable, and it is asserted non-null.
            if (app!!.dbAdapter?.isCountryEmpty()!!) {
                loadCount++
                pathId.child("country").addListenerForSingleValueEvent(
                    StartDataListener(this, 0)
                )
            } else {
                tracker.i(loadCount)
            }

            val adapter = app!!.dbAdapter
            // Counts Emoji rows with a raw query. A closed adapter gives false, so no emoji read
            // starts; a null adapter gives null, which the assertion below turns into an exception
            // handled by the catch.
            val emojiEmpty: Boolean? = if (adapter != null) {
                var isEmpty = false
                if (adapter.isOpen()) {
                    val db = adapter.database!!
                    val cursor = db.rawQuery("Select count(*) as total from Emoji", null)
                    // An empty cursor counts as zero rows.
                    val total = if (cursor.moveToNext()) cursor.getInt(0) else 0
                    cursor.close()
                    isEmpty = total == 0
                }
                isEmpty
            } else {
                null
            }

            if (emojiEmpty!!) {
                loadCount++
                pathId.child("emoji").addListenerForSingleValueEvent(
                    StartDataListener(this, 1)
                )
            } else {
                tracker.i(loadCount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // After any failure the count drops to zero and that value is reported.
            loadCount = 0
            tracker.i(loadCount)
        }
    }

    /**
     * Requests an ID token for the web client id from resources, plus the email, then launches the
     * sign-in intent through signInLauncher.
     */
    fun startGoogleSignIn() {
        val clientId = getString(R.string.default_web_client_id)
        p0_2.E("client id $clientId")

        val options: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build()
        val client = GoogleSignIn.getClient(
            this,
            options
        )
        signInLauncher.launch(client.signInIntent)
    }

    /**
     * When CAMERA is denied this only requests it. Otherwise it recreates the capture file, wraps
     * it in a Uri and launches the camera with EXTRA_OUTPUT so the photo is written to that file.
     */
    @Suppress("DEPRECATION")
    fun launchCamera() {
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                return
            }

            // Any existing file at the returned path is deleted so the capture starts from an
            // empty target.
            cameraImageFile = h_2.v(this)
            if (cameraImageFile!!.exists()) cameraImageFile!!.delete()
            // From API 24 file Uris may not be shared with other apps, so a content Uri with
            // authority packageName.provider is built; older versions use the plain file Uri.
            imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                GenericFileProvider.e(
                    this,
                    cameraImageFile!!,
                    packageName + ".provider"
                )
            } else {
                Uri.fromFile(cameraImageFile)
            }

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            cameraLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including no app handling ACTION_IMAGE_CAPTURE, is printed and reported
            // through h_2.V with this message.
            h_2.V(this, "Camera application not found")
        }
    }

    fun initialize() {
        val parentDir = File(getExternalFilesDir(null), ".effects")
        // mkdir also returns false when .effects already exists, so the second message is logged
        // on every later launch.
        if (parentDir.mkdir()) {
            p0_2.z("Parent directory created")
        } else {
            p0_2.z("Unable to create parent directory created")
        }

        // The observer is attached before fetchRemoteStatus and downloadFlags below can report a
        // count.
        loadTracker.e(this, FunctionObserver(5, StartActivityCallbacks2(this, 2)))

        auth = FirebaseAuth.getInstance()
        if (auth != null) {
            currentUser = auth!!.currentUser

            l5.f_2.M(binding.btnLogin, true)
            binding.btnLogin.setOnClickListener(StartClickListener(this, 3))
        }

        // With a signed-in user btnLogin gets false and the remote data and flag fetches start;
        // without one, neither fetch runs here.
        if (currentUser != null) {
            l5.f_2.M(binding.btnLogin, false)

            fetchRemoteStatus()

            downloadFlags()
        }

        // On API 33 and up: if already granted, both flags are saved true; if the system advises a
        // rationale, a custom dialog is shown; otherwise the system request is launched directly.
        if (Build.VERSION.SDK_INT >= 33) {
            val askedForPermission = pref.getBoolean("notification_permission_asked", false)
            if (!askedForPermission) {
                // Check if the permission is granted
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val editor = pref.edit()
                    editor.putBoolean("notification_permission_asked", true)
                    editor.putBoolean("notification_permission", true)
                    editor.apply()
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                        val binding2 = BsNotificationPermissionBinding.inflate(layoutInflater)

                        val app_name = getString(R.string.app_name)
                        val text = getString(R.string.notification_permission_msg)

                        val builder = SpannableStringBuilder(text)

                        val boldSpan = StyleSpan(Typeface.BOLD)
                        // The bold span covers the first occurrence of the app name inside the
                        // message text.
                        builder.setSpan(
                            boldSpan, text.indexOf(app_name),
                            text.indexOf(app_name) + app_name.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        binding2.txtLbl.setText(builder)
                        // OK and No thanks go to StartClickListener with integers 1 and 2.
                        binding2.btnOk.setOnClickListener(StartClickListener(this, 1))
                        binding2.btnNoThanks.setOnClickListener(StartClickListener(this, 2))

                        AlertDialog.Builder(this)
                            .setView(binding2.root)
                            .create()
                            .show()
                    } else {
                        // Request the permission if not granted
                        notificationPermissionLauncher.launch(
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    }
                }
            }
        }

        // The banner is built from the adWidth stored in onCreate, or 0 when absent, and added to
        // flAdContainer; onPause, onResume and onDestroy then pause, resume and destroy it.
        bannerAd = q_2.K(
            this, pref.getInt("adWidth", 0)
        )
        binding.flAdContainer.addView(bannerAd)

        loadAds()
        loadInterstitialAd()

        // Create the app update manager once and request the update info
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val manager = appUpdateManager
        val appUpdateInfoTask = manager?.appUpdateInfo

        // Only a successful info request reaches StartActivityCallbacks2 with integer 0; a failed
        // one has no listener.
        if (appUpdateInfoTask != null) {
            val listener = StartActivityCallbacks2(this, 0)
            appUpdateInfoTask.addOnSuccessListener { listener.invoke(it) }
        }

        // llMenu is passed true only after ads and the update check are started.
        l5.f_2.M(binding.llMenu, true)
    }

    /**
     * Detaches updateListener while holding the manager's monitor; does nothing if initialize()
     * has not created a manager.
     */
    fun unregisterUpdateListener() {
        val manager = appUpdateManager
        if (manager != null) {
            synchronized(manager) {
                manager.unregisterListener(updateListener)
            }
        }
    }

    /**
     * Built as a property initializer during construction, like the launchers;
     * unregisterUpdateListener removes this same instance.
     */
    @JvmField
    val updateListener = InstallStateCallback(this)


    /**
     * Launches CropImageActivity through cropLauncher with imageUri and an options object packed
     * into a bundle under CROP_IMAGE_EXTRA_BUNDLE. A null argument keeps the Uri set earlier, such
     * as the camera target. igSquare and BlurImage use RECTANGLE with b false; every other action
     * uses OVAL. All branches set 1 and 1, s and o true, and PNG output.
     */
    fun startCrop(imageInfo: Uri?) {
        if (imageInfo != null) {
            imageUri = imageInfo
        }

        // start cropping activity for pre-acquired image saved on the device

        if (selectedAction == "igSquare") {
            val source = imageUri

            val options1 = c9.k_2()
            options1.t_3 = 1
            options1.u = 1
            options1.s = true
            options1.o = true
            options1.a = c9.m_2.RECTANGLE
            options1.b = false
            options1.N = Bitmap.CompressFormat.PNG
            options1.a()

            options1.a()

            val intent = Intent()
            intent.setClass(this, CropImageActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source)
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options1)
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            cropLauncher.launch(intent)
        } else if (selectedAction == "BlurImage") {
            val source = imageUri

            val options1 = c9.k_2()
            options1.t_3 = 1
            options1.u = 1
            options1.s = true
            options1.o = true
            options1.a = c9.m_2.RECTANGLE
            options1.b = false
            options1.N = Bitmap.CompressFormat.PNG
            options1.a()

            options1.a()

            val intent = Intent()
            intent.setClass(this, CropImageActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source)
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options1)
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            cropLauncher.launch(intent)
        } else {
            // Any other selectedAction, such as shss, thanku, HID15Aug, ShapeBackground or the
            // empty value, takes this oval branch.
            val source = imageUri

            val options1 = c9.k_2()
            options1.t_3 = 1
            options1.u = 1
            options1.s = true
            options1.o = true
            options1.a = c9.m_2.OVAL
            options1.N = Bitmap.CompressFormat.PNG
            options1.a()
            options1.a()

            val intent = Intent()
            intent.setClass(this, CropImageActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", source)
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options1)
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            cropLauncher.launch(intent)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
