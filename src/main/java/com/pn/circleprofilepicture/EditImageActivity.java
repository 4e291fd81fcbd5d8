/*
 * Runs the image editing screen. onCreate inflates the layout, loads a crop image from the cache
 * directory, scales it and stores it in the shared EditViewModel, then adds EditMainFragment as
 * the base of the mainView container. Button IDs reach handleClick through onClick, and this
 * activity is handed to each editor fragment as its listener. Most branches raise the view model's
 * busy flag and swap a fragment into mainView through replaceFragment, which pushes a back stack
 * entry; any ID not matched there lowers the flags and pops the stack again. The done button
 * passes the current bitmap and shape type to a background task while the loading flag is raised,
 * and the banner ad view created in onCreate follows the pause, resume and destroy callbacks.
 */
package com.pn.circleprofilepicture;

import app.dispatch.CallbackDispatcher;
import app.dispatch.o_2;

import hud.ProgressOverlay;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.o0_2;

import b6.h_2;

import app.callbacks.BaseOrientationActivity;
import app.callbacks.FunctionObserver;
import app.callbacks.MultiCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.core.k0_2;

import d2.Counter;

import e1.PrefsNameProvider;

import app.review.MultiPurposeHandler;

import app.editor.AddTextFragment;
import app.editor.AdjustFragment;
import app.editor.AdjustImageFragment;
import app.editor.ArcBorderFragment;
import app.editor.BorderFragment2;
import app.editor.ColorBWFragment;
import app.editor.ColorBalanceFragment;
import app.editor.ColorRotateFragment;
import app.editor.ColorizeFragment;
import app.editor.EditMainFragment;
import app.editor.EffectFragment;
import app.editor.KiteOverlayFragment;
import app.editor.LinientFragment;
import app.editor.MultiColorBorderFragment;
import app.editor.NeonBorderFragment;
import app.editor.OverlayFragment;
import app.editor.RadientFragment;
import app.editor.RepublicDayOverlayFragment;
import app.editor.RotateFragment;
import app.editor.SplitColorsFragment;
import app.editor.SubmenuFragment;
import app.editor.SweepientFragment;
import app.editor.TextEffectFragment;
import app.editor.XmasFragment;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.gradient.model.ShapeType;

import app.viewmodel.EditViewModel;

import w6.q_2;

import x6.ParcelReader;

import app.listener.EditorCallback;

/**
 * Implementing EditorCallback lets the same instance be assigned to every editor fragment's
 * callback field, and View.OnClickListener routes each click to handleClick by view ID.
 */
public final class EditImageActivity extends BaseOrientationActivity implements EditorCallback, View.OnClickListener {

    /**
     * Assigned in onCreate only after all three required views are found; its container later
     * receives the banner ad view.
     */
    public Counter binding;

    /**
     * Built on first use from an o0_2 that wraps this activity; every read goes through
     * getViewModel, so onCreate and handleClick share one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new o0_2(this, 2));

    /**
     * Starts FALSE, is observed from onCreate before anything changes it, and is set TRUE when the
     * done button submits its background task.
     */
    public final a0_2 loading = new a0_2(Boolean.FALSE);

    /**
     * Assigned early in onCreate; every read below is guarded by a null check that ends in throw
     * null, so no code continues with an unset field.
     */
    public SharedPreferences prefs;

    /**
     * Stays null when onCreate returns early after a failed image load, which is why each
     * lifecycle method checks it before use.
     */
    public AdView adView;

    public NativeAd extraHelper;

    public AdLoader interstitialAd;

    public EditMainFragment mainFragment;

    /**
     * Set at the start of onCreate and read in onResume to log the screen view.
     */
    public FirebaseAnalytics analytics;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Casts the lazily created value, so the first call creates the view model and later calls
     * return the same object.
     */
    public final EditViewModel getViewModel() {
        return (EditViewModel) viewModel.getValue();
    }

