/*
 * Loads a cropped image that an earlier step left in the cache as "crop.png", scales it down when
 * it is too wide, shows it in the preview, and then cuts one square tile from it and hands that
 * tile to a background task. onCreate does all the setup in order: it binds the views, observes
 * loadingState, loads and consumes the cache file, wires the back, save and cancel handlers,
 * clears the IG folder, calls cropSquare and attaches a banner ad. Any failure while loading the
 * image makes onCreate return before the handlers, the tile or the ad are set up. The lifecycle
 * overrides only pause, resume and destroy the ad, and only if it was created.
 */
package com.pn.circleprofilepicture;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.o0_2;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import b6.h_2;

import app.callbacks.FunctionObserver;
import app.callbacks.IGShareClickListener;
import app.callbacks.MultiCallback;
import app.callbacks.SquareSaveCallback;

import app.review.MultiPurposeHandler;

import crop.CropTask;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.io.File;
import java.util.ArrayList;

import hud.ProgressOverlay;

import app.preview.PreviewBinding;

public final class IGSquareActivity extends AppCompatActivity {
    public static final int defaultOffset = 0;
    /**
     * Working image; it stays null until onCreate decodes the cache file, and cropSquare does
     * nothing while it is null.
     */
    public Bitmap croppedBitmap;
    public int cropCount;
    /**
     * Left edge of the tile that cropSquare cuts; it starts at 0 and the shown code never changes
     * it.
     */
    public int cropX;
    /**
     * Starts FALSE and is posted TRUE once onCreate finishes wiring the screen; the observer
     * registered in onCreate receives both values.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final int gridSize = 3;
    public final ArrayList items;
    public PreviewBinding binding;
    public SharedPreferences prefs;
    /**
     * Null when onCreate returned early, which is why every lifecycle override checks it before
     * use.
     */
    public AdView adView;

    public IGSquareActivity() {
        kotlin.LazyKt.lazy(new o0_2(this, 3));
        this.loadingState = new MutableLiveData<>(Boolean.FALSE);
        this.items = new ArrayList();
    }

