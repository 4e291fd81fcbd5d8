/*
 * Builds a full-screen New Year greeting image that the user can restyle, decorate and save.
 * onCreate binds the required views, reads the stored screen size, sends every button to onClick
 * and then draws the first preview. Each font or background tap changes fontIndex or the
 * background drawer's indices and calls renderPreview again. renderPreview paints the background
 * and the centred greeting into a new bitmap and shows it in the editor view. saveImage either
 * asks for storage permission or hands the work to photoSaver, with busyState marking work in
 * progress, and the banner ad follows the activity's resume, pause and destroy calls.
 */
package com.pn.circleprofilepicture;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.a0_2;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

import bitmaps.BitmapUtils;

import app.callbacks.BaseOrientationActivity;
import app.callbacks.ImagePickerResultHandler;
import app.callbacks.NewYearCallbacks;
import app.callbacks.TextInputCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import compat.PermissionChecks;

import background.ClipCommitterLegacy;

import app.ui.binding.ToolbarBinding;

import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

import app.editor.EmojiFragment;

import com.google.android.gms.ads.nativead.NativeAd;

import hud.ProgressOverlay;

import prefs.PrefsNameProvider;

import util.Utils;

import views.ViewFinder;

public final class NewYearActivity extends BaseOrientationActivity implements View.OnClickListener {
    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_INDEX;
    public static final int REQUEST_CODE = 0;
    public ToolbarBinding binding;
    public SharedPreferences preferences;
    /**
     * Read from the preference keys screen_width and screen_height in onCreate, defaulting to 0;
     * they size the preview bitmap, so both must be above zero before renderPreview runs.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Font asset names under fonts/, indexed by fontIndex; the empty first entry stands for the
     * system default typeface, so index 0 is never loaded from assets.
     */
    public final String[] fontFiles = {"",
            "Arizonia.ttf",
            "beyond_wonderland.ttf",
            "CaligrafMedium.ttf",
            "ChristmasMiracle.ttf",
            "ChristmasHoliday.ttf",
            "DickensianChristmas.ttf",
            "Fireplace.ttf",
            "Pacifico.ttf",
            "Snowinter.ttf",
            "Thank you.ttf"};
    /**
     * Paints the background; the background colour button advances its colorIndex and styleIndex.
     */
    public final ClipCommitterLegacy backgroundDrawer = new ClipCommitterLegacy();
    public EmojiFragment emojiPicker;
    public PhotoEditor photoSaver;
    /**
     * Position in fontFiles, cycled by the font button from 0 to fontFiles.length - 1.
     */
    public int fontIndex;
    public NativeAd mediaLoader;
    public AdView adView;
    public AdLoader consentForm;
    /**
     * Set TRUE when a save starts and FALSE when it fails or has to wait for permission; onCreate
     * attaches an observer to it.
     */
    public final a0_2 busyState = new a0_2();
    public FirebaseAnalytics analytics;

