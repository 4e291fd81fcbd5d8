/*
 * Builds a Christmas card image and lets the user restyle, decorate and save it. renderImage
 * paints the background from bgColors, seven random snowflake glyphs each followed by ten glowing
 * dots, a large tree glyph picked by treeIndex and a greeting in the font picked by fontIndex. It
 * then puts the bitmap into the PhotoEditorView's source image. onCreate binds the views, reads
 * the screen size from preferences, routes every button to onClick, sets up the PhotoEditor and
 * emoji sheet, renders once and then attaches ads. onClick advances the tree, colour or font index
 * and renders again; saveImage asks for storage permission on older Android versions before saving
 * through photoEditor.
 */
package com.pn.circleprofilepicture;

import hud.ProgressOverlay;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.a0_2;
import androidx.preference.PreferenceManager;

import app.callbacks.BaseOrientationActivity;
import app.callbacks.TextInputCallback;
import app.callbacks.XmasBgCallback;
import app.callbacks.XmasBgResultHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import app.model.BindingHolder;

import com.google.android.gms.ads.nativead.NativeAd;

import app.editor.EmojiFragment;

import java.util.Random;

import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

import util.ViewUtils;

import helpers.UiUtils;

import extensions.LiveDataExtensions;

import background.ClipCommitterLegacy;

