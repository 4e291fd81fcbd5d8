/*
 * Runs a photo editor that places text and emoji over one of a set of downloadable background
 * images and saves the result. onCreate inflates the layout and checks each required child view.
 * It then sets this activity as the click listener for the binding's buttons and builds the
 * PhotoEditor with this activity as its DragCallback. Finally it either lists an existing
 * background folder or hides the menu and shows the download option. onClick sends each button to
 * background cycling, adding or styling text, emoji, download or save; the download and save paths
 * put TRUE into loadingState before they start. The banner ad follows the activity lifecycle
 * through onResume, onPause and onDestroy.
 */
package com.pn.circleprofilepicture;

import app.dispatch.DialogFactory;

import com.google.android.gms.ads.nativead.NativeAd;

import hud.ProgressOverlay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.a0_2;

import permissions.PermissionHelper;

import app.callbacks.ActivityCallback;
import app.callbacks.BaseOrientationActivity;
import app.callbacks.DispatchingCallback;
import app.callbacks.RD26JanCallback;
import app.callbacks.TextInputCallback;
import app.callbacks.TextInputCallback2;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import app.editor.AddTextDialog;
import app.editor.ColorPickerDialog;
import app.editor.EmojiFragment;

import downloads.BackgroundDownloader;

import prefs.PrefsNameProvider;

import app.ui.binding.OverlayFragmentBinding;

import helpers.ViewHelper;

import util.BitmapUtils;

import java.io.File;

import common.Checks;

import photo.filter.DragCallback;
import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

/**
 * Implementing View.OnClickListener lets one onClick serve every button registered in onCreate.
 * Implementing DragCallback lets the PhotoEditor built in onCreate report back here; of those
 * callbacks only onViewUpdated does any work.
 */
public final class RD26JanActivity extends BaseOrientationActivity implements View.OnClickListener, DragCallback {

    public static final int zero = 0;
    /**
     * Holds the busy state: onCreate observes it with ActivityCallback(this, 0), and the download
     * and save paths write TRUE or FALSE into it through i.
     */
    public final a0_2 loadingState;

    /**
     * Assigned once in onCreate, and only after every required child view has been found. Every
     * other method reads it, so none of them may run before onCreate has finished.
     */
    public OverlayFragmentBinding binding;

    /**
     * Opened in onCreate from the name PrefsNameProvider gives; the adWidth value read from it
     * sizes the banner.
     */
    public SharedPreferences prefs;
    public PhotoEditor photoEditor;
    /**
     * Read from the text_padding dimension in onCreate, already converted to pixels for the screen
     * density.
     */
    public int textPadding;
    /**
     * Starting color handed to the ColorPickerDialog built in onCreate.
     */
    public int selectedColor;
    /**
     * Text gravity passed to PhotoEditor.setTextGravity; the btnTextAlign branch of onClick cycles
     * it through three values.
     */
    public int textAlignment;
    /**
     * The 26_jan_bg folder under .effects in the app's external files directory; onCreate sets it
     * before checking whether the folder exists.
     */
    public File backgroundFile;
    /**
     * Starts as an empty array, so showNextBackground does nothing until loadBackgroundFiles fills
     * it.
     */
    public File[] backgroundFiles;
    /**
     * Index into backgroundFiles of the image on screen; -1 means none has been shown yet.
     */
    public int backgroundIndex;
    public EmojiFragment emojiPicker;
    public ColorPickerDialog colorPicker;
    public AdView adView;
    public NativeAd nativeAd;
    public AdLoader interstitialAd;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher imagePickerLauncher;
    public FirebaseAnalytics firebaseAnalytics;