    /**
     * Both launchers are registered as field initializers because the activity result API only
     * accepts registration before the activity is started.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImagePickerResultHandler(this, 1));

    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickerResultHandler(this, 2));

    /**
     * Redraws the whole preview from scratch on each call, so the image always reflects the
     * current fontIndex and background indices. Requires binding to be set and screenWidth and
     * screenHeight to be above zero, because Bitmap.createBitmap throws for a zero size.
     */
    public final void renderPreview() {
        Bitmap output = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        backgroundDrawer.draw(canvas, screenWidth, screenHeight);

        String text = getString(R.string.happy_new_year);
        // Flag 1 turns on antialiasing; colour -1 is opaque white.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-1);
        textPaint.setTextSize(Utils.toPixels(getResources(), 50.0f));

        // Index 0 maps to the empty entry, which has no asset file, so it must use
        // Typeface.DEFAULT instead of createFromAsset.
        if (fontIndex == 0) {
            textPaint.setTypeface(Typeface.DEFAULT);
        } else {
            textPaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontFiles[fontIndex]));
        }

        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        Layout layout = Utils.createLayout(text, textPaint, screenWidth / 2);

        // Centres the text block, e.g. a 1080 x 1920 screen with a 540 x 300 layout gives x = 270
        // and y = 810.
        float x = (screenWidth - layout.getWidth()) / 2f;
        float y = (screenHeight - layout.getHeight()) / 2f;
        // save and restore keep the translate local, so any later drawing on this canvas starts at
        // the origin again.
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();

        ((PhotoEditorView) binding.listView).getSource().setImageBitmap(output);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed here do nothing.
        int id = view.getId();
        if (id == R.id.btnCancel) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.btnAddImg) {
            Intent picker = new Intent(this, ImagePickerActivity.class);
            imagePickerLauncher.launch(picker);
        } else if (id == R.id.btnSave) {
            saveImage();
        } else if (id == R.id.btnFont) {
            // Wraps after the last font: with 11 entries, index 10 becomes 11, equals the length
            // and resets to 0, the default typeface.
            fontIndex++;
            if (fontIndex == fontFiles.length) fontIndex = 0;
            renderPreview();
        } else if (id == R.id.btnBgColor) {
            // Move to the next color set; after the last one wrap around and advance the style
            ClipCommitterLegacy drawer = backgroundDrawer;
            // With 4 colour sets, colorIndex 3 becomes 4, matches the count, resets to 0 and moves
            // styleIndex on by one.
            int colorIndex = ++drawer.colorIndex;
            if (((int[][]) drawer.colorSets).length == colorIndex) {
                drawer.colorIndex = 0;
                drawer.styleIndex++;
            }
            renderPreview();
        } else if (id == R.id.btnEmoji) {
            EmojiFragment dialog = emojiPicker;
            // The null check means a click does nothing if the picker has not been created.
            if (dialog != null) dialog.show(getSupportFragmentManager(), getString(R.string.emoji));
        }
    }

    /**
     * Setup order matters: binding must exist and screenWidth and screenHeight must be read before
     * renderPreview, which uses all three.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        View view = getLayoutInflater().inflate(R.layout.activity_new_year, null, false);
        // missingId always holds the id of the lookup in progress, so the exception at the end
        // names the first view that was not found.
        int missingId = R.id.btnAddImg;
        ImageButton btnAddImg = (ImageButton) ViewFinder.findView(view, R.id.btnAddImg);
        if (btnAddImg != null) {
            missingId = R.id.btnBgColor;
            ImageButton btnBgColor = (ImageButton) ViewFinder.findView(view, R.id.btnBgColor);
            if (btnBgColor != null) {
                missingId = R.id.btnCancel;
                ImageButton btnCancel = (ImageButton) ViewFinder.findView(view, R.id.btnCancel);
                if (btnCancel != null) {
                    missingId = R.id.btnEmoji;
                    ImageButton btnEmoji = (ImageButton) ViewFinder.findView(view, R.id.btnEmoji);
                    if (btnEmoji != null) {
                        missingId = R.id.btnFont;
                        Button btnFont = (Button) ViewFinder.findView(view, R.id.btnFont);
                        if (btnFont != null) {
                            missingId = R.id.btnSave;
                            ImageButton btnSave = (ImageButton) ViewFinder.findView(view, R.id.btnSave);
                            if (btnSave != null) {
                                missingId = R.id.customToolbar;
                                RelativeLayout customToolbar = (RelativeLayout) ViewFinder.findView(view, R.id.customToolbar);
                                if (customToolbar != null) {
                                    missingId = R.id.flAdContainer;
                                    FrameLayout adContainer = (FrameLayout) ViewFinder.findView(view, R.id.flAdContainer);
                                    if (adContainer != null) {
                                        missingId = R.id.hudInProgress;
                                        View hudView = ViewFinder.findView(view, R.id.hudInProgress);
                                        if (hudView != null) {
                                            ProgressOverlay hud = ProgressOverlay.bind(hudView);
                                            missingId = R.id.mPhotoEditorView;
                                            PhotoEditorView editorView = (PhotoEditorView) ViewFinder.findView(view, R.id.mPhotoEditorView);
                                            if (editorView != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                binding = new ToolbarBinding(root, btnAddImg, btnBgColor, btnCancel, btnEmoji,
                                                        btnFont, btnSave, customToolbar, adContainer, hud, editorView);
                                                setContentView(root);

                                                // Connects busyState to NewYearCallbacks with code
                                                // 0, passing this activity as owner.
                                                BitmapUtils.observe(busyState, this, new NewYearCallbacks(this, 0));
                                                // Mode 0 is private mode; missing keys yield 0, a
                                                // size renderPreview cannot draw with.
                                                SharedPreferences pref = getSharedPreferences(PrefsNameProvider.getDefaultName(this), 0);
                                                preferences = pref;
                                                screenWidth = pref.getInt("screen_width", 0);
                                                screenHeight = pref.getInt("screen_height", 0);

                                                // All six buttons share this activity as listener,
                                                // and onClick tells them apart by id.
                                                binding.extraButton.setOnClickListener(this);
                                                ((ImageButton) binding.bottomButton).setOnClickListener(this);
                                                binding.leftButton.setOnClickListener(this);
                                                ((Button) binding.centerView).setOnClickListener(this);
                                                binding.rightButton.setOnClickListener(this);
                                                ((ImageButton) binding.trailingButton).setOnClickListener(this);

                                                ((PhotoEditorView) binding.listView).getSource().setScaleType(ImageView.ScaleType.FIT_XY);

                                                EditorViewState editorViewState = new EditorViewState(this, (PhotoEditorView) binding.listView);
                                                // The emoji font goes on the editor state before
                                                // PhotoEditor is built from that state.
                                                editorViewState.typeface = Typeface.createFromAsset(getAssets(), "emojione-android.ttf");
                                                photoSaver = new PhotoEditor(editorViewState);
                                                photoSaver.selectable = false;

                                                // The picker reports back through NewYearCallbacks
                                                // with code 1, unlike the busyState observer's code
                                                // 0.
                                                this.emojiPicker = new EmojiFragment(new NewYearCallbacks(this, 1));
                                                renderPreview();

                                                // adWidth comes from the same preferences and
                                                // defaults to 0 when it is not stored.
                                                int adWidth = preferences.getInt("adWidth", 0);
                                                AdView banner = ViewFinder.createBanner(this, adWidth);
                                                adView = banner;
                                                ((FrameLayout) binding.overlayButton).addView(banner);
                                                consentForm = ViewFinder.createAdGate(this, new ImagePickerResultHandler(this, 0));
                                                // Back presses go to g0_2 with code 9; btnCancel
                                                // calls the same dispatcher, so both take one path.
                                                getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 9));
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
        }
        // Reached only when a lookup returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * busyState is raised before any work starts; this method lowers it only when permission is
     * requested or an exception is caught, so on the save path it is still TRUE when the method
     * returns.
     */
    public final void saveImage() {
        busyState.i(Boolean.TRUE);
        try {
            PhotoEditorOptions options = new PhotoEditorOptions();
            options.clearViewsEnabled = true;
            options.transparencyEnabled = true;
            // A second options object is built from the first one, and that copy is what gets
            // passed to save.
            PhotoEditorOptions renderOptions = new PhotoEditorOptions(options);

            // -1 is PERMISSION_DENIED; storage permission is requested only on SDK 28 or lower, so
            // on newer versions the save runs without it.
            if (PermissionChecks.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1 && Build.VERSION.SDK_INT <= 28) {
                busyState.i(Boolean.FALSE);
                String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                permissionLauncher.launch(permission);
            } else {
                PhotoEditor photoEditor = photoSaver;
                final int requestCode = 5;
                // Passes null as the second argument and a TextInputCallback with code 5 to
                // receive the result.
                photoEditor.save(renderOptions, null, new TextInputCallback(this, requestCode));
            }
        } catch (Exception ex) {
            // Any failure while building the options, checking permission or starting the save
            // clears the busy flag and shows a toast.
            ex.printStackTrace();
            busyState.i(Boolean.FALSE);
            String message = getString(R.string.something_happen_wrong);
            Utils.showToast(this, message);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Analytics errors are caught so they cannot interrupt the resume, and the banner is still
        // resumed afterwards.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "NewYearActivity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "NewYearActivity");
            String event = "screen_view";
            FirebaseAnalytics analytics = this.analytics;
            if (analytics != null) analytics.logEvent(event, bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AdView banner = adView;
        if (banner != null) {
            banner.resume();
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and destroyed before super.onDestroy,
        // mirroring the resume that runs after super.onResume.
        AdView banner = adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        AdView banner = adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
