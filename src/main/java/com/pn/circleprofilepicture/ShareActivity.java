/*
 * Shows a finished image and offers four actions on it: share it through a chooser, hand it to a
 * "set as" target, return it to the caller as a result, or set it as wallpaper. The image arrives
 * in the launching intent as a "path" extra and a data Uri; API 29 and later use the Uri, while
 * earlier versions build a Uri from the path, through GenericFileProvider from API 23 or as a file
 * Uri before that. onCreate builds the view binding, previews the image with Glide, routes every
 * button to onClick and starts banner and native ad loading. onResume reloads ads once more than a
 * minute has passed, and setWallpaper decodes and applies the image, called directly below API 24
 * while newer versions show WallpaperDialog instead.
 */
package com.pn.circleprofilepicture;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;

import adutils.AdViewUtils;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.KotlinSupport;

import compat.WallpaperCompat;

import app.callbacks.BaseOrientationActivity;
import app.callbacks.MultiCallback;
import app.callbacks.ShareNativeAdListener;

import com.pn.circleprofilepicture.databinding.ActivityShareBinding;

import appopenads.FinishClickListener;
import appopenads.ShareErrorReportListener;

import helpers.BitmapUtils;

import java.io.File;

import prefs.PrefsNameProvider;

import w6.q_2;

import app.dialogs.WallpaperDialog;

public final class ShareActivity extends BaseOrientationActivity implements View.OnClickListener {
    /**
     * Fallback for the screen size preferences read in setWallpaper.
     */
    public static final int DEFAULT_VALUE = 0;
    public com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;
    public android.content.SharedPreferences prefs;
    public ActivityShareBinding binding;
    /**
     * Stays empty when the intent has no extras; every path-based branch checks its length before
     * building a File from it.
     */
    public String imagePath = "";
    public boolean isWallpaper;
    public android.net.Uri imageUri;

    public AdView bannerAd;
    public AdLoader adLoader;
    public AdLoader fallbackAdLoader;
    public NativeAd adConfig;
    /**
     * Set by loadAds and compared in onResume to throttle reloads to one per minute.
     */
    public long lastLoadTime;
    public WallpaperDialog wallpaperDialog;

    public ShareActivity() {
        super();
    }

