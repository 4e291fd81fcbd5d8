/*
 * Loads a cropped image that the app left in its cache as crop.png, shows it in a photo editor,
 * and lets the user style it with emoji, two color pickers, a language dialog and a font-size
 * slider before picking a save size. onCreate does all setup in a fixed order: it binds every
 * required view, reads preferences and the shape type, loads and deletes the cropped file, and
 * then builds the editor, dialogs, pickers, banner ad and ad loader. Two MutableLiveData holders
 * carry the decoded bitmap and a ready flag to callbacks created in onCreate. onClick serves the
 * cancel, save and emoji buttons, while the other buttons get their own listener objects. The
 * banner ad follows the activity's resume, pause and destroy.
 */
package com.pn.circleprofilepicture;

import hud.ProgressOverlay;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.b_2;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.BaseOrientationActivity;
import app.callbacks.SaveDialogClickListener;
import app.callbacks.ThankUClickListener;
import app.callbacks.SeekBarListener;
import app.callbacks.ThankUCallback;
import app.callbacks.DispatchingCallback;
import app.callbacks.ActivityCallback2;

import app.dispatch.CallbackDispatcher;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import com.google.android.gms.ads.nativead.NativeAd;

import app.editor.ColorPickerDialog;
import app.editor.EmojiFragment;
import app.editor.LanguageDialog;

import java.io.File;

import app.gradient.model.ShapeType;

import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import listeners.ViewListener;

import b6.h_2;

import app.ui.binding.PreviewBinding;

/**
 * Keeps its state in public fields and passes itself to every callback and listener it builds, so
 * those objects share that state. Most fields stay null or at their defaults until onCreate
 * reaches its end.
 */
public final class ThankUActivity extends BaseOrientationActivity implements View.OnClickListener {
    /**
     * Set to 0 by the static block at the end of the class.
     */
    public static final int DEFAULT_INDEX;

    public FirebaseAnalytics analytics;
    /**
     * Absolute path of cache/crop.png, set only after the file is found to exist. The file is
     * deleted right after decoding, so the path then names a file that is gone.
     */
    public String cropPath;
    public boolean flag;
    public boolean enabled;

    public EmojiFragment emojiSheet;
    public ColorPickerDialog firstPicker;
    public ColorPickerDialog secondPicker;
    /**
     * Empty until onCreate fills it from the language_thanku array, whose first entry becomes
     * selectedLanguage.
     */
    public String[] languages = new String[0];
    public String selectedLanguage = "";
    /**
     * Starts at -1 and is the starting index handed to the first color picker in onCreate.
     */
    public int selectedIndex = -1;
    public String language = "English";
    /**
     * Starts at 0 and is the starting index handed to the second color picker.
     */
    public int secondIndex;

    /**
     * Holds the bitmap decoded from crop.png. It is set before ActivityCallback2 is registered,
     * and LiveData keeps the latest value, so the bitmap is still held when that callback is
     * attached.
     */
    public final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();
    /**
     * Set to true near the end of onCreate, after the emoji sheet, the language dialog and the
     * button listeners exist.
     */
    public final MutableLiveData<Boolean> readyState = new MutableLiveData<>();


    public PreviewBinding binding;
    public PhotoEditor photoEditor;
    public int screenWidth;
    /**
     * Read from the shss_text_size dimension in onCreate. scaledTextSize starts equal to it.
     */
    public float textSize;
    public float scaledTextSize;
    public AdLoader adLoader;
    /**
     * imageWidth and imageHeight are divided by 4, 3 and 2 to label the save sizes, and they are 0
     * until something writes them.
     */
    public int imageWidth;
    public int imageHeight;
    public AdView adView;
    public NativeAd helper;

    public SharedPreferences prefs;
    public ShapeType shapeType;


