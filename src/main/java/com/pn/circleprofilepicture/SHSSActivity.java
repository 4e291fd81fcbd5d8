/*
 * Builds a photo editing screen around an image that must already exist in the app cache as
 * crop.png. onCreate checks every view in the inflated layout, decodes that file into bitmapData
 * and deletes it. It then wires buttons, a font size seek bar, two color dialogs and a language
 * dialog to callback objects that each receive this activity. Those callbacks and onClick share
 * the activity's public fields (gravity, font size, text strings, language arrays, photoEditor),
 * so they depend on onCreate having set them. A banner ad kept in adView is paused and resumed
 * with the activity, and each resume logs a screen_view event.
 */
package com.pn.circleprofilepicture;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import b6.h_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import app.dispatch.CallbackDispatcher;

import app.ui.binding.PreviewBinding;

import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;

import java.io.File;

import listeners.ViewListener;

import app.gradient.model.FontSizeConfig;
import app.gradient.model.ShapeType;

import app.callbacks.BaseOrientationActivity;
import app.callbacks.ColorPickerClickListener;
import app.callbacks.DispatchingCallback;
import app.callbacks.SaveDialogClickListener;
import app.callbacks.SeekBarListener;
import app.callbacks.ShssCallback;

import app.editor.ColorPickerDialog;
import app.editor.LanguageDialog;

import hud.ProgressOverlay;

import w6.q_2;