    @Override
    public void onClick(View view) {
        h_2.n(view, "view");
        // Dispatch depends only on the view ID, so any view with a matching ID behaves the same,
        // wherever it sits.
        handleClick(view.getId());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        h_2.m(instance, "getInstance(this)");
        this.analytics = instance;
        // Inflated without a parent; the binding root built from it becomes the content view
        // below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_edit_image, null, false);
        // missingId always holds the ID being looked up, so if any lookup returns null, the nested
        // ifs fall through to the throw at the end of the method, which names that resource.
        int missingId = R.id.flAdContainer;
        FrameLayout frameLayout = (FrameLayout) q_2.t(inflate, R.id.flAdContainer);
        if (frameLayout != null) {
            missingId = R.id.hudInProgress;
            View hudView = q_2.t(inflate, R.id.hudInProgress);
            if (hudView != null) {
                ProgressOverlay hud = ProgressOverlay.bind(hudView);
                missingId = R.id.mainView;
                RelativeLayout mainView = (RelativeLayout) q_2.t(inflate, R.id.mainView);
                if (mainView != null) {
                    Counter counter = new Counter((RelativeLayout) inflate, frameLayout, hud, mainView, 13, 0);
                    this.binding = counter;
                    // The shared binding holder resolves its root by layout type
                    RelativeLayout root;
                    switch (13) {
                        case 13:
                            root = (RelativeLayout) counter.root;
                            break;
                        default:
                            root = (RelativeLayout) counter.root;
                            break;
                    }
                    setContentView(root);
                    MultiCallback multiCallback = new MultiCallback(this, 1);
                    FunctionObserver functionObserver = new FunctionObserver(2, multiCallback);
                    // The observer is attached before any code changes loading, so no update from
                    // this screen is missed.
                    loading.e(this, functionObserver);
                    // Mode 0 is MODE_PRIVATE, and the file name comes from PrefsNameProvider; the
                    // keys read here are shape_type, screen_width and adWidth.
                    SharedPreferences sharedPreferences = getSharedPreferences(PrefsNameProvider.getDefaultName(this), 0);
                    h_2.m(sharedPreferences, "getDefaultSharedPreferen\u2026s(this@EditImageActivity)");
                    this.prefs = sharedPreferences;
                    // Clears busy at startup, so editing starts with no tool marked as active.
                    getViewModel().busy.i(Boolean.FALSE);
                    EditViewModel editViewModel = getViewModel();
                    SharedPreferences sharedPreferences2 = this.prefs;
                    if (sharedPreferences2 == null) {
                        h_2.c0("pref");
                        throw null;
                    }
                    // Falls back to CIRCLE when the key is absent. valueOf runs outside the try
                    // below, so a stored name that is not a ShapeType constant throws
                    // IllegalArgumentException out of onCreate.
                    String string = sharedPreferences2.getString("shape_type", "CIRCLE");
                    h_2.k(string);
                    editViewModel.shapeType = ShapeType.valueOf(string);
                    // A missing file is turned into an exception by the else branch, so a missing
                    // file and an unreadable one share the single catch and its early return.
                    File file = new File(getCacheDir(), "crop.png");
                    try {
                        if (file.exists()) {
                            // decodeFile returns null for a file it cannot decode; the copy call
                            // then throws a NullPointerException, which lands in the outer catch.
                            Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                            // The second argument asks for a mutable ARGB_8888 copy, so the bitmap
                            // handed on can be drawn on.
                            Bitmap copy = decodeFile.copy(Bitmap.Config.ARGB_8888, true);
                            h_2.m(copy, "decodeFile(file.absolute\u2026p.Config.ARGB_8888, true)");
                            decodeFile = copy;
                            SharedPreferences sharedPreferences3 = this.prefs;
                            if (sharedPreferences3 == null) {
                                h_2.c0("pref");
                                throw null;
                            }
                            // Downscale images wider than the screen plus a margin
                            int maxWidth = 500 + sharedPreferences3.getInt("screen_width", 0);
                            float scale;
                            // Example: screen_width 1080 gives maxWidth 1580, so a 3160-pixel-wide
                            // image gets scale 0.5 and becomes 1580 wide, while a 1200-wide image
                            // keeps scale 1.0. With no stored width the limit is 500.
                            if (decodeFile.getWidth() > maxWidth) {
                                scale = (float) maxWidth / decodeFile.getWidth();
                                ParcelReader.log("Scale " + scale);
                            } else {
                                scale = 1.0f;
                            }
                            // With a non-negative stored width both branches give a positive
                            // scale, so the resize runs even at 1.0; x and y share the factor,
                            // which keeps the aspect ratio.
                            if (scale > 0.0f) {
                                try {
                                    Matrix matrix = new Matrix();
                                    matrix.setScale(scale, scale);
                                    // The filter flag is true, so the downscaled pixels are
                                    // interpolated rather than simply dropped.
                                    Bitmap scaled = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
                                    h_2.m(scaled, "createBitmap(bitmap, 0, \u2026map.height, matrix, true)");
                                    decodeFile = scaled;
                                } catch (Exception e) {
                                    // If the scaled bitmap cannot be created, the unscaled image
                                    // is kept as a mutable ARGB_8888 copy and loading continues.
                                    ParcelReader.log("Ignore exception, mScale " + scale);
                                    e.printStackTrace();
                                    decodeFile = decodeFile.copy(Bitmap.Config.ARGB_8888, true);
                                    h_2.m(decodeFile, "bitmap.copy(Bitmap.Config.ARGB_8888, true)");
                                }
                            }
                            // Only the CIRCLE shape sends the bitmap through h_2.y before it is
                            // stored; any other shape keeps the scaled bitmap as it is.
                            if (getViewModel().shapeType == ShapeType.CIRCLE) {
                                decodeFile = h_2.y(decodeFile);
                            }
                            // Deleted only after a successful decode. If onCreate runs again, for
                            // example when the activity is recreated, the file is gone and the
                            // missing-file branch is taken.
                            file.delete();
                            // The main fragment and tool fragments are attached after this point,
                            // so the bitmap is already in the view model when they start.
                            getViewModel().bitmapLiveData.i(decodeFile);
                        } else {
                            throw new Exception("File not exist on path, " + file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        // On any failure the exception and file path go to h_2.X and onCreate
                        // returns, so the main fragment, ad view and back callback are never set
                        // up.
                        h_2.X(this, e, file.getAbsolutePath());
                        return;
                    }
                    EditMainFragment editMainFragment = new EditMainFragment();
                    this.mainFragment = editMainFragment;
                    // Set before the transaction, so the fragment already holds its callback when
                    // it attaches.
                    editMainFragment.editorCallback = this;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    EditMainFragment editMainFragment2 = this.mainFragment;
                    if (editMainFragment2 == null) {
                        h_2.c0("editImageMainFrag");
                        throw null;
                    }
                    // Added without addToBackStack, so it stays as the base screen that every tool
                    // fragment pops back to.
                    transaction.add(R.id.mainView, editMainFragment2);
                    transaction.commit();
                    SharedPreferences sharedPreferences4 = this.prefs;
                    if (sharedPreferences4 == null) {
                        h_2.c0("pref");
                        throw null;
                    }
                    // Defaults to 0 when no width has been stored.
                    int adWidth = sharedPreferences4.getInt("adWidth", 0);
                    AdView newAdView = q_2.K(this, adWidth);
                    this.adView = newAdView;
                    Counter binding = this.binding;
                    if (binding == null) {
                        h_2.c0("binding");
                        throw null;
                    }
                    ((FrameLayout) binding.container).addView(newAdView);
                    // Assigned here; the CallbackDispatcher gets this activity and the selector
                    // 18.
                    interstitialAd = q_2.M(this, new CallbackDispatcher(this, 18));
                    // Registered with this activity as lifecycle owner, so the callback is active
                    // only while the activity is and is removed when it is destroyed.
                    getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 4));
                    return;
                }
            }
        }
        // Resolves the readable resource name of whichever required view was missing, so the
        // exception shows which layout ID was absent.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The ad is released before super.onDestroy; the null check covers the early return in
        // onCreate.
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pausing the ad before super keeps it from running while the screen is not in the
        // foreground.
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Analytics errors are only printed, so a logging failure cannot stop the ad from resuming
        // below.
        try {
            Bundle bundle = new Bundle();
            // Logs a screen_view event with fixed class and name values on every resume, not just
            // the first.
            bundle.putString("screen_class", "EditImageActivity");
            bundle.putString("screen_name", "Image Edit");
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("screen_view", bundle);
            } else {
                h_2.c0("mFirebaseAnalytics");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdView adView = this.adView;
        if (adView != null) {
            // Mirrors onPause, which pauses the ad, so it runs only while the screen is visible.
            adView.resume();
        }
    }

    /**
     * Every editor screen is shown through this method, so they all share the same container,
     * animations and back stack behavior.
     */
    public final void replaceFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The four animations are used for enter, exit, pop enter and pop exit, in that order.
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            transaction.replace(R.id.mainView, fragment);
            // Each call pushes one entry, so one popBackStack returns to the screen shown before.
            transaction.addToBackStack(null);
            // An exception, such as the one commit throws once the activity state is saved, is
            // only printed and the current screen stays.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One branch per known button ID. Submenus and tools raise busy; the final else either opens a
     * media effect tool or closes the current screen.
     */
    public final void handleClick(int viewId) {
        String str;
        if (viewId == R.id.btnHome) {
            // Goes through the back dispatcher rather than finishing directly, so the callback
            // registered in onCreate handles it like a hardware back press.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (viewId == R.id.btnDone) {
            // Does nothing when no bitmap has been stored yet, for example after a failed load.
            Bitmap bitmap2 = (Bitmap) getViewModel().bitmapLiveData.d();
            if (bitmap2 != null) {
                loading.i(Boolean.TRUE);
                // The task gets this activity, the bitmap and the current shape type, and the w_2
                // built with this activity is passed with it.
                new MultiPurposeHandler().submitTask(new k0_2(this, bitmap2, getViewModel().shapeType), new w_2(this, 1));
            }
        } else if (viewId == R.id.btnTools) {
            a0_2 busyLiveData = getViewModel().busy;
            Boolean bool = Boolean.TRUE;
            busyLiveData.i(bool);
            // Submenu buttons also raise overlayVisible, which only the closing branch at the end
            // lowers again.
            getViewModel().overlayVisible.i(bool);

            String string = getString(R.string.tools);
            h_2.m(string, "getString(R.string.tools)");
            int i10 = SubmenuFragment.DEFAULT_INDEX;
            // The submenu gets the localized title and this activity as its click listener, whose
            // onClick forwards to handleClick.
            SubmenuFragment submenuFragment2 = o_2.o(string);
            submenuFragment2.clickListener = this;
            replaceFragment(submenuFragment2);
        } else if (viewId == R.id.btnOverlays) {
            a0_2 busyLiveData = getViewModel().busy;
            Boolean bool2 = Boolean.TRUE;
            busyLiveData.i(bool2);
            getViewModel().overlayVisible.i(bool2);
            String string2 = getString(R.string.overlay);
            h_2.m(string2, "getString(R.string.overlay)");
            int i11 = SubmenuFragment.DEFAULT_INDEX;
            SubmenuFragment submenuFragment3 = o_2.o(string2);
            submenuFragment3.clickListener = this;
            replaceFragment(submenuFragment3);
        } else if (viewId == R.id.btnBorders) {
            a0_2 busyLiveData = getViewModel().busy;
            Boolean bool3 = Boolean.TRUE;
            busyLiveData.i(bool3);
            getViewModel().overlayVisible.i(bool3);

            String string3 = getString(R.string.border);
            h_2.m(string3, "getString(R.string.border)");
            int i12 = SubmenuFragment.DEFAULT_INDEX;
            SubmenuFragment submenuFragment4 = o_2.o(string3);
            submenuFragment4.clickListener = this;
            replaceFragment(submenuFragment4);
        } else if (viewId == R.id.btnEffects) {
            a0_2 busyLiveData = getViewModel().busy;
            Boolean bool4 = Boolean.TRUE;
            busyLiveData.i(bool4);
            getViewModel().overlayVisible.i(bool4);

            String string4 = getString(R.string.effects);
            h_2.m(string4, "getString(R.string.effects)");
            int i13 = SubmenuFragment.DEFAULT_INDEX;
            SubmenuFragment submenuFragment5 = o_2.o(string4);
            submenuFragment5.clickListener = this;
            replaceFragment(submenuFragment5);
        } else if (viewId == R.id.btnRotate) {
            // Single tool buttons raise busy only; overlayVisible keeps whatever value a submenu
            // set.
            getViewModel().busy.i(Boolean.TRUE);
            RotateFragment rotateFragment = new RotateFragment();
            rotateFragment.listener = this;
            replaceFragment(rotateFragment);
        } else if (viewId == R.id.btnAdjustment) {
            getViewModel().busy.i(Boolean.TRUE);
            AdjustFragment adjustFragment = new AdjustFragment();
            adjustFragment.editListener = this;
            replaceFragment(adjustFragment);
        } else if (viewId == R.id.btnColorize) {
            getViewModel().busy.i(Boolean.TRUE);
            ColorizeFragment colorizeFragment = new ColorizeFragment();
            colorizeFragment.listener = this;
            replaceFragment(colorizeFragment);
        } else if (viewId == R.id.btnColorBalance) {
            getViewModel().busy.i(Boolean.TRUE);
            ColorBalanceFragment colorBalanceFragment = new ColorBalanceFragment();
            colorBalanceFragment.listener = this;
            replaceFragment(colorBalanceFragment);
        } else if (viewId == R.id.btnColorRotate) {
            getViewModel().busy.i(Boolean.TRUE);
            ColorRotateFragment colorRotateFragment = new ColorRotateFragment();
            colorRotateFragment.listener = this;
            replaceFragment(colorRotateFragment);
        } else if (viewId == R.id.btnOverlay) {
            getViewModel().busy.i(Boolean.TRUE);
            // Overlay tools share OverlayFragment and differ only in the key, title and flag
            // passed to o_2.n; scribbles is the only one passing false.
            OverlayFragment overlayFragment = o_2.n("color_overlay", "Color Overlay", true);
            overlayFragment.editorCallback = this;
            replaceFragment(overlayFragment);
        } else if (viewId == R.id.btnBokeh) {
            getViewModel().busy.i(Boolean.TRUE);
            OverlayFragment overlayFragment2 = o_2.n("bokeh_overlay", "Bokeh", true);
            overlayFragment2.editorCallback = this;
            replaceFragment(overlayFragment2);
        } else if (viewId == R.id.btnGrunge) {
            getViewModel().busy.i(Boolean.TRUE);
            OverlayFragment overlayFragment3 = o_2.n("grunge_overlay", "Grunge", true);
            overlayFragment3.editorCallback = this;
            replaceFragment(overlayFragment3);
        } else if (viewId == R.id.btnLighting) {
            getViewModel().busy.i(Boolean.TRUE);
            OverlayFragment overlayFragment4 = o_2.n("lighting_effects", "Lighting", true);
            overlayFragment4.editorCallback = this;
            replaceFragment(overlayFragment4);
        } else if (viewId == R.id.btnScribbles) {
            getViewModel().busy.i(Boolean.TRUE);
            OverlayFragment overlayFragment5 = o_2.n("scribbles_overlay", "Scribbles", false);
            overlayFragment5.editorCallback = this;
            replaceFragment(overlayFragment5);
        } else if (viewId == R.id.btnS1) {
            getViewModel().busy.i(Boolean.TRUE);
            OverlayFragment overlayFragment6 = o_2.n("s1", "Shade 1", true);
            overlayFragment6.editorCallback = this;
            replaceFragment(overlayFragment6);
        } else if (viewId == R.id.btnS2) {
            getViewModel().busy.i(Boolean.TRUE);
            OverlayFragment overlayFragment7 = o_2.n("s2", "Shade 2", true);
            overlayFragment7.editorCallback = this;
            replaceFragment(overlayFragment7);
        } else if (viewId == R.id.btnColorBW) {
            getViewModel().busy.i(Boolean.TRUE);
            ColorBWFragment colorBWFragment = new ColorBWFragment();
            colorBWFragment.listener = this;
            replaceFragment(colorBWFragment);
        } else if (viewId == R.id.btnRadient) {
            getViewModel().busy.i(Boolean.TRUE);
            RadientFragment radientFragment = new RadientFragment();
            radientFragment.listener = this;
            replaceFragment(radientFragment);
        } else if (viewId == R.id.btnLinient) {
            getViewModel().busy.i(Boolean.TRUE);
            LinientFragment linientFragment = new LinientFragment();
            // Each fragment class names its callback field differently, but every branch assigns
            // this activity to it before showing the fragment.
            linientFragment.activityCallback = this;
            replaceFragment(linientFragment);
        } else if (viewId == R.id.btnSweepient) {
            getViewModel().busy.i(Boolean.TRUE);
            SweepientFragment sweepientFragment = new SweepientFragment();
            sweepientFragment.listener = this;
            replaceFragment(sweepientFragment);
        } else if (viewId == R.id.btnSplits) {
            getViewModel().busy.i(Boolean.TRUE);
            SplitColorsFragment splitColorsFragment = new SplitColorsFragment();
            splitColorsFragment.editCallback = this;
            replaceFragment(splitColorsFragment);
        } else if (viewId == R.id.btnEffect) {
            getViewModel().busy.i(Boolean.TRUE);
            EffectFragment effectFragment = new EffectFragment();
            effectFragment.toolListener = this;
            replaceFragment(effectFragment);
        } else if (viewId == R.id.btnBorder) {
            getViewModel().busy.i(Boolean.TRUE);
            BorderFragment2 borderFragment2 = new BorderFragment2();
            borderFragment2.editorCallback = this;
            replaceFragment(borderFragment2);
        } else if (viewId == R.id.btnArcBorder) {
            getViewModel().busy.i(Boolean.TRUE);
            ArcBorderFragment arcBorderFragment = new ArcBorderFragment();
            arcBorderFragment.listener = this;
            replaceFragment(arcBorderFragment);
        } else if (viewId == R.id.btnMultiClrBorder) {
            getViewModel().busy.i(Boolean.TRUE);
            MultiColorBorderFragment multiColorBorderFragment = new MultiColorBorderFragment();
            multiColorBorderFragment.editListener = this;
            replaceFragment(multiColorBorderFragment);
        } else if (viewId == R.id.btnNeonBorder) {
            getViewModel().busy.i(Boolean.TRUE);
            NeonBorderFragment neonBorderFragment = new NeonBorderFragment();
            neonBorderFragment.listener = this;
            replaceFragment(neonBorderFragment);
        } else if (viewId == R.id.btnText) {
            getViewModel().busy.i(Boolean.TRUE);
            AddTextFragment addTextFragment = new AddTextFragment();
            addTextFragment.activityListener = this;
            replaceFragment(addTextFragment);
        } else if (viewId == R.id.btnTextEffect) {
            getViewModel().busy.i(Boolean.TRUE);
            TextEffectFragment textEffectFragment = new TextEffectFragment();
            textEffectFragment.listener = this;
            replaceFragment(textEffectFragment);
        } else if (viewId == R.id.btnXmas) {
            getViewModel().busy.i(Boolean.TRUE);
            XmasFragment xmasFragment = new XmasFragment();
            xmasFragment.listener = this;
            replaceFragment(xmasFragment);
        } else if (viewId == R.id.btnKites) {
            getViewModel().busy.i(Boolean.TRUE);
            KiteOverlayFragment kiteOverlayFragment = new KiteOverlayFragment();
            kiteOverlayFragment.callbacks = this;
            replaceFragment(kiteOverlayFragment);
        } else if (viewId == R.id.btnRD26Jan) {
            getViewModel().busy.i(Boolean.TRUE);
            RepublicDayOverlayFragment republicDayOverlayFragment = new RepublicDayOverlayFragment();
            republicDayOverlayFragment.listener = this;
            replaceFragment(republicDayOverlayFragment);
        } else {
            try {
                // Five button IDs map to a platform media effect class name; any other ID leaves
                // str empty and takes the closing path.
                if (viewId == R.id.btnAutoFix) {
                    str = "android.media.effect.effects.AutoFixEffect";
                } else if (viewId == R.id.btnCrossProcess) {
                    str = "android.media.effect.effects.CrossProcessEffect";
                } else if (viewId == R.id.btnDocumentary) {
                    str = "android.media.effect.effects.DocumentaryEffect";
                } else if (viewId == R.id.btnLomoish) {
                    str = "android.media.effect.effects.LomoishEffect";
                } else {
                    str = viewId == R.id.btnPOSTERIZE ? "android.media.effect.effects.PosterizeEffect" : "";
                }

                // A non-empty str means an effect button was pressed, and the effect name reaches
                // the fragment only through the effectType argument.
                if (str.length() != 0) {
                    getViewModel().busy.i(Boolean.TRUE);
                    AdjustImageFragment adjustImageFragment = new AdjustImageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("effectType", str);
                    adjustImageFragment.setArguments(bundle);
                    adjustImageFragment.listener = this;
                    replaceFragment(adjustImageFragment);
                } else {
                    // Any ID not matched above, btnSave included, counts as closing: overlay and
                    // busy flags go back to FALSE and one back stack entry is popped.
                    a0_2 overlayLiveData = getViewModel().overlayVisible;
                    Boolean bool5 = Boolean.FALSE;
                    overlayLiveData.i(bool5);
                    // Saving also closes the submenu underneath the current tool
                    if (viewId == R.id.btnSave) {
                        getSupportFragmentManager().popBackStack();
                    }
                    getViewModel().busy.i(bool5);
                    getSupportFragmentManager().popBackStack();
                }
            } catch (Exception e) {
                // Exceptions from the effect or closing path are only printed, so a failing pop
                // leaves the current screen shown.
                e.printStackTrace();
            }
        }
    }
}
