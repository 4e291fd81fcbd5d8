/*
 * Lets the user place text and emoji over a cycling set of downloaded background images and save
 * the result. onCreate inflates the layout, checks that each required view exists, routes every
 * button to onClick and builds a PhotoEditor over the PhotoEditorView. Backgrounds live in a
 * "kite_bg" folder under the app's external files directory: when it exists its files are listed
 * and shown one at a time, and otherwise a download through BackgroundLoader is offered. The
 * LiveData ld turns TRUE when a download or save starts and FALSE when a save stops early, and an
 * observer registered in onCreate receives each value. Saving runs through saveImage, which either
 * saves at once or first requests the storage write permission through a launcher registered in
 * the constructor, while a banner ad follows the activity's pause, resume and destroy.
 */
package com.pn.circleprofilepicture;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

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
import androidx.fragment.app.g0_2;
import androidx.lifecycle.MutableLiveData;

import backgrounds.BackgroundLoader;

import app.callbacks.BaseOrientationActivity;
import app.callbacks.DispatchingCallback;
import app.callbacks.ActivityCallback3;
import app.callbacks.KiteResultCallback;
import app.callbacks.TextInputCallback;
import app.callbacks.TextInputCallback2;

import app.ui.binding.OverlayFragmentBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import common.UiUtils;

import app.dispatch.DialogFactory;

import app.editor.ColorPickerDialog;
import app.editor.EmojiFragment;

import photo.filter.DragCallback;
import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

import extensions.Extensions;

import helpers.ViewHelpers;

import java.io.File;

import logging.ParcelReader;

import prefs.PrefsNameProvider;

import hud.ProgressOverlay;

/**
 * Acts as the PhotoEditor's DragCallback, so editor events come back here and an updated view
 * reopens the text editor through onViewUpdated.
 */
public final class KiteActivity extends BaseOrientationActivity implements View.OnClickListener, DragCallback {
    public static final int DEFAULT_INT = 0;

    /**
     * Built in onCreate by ViewHelpers.createAdGate with the KiteResultCallback created with 0.
     */
    public AdLoader adLoader;

    public AdView adView;
    public FirebaseAnalytics analytics;

    public OverlayFragmentBinding binding;
    /**
     * Points at .effects/kite_bg, set once in onCreate; whether it exists decides which layout is
     * shown at start.
     */
    public File backgroundFile;
    /**
     * Starts empty so showNextBackground returns early until showSavedBackground fills it from the
     * folder.
     */
    public File[] backgroundFiles = new File[0];
    public final ActivityResultLauncher<Intent> cameraResultLauncher;
    public ColorPickerDialog colorDialog;
    /**
     * Index of the background shown now; -1 means none yet, so the first advance lands on 0.
     */
    public int currentIndex = -1;
    public EmojiFragment emojiDialog;
    public NativeAd extraHelper;

    /**
     * Its observer is ActivityCallback3 created with 0, registered in onCreate against this
     * activity's lifecycle.
     */
    public final MutableLiveData<Boolean> ld = new MutableLiveData<>();
    /**
     * Used only by saveImage; the grant result goes to the KiteResultCallback created with 1.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public PhotoEditor photoEditor;
    public SharedPreferences preferences;
    /**
     * Read from the "screen_width" and "screen_height" preferences, so both stay 0 when those keys
     * were never written.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Initial color handed to ColorPickerDialog; -1 as an ARGB int is opaque white.
     */
    public int selectedColor = -1;
    /**
     * Gravity.START, the first state of the align cycle in onClick.
     */
    public int textAlign = 8388611;
    public int textPadding;

    /**
     * The drag start, end, cancel and view removal hooks are empty, so those editor events cause
     * nothing here.
     */
    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onDragCancel() {
    }

    @Override
    public final void onViewRemoved() {
    }