public final class SHSSActivity extends BaseOrientationActivity implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Holds the decoded crop bitmap; onCreate sets it once, before it is handed to h_2.observe
     * together with ShssCallback(this, 1).
     */
    public final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();

    public PreviewBinding binding;
    public ColorPickerDialog colorDialog;

    public ColorPickerDialog colorBgDialog;
    public FirebaseAnalytics firebaseAnalytics;
    public String imagePath;
    public PhotoEditor photoEditor;
    public int screenWidth;
    public float fontSize;
    public float defaultFontSize;
    /**
     * Starts at 17, the first state of the alignment cycle in onClick, and is passed to
     * setTextGravity on every alignment tap.
     */
    public int textGravity = 17;
    public int imageHeight;
    public int imageWidth;
    public String stayHomeText;
    public String staySafeText;
    /**
     * Empty until onCreate loads language_sh and language_ss, so any reader running earlier sees
     * zero entries rather than null.
     */
    public String[] shLanguages = new String[0];
    public String[] ssLanguages = new String[0];
    /**
     * onCreate sets its language to English before languageData is first set to true.
     */
    public final FontSizeConfig languageState = new FontSizeConfig();

    public final MutableLiveData<Boolean> languageData = new MutableLiveData<>();
    public boolean isInitialized;
    public AdView adView;
    public NativeAd mediaHelper;
    public AdLoader adLoader;
    public ShapeType shapeType;

    /**
     * Still -1 when onCreate passes it to the first ColorPickerDialog.
     */
    public int pendingRotation = -1;
    /**
     * Still 0 when onCreate passes it to the second ColorPickerDialog.
     */
    public int adIndex;
    public SharedPreferences preferences;
    public boolean isEdited;

    @Override
    public void onClick(View view) {
        // A null view is ignored, and an ID matching none of the three branches has no effect.
        if (view != null) {
            int id = view.getId();
            if (id == R.id.btnCancel) {
                // Cancel goes through the back dispatcher rather than finish(), so the back
                // callback registered at the end of onCreate gets to handle it.
                getOnBackPressedDispatcher().onBackPressed();
            } else if (id == R.id.btnSave) {
                // Each label uses integer division on both sides; for a 1200 x 800 image the
                // choices read 300 x 200, 400 x 266, 600 x 400 and 1200 x 800, with Cancel as the
                // fifth item.
                String[] items = new String[]{
                        "Small " + imageWidth / 4 + " x " + imageHeight / 4,
                        "Medium " + imageWidth / 3 + " x " + imageHeight / 3,
                        "Large " + imageWidth / 2 + " x " + imageHeight / 2,
                        "Max Original " + imageWidth + " x " + imageHeight,
                        "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Select size option to save image");
                // The listener is given the full width and height, not the label strings.
                SaveDialogClickListener listener = new SaveDialogClickListener(imageWidth, imageHeight, this, 0);
                builder.setItems(items, listener);
                builder.create().show();
            } else if (id == R.id.btnTextAlign) {
                // Cycles center (17) -> end (8388613) -> start (8388611) -> center
                switch (textGravity) {
                    case 17:
                        textGravity = 8388613;
                        binding.sixthButton.setImageResource(R.drawable.ic_text_align_right);
                        break;
                    case 8388613:
                        textGravity = 8388611;
                        binding.sixthButton.setImageResource(R.drawable.ic_text_align_left);
                        break;
                    case 8388611:
                        textGravity = 17;
                        binding.sixthButton.setImageResource(R.drawable.ic_text_align_center);
                        break;
                }
                // Runs even when textGravity held none of the three cycled values, in which case
                // that unchanged value is applied again.
                photoEditor.setTextGravity(textGravity);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Local alias of bitmapData, used both for setValue below and for the later observer
        // registration.
        MutableLiveData<Bitmap> imageObserver = bitmapData;
        super.onCreate(bundle);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        View contentView = getLayoutInflater().inflate(R.layout.activity_shss, null, false);
        // missingId is updated before each lookup, so when a lookup yields null the nested ifs
        // fall through to the throw at the end, which names exactly that ID.
        int missingId = R.id.adMobLayout;
        FrameLayout frameLayout = (FrameLayout) q_2.t(contentView, R.id.adMobLayout);
        if (frameLayout != null) {
            missingId = R.id.btnBgColor;
            ImageButton imageBgColor = (ImageButton) q_2.t(contentView, R.id.btnBgColor);
            if (imageBgColor != null) {
                missingId = R.id.btnCancel;
                ImageButton imageButton = (ImageButton) q_2.t(contentView, R.id.btnCancel);
                if (imageButton != null) {
                    missingId = R.id.btnColor;
                    ImageButton imageBtn = (ImageButton) q_2.t(contentView, R.id.btnColor);
                    if (imageBtn != null) {
                        missingId = R.id.btnLanguage;
                        ImageButton textImage = (ImageButton) q_2.t(contentView, R.id.btnLanguage);
                        if (textImage != null) {
                            missingId = R.id.btnSave;
                            ImageButton imageSave = (ImageButton) q_2.t(contentView, R.id.btnSave);
                            if (imageSave != null) {
                                missingId = R.id.btnTextAlign;
                                ImageButton buttonAlign = (ImageButton) q_2.t(contentView, R.id.btnTextAlign);
                                if (buttonAlign != null) {
                                    missingId = R.id.customToolbar;
                                    RelativeLayout containerLayout = (RelativeLayout) q_2.t(contentView, R.id.customToolbar);
                                    if (containerLayout != null) {
                                        missingId = R.id.hudInProgress;
                                        View progressView = q_2.t(contentView, R.id.hudInProgress);
                                        if (progressView != null) {
                                            ProgressOverlay toolbar = ProgressOverlay.bind(progressView);
                                            missingId = R.id.imgPreview;
                                            PhotoEditorView optionContainer = (PhotoEditorView) q_2.t(contentView, R.id.imgPreview);
                                            if (optionContainer != null) {
                                                missingId = R.id.rlContainer;
                                                RelativeLayout layoutContainer = (RelativeLayout) q_2.t(contentView, R.id.rlContainer);
                                                if (layoutContainer != null) {
                                                    missingId = R.id.sbFontSize;
                                                    SeekBar sizeSeekBar = (SeekBar) q_2.t(contentView, R.id.sbFontSize);
                                                    if (sizeSeekBar != null) {
                                                        missingId = R.id.txtFontSize;
                                                        TextView sizeText = (TextView) q_2.t(contentView, R.id.txtFontSize);
                                                        if (sizeText != null) {
                                                            // The inflated root is cast to RelativeLayout and
                                                            // serves as both the binding root and the content
                                                            // view.
                                                            RelativeLayout rootLayout = (RelativeLayout) contentView;
                                                            binding = new PreviewBinding(rootLayout, frameLayout, imageBgColor, imageButton, imageBtn, textImage, imageSave, buttonAlign, toolbar, optionContainer, sizeSeekBar, sizeText, 0);
                                                            setContentView(rootLayout);

                                                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
                                                            preferences = sharedPref;
                                                            try {
                                                                // An unset preference gives CIRCLE; a stored name
                                                                // that is not a ShapeType constant makes valueOf
                                                                // throw IllegalArgumentException, which lands in the
                                                                // outer catch just like a missing file.
                                                                String shapeName = sharedPref.getString("shape_type", "CIRCLE");
                                                                shapeType = ShapeType.valueOf(shapeName);
                                                                File cacheDir = getCacheDir();
                                                                File mFileTemp = new File(cacheDir, "crop.png");
                                                                String path = mFileTemp.getAbsolutePath();
                                                                // A missing file is raised as an exception so it
                                                                // takes the same error path as a bad shape name,
                                                                // before imagePath is assigned.
                                                                if (!mFileTemp.exists()) {
                                                                    throw new Exception("File not exist on path, " + path);
                                                                }
                                                                imagePath = path;
                                                                // BitmapFactory.decodeFile returns null for data it
                                                                // cannot decode, and that null is stored as is.
                                                                imageObserver.setValue(BitmapFactory.decodeFile(path));
                                                                try {
                                                                    // The file is deleted right after decoding, so
                                                                    // opening this screen again needs a new crop.png; a
                                                                    // failed delete only logs false, and a thrown error
                                                                    // is printed without stopping setup.
                                                                    Log.d("SHSSActivity", "File delete " + mFileTemp.delete());
                                                                } catch (Exception ex2) {
                                                                    ex2.printStackTrace();
                                                                }
                                                            } catch (Exception ex1) {
                                                                // imagePath is null here when the shape lookup or
                                                                // the file check failed; returning skips every later
                                                                // step, leaving adView null, which is why onPause
                                                                // and onResume check it.
                                                                h_2.X(this, ex1, imagePath);
                                                                return;
                                                            }
                                                            binding.secondButton.setOnClickListener(this);
                                                            binding.fifthButton.setOnClickListener(this);
                                                            // Defaults to 0 when the preference was never
                                                            // stored.
                                                            screenWidth = preferences.getInt("screen_width", 0);
                                                            // getDimension gives pixels; both the working and
                                                            // the default size start from it, and the label set
                                                            // below shows the working size cast to int, so 42.7
                                                            // shows as 42.
                                                            float dimension = getResources().getDimension(R.dimen.shss_text_size);
                                                            this.defaultFontSize = dimension;
                                                            this.fontSize = dimension;
                                                            this.stayHomeText = getString(R.string.stay_home);
                                                            this.staySafeText = getString(R.string.stay_safe);
                                                            String[] string = getResources().getStringArray(R.array.language_sh);
                                                            this.shLanguages = string;
                                                            string = getResources().getStringArray(R.array.language_ss);
                                                            this.ssLanguages = string;
                                                            this.languageState.language = "English";
                                                            // This registration comes before languageData is set
                                                            // to true further down.
                                                            h_2.observe(languageData, this, new ShssCallback(this, 0));
                                                            binding.sixthButton.setOnClickListener(this);
                                                            binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
                                                            String fontSizeText = getString(R.string.int_val, (int) this.fontSize);
                                                            binding.titleText.setText(fontSizeText);
                                                            PhotoEditorView editorView = binding.editorView;
                                                            // The view state is enabled before PhotoEditor is
                                                            // built from it, and selection on the editor is
                                                            // turned off right after.
                                                            EditorViewState editorViewState = new EditorViewState(this, editorView);
                                                            editorViewState.enabled = true;
                                                            photoEditor = new PhotoEditor(editorViewState);
                                                            photoEditor.selectable = false;
                                                            binding.thirdButton.setOnClickListener(new ColorPickerClickListener(this, 0));
                                                            binding.firstButton.setOnClickListener(new ColorPickerClickListener(this, 1));
                                                            // The bitmap was already set at the top of onCreate,
                                                            // so this is registered against data that holds a
                                                            // value.
                                                            h_2.observe(imageObserver, this, new ShssCallback(this, 1));
                                                            DispatchingCallback callYt = new DispatchingCallback(this, 2);
                                                            LanguageDialog dialogHelper = new LanguageDialog(callYt);
                                                            binding.fourthButton.setOnClickListener(new ViewListener(1, dialogHelper, this));
                                                            languageData.setValue(Boolean.TRUE);

                                                            // Posted to the main looper to run 1500 ms later,
                                                            // after onCreate has returned, and it keeps a
                                                            // reference to this activity until then.
                                                            new Handler(Looper.getMainLooper()).postDelayed(new b_2(this, 15), 1500L);

                                                            // Each dialog gets its own ShssCallback, and their
                                                            // starting values come from pendingRotation (-1) and
                                                            // adIndex (0) as they stand at this point.
                                                            colorDialog = new ColorPickerDialog(pendingRotation, new ShssCallback(this, 2));
                                                            colorBgDialog = new ColorPickerDialog(adIndex, new ShssCallback(this, 3));
                                                            // The stored adWidth, 0 if never saved, is passed
                                                            // in; the returned AdView is kept so onPause and
                                                            // onResume can pause and resume it.
                                                            AdView adManageRate = q_2.K(this, preferences.getInt("adWidth", 0));
                                                            this.adView = adManageRate;
                                                            binding.frameLayout.addView(adManageRate);

                                                            this.adLoader = q_2.M(this, new CallbackDispatcher(this, 20));
                                                            // Registered with this activity as lifecycle owner,
                                                            // so the dispatcher removes it once the activity is
                                                            // destroyed.
                                                            getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 11));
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
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into its
        // full resource name for the message.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // adView stays null when onCreate returned early on a load failure.
        if (adView != null) {
            this.adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Analytics errors are printed and swallowed so they cannot stop the resume, and the ad
        // resumes afterwards either way.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "SHSSActivity");
            bundle.putString("screen_name", "SHSSActivity");
            FirebaseAnalytics firebaseInstance = this.firebaseAnalytics;
            if (firebaseInstance != null) {
                firebaseInstance.logEvent("screen_view", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adView != null) {
            this.adView.resume();
        }
    }
}
