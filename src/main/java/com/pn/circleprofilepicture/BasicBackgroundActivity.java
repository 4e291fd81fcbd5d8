/*
 * Screen where the user makes a gradient background image and saves it. onCreate binds the layout
 * and reads the screen size from preferences. It picks three random colours and a random
 * GradientDirection, wires the spinner, buttons and back handling, and builds a PhotoEditor over
 * the preview. It then adds a banner ad and an ad loader and starts ImagePickerActivity for a
 * result. drawBackground renders canvasWidth by canvasHeight pixels of gradient into the preview.
 * saveWallpaper asks for storage permission where needed, then saves through the PhotoEditor. The
 * banner ad follows the activity's pause, resume and destroy, and each resume logs a screen_view
 * event.
 */
package com.pn.circleprofilepicture;

import hud.ProgressOverlay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.a0_2;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks.BaseOrientationActivity;
import app.callbacks.BasicBackgroundCallback;
import app.callbacks.BasicBackgroundClickListener;
import app.callbacks.FunctionObserver;
import app.callbacks.ItemSelectHandler;
import app.callbacks.MultiCallback;
import app.callbacks.TextInputCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import compat.CompatHelper;

import app.model.BindingHolder;

import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

import gradients.GradientFactory;

import java.util.ArrayList;
import java.util.Random;

import app.palette.GradientDirection;

import preferences.PrefsNameProvider;

import strings.StringUtils;

import ui.UiHelpers;

import util.AppUtils;