public final class XmasBgActivity extends BaseOrientationActivity implements
        View.OnClickListener {
    /**
     * Characters drawn with the snowflake font; each flake is one character picked at random from
     * this string.
     */
    public final String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public int screenWidth;
    public int screenHeight;
    /**
     * Candidate flake sizes in dp; each flake takes one of these five at random before conversion
     * to pixels.
     */
    public final int[] textSizes = new int[]{
            30,
            40,
            50,
            60,
            70,
    };
    /**
     * Created on the first render and reused afterwards. Its text size and mask filter are reset
     * for every flake, so no earlier render's settings carry over.
     */
    public Paint snowPaint;

    /**
     * Draws the background and holds the colorIndex, styleIndex and colorSets that the
     * background-colour button cycles through.
     */
    public final ClipCommitterLegacy bgColors = new ClipCommitterLegacy();
    /**
     * Flake and dot positions come from this generator, so every re-render (tree, font or colour
     * click) scatters the snow anew.
     */
    public final Random random = new Random();
    /**
     * fontIndex indexes fontFiles and treeIndex indexes the tree letters; both start at 0 and
     * onClick wraps them.
     */
    public int fontIndex, treeIndex;
    public SharedPreferences prefs;
    public FirebaseAnalytics firebaseAnalytics;
    public AdLoader adLoader;
    public AdView adView;
    public NativeAd extraHelper;
    public PhotoEditor photoEditor;
    public EmojiFragment emojiSheet;
    public BindingHolder binding;
    public static final int DEFAULT_CODE = 0;
    public final a0_2<Boolean> loadingState = new a0_2<>();
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new XmasBgResultHandler(this, 1));
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new XmasBgResultHandler(this, 2)
    );

    public final void renderImage() {
        // Needs screenWidth and screenHeight above zero: createBitmap rejects a zero size, and
        // random.nextInt(0) below would throw.
        Bitmap bitmapLocal = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(bitmapLocal);
        bgColors.draw(localCanvas, screenWidth, screenHeight);
        String letterStr;
        // Radius of each glowing dot, 2dp converted to pixels.
        float dp2px = UiUtils.dpToPx(getResources(), 2f);
        if (snowPaint == null) {
            snowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            snowPaint.setColor(Color.argb(150, 255, 255, 255));
            if (snowPaint != null) {
                    snowPaint.setTypeface(Typeface.createFromAsset(getAssets(), "app-fonts/snowflakes.ttf"));
            }
        }
        // Runs seven times (i from 1 to 7); each pass draws one flake glyph and then ten dots,
        // giving 7 glyphs and 70 dots.
        for (int i=1; i<8; i++) {
            if (snowPaint != null) {
                    snowPaint.setTextSize(UiUtils.dpToPx(getResources(), textSizes[random.nextInt(textSizes.length)]));
            }
            if (snowPaint != null) {
                    // Clears the blur left by the previous pass's dots, so each glyph is drawn
                    // sharp.
                    snowPaint.setMaskFilter(null);
            }
            letterStr = String.valueOf(letters.charAt(random.nextInt(letters.length())));
            localCanvas.drawText(
                    letterStr,
                    random.nextInt(screenWidth),
                    random.nextInt(screenHeight),
                    snowPaint
            );
            if (snowPaint != null) {
                    // A SOLID blur of radius 5 gives the dots drawn below a soft glow around a
                    // solid core.
                    snowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID));
            }
            for (int j=1; j<11; j++)
                localCanvas.drawCircle(
                        random.nextInt(screenWidth),
                        random.nextInt(screenHeight),
                        dp2px,
                        snowPaint
                );
        }
        Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        treePaint.setColor(Color.WHITE);
        treePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        treePaint.setTypeface(
                Typeface.createFromAsset(getAssets(), "app-fonts/ChristmasTreesCelebration.otf")
        );
        // The tree glyph is drawn at 400dp so it fills most of the screen.
        treePaint.setTextSize(UiUtils.dpToPx(getResources(), 400f));

        Rect textBounds = new Rect();
        // Must be at least as long as the treeLetters field, because onClick wraps treeIndex
        // against that field's length and charAt here would fail on a longer index.
        String treeLettersStr = "ACDEFGHIJKLMNOPQRSTUVWXZ";
        // Measures only the chosen glyph; its bounds centre the tree and also place the greeting
        // below.
        treePaint.getTextBounds(
                String.valueOf(treeLettersStr.charAt(treeIndex)),
                0,
                1,
                textBounds
        );
        // Centres the glyph by width and puts the baseline half the glyph height below the middle.
        // For a 1080x1920 screen and 600x800 bounds this gives x = 240 and y = 1360.
        float textX = (screenWidth - textBounds.width()) / 2f;
        float textY = (screenHeight + textBounds.height()) / 2f;

        localCanvas.drawText(
                String.valueOf(treeLettersStr.charAt(treeIndex)),
                textX,
                textY,
                treePaint
        );


        String text = getString(R.string.merry_christmas);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(UiUtils.dpToPx(getResources(), 40));
        // Index 0 of fontFiles is an empty placeholder meaning the system default, so it must not
        // reach createFromAsset.
        if (fontIndex == 0) {
            textPaint.setTypeface(Typeface.DEFAULT);
        } else {
            textPaint.setTypeface(
                    Typeface.createFromAsset(getAssets(), "fonts/" + fontFiles[fontIndex])
            );
        }
        Rect textRect = new Rect();
        // The measured text width also becomes the layout width, so the greeting is laid out no
        // wider than its own ink.
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        //Text Layout
        Layout staticLayout = UiUtils.buildTextLayout(text, textPaint, textRect.width());
        //Text Position: the vertical offset is based on the tree glyph's bounds
        textX = (screenWidth - textRect.width()) / 2f;
        // The layout's top edge sits near the lower part of the tree plus 25dp. For a 1920 screen,
        // an 800 tree height and a 120 layout height: (1920 + 800 - 60) / 2 = 1330, plus 25dp.
        textY = ((screenHeight + textBounds.height() - staticLayout.getHeight() / 2f) / 2f) + UiUtils.dpToPx(getResources(), 25);
        // The layout draws from the canvas origin, so the canvas is moved to the text position and
        // restored afterwards.
        localCanvas.save();
        localCanvas.translate(textX, textY);
        staticLayout.draw(localCanvas);
        localCanvas.restore();
        ((PhotoEditorView) binding.overlay).getSource().setImageBitmap(bitmapLocal);
    }

    /**
     * Asset file names under fonts/; the empty first entry selects Typeface.DEFAULT in
     * renderImage.
     */
    public final String[] fontFiles = {
            "",
            "Admiration Pains.ttf",
            "Arizonia.ttf",
            "beyond_wonderland.ttf",
            "CaligrafMedium.ttf",
            "ChristmasMiracle.ttf",
            "ChristmasHoliday.ttf",
            "DickensianChristmas.ttf",
            "Fireplace.ttf",
            "Pacifico.ttf",
            "Snowinter.ttf",
            "Thank you.ttf"
    };
    public final String treeLetters = "ACDEFGHIJKLMNOPQRSTUVWXZ";

    @Override
    public void onClick(View v) {
        // All seven buttons share this listener, so the action is picked by view id.
        int id = v.getId();
        if (id == R.id.btnCancel) {
            // Going through the dispatcher lets the back callback registered in onCreate handle
            // cancel the same way as the system back action.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.btnAddImg) {
            Intent intent = new Intent(this, ImagePickerActivity.class);
            imagePickerLauncher.launch(intent);
        } else if (id == R.id.btnSave) {
            saveImage();
        } else if (id == R.id.btnTree) {
            // Increments first, then wraps: with 24 letters, index 23 becomes 24, which equals the
            // length and resets to 0.
            if (++treeIndex == treeLetters.length())
                treeIndex = 0;
            renderImage();
        } else if (id == R.id.btnBgColor) {
            // Next color set; after the last one, start over and advance the style
            ClipCommitterLegacy colors = bgColors;
            // When the incremented colour index reaches the number of colour sets, it resets to 0
            // and styleIndex moves on.
            int nextIndex = ++colors.colorIndex;
            if (((int[][]) colors.colorSets).length == nextIndex) {
                colors.colorIndex = 0;
                colors.styleIndex++;
            }
            renderImage();
        } else if (id == R.id.btnFont) {
            if (++fontIndex == fontFiles.length)
                fontIndex = 0;
            renderImage();
        } else if (id == R.id.btnEmoji) {
            // The sheet was built in onCreate with a callback into this activity, which receives
            // the chosen emoji.
            emojiSheet.show(
                    getSupportFragmentManager(),
                    getString(R.string.emoji)
            );
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Each required view is looked up in turn, and i is set to that view's id first. If any
        // lookup returns null, the chain falls through to the exception below, which names that
        // id.
        View inflate = getLayoutInflater().inflate(R.layout.activity_xmas_bg, null, false);
        int i = R.id.btnAddImg;
        ImageButton addImgBtn = (ImageButton) ViewUtils.findChildViewById(inflate, R.id.btnAddImg);
        if (addImgBtn != null) {
            i = R.id.btnBgColor;
            ImageButton bgColorBtn = (ImageButton) ViewUtils.findChildViewById(inflate, R.id.btnBgColor);
            if (bgColorBtn != null) {
                i = R.id.btnCancel;
                ImageButton cancelBtn = (ImageButton) ViewUtils.findChildViewById(inflate, R.id.btnCancel);
                if (cancelBtn != null) {
                    i = R.id.btnEmoji;
                    ImageButton emojiBtn = (ImageButton) ViewUtils.findChildViewById(inflate, R.id.btnEmoji);
                    if (emojiBtn != null) {
                        i = R.id.btnFont;
                        Button fontBtn = (Button) ViewUtils.findChildViewById(inflate, R.id.btnFont);
                        if (fontBtn != null) {
                            i = R.id.btnSave;
                            ImageButton saveBtn = (ImageButton) ViewUtils.findChildViewById(inflate, R.id.btnSave);
                            if (saveBtn != null) {
                                i = R.id.btnTree;
                                Button treeBtn = (Button) ViewUtils.findChildViewById(inflate, R.id.btnTree);
                                if (treeBtn != null) {
                                    i = R.id.customToolbar;
                                    RelativeLayout customToolbarLL = (RelativeLayout) ViewUtils.findChildViewById(inflate, R.id.customToolbar);
                                    if (customToolbarLL != null) {
                                        i = R.id.flAdContainer;
                                        FrameLayout flAdContainer = (FrameLayout) ViewUtils.findChildViewById(inflate, R.id.flAdContainer);
                                        if (flAdContainer != null) {
                                            i = R.id.hudInProgress;
                                            View hudInProLL = ViewUtils.findChildViewById(inflate, R.id.hudInProgress);
                                            if (hudInProLL != null) {
                                                ProgressOverlay hudBinding = ProgressOverlay.bind(hudInProLL);
                                                i = R.id.mPhotoEditorView;
                                                PhotoEditorView mPhotoEditorView = (PhotoEditorView) ViewUtils.findChildViewById(inflate, R.id.mPhotoEditorView);
                                                if (mPhotoEditorView != null) {
                                                    binding = new BindingHolder((RelativeLayout) inflate, addImgBtn, bgColorBtn, cancelBtn, emojiBtn, fontBtn, saveBtn, treeBtn, customToolbarLL, flAdContainer, hudBinding, mPhotoEditorView, 3);
                                                    // The binding must exist before renderImage, which
                                                    // reads binding.overlay.
                                                    setContentView(binding.getLayout());
                                                    prefs = PreferenceManager.getDefaultSharedPreferences(this);
                                                    // Both default to 0 when the preferences were never
                                                    // written, which renderImage cannot handle.
                                                    screenWidth = prefs.getInt("screen_width", 0);
                                                    screenHeight = prefs.getInt("screen_height", 0);
                                                    // Ties loadingState to this activity's lifecycle, so
                                                    // saveImage's true/false updates reach the callback.
                                                    LiveDataExtensions.observe(
                                                            loadingState,
                                                            this,
                                                            new XmasBgCallback(this, 0)
                                                    );
                                                    ((ImageButton) binding.right).setOnClickListener(this);
                                                    ((ImageButton) binding.end).setOnClickListener(this);
                                                    ((ImageButton) binding.left).setOnClickListener(this);
                                                    ((Button) binding.middle).setOnClickListener(this);
                                                    ((ImageButton) binding.top).setOnClickListener(this);
                                                    ((Button) binding.start).setOnClickListener(this);
                                                    ((ImageButton) binding.bottom).setOnClickListener(this);
                                                    ((PhotoEditorView) binding.overlay).getSource().setScaleType(ImageView.ScaleType.FIT_XY);
                                                    EditorViewState editorBuilder = new EditorViewState(this, (PhotoEditorView) binding.overlay);
                                                    // The emoji font is given to the editor before it is
                                                    // built, so emojis added from the sheet render with
                                                    // it.
                                                    editorBuilder.typeface = Typeface.createFromAsset(getAssets(), "emojione-android.ttf");
                                                    photoEditor = new PhotoEditor(editorBuilder);
                                                    // Added items are placed but not selectable in the
                                                    // editor.
                                                    photoEditor.selectable = false;
                                                    emojiSheet = new EmojiFragment(
                                                            new XmasBgCallback(this, 1)
                                                    );
                                                    // First render, after photoEditor and emojiSheet
                                                    // exist, so the editor sees a background before any
                                                    // emoji is added.
                                                    renderImage();
                                                    // Banner width comes from the stored adWidth
                                                    // preference (0 if absent) and the banner goes into
                                                    // the ad container.
                                                    adView = ViewUtils.createBannerAd(
                                                            this,
                                                            prefs.getInt("adWidth", 0)
                                                    );
                                                    ((FrameLayout) binding.group).addView(adView);
                                                    adLoader = ViewUtils.loadAd(
                                                            this,
                                                            new XmasBgResultHandler(this, 0)
                                                    );
                                                    getOnBackPressedDispatcher().addCallback(
                                                            this,
                                                            new g0_2(this, 17)
                                                    );
                                                    // Successful setup ends here; only a failed lookup
                                                    // reaches the throw.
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
        }
        // getResourceName turns the id held in i into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i))
        );
    }

    @Override
    public void onDestroy() {
        // adView is null if onCreate never got as far as creating the banner, so the ad is
        // destroyed only when it exists.
        AdView ad = adView;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AdView ad = adView;
        if (ad != null) {
            // Pauses the banner with the activity; onResume resumes it.
            ad.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Failures while logging the screen view are printed and ignored, so resuming the banner
        // still happens.
        try {
            Bundle bundleOf = new Bundle();
            bundleOf.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "XmasBGgActivity");
            bundleOf.putString(FirebaseAnalytics.Param.SCREEN_NAME, "XmasBGgActivity");
            if (firebaseAnalytics != null)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdView ad = adView;
        if (ad != null)
            ad.resume();
    }

    public final void saveImage() {
        // The loading state is turned on before any checks; the permission branch turns it off
        // again before asking.
        loadingState.i(true);
        try {
            PhotoEditorOptions options = new PhotoEditorOptions();
            // Both options are set on a base object, from which the options passed to save are
            // built.
            options.transparencyEnabled = true;
            options.clearViewsEnabled = true;
            PhotoEditorOptions photoEditorOptions = new PhotoEditorOptions(options);
            // The runtime check only happens on API 28 and lower; on newer versions the save goes
            // ahead without asking.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
            ) {
                // Turn the loading state off before asking for the permission. The result of the
                // request goes to the XmasBgResultHandler registered in permissionLauncher.
                loadingState.i(false);
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                // Saving runs through photoEditor with a TextInputCallback bound to this activity,
                // which receives the outcome.
                photoEditor.save(
                        photoEditorOptions,
                        null,
                        new TextInputCallback(
                                this,
                                8
                        )
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception here the user sees a generic error toast and the stack trace is
            // printed.
            UiUtils.showToast(this, getString(R.string.something_happen_wrong));
        }
    }

}