    /**
     * Each call counts itself in cropCount and, if an image is loaded, submits one square tile for
     * saving.
     */
    public final void cropSquare() {
        this.cropCount++;
        Bitmap bitmap = this.croppedBitmap;
        if (bitmap != null) {
            // The tile side is one third of the image width, so a 1580-pixel-wide image gives
            // 526-pixel tiles.
            int width = bitmap.getWidth() / this.gridSize;
            // Bitmap.createBitmap throws unless cropX + width fits inside the image width and the
            // image is at least width pixels tall.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, this.cropX, 0, width, width, new Matrix(), true);
            MultiPurposeHandler executor = new MultiPurposeHandler();
            // Cropping runs as a CropTask on the handler, and its result goes to
            // SquareSaveCallback, which also receives the tile size.
            executor.submitTask(new CropTask(this, createBitmap), new SquareSaveCallback(this, width));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, and FLAG_SECURE keeps the window out of screenshots and
        // screen recordings.
        setRequestedOrientation(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        View view = getLayoutInflater().inflate(R.layout.activity_ig_square, null, false);
        // Before each lookup, missingId is set to the view being looked up, so if that lookup
        // returns null the exception at the end names that view.
        int missingId = R.id.btnCancel;
        ImageButton btnCancel = (ImageButton) w6.q_2.t(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnSave;
            ImageButton btnSave = (ImageButton) w6.q_2.t(view, R.id.btnSave);
            if (btnSave != null) {
                missingId = R.id.customToolbar;
                RelativeLayout customToolbar = (RelativeLayout) w6.q_2.t(view, R.id.customToolbar);
                if (customToolbar != null) {
                    missingId = R.id.flAdContainer;
                    FrameLayout flAdContainer = (FrameLayout) w6.q_2.t(view, R.id.flAdContainer);
                    if (flAdContainer != null) {
                        missingId = R.id.hudInProgress;
                        View hudView = w6.q_2.t(view, R.id.hudInProgress);
                        if (hudView != null) {
                            ProgressOverlay hudInProgress = ProgressOverlay.bind(hudView);
                            missingId = R.id.imgPreview;
                            ImageView imgPreview = (ImageView) w6.q_2.t(view, R.id.imgPreview);
                            if (imgPreview != null) {
                                missingId = R.id.mainView;
                                RelativeLayout mainView = (RelativeLayout) w6.q_2.t(view, R.id.mainView);
                                if (mainView != null) {
                                    missingId = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) w6.q_2.t(view, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        this.binding = new PreviewBinding((RelativeLayout) view, btnCancel, btnSave,
                                                customToolbar, flAdContainer, hudInProgress, imgPreview, mainView,
                                                recyclerView, 3);
                                        setContentView(this.binding.getRoot());

                                        MutableLiveData<Boolean> listLiveData = this.loadingState;
                                        MultiCallback observer = new MultiCallback(this, 2);
                                        // Registered before the image loads, so the observer also
                                        // sees the initial FALSE.
                                        listLiveData.observe(this, new FunctionObserver(3, observer));

                                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                                        this.prefs = defaultSharedPreferences;

                                        // The image is passed in through this cache file, not
                                        // through the intent.
                                        File file = new File(this.getCacheDir(), "crop.png");

                                        try {
                                            if (file.exists()) {
                                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                                // decodeFile returns null for a file it cannot
                                                // decode, so copy then throws and control moves to
                                                // the catch below; the copy is mutable ARGB_8888.
                                                this.croppedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                                                SharedPreferences pref = this.prefs;

                                                // The width limit is the stored screen width plus
                                                // 500. If screen_width is missing it reads 0, so the
                                                // limit becomes 500.
                                                int deviceWidth = pref.getInt("screen_width", 0) + 500;
                                                float mScale = 1.0F;
                                                if (this.croppedBitmap.getWidth() > deviceWidth) {
                                                    // Example: a 3000-pixel image on a 1080-pixel screen
                                                    // gets 1580 / 3000 ≈ 0.527, so it is about 1580
                                                    // pixels wide afterwards.
                                                    mScale = (float) deviceWidth / (float) this.croppedBitmap.getWidth();
                                                    Log.d("IGSquareActivity", "Scale " + mScale);
                                                }

                                                // When no scaling is needed, mScale stays 1, so this
                                                // branch still runs and makes a same-size copy.
                                                if (mScale > 0.0F) {
                                                    try {
                                                        Matrix mMatrix = new Matrix();
                                                        mMatrix.setScale(mScale, mScale);
                                                        Bitmap scaledBitmap = Bitmap.createBitmap(this.croppedBitmap, 0, 0, this.croppedBitmap.getWidth(), this.croppedBitmap.getHeight(), mMatrix, true);
                                                        this.croppedBitmap = scaledBitmap;
                                                    } catch (Exception e) {
                                                        Log.d("IGSquareActivity", "Ignore exception, mScale " + mScale);
                                                        e.printStackTrace();
                                                        // If scaling fails, the unscaled copy is kept, so
                                                        // the screen still has an image to show.
                                                        this.croppedBitmap = this.croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                                                    }
                                                }

                                                // The file is used once, so a recreated activity
                                                // finds no file and takes the failure path.
                                                file.delete();
                                            } else {
                                                throw new Exception("File not exist on path, " + file.getAbsolutePath());
                                            }
                                        } catch (Exception ex) {
                                            // Both a missing file and a decode failure arrive
                                            // here. Returning at once leaves the back handler, the
                                            // buttons, the tile and the ad unset.
                                            h_2.X(this, ex, file.getAbsolutePath());
                                            return;
                                        }

                                        // Registered only after the image loaded, with this
                                        // activity as the lifecycle owner.
                                        this.getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 6));

                                        PreviewBinding binding = this.binding;
                                        ((ImageView) binding.previewImage).setImageBitmap(this.croppedBitmap);
                                        // Save shares the tiles (kind 1) and cancel goes back (kind 0).
                                        ((ImageButton) binding.saveButton).setOnClickListener(new IGShareClickListener(this, 1));
                                        ((ImageButton) binding.cancelButton).setOnClickListener(new IGShareClickListener(this, 0));
                                        // postValue delivers on the main thread later, not within
                                        // this call.
                                        listLiveData.postValue(Boolean.TRUE);

                                        // The folder is created if it is absent, and its current
                                        // files are marked for deletion when the process exits
                                        // rather than deleted now.
                                        File dir = new File(h_2.u(this) + "/IG");
                                        Log.d("IGSquareActivity", "dir :: " + dir.getAbsolutePath());
                                        if (!dir.exists()) {
                                            dir.mkdir();
                                        }
                                        File[] listFiles = dir.listFiles();
                                        for (File file2 : listFiles) {
                                            file2.deleteOnExit();
                                        }
                                        // Runs after the preview is set, on the loaded and
                                        // possibly scaled image, with cropX still 0.
                                        cropSquare();

                                        // The ad width comes from the stored "adWidth" preference,
                                        // which reads 0 when unset.
                                        this.adView = w6.q_2.K(this, defaultSharedPreferences.getInt("adWidth", 0));
                                        ((FrameLayout) this.binding.adContainer).addView(this.adView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before the activity's own onPause.
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad resumes only after super.onResume, the reverse of the order in onPause.
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

}