    public RD26JanActivity() {
        super();
        // Starting at -1 lets the pre-increment in showNextBackground land on 0 for the first
        // image.
        this.backgroundIndex = -1;
        this.backgroundFiles = new File[0];
        // 8388611 is Gravity.START, where the alignment cycle in onClick begins.
        this.textAlignment = 8388611;
        this.selectedColor = -1;
        this.loadingState = new a0_2();
        // Launchers are registered during construction because the Activity Result API needs
        // registration before the activity reaches STARTED. RD26JanCallback with code 1 gets the
        // result of the storage permission request that saveImage launches.
        ActivityResultLauncher permissionRequest = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new RD26JanCallback(this, 1));
        Checks.checkNotNullExpressionValue(permissionRequest, "registerForActivityResul…)\n            }\n        }");
        this.permissionLauncher = permissionRequest;
        // RD26JanCallback with code 2 gets the result of the ImagePickerActivity launched by
        // btnAddImg.
        ActivityResultLauncher imagePicker = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RD26JanCallback(this, 2));
        Checks.checkNotNullExpressionValue(imagePicker, "registerForActivityResul…}\n            }\n        }");
        this.imagePickerLauncher = imagePicker;
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onDragStart() {

    }

    @Override
    public final void onDragCancel() {

    }

    /**
     * Reached through the DragCallback set on the PhotoEditor in onCreate, with the edited view,
     * its text and its color. The text editor opens with that text and color already filled in.
     * Its listener keeps a reference to the same view, so the edited result can be matched to that
     * view.
     */
    @Override
    public final void onViewUpdated(View view, String text, int colorCode) {
        Checks.checkNotNull(text);
        DialogFactory.showTextEditor(this, text, colorCode).dialogListener = new TextInputCallback2(this, view, 2);
    }

    @Override
    public final void onViewRemoved() {
    }


    /**
     * Makes the view bound as previewImage visible, then fills backgroundFiles from the folder and
     * shows the first image. onCreate calls it when the folder already exists. File.listFiles
     * promises no order, so the images cycle in whatever order the file system returns.
     */
    public final void loadBackgroundFiles() {
        ImageButton saveButton = (ImageButton) this.binding.previewImage;
        Checks.checkNotNullExpressionValue(saveButton, "binding.btnSave");
        BitmapUtils.setVisible(saveButton, true);
        if (this.backgroundFile != null) {
            // listFiles returns null when the path is not a directory or cannot be read, so the
            // result is checked before it replaces the array.
            File[] files = this.backgroundFile.listFiles();
            Checks.checkNotNull(files);
            this.backgroundFiles = files;
            // Because backgroundIndex starts at -1, this first call shows files[0].
            this.showNextBackground();
        }

    }

    /**
     * Moves backgroundIndex forward by one and wraps it to 0, then decodes that file into the
     * source ImageView of the editor view. Example with three files: the index goes from -1 to 0,
     * then to 1, then to 2; the next step gives 3, which equals the length and is reset to 0. With
     * an empty array nothing changes and the current image stays.
     */
    public final void showNextBackground() {
        File[] files = this.backgroundFiles;
        boolean empty = false;
        if (files.length == 0) {
            empty = true;
        }

        if (!empty) {
            // Cycle through the downloaded backgrounds, wrapping around at the end
            if (++this.backgroundIndex == files.length) {
                this.backgroundIndex = 0;
            }

            // BitmapFactory.decodeFile returns null for a file it cannot decode, and
            // setImageBitmap(null) then clears the source image.
            Bitmap bitmap = BitmapFactory.decodeFile(files[this.backgroundIndex].getAbsolutePath());
            ((PhotoEditorView) binding.editorView).getSource().setImageBitmap(bitmap);
        }
    }

    /**
     * Tells the buttons apart by view id, since this one listener serves all of them. Ids not
     * listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        Checks.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.btnCancel) {
            // Going through the dispatcher means Cancel reaches the back callback registered at
            // the end of onCreate, the same way the system back button does.
            this.getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.btnAddImg) {
            Intent intent = new Intent(this, ImagePickerActivity.class);
            // The chosen image comes back through imagePickerLauncher to RD26JanCallback(this, 2).
            this.imagePickerLauncher.launch(intent);
        } else if (id == R.id.btnSave) {
            this.saveImage();
        } else if (id == R.id.btnDownload) {
            // These two binding views are disabled and loadingState is set to TRUE before the
            // download starts, so they cannot be used while it runs. DispatchingCallback(this, 1)
            // receives the outcome.
            this.binding.flipVerticalButton.setEnabled(false);
            this.binding.saveButton.setEnabled(false);
            this.loadingState.i(Boolean.TRUE);

            // The name 26_jan_bg matches the folder that onCreate looks for under .effects.
            BackgroundDownloader.download(this, "26_jan_bg", new DispatchingCallback(this, 1));
        } else if (id == R.id.btnBackground) {
            // Gives the next background in the same wrapping order that loadBackgroundFiles
            // started.
            this.showNextBackground();
        } else if (id == R.id.btnText) {
            AddTextDialog addTextDialog = DialogFactory.showTextInput(this);
            // The text the user enters goes to TextInputCallback(this, 2).
            addTextDialog.dialogListener = new TextInputCallback(this, 2);
        } else if (id == R.id.btnColor) {
            DialogFragment colorDialog = this.colorPicker;
            if (colorDialog != null) {
                // colorPicker is built in onCreate with selectedColor and shown here under the tag
                // "color".
                colorDialog.show(this.getSupportFragmentManager(), "color");
            } else {
                Checks.throwUninitializedPropertyAccessException("colorDialog");
            }
        } else if (id == R.id.btnTextAlign) {
            PhotoEditor editor;
            // Example trace: from 8388611 (START) a click sets 17 (CENTER) and the center icon;
            // the next click sets 8388613 (END) and the right icon; the next returns to 8388611.
            // Any other value is left as it is but is still passed to setTextGravity.
            int alignment = this.textAlignment;
            // Rotate through start -> center -> end -> start
            if (alignment != 17) {
                if (alignment != 8388611) {
                    if (alignment == 8388613) {
                        this.textAlignment = 8388611;
                        ((ImageButton) this.binding.recyclerView).setImageResource(R.drawable.ic_text_align_left);
                    }
                } else {
                    this.textAlignment = 17;
                    ((ImageButton) this.binding.recyclerView).setImageResource(R.drawable.ic_text_align_center);
                }
            } else {
                this.textAlignment = 8388613;
                ((ImageButton) this.binding.recyclerView).setImageResource(R.drawable.ic_text_align_right);
            }
            // photoEditor is set in onCreate, so the null check only matters if a click arrives
            // before then.
            editor = this.photoEditor;
            if (editor != null) {
                editor.setTextGravity(this.textAlignment);
            }
        } else if (id == R.id.btnEmoji) {
            DialogFragment emojiDialog = this.emojiPicker;
            if (emojiDialog != null) {
                // The emoji picker is shown under a tag taken from the emoji string resource; its
                // selections go to ActivityCallback(this, 1).
                emojiDialog.show(this.getSupportFragmentManager(), this.getString(R.string.emoji));
            }
        }

    }

    /**
     * Builds the whole screen in a fixed order: prefs, the view lookups and binding, listeners,
     * editor, background check, color picker, then ads and the back callback. Everything the click
     * handlers use is created here.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.getSharedPreferences(PrefsNameProvider.getPrefsName(this), 0);
        Checks.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(this)");
        this.prefs = sharedPreferences;
        // Inflated without a parent; it becomes the content view only after every child lookup has
        // succeeded.
        View view = this.getLayoutInflater().inflate(R.layout.activity_rd26jan, null, false);
        // missingId always holds the id about to be looked up. When a lookup returns null, control
        // falls out of the nested ifs to the throw at the end, which names that id. Example: if
        // btnColor is absent from the layout, missingId is R.id.btnColor at that moment.
        int missingId = R.id.btnAddImg;
        ImageButton btnAddImg = (ImageButton) ViewHelper.findChildView(view, R.id.btnAddImg);
        if (btnAddImg != null) {
            missingId = R.id.btnBackground;
            ImageButton btnBackground = (ImageButton) ViewHelper.findChildView(view, R.id.btnBackground);
            if (btnBackground != null) {
                missingId = R.id.btnCancel;
                ImageButton btnCancel = (ImageButton) ViewHelper.findChildView(view, R.id.btnCancel);
                if (btnCancel != null) {
                    missingId = R.id.btnColor;
                    ImageButton btnColor = (ImageButton) ViewHelper.findChildView(view, R.id.btnColor);
                    if (btnColor != null) {
                        missingId = R.id.btnDownload;
                        Button btnDownload = (Button) ViewHelper.findChildView(view, R.id.btnDownload);
                        if (btnDownload != null) {
                            missingId = R.id.btnEmoji;
                            ImageButton btnEmoji = (ImageButton) ViewHelper.findChildView(view, R.id.btnEmoji);
                            if (btnEmoji != null) {
                                missingId = R.id.btnSave;
                                ImageButton btnSave = (ImageButton) ViewHelper.findChildView(view, R.id.btnSave);
                                if (btnSave != null) {
                                    missingId = R.id.btnText;
                                    ImageButton btnText = (ImageButton) ViewHelper.findChildView(view, R.id.btnText);
                                    if (btnText != null) {
                                        missingId = R.id.btnTextAlign;
                                        ImageButton btnTextAlign = (ImageButton) ViewHelper.findChildView(view, R.id.btnTextAlign);
                                        if (btnTextAlign != null) {
                                            missingId = R.id.customToolbar;
                                            RelativeLayout customToolbar = (RelativeLayout) ViewHelper.findChildView(view, R.id.customToolbar);
                                            if (customToolbar != null) {
                                                missingId = R.id.downloadOpt;
                                                LinearLayout downloadOpt = (LinearLayout) ViewHelper.findChildView(view, R.id.downloadOpt);
                                                if (downloadOpt != null) {
                                                    missingId = R.id.flAdContainer;
                                                    FrameLayout adContainer = (FrameLayout) ViewHelper.findChildView(view, R.id.flAdContainer);
                                                    if (adContainer != null) {
                                                        missingId = R.id.hudInProgress;
                                                        View hudView = ViewHelper.findChildView(view, R.id.hudInProgress);
                                                        if (hudView != null) {
                                                            // The progress view found as hudInProgress is
                                                            // wrapped by ProgressOverlay.bind before it goes
                                                            // into the binding.
                                                            ProgressOverlay hud = ProgressOverlay.bind(hudView);
                                                            missingId = R.id.mPhotoEditorView;
                                                            PhotoEditorView editorView = (PhotoEditorView) ViewHelper.findChildView(view, R.id.mPhotoEditorView);
                                                            if (editorView != null) {
                                                                missingId = R.id.menu;
                                                                LinearLayout menu = (LinearLayout) ViewHelper.findChildView(view, R.id.menu);
                                                                if (menu != null) {
                                                                    // The root and the found views are passed in lookup
                                                                    // order; the root is the same RelativeLayout that is
                                                                    // set as content on the next line.
                                                                    this.binding = new OverlayFragmentBinding((RelativeLayout) view, btnAddImg, btnBackground, btnCancel, btnColor, btnDownload, btnEmoji, btnSave, btnText, btnTextAlign, downloadOpt, adContainer, hud, editorView, menu, 1);
                                                                    this.setContentView((RelativeLayout) view);
                                                                    SharedPreferences preferences = this.prefs;
                                                                    if (preferences == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("pref");
                                                                    }
                                                                    preferences.getInt("screen_width", 0);
                                                                    preferences.getInt("screen_height", 0);
                                                                    this.textPadding = (int) this.getResources().getDimension(R.dimen.text_padding);
                                                                    // Observation is registered before any click handler
                                                                    // exists, so every value later written into
                                                                    // loadingState reaches ActivityCallback(this, 0).
                                                                    BitmapUtils.observe(this.loadingState, this, new ActivityCallback(this, 0));
                                                                    OverlayFragmentBinding viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    // Each of these binding views gets this activity as
                                                                    // its listener, so a new button needs both a
                                                                    // listener line here and a branch in onClick.
                                                                    viewBinding.flipVerticalButton.setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    ((ImageButton) viewBinding.previewImage).setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    ((Button) viewBinding.saveButton).setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    viewBinding.cancelButton.setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    viewBinding.flipHorizontalButton.setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    ((ImageButton) viewBinding.styleButton).setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    viewBinding.rotateRightButton.setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    ((ImageButton) viewBinding.recyclerView).setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    viewBinding.rotateLeftButton.setOnClickListener(this);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    ((PhotoEditorView) viewBinding.editorView).getSource().setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                                    viewBinding = this.binding;
                                                                    if (viewBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    PhotoEditorView photoEditorView = (PhotoEditorView) viewBinding.editorView;
                                                                    EditorViewState editorState = new EditorViewState(this, photoEditorView);
                                                                    // Typeface.createFromAsset throws if
                                                                    // emojione-android.ttf is missing from assets, which
                                                                    // would abort onCreate.
                                                                    Typeface emojiTypeface = Typeface.createFromAsset(this.getAssets(), "emojione-android.ttf");
                                                                    editorState.typeface = emojiTypeface;
                                                                    editorState.enabled = true;
                                                                    // The state object is filled in before the
                                                                    // PhotoEditor is built from it.
                                                                    this.photoEditor = new PhotoEditor(editorState);
                                                                    PhotoEditor editor = this.photoEditor;
                                                                    editor.selectable = false;
                                                                    // Setting the callback to this sends DragCallback
                                                                    // events, such as onViewUpdated, to this activity.
                                                                    editor.callback = this;
                                                                    this.emojiPicker = new EmojiFragment(new ActivityCallback(this, 1));
                                                                    File externalFilesDir = this.getExternalFilesDir(null);
                                                                    // The .effects folder is created if it is absent,
                                                                    // and downloaded backgrounds are kept in it.
                                                                    File effectsDir = new File(externalFilesDir, ".effects");
                                                                    if (!effectsDir.exists()) {
                                                                        effectsDir.mkdir();
                                                                    }

                                                                    this.backgroundFile = new File(effectsDir, "26_jan_bg");
                                                                    Boolean backgroundExists = this.backgroundFile.exists();
                                                                    Checks.checkNotNull(backgroundExists);
                                                                    // If the folder exists, its images are listed and
                                                                    // the first one is shown at once.
                                                                    if (backgroundExists) {
                                                                        this.loadBackgroundFiles();
                                                                    } else {
                                                                        // Backgrounds not downloaded yet: hide the menu and offer the download
                                                                        viewBinding = this.binding;
                                                                        if (viewBinding == null) {
                                                                            Checks.throwUninitializedPropertyAccessException("binding");
                                                                        }

                                                                        // spinnerLayout is hidden and rotateTool is shown,
                                                                        // so the download option replaces the menu until
                                                                        // backgrounds are present.
                                                                        LinearLayout optionLayout = (LinearLayout) viewBinding.spinnerLayout;
                                                                        Checks.checkNotNullExpressionValue(optionLayout, "binding.menu");
                                                                        BitmapUtils.setVisible(optionLayout, false);
                                                                        optionLayout = this.binding.rotateTool;
                                                                        Checks.checkNotNullExpressionValue(optionLayout, "binding.downloadOpt");
                                                                        BitmapUtils.setVisible(optionLayout, true);
                                                                    }

                                                                    int color = this.selectedColor;
                                                                    // Colors picked in the dialog go to
                                                                    // ActivityCallback(this, 2).
                                                                    this.colorPicker = new ColorPickerDialog(color, new ActivityCallback(this, 2));
                                                                    preferences = this.prefs;
                                                                    if (preferences == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("pref");
                                                                    }

                                                                    // The banner width comes from the adWidth
                                                                    // preference, defaulting to 0; the banner is then
                                                                    // added to styleContainer.
                                                                    AdView bannerView = ViewHelper.createBannerView(this, preferences.getInt("adWidth", 0));
                                                                    this.adView = bannerView;
                                                                    OverlayFragmentBinding containerBinding = this.binding;
                                                                    if (containerBinding == null) {
                                                                        Checks.throwUninitializedPropertyAccessException("binding");
                                                                    }

                                                                    containerBinding.styleContainer.addView(bannerView);
                                                                    // RD26JanCallback with code 0 is handed to the
                                                                    // interstitial loader.
                                                                    this.interstitialAd = ViewHelper.createInterstitialAd(this, new RD26JanCallback(this, 0));
                                                                    // Registered with this activity as lifecycle owner,
                                                                    // so the callback is active only while the activity
                                                                    // is started and is removed when it is destroyed.
                                                                    this.getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.g0_2(this, 10));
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
            }
        }

        // Reached only when one of the lookups above returned null; getResourceName turns
        // missingId into a readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    /**
     * Sets loadingState to TRUE and builds save options with clearViewsEnabled and
     * transparencyEnabled. It then stops to ask for storage permission where that is required, or
     * else asks the PhotoEditor to save, with TextInputCallback(this, 6) receiving the result. On
     * the save path loadingState stays TRUE when this method returns; in this method it goes back
     * to FALSE only on the permission return and in the catch below.
     */
    public final void saveImage() {
        this.loadingState.i(Boolean.TRUE);

        try {
            PhotoEditorOptions options = new PhotoEditorOptions();
            options.clearViewsEnabled = true;
            options.transparencyEnabled = true;
            // The options are copied into a new instance. Only clearViewsEnabled and
            // transparencyEnabled are set.
            options = new PhotoEditorOptions(options);
            // Legacy storage permission is only needed up to Android 9
            if (PermissionHelper.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1 && Build.VERSION.SDK_INT <= 28) {
                // loadingState goes back to FALSE before the request because no save takes place
                // on this path; the permission result goes to RD26JanCallback(this, 1).
                this.loadingState.i(Boolean.FALSE);
                this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }

            PhotoEditor editor = this.photoEditor;
            Checks.checkNotNull(editor);
            editor.save(options, null, new TextInputCallback(this, 6));
        } catch (Exception e) {
            e.printStackTrace();
            this.loadingState.i(Boolean.FALSE);
            Checks.showToast(this, this.getString(R.string.something_happen_wrong));
        }

    }

    /**
     * Logs a screen_view analytics event on every resume, not only the first, then resumes the
     * banner. The try block keeps an analytics failure from stopping the resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            Bundle params = new Bundle();
            params.putString("screen_class", "RD26JanActivity");
            params.putString("screen_name", "26JanRD");
            if (firebaseAnalytics != null)
                firebaseAnalytics.logEvent("screen_view", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // adView is null if onCreate never reached the banner step; AdView.resume restarts the ad
        // work that onPause paused.
        if (this.adView != null) {
            AdView banner = this.adView;
            Checks.checkNotNull(banner);
            banner.resume();
        }

    }

    /**
     * Pauses the banner before the superclass call, so ad work stops while the activity is not in
     * the foreground.
     */
    @Override
    public final void onPause() {
        if (this.adView != null) {
            AdView banner = this.adView;
            Checks.checkNotNull(banner);
            banner.pause();
        }

        super.onPause();
    }

    /**
     * Destroys the banner before the superclass call so the AdView frees its resources; the null
     * check covers an onCreate that never created it.
     */
    @Override
    public final void onDestroy() {
        if (this.adView != null) {
            AdView banner = this.adView;
            Checks.checkNotNull(banner);
            banner.destroy();
        }

        super.onDestroy();
    }


}