    /**
     * Records the load time first, so the onResume check measures from the start of the latest
     * load rather than its completion.
     */
    public final void loadAds() {
        this.lastLoadTime = System.currentTimeMillis();
        this.adLoader = q_2.L(this, new ShareNativeAdListener(this, 0));
        if (this.adConfig == null) {
            // The second loader is requested only while adConfig is still null.
            this.fallbackAdLoader = q_2.M(this, new ShareNativeAdListener(this, 1));
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(android.view.View v) {
        // Remains null when neither a Uri nor a path is available, and the send and attach intents
        // then go out without an image.
        android.net.Uri uri1 = null;

        String sendAction = "android.intent.action.SEND";
        String subjectExtra = "android.intent.extra.SUBJECT";
        String streamExtra = "android.intent.extra.STREAM";
        int id;
        int sdkInt;
        id = v.getId();
        if(id == R.id.btnShare) {
            Intent shareIntent = new Intent(sendAction);
            shareIntent.putExtra("android.intent.extra.TEXT", this.getString(R.string.share_image_text));
            shareIntent.putExtra(subjectExtra, this.getString(R.string.share_subject));
            sdkInt = Build.VERSION.SDK_INT;
            // API 29 and later attach the data Uri exactly as received, with no fallback to the
            // path.
            if(sdkInt >= 29) {
                shareIntent.putExtra(streamExtra, this.imageUri);
            }
            else {
                // Example: on API 26 with a non-empty path the else branch builds a content Uri
                // with authority package name plus ".provider"; on API 21 with a path it becomes a
                // file Uri; with an empty path on any of these versions uri1 stays null and no
                // stream extra is added.
                if(sdkInt < 23 || this.imagePath.length() <= 0) {
                    if (this.imagePath.length() > 0) {
                        uri1 = Uri.fromFile(new File(this.imagePath));
                    }
                    else {
                        uri1 = null;
                    }
                }
                else {
                    uri1 = GenericFileProvider.getUriForFile(this, new File(this.imagePath), this.getPackageName() + ".provider");
                }
                if(uri1 != null) {
                    shareIntent.putExtra(streamExtra, uri1);
                }
            }
            shareIntent.setType("image/*");
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app
            // read the content Uri.
            shareIntent.addFlags(1);
            // From API 22 the chooser takes an IntentSender, so ChooseIntentReceiver receives a
            // broadcast naming the selected app; the return keeps the plain chooser below from
            // also starting.
            if (sdkInt >= 22) {
                // ChooseIntentReceiver hears which app the user picked (EXTRA_CHOSEN_COMPONENT).
                Intent chosen = new Intent(this, ChooseIntentReceiver.class).putExtra("content_type", "image");
                // From API 31 a PendingIntent must declare its mutability, and it must be mutable
                // so the system can add the chosen component to it; FLAG_UPDATE_CURRENT refreshes
                // the extras of any earlier PendingIntent with request code 0.
                PendingIntent callback = PendingIntent.getBroadcast(this, 0, chosen,
                        PendingIntent.FLAG_UPDATE_CURRENT | (sdkInt >= 31 ? PendingIntent.FLAG_MUTABLE : 0));
                this.startActivity(Intent.createChooser(shareIntent, "Share images as...", callback.getIntentSender()));
                return;
            }
            this.startActivity(Intent.createChooser(shareIntent, "Share images as..."));
        }
        else if(id == R.id.btnSetAs) {
            sdkInt = Build.VERSION.SDK_INT;
            // Resolves the Uri with the same rules as sharing, checked in a different order but
            // with the same outcome for each version and path state.
            if(sdkInt >= 29) {
                uri1 = this.imageUri;
            }
            else if(sdkInt >= 23 && this.imagePath.length() > 0) {
                uri1 = GenericFileProvider.getUriForFile(this, new File(this.imagePath), this.getPackageName() + ".provider");
            }
            else if(this.imagePath.length() > 0) {
                uri1 = Uri.fromFile(new File(this.imagePath));
            }
            // A failure to start the chooser is reported in a dialog that cannot be cancelled, so
            // the user must pick exit or exit-and-report.
            try {
                Intent attachIntent = new Intent("android.intent.action.ATTACH_DATA");
                attachIntent.addCategory("android.intent.category.DEFAULT");
                if(uri1 != null) {
                    attachIntent.setDataAndType(uri1, "image/*");
                }
                attachIntent.putExtra("mimeType", "image/*");
                // Flags 1 and 2 grant read and write permission on the data Uri to the receiving
                // app.
                attachIntent.addFlags(1);
                attachIntent.addFlags(2);
                this.startActivity(Intent.createChooser(attachIntent, "Set as"));
            }
            catch (Exception e) {
                // Shows "Uri null" when no Uri could be resolved, which helps separate a missing
                // image from a failing target app.
                String message = "Uri " + uri1;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(R.string.report_issue));
                builder.setPositiveButton(this.getString(R.string.exit), new FinishClickListener(this, 0));
                builder.setNeutralButton(this.getString(R.string.exit_report), new ShareErrorReportListener(this, e, message));
                builder.setCancelable(false);
                builder.create().show();
            }
        }
        else if(id == R.id.btnBackground) {
            Intent returnIntent = new Intent();
            returnIntent.setData(this.imageUri);
            // -1 is RESULT_OK; the caller gets the same data Uri this activity was launched with,
            // which may be null if the intent carried none.
            this.setResult(-1, returnIntent);
            this.finish();
        }
        else if(id == R.id.btnSetWallpaper) {
            // The per-screen wallpaper choice is offered only from API 24; older versions always
            // set the whole wallpaper.
            if(Build.VERSION.SDK_INT >= 24) {
                Fragment wallpaperDialog = this.wallpaperDialog;
                // Close a previously shown instance before showing it again
                if(wallpaperDialog.isAdded() || this.wallpaperDialog.isVisible()) {
                    this.wallpaperDialog.dismiss();
                }
                // The same dialog instance created in onCreate is reused for every click.
                DialogFragment dlg2 = this.wallpaperDialog;
                dlg2.show(this.getSupportFragmentManager(), "set as");
            }
            else {
                this.setWallpaper(0);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics = instance;
        // Mode 0 is MODE_PRIVATE; these preferences supply adWidth here and the screen size in
        // setWallpaper.
        this.prefs = this.getSharedPreferences(PrefsNameProvider.getDefaultName(this), 0);
        View view = this.getLayoutInflater().inflate(R.layout.activity_share, null, false);
        // missingId is updated before each lookup, so when one returns null it already holds that
        // view's ID; for example, if imgBackground is absent the exception names
        // R.id.imgBackground and no later view is looked up.
        int missingId = R.id.btnBackground;
        Button btnBackground = (Button) AdViewUtils.findChildViewById(view, R.id.btnBackground);
        if (btnBackground != null) {
            missingId = R.id.btnSetAs;
            Button btnSetAs = (Button) AdViewUtils.findChildViewById(view, R.id.btnSetAs);
            if (btnSetAs != null) {
                missingId = R.id.btnSetWallpaper;
                Button btnSetWallpaper = (Button) AdViewUtils.findChildViewById(view, R.id.btnSetWallpaper);
                if (btnSetWallpaper != null) {
                    missingId = R.id.btnShare;
                    Button btnShare = (Button) AdViewUtils.findChildViewById(view, R.id.btnShare);
                    if (btnShare != null) {
                        missingId = R.id.flAdContainer;
                        FrameLayout flAdContainer = (FrameLayout) AdViewUtils.findChildViewById(view, R.id.flAdContainer);
                        if (flAdContainer != null) {
                            missingId = R.id.imgBackground;
                            ImageView imgBackground = (ImageView) AdViewUtils.findChildViewById(view, R.id.imgBackground);
                            if (imgBackground != null) {
                                missingId = R.id.imgPicView;
                                ImageView imgPicView = (ImageView) AdViewUtils.findChildViewById(view, R.id.imgPicView);
                                if (imgPicView != null) {
                                    missingId = R.id.llBottomControls;
                                    LinearLayout llBottomControls = (LinearLayout) AdViewUtils.findChildViewById(view, R.id.llBottomControls);
                                    if (llBottomControls != null) {
                                        missingId = R.id.nativeAdContainer;
                                        FrameLayout nativeAdContainer = (FrameLayout) AdViewUtils.findChildViewById(view, R.id.nativeAdContainer);
                                        if (nativeAdContainer != null) {
                                            // Casting assumes the inflated layout root is a
                                            // RelativeLayout.
                                            RelativeLayout root = (RelativeLayout) view;
                                            ActivityShareBinding binding = new ActivityShareBinding(root, btnBackground, btnSetAs,
                                                    btnSetWallpaper, btnShare, flAdContainer, imgBackground,
                                                    imgPicView, llBottomControls, nativeAdContainer);
                                            this.binding = binding;
                                            this.setContentView(binding.getRoot());
                                            // Without extras, imagePath stays empty and
                                            // isWallpaper stays false, which hides the wallpaper
                                            // button.
                                            Bundle extras = this.getIntent().getExtras();
                                            if(extras != null) {
                                                String path = extras.getString("path");
                                                KotlinSupport.checkNotNull(path);
                                                this.imagePath = path;
                                                this.isWallpaper = extras.getBoolean("isWallpaper", false);
                                            }

                                            // May be null; API 29 and later depend on it for
                                            // preview, sharing and wallpaper decoding.
                                            this.imageUri = this.getIntent().getData();
                                            Button wallpaperButton = (Button) binding.btnSetWallpaper;
                                            BitmapUtils.setVisibleIf(wallpaperButton, this.isWallpaper);
                                            int sdkInt = Build.VERSION.SDK_INT;
                                            DiskCacheStrategy transform = DiskCacheStrategy.AUTOMATIC;
                                            // The preview uses the same source each action will
                                            // use on this API level, so what is shown matches what
                                            // is shared or set.
                                            if(sdkInt >= 29) {
                                                Glide.with(this).load(this.imageUri)
                                                        .diskCacheStrategy(transform).into((ImageView) binding.imgPicView);
                                            }
                                            else {
                                                Glide.with(this).load(this.imagePath)
                                                        .diskCacheStrategy(transform).into((ImageView) binding.imgPicView);
                                            }

                                            ((Button) binding.btnSetWallpaper).setOnClickListener(this);
                                            ((Button) binding.btnSetAs).setOnClickListener(this);
                                            ((Button) binding.btnShare).setOnClickListener(this);
                                            ((Button) binding.btnBackground).setOnClickListener(this);
                                            // loadAds has not yet run in this instance, so the
                                            // dialog receives whatever adConfig holds at this
                                            // moment.
                                            NativeAd nativeAd = this.adConfig;
                                            this.wallpaperDialog = new WallpaperDialog(nativeAd, new MultiCallback(this, 3));
                                            // A missing "adWidth" preference passes 0 to
                                            // q_2.K.
                                            int adWidth = this.prefs.getInt("adWidth", 0);
                                            // The banner is kept in a field so the lifecycle
                                            // methods can pause, resume and destroy it.
                                            AdView banner = q_2.K(this, adWidth);
                                            this.bannerAd = banner;
                                            ((FrameLayout) this.binding.flAdContainer).addView(banner);
                                            // Ad loading starts only after the banner is attached
                                            // and the dialog exists.
                                            this.loadAds();
                                            // Registered with this activity as lifecycle owner, so
                                            // the callback is removed when the activity is
                                            // destroyed.
                                            this.getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 13));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; the resource name makes the
        // failing layout ID readable.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Destroying the banner before super releases its resources while the activity is still
        // valid.
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (this.bannerAd != null) {
            this.bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Analytics errors are caught so the banner resume and ad reload below still run.
        try {
            Bundle params = new Bundle();
            params.putString("screen_class", "ShareActivity");
            params.putString("screen_name", "Image Share");
            firebaseAnalytics.logEvent("screen_view", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bannerAd != null) {
            bannerAd.resume();
        }
        long now = System.currentTimeMillis();
        // Example: ads loaded at t and resumed at t + 90000 ms exceed 60000 ms and reload;
        // resuming at t + 30000 ms does not.
        if (now - this.lastLoadTime > 60 * 1000) {
            loadAds();
        }
    }

    // which: 0 sets the whole wallpaper, 1 the home screen, other values the lock screen
    public final void setWallpaper(int which) {
        String msg;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        try {
            Bitmap myBitmap;
            int sdkInt = Build.VERSION.SDK_INT;
            // Uses the same source split as onCreate; on API 29 and later a null imageUri fails
            // the check and lands in the catch block.
            if(sdkInt >= 29) {
                ContentResolver contentResolver = this.getContentResolver();
                Uri uri = this.imageUri;
                KotlinSupport.checkNotNull(uri);
                ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
                myBitmap = ImageDecoder.decodeBitmap(source);
            }
            else {
                myBitmap = BitmapFactory.decodeFile(this.imagePath);
            }

            // BitmapFactory.decodeFile returns null for an unreadable file, which is reported with
            // a toast instead of setting an empty wallpaper.
            if(myBitmap == null) {
                KotlinSupport.showToast(this, R.string.something_happen_wrong);
                return;
            }

            // Targets above 0 go through WallpaperCompat with a crop rect taken from stored screen
            // size; missing keys give a 0 by 0 rect, and below API 24 every target falls to the
            // whole-wallpaper call.
            if(which > 0 && sdkInt >= 24) {
                String widthKey = "screen_width";
                String heightKey = "screen_height";
                int wi = this.prefs.getInt(widthKey, DEFAULT_VALUE);
                SharedPreferences preferences = this.prefs;
                int height = preferences.getInt(heightKey, DEFAULT_VALUE);
                WallpaperCompat.setWallpaperBitmap(wallpaperManager, myBitmap, new Rect(0, 0, wi, height), which);
            }
            else {
                // Sets the bitmap for the whole wallpaper, used for target 0 and on versions below
                // API 24.
                wallpaperManager.setBitmap(myBitmap);
            }
            // which 1 shows the home screen message, which 0 shows both messages, and every other
            // target shows the lock screen one.
            if(which != 1) {
                if(which == 0) {
                    msg = this.getString(R.string.home_screen_msg) + "\n" + this.getString(R.string.lock_screen_msg);
                }
                else {
                    msg = this.getString(R.string.lock_screen_msg);
                }
            }
            else {
                msg = this.getString(R.string.home_screen_msg);
            }
            KotlinSupport.showToastText(this, msg);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            KotlinSupport.showToast(this, R.string.failed_wallpaper);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items added creates an empty options menu.
        return true;
    }

}