    @Override
    public void onClick(View view) {
        // Ignores a null view instead of failing on getId.
        if(view == null){
            return;
        }
        int id = view.getId();
        if (id == R.id.btnCancel) {
            // Cancel goes through the back dispatcher, so the callback registered at the end of
            // onCreate handles it the same way as a system back press.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.btnSave) {

            // Integer division truncates. For a 1200 x 800 image the labels read Small 300 x 200,
            // Medium 400 x 266, Large 600 x 400 and Max Original 1200 x 800, and item 4 is Cancel.
            String[] items = new String[]{"Small " + imageWidth / 4 + " x " + imageHeight / 4, "Medium " + imageWidth / 3 + " x " + imageHeight / 3, "Large " + imageWidth / 2 + " x " + imageHeight / 2, "Max Original " + imageWidth + " x " + imageHeight, "Cancel"};

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select size option to save image");
            // Receives the full width and height, not the divided values, together with this
            // activity.
            SaveDialogClickListener listener = new SaveDialogClickListener(imageWidth, imageHeight, this,1);
            builder.setItems(items, listener);
            builder.create().show();
        } else if (id == R.id.btnEmoji) {
            // emojiSheet is created only in onCreate. A tap before that throws
            // UninitializedPropertyAccessException naming emojiBS.
            if (emojiSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emojiBS");
                throw null;
            }
            emojiSheet.show(getSupportFragmentManager(), "emoji");
        }
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        analytics = FirebaseAnalytics.getInstance(this);
        // Inflated without a parent. The root is cast to RelativeLayout when it is bound and set
        // as the content view.
        View v = getLayoutInflater().inflate(R.layout.activity_thank_u, null, false);

        // Each required view is looked up in turn; id holds the last one tried for the error below.
        int id = R.id.adMobLayout;

        FrameLayout adMobLayout = (FrameLayout) ViewBindings.findChildViewById(v, R.id.adMobLayout);
        if (adMobLayout != null) {
            id = R.id.btnBgColor;

            ImageButton btnBgColor = (ImageButton) ViewBindings.findChildViewById(v, R.id.btnBgColor);
            if (btnBgColor != null) {
                id = R.id.btnCancel;

                ImageButton btnCancel = (ImageButton) ViewBindings.findChildViewById(v, R.id.btnCancel);
                if (btnCancel != null) {
                    id = R.id.btnColor;

                    ImageButton btnFirstColor = (ImageButton) ViewBindings.findChildViewById(v, R.id.btnColor);
                    if (btnFirstColor != null) {
                        id = R.id.btnEmoji;

                        ImageButton btnEmoji = (ImageButton) ViewBindings.findChildViewById(v, R.id.btnEmoji);
                        if (btnEmoji != null) {
                            id = R.id.btnLanguage;

                            ImageButton btnLanguage = (ImageButton) ViewBindings.findChildViewById(v, R.id.btnLanguage);
                            if (btnLanguage != null) {
                                id = R.id.btnSave;

                                ImageButton btnSave = (ImageButton) ViewBindings.findChildViewById(v, R.id.btnSave);
                                if (btnSave != null) {
                                    id = R.id.customToolbar;

                                    RelativeLayout customToolbar = (RelativeLayout) ViewBindings.findChildViewById(v, R.id.customToolbar);
                                    if (customToolbar != null) {
                                        id = R.id.hudInProgress;
                                        View hudView = ViewBindings.findChildViewById(v, R.id.hudInProgress);
                                        if (hudView != null) {
                                            // The progress view is wrapped by ProgressOverlay.bind
                                            // before it goes into the binding.
                                            ProgressOverlay hudInProgress = ProgressOverlay.bind(hudView);
                                            id = R.id.imgPreview;
                                            PhotoEditorView imgPreview = (PhotoEditorView) ViewBindings.findChildViewById(v, R.id.imgPreview);
                                            if (imgPreview != null) {
                                                id = R.id.rlContainer;
                                                RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(v, R.id.rlContainer);
                                                if (rlContainer != null) {
                                                    id = R.id.sbFontSize;

                                                    SeekBar sbFontSize = (SeekBar) ViewBindings.findChildViewById(v, R.id.sbFontSize);

                                                    if (sbFontSize != null) {
                                                        id = R.id.txtFontSize;
                                                        TextView txtFontSize = (TextView) ViewBindings.findChildViewById(v, R.id.txtFontSize);
                                                        if (txtFontSize != null) {
                                                            // Built only when every lookup succeeded.
                                                            // PreviewBinding exposes these views under its own
                                                            // field names, which the code below uses.
                                                            binding = new PreviewBinding((RelativeLayout) v, adMobLayout, btnBgColor, btnCancel, btnFirstColor, btnEmoji, btnLanguage, btnSave, hudInProgress, imgPreview, sbFontSize, txtFontSize, 1 );
                                                            setContentView((RelativeLayout) v);
                                                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                                                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(this)");
                                                            prefs = sharedPreferences;

                                                            try {
                                                                // shape_type defaults to CIRCLE. A stored name that
                                                                // matches no ShapeType constant makes valueOf throw
                                                                // IllegalArgumentException, which lands in the catch
                                                                // below.
                                                                String shapeTitle = sharedPreferences.getString("shape_type", "CIRCLE");
                                                                Intrinsics.checkNotNull(shapeTitle);
                                                                shapeType = ShapeType.valueOf(shapeTitle);

                                                                File file = new File(this.getCacheDir(), "crop.png");
                                                                String absolutePath = file.getAbsolutePath();

                                                                // A missing file is turned into an exception so that
                                                                // it takes the same exit as a bad shape type.
                                                                if(!file.exists()){
                                                                    throw new Exception("File not exist on path, " + absolutePath);
                                                                }

                                                                cropPath = absolutePath;
                                                                // decodeFile returns null for a file it cannot
                                                                // decode, and that null then becomes the LiveData
                                                                // value.
                                                                bitmapData.setValue(BitmapFactory.decodeFile(absolutePath));

                                                                try {
                                                                    // Deleting after decoding means a later onCreate,
                                                                    // for example after the activity is recreated, finds
                                                                    // no file and takes the error exit. A failed delete
                                                                    // is only logged.
                                                                    boolean del = file.delete();
                                                                    Log.d("ThankU", "File delete " + del);
                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                }

                                                            } catch (Exception ex) {
                                                                // Passes the error and cropPath to h_2.X. cropPath
                                                                // is still null on a fresh instance if the failure
                                                                // came before it was set. Returning here leaves
                                                                // photoEditor, emojiSheet and adView null; the
                                                                // lifecycle methods below check adView for null, so
                                                                // they cope with this exit.
                                                                h_2.X(this, ex, cropPath);
                                                                return;
                                                            }

                                                            h_2.observe(this.readyState, this, new ThankUCallback(this,0));
                                                            SharedPreferences preferences = this.prefs;
                                                            if (preferences != null) {
                                                                // screen_width falls back to 0 when it was never
                                                                // stored.
                                                                this.screenWidth = preferences.getInt("screen_width", 0);
                                                                this.textSize = this.getResources().getDimension(R.dimen.shss_text_size);
                                                                this.scaledTextSize = this.textSize;
                                                                String[] languageArray = this.getResources().getStringArray(R.array.language_thanku);
                                                                Intrinsics.checkNotNullExpressionValue(languageArray, "resources.getStringArray(R.array.language_thanku)");
                                                                this.languages = languageArray;
                                                                // Needs a non-empty array, because an empty one
                                                                // throws ArrayIndexOutOfBoundsException here.
                                                                this.selectedLanguage = this.languages[0];
                                                                // These three buttons use this activity's onClick,
                                                                // and the remaining buttons get separate listener
                                                                // objects.
                                                                binding.secondButton.setOnClickListener(this);
                                                                binding.sixthButton.setOnClickListener(this);
                                                                binding.fourthButton.setOnClickListener(this);
                                                                binding.thirdButton.setOnClickListener(new ThankUClickListener(this,0));
                                                                binding.firstButton.setOnClickListener(new ThankUClickListener(this,1));
                                                                binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this,2));
                                                                TextView fontSizeText = binding.titleText;
                                                                // The size is truncated before formatting, so a
                                                                // dimension of 24.6 gives the value 24 to int_val.
                                                                String fontSizeLabel = this.getString(R.string.int_val, (int) this.textSize);
                                                                fontSizeText.setText(fontSizeLabel);
                                                                EditorViewState editorState = new EditorViewState(this, binding.editorView);
                                                                // The editor state is enabled and uses the emoji
                                                                // font from assets. createFromAsset throws if the
                                                                // asset is missing.
                                                                editorState.enabled = true;
                                                                editorState.typeface = Typeface.createFromAsset(this.getAssets(), "emojione-android.ttf");
                                                                PhotoEditor editor = new PhotoEditor(editorState);
                                                                // The editor is created with selectable off and kept
                                                                // in photoEditor.
                                                                editor.selectable = false;
                                                                photoEditor = editor;
                                                                // The Thank you font is loaded once here and passed
                                                                // into ActivityCallback2 together with this
                                                                // activity.
                                                                Typeface thankYouTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Thank you.ttf");

                                                                h_2.observe(this.bitmapData, this, new ActivityCallback2(2, this, thankYouTypeface));

                                                                DispatchingCallback listener = new DispatchingCallback(this, 3);
                                                                LanguageDialog dialog = new LanguageDialog(listener);

                                                                // The language dialog, built around a
                                                                // DispatchingCallback, is handed with this activity
                                                                // to the fifth button's ViewListener.
                                                                binding.fifthButton.setOnClickListener(new ViewListener(2, dialog, this));
                                                                emojiSheet = new EmojiFragment(new ThankUCallback(this,1));
                                                                // Set only after the emoji sheet and every listener
                                                                // above exist.
                                                                readyState.setValue(Boolean.TRUE);

                                                                (new Handler(Looper.getMainLooper())).postDelayed(new b_2(this, 16), 1500L);

                                                                // Each picker gets its current starting index, which
                                                                // is -1 and 0 on first creation, plus its own
                                                                // ThankUCallback variant.
                                                                firstPicker = new ColorPickerDialog(this.selectedIndex,new ThankUCallback(this,2));
                                                                secondPicker = new ColorPickerDialog(this.secondIndex, new ThankUCallback(this,3));

                                                                // adWidth falls back to 0. The returned AdView goes
                                                                // into the ad frame and is kept for the lifecycle
                                                                // methods below.
                                                                this.adView = w6.q_2.K(this, preferences.getInt("adWidth", 0));
                                                                binding.frameLayout.addView(this.adView);

                                                                CallbackDispatcher callback = new CallbackDispatcher(this, 22);
                                                                // The returned AdLoader is stored in adLoader.
                                                                this.adLoader = w6.q_2.M(this, callback);

                                                                // Registered with this activity as lifecycle owner,
                                                                // so the back callback is removed when the activity
                                                                // is destroyed.
                                                                getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 15));
                                                                return;
                                                            }

                                                            Intrinsics.throwUninitializedPropertyAccessException("pref");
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
            }
        }

        // id still holds the first view that was absent, for example R.id.btnSave when every
        // earlier lookup succeeded, and getResourceName turns it into a readable package:id/name
        // string.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Analytics errors are caught and printed so that they never stop the banner from
        // resuming.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "ThankUActivity");
            bundle.putString("screen_name", "ThankU");
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("screen_view", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner resumes only when onCreate got far enough to create it.
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.resume();
        }

    }


    @Override
    public final void onPause() {
        super.onPause();
        // Pausing mirrors onResume and is skipped when no banner exists.
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }

    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy so that it is released while the activity
        // is still intact.
        BaseAdView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }


    static {
        // The only assignment of DEFAULT_INDEX.
        DEFAULT_INDEX = 0;
    }
}