public final class BasicBackgroundActivity extends BaseOrientationActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * canvasHeight and canvasWidth are copied from the stored screen size in onCreate.
     * drawBackground draws nothing while either one is 0 or less.
     */
    public int canvasHeight;
    public int canvasWidth;
    public BindingHolder binding;
    /**
     * Replaced with a fresh bitmap on every drawBackground call that passes its size check.
     */
    public Bitmap backgroundBitmap;
    public NativeAd backgroundHelper;
    public AdView adView;
    public FirebaseAnalytics analytics;
    public AdLoader nativeAdLoader;
    public final Paint paint;
    public PhotoEditor photoEditor;
    public SharedPreferences prefs;
    public final Random random;
    public boolean useGradient;
    public String wallType;
    /**
     * Must match a GradientDirection constant name exactly, underscores included, because
     * drawBackground passes it to valueOf.
     */
    public String selectedWallType;
    /**
     * GradientDirection names with underscores shown as spaces. onCreate fills the list in
     * declaration order.
     */
    public final ArrayList<String> wallTypeNames;
    public int screenWidth;
    public int screenHeight;
    /**
     * Empty until onCreate puts three random colours in it. drawBackground hands whatever it holds
     * to GradientFactory.
     */
    public int[] gradientColors;
    public boolean initialized;
    /**
     * Starts at false. saveWallpaper sets it to TRUE, and back to FALSE when it has to ask for
     * permission. onCreate observes it through a FunctionObserver wrapping a MultiCallback.
     */
    public final a0_2 permissionState;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher imagePickerLauncher;

    /**
     * Both result launchers are registered in the constructor because registerForActivityResult
     * must be called before the activity is started. Registering later, for example in a click
     * handler, would throw.
     */
    public BasicBackgroundActivity() {
        a0_2 mutableLiveData = new a0_2(false);
        this.permissionState = mutableLiveData;
        // Receives the outcome of the WRITE_EXTERNAL_STORAGE request that saveWallpaper launches.
        ActivityResultLauncher forRequestPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new BasicBackgroundCallback(this, 1));
        AppUtils.checkNotNullExpression(forRequestPermission, "registerForActivityResul\u2026)\n            }\n        }");
        this.permissionLauncher = forRequestPermission;
        // Receives the result of the ImagePickerActivity that onCreate starts.
        ActivityResultLauncher forPickResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BasicBackgroundCallback(this, 2));
        AppUtils.checkNotNullExpression(forPickResult, "registerForActivityResul\u2026}\n            }\n        }");
        this.imagePickerLauncher = forPickResult;
        this.random = new Random();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.useGradient = true;
        this.wallType = "";
        this.selectedWallType = "";
        this.wallTypeNames = new ArrayList();
        this.gradientColors = new int[0];
    }

    /**
     * Makes a new ARGB_8888 bitmap of the canvas size and fills it entirely with a linear gradient
     * from GradientFactory. The gradient uses gradientColors and the direction named by
     * selectedWallType. The bitmap is then set as the preview's source image. For example, with a
     * stored screen of 1080 by 1920 the preview gets a 1080x1920 gradient, which FIT_XY stretches
     * to fit the view.
     */
    public final void drawBackground() {
        // Bitmap.createBitmap throws for a width or height of 0 or less, so a missing stored
        // screen size makes this call do nothing.
        if (this.canvasWidth > 0 && this.canvasHeight > 0) {
            Bitmap createBitmap = Bitmap.createBitmap(this.canvasWidth, this.canvasHeight, Bitmap.Config.ARGB_8888);
            this.backgroundBitmap = createBitmap;
            if (createBitmap != null) {
                Canvas canvas = new Canvas(createBitmap);
                // valueOf throws IllegalArgumentException if selectedWallType is not a constant
                // name, for example if it still holds spaces.
                LinearGradient shader = GradientFactory.createGradient(this.canvasWidth, this.canvasHeight, this.gradientColors, GradientDirection.valueOf(selectedWallType));
                Paint p = this.paint;
                p.setShader(shader);
                // drawPaint covers the whole canvas with the shader, so no rectangle is needed.
                canvas.drawPaint(p);
                BindingHolder binding2 = this.binding;
                if (binding2 != null) {
                    ((PhotoEditorView) binding2.extra).getSource().setImageBitmap(createBitmap);
                } else {
                    // Reached only if onCreate has not yet built the binding. The throw after the
                    // call ends this path if the call itself returns.
                    AppUtils.throwUninitialized("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View inflate;
        super.onCreate(savedInstanceState);
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.prefs = getSharedPreferences(PrefsNameProvider.getDefaultName(this), 0);
        // Inflated with no parent, so setContentView below attaches the root.
        inflate = getLayoutInflater().inflate(R.layout.activity_dynamic_background, null, false);
        // id always holds the view currently being looked up. If a lookup returns null, control
        // falls to the end of the method, whose exception names that resource. For example, a
        // layout without btnSave fails with R.id.btnSave's name.
        int id = R.id.btnCancel;
        ImageButton imageButton = (ImageButton) UiHelpers.findView(inflate, R.id.btnCancel);
        if (imageButton != null) {
            id = R.id.btnChange;
            Button button = (Button) UiHelpers.findView(inflate, R.id.btnChange);
            if (button != null) {
                id = R.id.btnGallery;
                Button button2 = (Button) UiHelpers.findView(inflate, R.id.btnGallery);
                if (button2 != null) {
                    id = R.id.btnSave;
                    ImageButton imageButton2 = (ImageButton) UiHelpers.findView(inflate, R.id.btnSave);
                    if (imageButton2 != null) {
                        id = R.id.customToolbar;
                        RelativeLayout relativeLayout = (RelativeLayout) UiHelpers.findView(inflate, R.id.customToolbar);
                        if (relativeLayout != null) {
                            id = R.id.flAdContainer;
                            FrameLayout frameLayout = (FrameLayout) UiHelpers.findView(inflate, R.id.flAdContainer);
                            if (frameLayout != null) {
                                id = R.id.hudInProgress;
                                View hud = UiHelpers.findView(inflate, R.id.hudInProgress);
                                if (hud != null) {
                                    ProgressOverlay progressOverlay = ProgressOverlay.bind(hud);
                                    id = R.id.imgPreview;
                                    PhotoEditorView photoEditorView = (PhotoEditorView) UiHelpers.findView(inflate, R.id.imgPreview);
                                    if (photoEditorView != null) {
                                        id = R.id.rlContainer;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) UiHelpers.findView(inflate, R.id.rlContainer);
                                        if (relativeLayout2 != null) {
                                            id = R.id.spWallType;
                                            Spinner spinner = (Spinner) UiHelpers.findView(inflate, R.id.spWallType);
                                            if (spinner != null) {
                                                id = R.id.spWallTypeTool;
                                                FrameLayout frameLayout2 = (FrameLayout) UiHelpers.findView(inflate, R.id.spWallTypeTool);
                                                if (frameLayout2 != null) {
                                                    // The binding keeps the looked-up views. Later code
                                                    // reads them back as decor (the spinner), extra (the
                                                    // PhotoEditorView), end (the ad FrameLayout), and
                                                    // left, right, top and bottom (the buttons).
                                                    this.binding = new BindingHolder((RelativeLayout) inflate,imageButton, button, button2, imageButton2, relativeLayout, frameLayout, progressOverlay, photoEditorView, relativeLayout2, spinner, frameLayout2,2);
                                                    // The content view must be set before the lookups
                                                    // through binding below, which act on the attached
                                                    // views.
                                                    setContentView(this.binding.getLayout());
                                                    AppUtils.setupWindow(this);
                                                    MultiCallback callback = new MultiCallback(this, 0);
                                                    FunctionObserver functionObserver = new FunctionObserver(0, callback);
                                                    // The activity is passed as lifecycle owner, so the
                                                    // observer is tied to this screen's lifecycle.
                                                    this.permissionState.e(this, functionObserver);
                                                    SharedPreferences prefs2 = this.prefs;
                                                    if (prefs2 != null) {
                                                        // Both default to 0 when nothing is stored, which
                                                        // leaves the canvas at 0 and makes drawBackground a
                                                        // no-op.
                                                        this.screenWidth = prefs2.getInt("screen_width", 0);
                                                        this.screenHeight = prefs2.getInt("screen_height", 0);
                                                    }
                                                    for (GradientDirection gradient : GradientDirection.values()) {
                                                        this.wallTypeNames.add(StringUtils.replace(gradient.name(), "_", " "));
                                                    }
                                                    // Three colours are drawn from the same Random, so
                                                    // each new screen starts with a different palette.
                                                    this.gradientColors = new int[]{AppUtils.randomColor(this.random), AppUtils.randomColor(this.random), AppUtils.randomColor(this.random)};
                                                    // nextInt picks an index from 0 to size - 1. Spaces
                                                    // are turned back into underscores so the name fits
                                                    // GradientDirection.valueOf. A name shown as "X Y"
                                                    // becomes "X_Y". If GradientDirection had no
                                                    // constants, nextInt(0) would throw here.
                                                    this.selectedWallType = StringUtils.replace(this.wallTypeNames.get(this.random.nextInt(this.wallTypeNames.size())), " ", "_");
                                                    this.canvasWidth = this.screenWidth;
                                                    this.canvasHeight = this.screenHeight;
                                                    // Spinner entries come from androidx.activity.e_2's
                                                    // int values, each turned into a name with
                                                    // underscores shown as spaces. The order of the
                                                    // entries is the order of those values.
                                                    ArrayList arrayList = new ArrayList();
                                                    int[] iArr = androidx.activity.e_2._values();
                                                    for (int c : iArr) {
                                                        String a = androidx.activity.e_2.B(c);
                                                        arrayList.add(StringUtils.replace(a, "_", " "));
                                                    }
                                                    ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayList);
                                                    BindingHolder binding2 = this.binding;
                                                    if (binding2 != null) {
                                                        ((Spinner) binding2.decor).setAdapter(arrayAdapter);
                                                        BindingHolder binding3 = this.binding;
                                                        if (binding3 != null) {
                                                            ((Button) binding3.right).setOnClickListener(new BasicBackgroundClickListener(this, 0));
                                                            BindingHolder binding4 = this.binding;
                                                            if (binding4 != null) {
                                                                ((ImageButton) binding4.left).setOnClickListener(new BasicBackgroundClickListener(this, 1));
                                                                BindingHolder binding5 = this.binding;
                                                                if (binding5 != null) {
                                                                    ((Button) binding5.top).setOnClickListener(new BasicBackgroundClickListener(this, 2));
                                                                    BindingHolder binding6 = this.binding;
                                                                    if (binding6 != null) {
                                                                        ((ImageButton) binding6.bottom).setOnClickListener(new BasicBackgroundClickListener(this, 3));
                                                                        BindingHolder binding7 = this.binding;
                                                                        if (binding7 != null) {
                                                                            ((Spinner) binding7.decor).setOnItemSelectedListener(new ItemSelectHandler(this, 0));
                                                                            BindingHolder binding8 = this.binding;
                                                                            if (binding8 != null) {
                                                                                ((PhotoEditorView) binding8.extra).getSource().setScaleType(ImageView.ScaleType.FIT_XY);
                                                                                BindingHolder binding9 = this.binding;
                                                                                if (binding9 != null) {
                                                                                    PhotoEditorView photoEditorView2 = (PhotoEditorView) binding9.extra;
                                                                                    // The PhotoEditor works over the same
                                                                                    // PhotoEditorView that shows the gradient, so it
                                                                                    // edits and saves what drawBackground draws.
                                                                                    EditorViewState builder = new EditorViewState(this, photoEditorView2);
                                                                                    this.photoEditor = new PhotoEditor(builder);
                                                                                    this.photoEditor.selectable = true;
                                                                                    this.photoEditor.zoomable = false;
                                                                                    // Registered with this activity as owner, so the
                                                                                    // back callback is only active while the activity is
                                                                                    // at least started and is dropped when it is
                                                                                    // destroyed.
                                                                                    getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 1));
                                                                                    SharedPreferences sharedPreferences = this.prefs;
                                                                                    // prefs was set near the top of onCreate, so this
                                                                                    // only guards against getSharedPreferences having
                                                                                    // returned null.
                                                                                    AppUtils.checkNotNull(sharedPreferences);
                                                                                    // A stored adWidth of 0 is passed through when none
                                                                                    // was saved.
                                                                                    int adWidth = sharedPreferences.getInt("adWidth", 0);
                                                                                    AdView ad = UiHelpers.createBanner(this, adWidth);
                                                                                    this.adView = ad;
                                                                                    BindingHolder binding10 = this.binding;
                                                                                    if (binding10 != null) {
                                                                                        ((FrameLayout) binding10.end).addView(ad);
                                                                                        this.nativeAdLoader = UiHelpers.createAdGate(this, new BasicBackgroundCallback(this, 0));
                                                                                        Intent intent = new Intent(this, ImagePickerActivity.class);
                                                                                        // The image picker starts on every onCreate, so
                                                                                        // recreating the activity starts it again. Its
                                                                                        // result arrives through the launcher made in the
                                                                                        // constructor.
                                                                                        this.imagePickerLauncher.launch(intent);
                                                                                        return;
                                                                                    }
                                                                                    AppUtils.throwUninitialized("binding");
                                                                                    throw null;
                                                                                }
                                                                                AppUtils.throwUninitialized("binding");
                                                                                throw null;
                                                                            }
                                                                            AppUtils.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        AppUtils.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    AppUtils.throwUninitialized("binding");
                                                                    throw null;
                                                                }
                                                                AppUtils.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            AppUtils.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                        AppUtils.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    AppUtils.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the view lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        AdView adView2 = this.adView;
        if (adView2 != null) {
            // The banner is destroyed before super.onDestroy, while the activity is still valid.
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        AdView adView2 = this.adView;
        if (adView2 != null) {
            // The banner is paused before the activity itself pauses.
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // super.onResume runs first here, unlike pause and destroy, where the ad call comes first.
        super.onResume();
        // Any failure while logging is caught and printed, so the banner below still resumes.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "BasicBackgroundActivity");
            bundle.putString("screen_name", "Basic Background");
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("screen_view", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.resume();
        }
    }

    /**
     * Sets permissionState to TRUE, then either asks for storage permission and stops, or saves
     * the edited view through PhotoEditor. The options built here enable clearing views and
     * transparency for that save.
     */
    public final void saveWallpaper() {
        Boolean bool = Boolean.TRUE;
        this.permissionState.i(bool);
        PhotoEditorOptions options = new PhotoEditorOptions();
        options.clearViewsEnabled = bool;
        options.transparencyEnabled = bool;
        PhotoEditorOptions photoEditorOptions = new PhotoEditorOptions(options);
        // the storage permission is only requested up to API 28
        if (CompatHelper.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1 && Build.VERSION.SDK_INT <= 28) {
            // permissionState goes back to FALSE while the request is pending. The request's
            // result is handled by the launcher's callback, not by this method.
            this.permissionState.i(Boolean.FALSE);
            this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        PhotoEditor photoEditor2 = this.photoEditor;
        AppUtils.checkNotNull(photoEditor2);
        // Saving runs only when no request is needed. TextInputCallback receives the outcome, and
        // the null argument is passed to save as given.
        photoEditor2.save(photoEditorOptions, null, new TextInputCallback(this, 0));
    }

    /** The sizes offered in the spinner (androidx.activity.e_2 names them), shown with spaces for underscores. */
    public enum WallType {
        MOBILE,
        SQUARE,
        FACEBOOK_COVER,
        FACEBOOK_SHARE,
        FACEBOOK_HIGHLIGHTED,
        FACEBOOK_EVENT,
        TWITTER_HEADER,
        TWITTER_IMAGE,
        INSTAGRAM_IMAGE,
        INSTAGRAM_STORIES,
        LINKEDIN_BACKGROUND,
        LINKEDIN_COMPANY,
        LINKEDIN_SHARE,
        LINKEDIN_LIFE_TAB,
        YOUTUBE_CHANNEL,
        TUMBLER
    }
}