    /**
     * Both launchers are registered while the activity is constructed, which meets the AndroidX
     * rule that registerForActivityResult runs before the activity is STARTED; registering later,
     * such as from onClick, throws.
     */
    public KiteActivity() {
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new KiteResultCallback(this, 1));
        this.permissionLauncher = registerForActivityResult;
        ActivityResultLauncher<Intent> registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new KiteResultCallback(this, 2));
        this.cameraResultLauncher = registerForActivityResult2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.analytics = FirebaseAnalytics.getInstance(this);
        // Mode 0 is MODE_PRIVATE.
        this.preferences = getSharedPreferences(PrefsNameProvider.getPrefsName(this), 0);
        // Inflated without a parent; it is attached through setContentView(root) once every view
        // check passes.
        View inflate = getLayoutInflater().inflate(R.layout.activity_kite, null, false);
        // btnAddImg is reused as the id of the view being looked up at each step, so when a lookup
        // returns null the exception after the chain names exactly that view; a missing btnColor,
        // for example, leaves it at R.id.btnColor.
        int btnAddImg = R.id.btnAddImg;
        ImageButton imageButton = (ImageButton) ViewHelpers.findChildView(inflate, btnAddImg);
        if (imageButton != null) {
            btnAddImg = R.id.btnBackground;
            ImageButton imageButton2 = (ImageButton) ViewHelpers.findChildView(inflate, btnAddImg);
            if (imageButton2 != null) {
                btnAddImg = R.id.btnCancel;
                ImageButton imageButton3 = (ImageButton) ViewHelpers.findChildView(inflate, btnAddImg);
                if (imageButton3 != null) {
                    btnAddImg = R.id.btnColor;
                    ImageButton imageButton4 = (ImageButton) ViewHelpers.findChildView(inflate, btnAddImg);
                    if (imageButton4 != null) {
                        btnAddImg = R.id.btnDownload;
                        Button button = (Button) ViewHelpers.findChildView(inflate, btnAddImg);
                        if (button != null) {
                            btnAddImg = R.id.btnEmoji;
                            ImageButton imageButton5 = (ImageButton) ViewHelpers.findChildView(inflate, btnAddImg);
                            if (imageButton5 != null) {
                                btnAddImg = R.id.btnSave;
                                ImageButton imageButton6 = (ImageButton) ViewHelpers.findChildView(inflate, btnAddImg);
                                if (imageButton6 != null) {
                                    btnAddImg = R.id.btnText;
                                    ImageButton imageButton7 = (ImageButton) ViewHelpers.findChildView(inflate, btnAddImg);
                                    if (imageButton7 != null) {
                                        btnAddImg = R.id.btnTextAlign;
                                        ImageButton imageButton8 = (ImageButton) ViewHelpers.findChildView(inflate, btnAddImg);
                                        if (imageButton8 != null) {
                                            btnAddImg = R.id.customToolbar;
                                            // customToolbar is only checked for presence and is
                                            // not passed to the binding.
                                            if ((RelativeLayout) ViewHelpers.findChildView(inflate, btnAddImg) != null) {
                                                btnAddImg = R.id.downloadOpt;
                                                LinearLayout linearLayout = (LinearLayout) ViewHelpers.findChildView(inflate, btnAddImg);
                                                if (linearLayout != null) {
                                                    btnAddImg = R.id.flAdContainer;
                                                    FrameLayout frameLayout = (FrameLayout) ViewHelpers.findChildView(inflate, btnAddImg);
                                                    if (frameLayout != null) {
                                                        btnAddImg = R.id.hudInProgress;
                                                        View findChildView = ViewHelpers.findChildView(inflate, btnAddImg);
                                                        if (findChildView != null) {
                                                            // The progress overlay is bound from its own subtree
                                                            // before being handed to the binding.
                                                            ProgressOverlay bind = ProgressOverlay.bind(findChildView);
                                                            btnAddImg = R.id.mPhotoEditorView;
                                                            PhotoEditorView photoEditorView = (PhotoEditorView) ViewHelpers.findChildView(inflate, btnAddImg);
                                                            if (photoEditorView != null) {
                                                                btnAddImg = R.id.menu;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewHelpers.findChildView(inflate, btnAddImg);
                                                                if (linearLayout2 != null) {
                                                                    // Reached only when every lookup succeeded; the
                                                                    // layout's root must be a RelativeLayout or this
                                                                    // cast fails.
                                                                    RelativeLayout root = (RelativeLayout) inflate;
                                                                    this.binding = new OverlayFragmentBinding(root, imageButton, imageButton2, imageButton3, imageButton4, button, imageButton5, imageButton6, imageButton7, imageButton8, linearLayout, frameLayout, bind, photoEditorView, linearLayout2, 0);
                                                                    setContentView(root);
                                                                    SharedPreferences sharedPreferences = this.preferences;
                                                                    if (sharedPreferences != null) {
                                                                        this.screenWidth = sharedPreferences.getInt("screen_width", 0);
                                                                        this.screenHeight = sharedPreferences.getInt("screen_height", 0);
                                                                        ParcelReader.logInfo("screen size " + this.screenWidth + "x" + this.screenHeight);
                                                                    }
                                                                    // getDimension returns pixels as a float, and the
                                                                    // cast drops any fraction.
                                                                    this.textPadding = (int) getResources().getDimension(R.dimen.text_padding);
                                                                    Extensions.observe(this.ld, this, new ActivityCallback3(this, 0));
                                                                    // Every button shares this activity as listener, and
                                                                    // onClick tells them apart by view id, not by
                                                                    // binding field.
                                                                    this.binding.flipVerticalButton.setOnClickListener(this);
                                                                    ((ImageButton) this.binding.previewImage).setOnClickListener(this);
                                                                    ((Button) this.binding.saveButton).setOnClickListener(this);
                                                                    this.binding.cancelButton.setOnClickListener(this);
                                                                    this.binding.flipHorizontalButton.setOnClickListener(this);
                                                                    ((ImageButton) this.binding.styleButton).setOnClickListener(this);
                                                                    this.binding.rotateRightButton.setOnClickListener(this);
                                                                    ((ImageButton) this.binding.recyclerView).setOnClickListener(this);
                                                                    this.binding.rotateLeftButton.setOnClickListener(this);
                                                                    ((PhotoEditorView) this.binding.editorView).getSource().setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                                    PhotoEditorView photoEditorView2 = (PhotoEditorView) this.binding.editorView;
                                                                    EditorViewState editorViewState = new EditorViewState(this, photoEditorView2);
                                                                    editorViewState.enabled = true;
                                                                    // The emoji typeface is set on the state before
                                                                    // PhotoEditor is built from it; a missing asset file
                                                                    // makes createFromAsset throw.
                                                                    editorViewState.typeface = Typeface.createFromAsset(getAssets(), "emojione-android.ttf");
                                                                    PhotoEditor photoEditor2 = new PhotoEditor(editorViewState);
                                                                    this.photoEditor = photoEditor2;
                                                                    // With this activity as callback, editor events
                                                                    // reach the DragCallback methods and onViewUpdated.
                                                                    photoEditor2.selectable = false;
                                                                    photoEditor2.callback = this;
                                                                    // The emoji picker reports its choice to
                                                                    // ActivityCallback3 created with 1.
                                                                    this.emojiDialog = new EmojiFragment(new ActivityCallback3(this, 1));
                                                                    File externalFilesDir = getExternalFilesDir(null);
                                                                    // .effects sits under the app-specific external
                                                                    // files directory, which the app can create and read
                                                                    // without a storage permission.
                                                                    File file2 = new File(externalFilesDir, ".effects");
                                                                    if (!file2.exists()) {
                                                                        file2.mkdir();
                                                                    }
                                                                    // The same "kite_bg" name is handed to
                                                                    // BackgroundLoader.load when the download button is
                                                                    // tapped.
                                                                    File file3 = new File(file2, "kite_bg");
                                                                    this.backgroundFile = file3;
                                                                    if (!file3.exists()) {
                                                                        // No backgrounds yet: hide the editing menu and offer the download
                                                                        LinearLayout linearLayout3 = (LinearLayout) this.binding.spinnerLayout;
                                                                        Extensions.setVisible(linearLayout3, false);
                                                                        LinearLayout linearLayout4 = this.binding.rotateTool;
                                                                        Extensions.setVisible(linearLayout4, true);
                                                                    } else {
                                                                        // When the folder exists the preview button is shown
                                                                        // and the first background is loaded straight away.
                                                                        showSavedBackground();
                                                                    }
                                                                    // Created with the current selectedColor; the picked
                                                                    // color comes back through ActivityCallback3 created
                                                                    // with 2.
                                                                    this.colorDialog = new ColorPickerDialog(this.selectedColor, new ActivityCallback3(this, 2));
                                                                    SharedPreferences sharedPreferences2 = this.preferences;
                                                                    // The banner width comes from the "adWidth"
                                                                    // preference, 0 when it was never stored.
                                                                    AdView bannerAdView = this.adView = ViewHelpers.createBannerAd(this, sharedPreferences2.getInt("adWidth", 0));
                                                                    this.binding.styleContainer.addView(bannerAdView);
                                                                    this.adLoader = ViewHelpers.createAdGate(this, new KiteResultCallback(this, 0));
                                                                    // The cancel button forwards to this dispatcher, so
                                                                    // it ends up in the same callback as the system back
                                                                    // press.
                                                                    getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 7));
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
        // getResourceName turns the failing id into its "package:id/name" form for the message.
        String resourceName = inflate.getResources().getResourceName(btnAddImg);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below fall through every branch and do nothing.
        int id = view.getId();
        if (id == R.id.btnCancel) {
            // Cancel behaves exactly like the system back button by going through the same
            // dispatcher.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.btnAddImg) {
            // The picker's result returns through cameraResultLauncher to the KiteResultCallback
            // created with 2.
            Intent intent = new Intent(this, ImagePickerActivity.class);
            this.cameraResultLauncher.launch(intent);
        } else if (id == R.id.btnSave) {
            saveImage();
        } else if (id == R.id.btnDownload) {
            // Two binding buttons are disabled and ld turns TRUE before the load starts; the
            // DispatchingCallback created with 0 receives the outcome.
            this.binding.flipVerticalButton.setEnabled(false);
            ((Button) this.binding.saveButton).setEnabled(false);
            this.ld.setValue(Boolean.TRUE);
            BackgroundLoader.load(this, "kite_bg", new DispatchingCallback(this, 0));
        } else if (id == R.id.btnBackground) {
            // Each tap advances one background and wraps after the last file.
            showNextBackground();
        } else if (id == R.id.btnText) {
            // The listener is set on the dialog object returned by showTextInput, after the dialog
            // has been shown.
            DialogFactory.showTextInput(this).dialogListener = new TextInputCallback(this, 1);
        } else if (id == R.id.btnColor) {
            // The dialog is shown under the fragment tag "color".
            this.colorDialog.show(getSupportFragmentManager(), "color");
        } else if (id == R.id.btnTextAlign) {
            // Cycle the text gravity: start -> center -> end -> start
            int i3 = this.textAlign;
            // Example: from the initial 8388611 one tap gives 17, a second 8388613 and a third
            // 8388611 again, swapping the icon each time.
            if (i3 == 17) {
                this.textAlign = 8388613;
                ((ImageButton) this.binding.recyclerView).setImageResource(R.drawable.ic_text_align_right);
            } else if (i3 == 8388611) {
                this.textAlign = 17;
                ((ImageButton) this.binding.recyclerView).setImageResource(R.drawable.ic_text_align_center);
            } else if (i3 == 8388613) {
                this.textAlign = 8388611;
                ((ImageButton) this.binding.recyclerView).setImageResource(R.drawable.ic_text_align_left);
            }
            // Any other textAlign value leaves the value and icon unchanged, but that value is
            // still passed to the editor.
            PhotoEditor photoEditor2 = this.photoEditor;
            if (photoEditor2 != null) {
                photoEditor2.setTextGravity(this.textAlign);
            }
        } else if (id == R.id.btnEmoji) {
            EmojiFragment emojiFragment = this.emojiDialog;
            if (emojiFragment != null) {
                // The fragment tag is the localized emoji string.
                emojiFragment.show(getSupportFragmentManager(), getString(R.string.emoji));
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity still exists.
        AdView adLifecycle = this.adView;
        if (adLifecycle != null) {
            adLifecycle.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and resumed only after super.onResume,
        // matching the reverse order of the lifecycle.
        AdView adLifecycle = this.adView;
        if (adLifecycle != null) {
            adLifecycle.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Analytics logging sits in its own try block, so an exception there is printed and does
        // not keep the banner from resuming.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "KiteActivity");
            bundle.putString("screen_name", "Kite");
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("screen_view", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdView adLifecycle = this.adView;
        if (adLifecycle != null) {
            adLifecycle.resume();
        }
    }

    /**
     * ld turns TRUE first; it is reset to FALSE here only when the permission must be requested or
     * an exception occurs, and once the save has started nothing in this method resets it.
     */
    public final void saveImage() {
        this.ld.setValue(Boolean.TRUE);
        try {
            PhotoEditorOptions builder = new PhotoEditorOptions();
            builder.clearViewsEnabled = true;
            builder.transparencyEnabled = true;
            // The saved options are a new PhotoEditorOptions built from the configured one,
            // carrying clearViewsEnabled and transparencyEnabled.
            PhotoEditorOptions photoEditorOptions = new PhotoEditorOptions(builder);
            // The save runs when the permission check does not return -1 (PERMISSION_DENIED) or on
            // API 29 and above, where the result is ignored; only on API 28 or lower with the
            // permission denied is it requested instead.
            if (!(b0.k_2.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) || Build.VERSION.SDK_INT > 28) {
                PhotoEditor photoEditor2 = this.photoEditor;
                // The TextInputCallback created with 3 is the save callback passed to
                // PhotoEditor.save.
                photoEditor2.save(photoEditorOptions, null, new TextInputCallback(this, 3));
                return;
            }
            // No save has started on this path, so ld is reset before the permission dialog
            // appears.
            this.ld.setValue(Boolean.FALSE);
            this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while setting up or starting the save resets ld and shows a generic
            // error toast.
            this.ld.setValue(Boolean.FALSE);
            UiUtils.showToast(this, getString(R.string.something_happen_wrong));
        }
    }

    /**
     * Shows the previewImage binding view, reloads the file list from kite_bg and advances once;
     * currentIndex is not reset, so a reload continues from the previous position.
     */
    public final void showSavedBackground() {
        ImageButton imageButton = (ImageButton) this.binding.previewImage;
        Extensions.setVisible(imageButton, true);
        File file = this.backgroundFile;
        if (file != null) {
            // listFiles gives no guaranteed order, so the cycle follows whatever order the file
            // system returns.
            File[] listFiles = file.listFiles();
            this.backgroundFiles = listFiles;
            showNextBackground();
        }
    }

    public final void showNextBackground() {
        // Pre-increment then wrap: with 3 files and currentIndex 2 the index becomes 3, equals the
        // length and resets to 0; from the initial -1 the first call shows index 0.
        File[] fileArr = this.backgroundFiles;
        if (fileArr.length == 0) {
            return;
        }
        int i = ++this.currentIndex;
        if (fileArr.length == i) {
            this.currentIndex = 0;
        }
        // The file is decoded at full size on the calling thread; if decoding fails BitmapFactory
        // returns null and the source image is cleared.
        Bitmap decodeFile = BitmapFactory.decodeFile(fileArr[this.currentIndex].getAbsolutePath());
        ((PhotoEditorView) this.binding.editorView).getSource().setImageBitmap(decodeFile);
    }

    @Override
    public final void onViewUpdated(View view, String text, int color) {
        // Opens the text editor filled with the view's current text and color, and its listener is
        // a TextInputCallback2 bound to that same view.
        DialogFactory.showTextEditor(this, text, color).dialogListener = new TextInputCallback2(this, view, 1);
    }
}
