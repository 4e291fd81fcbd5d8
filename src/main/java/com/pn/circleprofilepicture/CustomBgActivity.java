/*
 * Runs a portrait, screenshot-blocked editor where the user places images and text on a
 * PhotoEditorView, picks a background from a popup menu, and saves the result. Every button goes
 * through onClick. Adding an image uses the picker launcher, text goes through a dialog factory,
 * and editing existing text comes back through onViewUpdated because the activity is registered as
 * the editor's callback. saveImage sets loadingState to TRUE and saves with view clearing and
 * transparency turned on. When storage permission is missing on API 28 or lower, it sets
 * loadingState back to FALSE and asks for the permission first. The observer on loadingState, set
 * up in onCreate, reacts to every change.
 */
package com.pn.circleprofilepicture;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.a0_2;

import app.callbacks.CustomBgCallback;
import app.callbacks.CustomBgMenuListener;
import app.callbacks.CustomBgCallback2;
import app.callbacks.TextInputCallback2;
import app.callbacks.TextInputCallback;
import app.dispatch.DialogFactory;
import app.editor.ColorPickerDialog;

import binding.HueBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import compat.EditorHost;

import content.PermissionHelper;

import layout.GlobalLayoutListener;

import livedata.BitmapUtils;

import hud.ProgressOverlay;

import photo.filter.DragCallback;
import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

import prefs.PrefsNameProvider;

import util.MessageUtils;

import views.ViewHelper;

/**
 * Set as photoEditor.callback in onCreate. Of the drag and view events, only onViewUpdated does
 * anything.
 */
public final class CustomBgActivity extends EditorHost implements DragCallback, View.OnClickListener {
    public PhotoEditor photoEditor;
    public FirebaseAnalytics analytics;
    public HueBinding binding;
    public PhotoEditorView photoEditorView;
    public PopupMenu bgPopupMenu;
    public ColorPickerDialog colorPicker;
    public static final int DEFAULT_VALUE = 0;
    public int currentMode;
    public int savedState;
    /**
     * Field initialisers run during construction, so both launchers are registered before the
     * activity is created. The permission result goes to CustomBgCallback with mode 0.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CustomBgCallback(this, 0));
    public final ActivityResultLauncher imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CustomBgCallback(this, 1));
    /**
     * Opaque black (0xFF000000), passed to the color picker as its starting color.
     */
    public int backgroundColor = -16777216;
    public final a0_2 loadingState;

    public CustomBgActivity() {
        this.loadingState = new a0_2();
    }

    @Override
    public final void onDragCancel() {}

    @Override
    public final void onViewRemoved() {}

    /**
     * Opens the text editor filled in with the view's current text and color. Its listener is
     * bound to that view, so the edit applies to it.
     */
    @Override
    public final void onViewUpdated(View view, String text, int color) {
        DialogFactory.showTextEditor(this, text, color).dialogListener = new TextInputCallback2(this, view, 0);
    }

    @Override
    public final void onDragStart() {}

    @Override
    public final void onDragEnd() {}

    public final void saveImage() {
        this.loadingState.i(Boolean.TRUE);
        try {
            PhotoEditorOptions options = new PhotoEditorOptions();
            options.clearViewsEnabled = true;
            options.transparencyEnabled = true;
            // The configured options are passed through the copy constructor, and saveOptions is
            // what reaches save.
            PhotoEditorOptions saveOptions = new PhotoEditorOptions(options);
            // Storage permission is only needed up to API 28
            if (PermissionHelper.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1 && Build.VERSION.SDK_INT <= 28) {
                // Loading is cleared here because no save starts on this path. The request result
                // is handled by the permissionLauncher callback.
                this.loadingState.i(Boolean.FALSE);
                this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            }
            // The outcome is reported to TextInputCallback with mode 1, so loadingState is not
            // reset here.
            this.photoEditor.save(saveOptions, null, new TextInputCallback(this, 1));
        } catch (Exception e) {
            // Any exception while setting up or starting the save clears loading and shows a
            // generic error string.
            e.printStackTrace();
            this.loadingState.i(Boolean.FALSE);
            MessageUtils.showMessage(this, getString(R.string.something_happen_wrong));
        }
    }

    @Override
    public void onClick(View view) {
        // IDs that match none of the branches are ignored.
        int id = view.getId();
        if (id == R.id.btnCancel) {
            // Going through the back dispatcher means the callback registered in onCreate handles
            // cancel in the same way as a back press.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.btnSave) {
            saveImage();
        } else if (id == R.id.btnAddImg) {
            Intent intent = new Intent(this, ImagePickerActivity.class);
            this.imagePickerLauncher.launch(intent);
        } else if (id == R.id.btnAddText) {
            DialogFactory.showTextInput(this).dialogListener = new TextInputCallback(this, 0);
        } else if (id == R.id.btnBackground) {
            // A new popup is built on each click, anchored to the background button. Menu choices
            // go to CustomBgMenuListener.
            PopupMenu popupMenu = new PopupMenu(this, (Button) this.binding.backgroundButton);
            this.bgPopupMenu = popupMenu;
            popupMenu.inflate(R.menu.custom_bg_menu);
            this.bgPopupMenu.setOnMenuItemClickListener(new CustomBgMenuListener(this));
            this.bgPopupMenu.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 8192 is WindowManager FLAG_SECURE, which blocks screenshots and screen recording of this
        // window.
        window.setFlags(8192, 8192);
        this.analytics = FirebaseAnalytics.getInstance(this);
        // 1 is SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        getSharedPreferences(PrefsNameProvider.getDefaultName(this), 0);
        View inflate = getLayoutInflater().inflate(R.layout.activity_custom_bg, null, false);
        // i tracks the ID of the view being looked up, so the exception after the lookups names
        // the first one that is missing.
        int i = R.id.btnAddImg;
        Button button = (Button) ViewHelper.findChildViewById(inflate, R.id.btnAddImg);
        if (button != null) {
            i = R.id.btnAddText;
            Button button2 = (Button) ViewHelper.findChildViewById(inflate, R.id.btnAddText);
            if (button2 != null) {
                i = R.id.btnBackground;
                Button button3 = (Button) ViewHelper.findChildViewById(inflate, R.id.btnBackground);
                if (button3 != null) {
                    i = R.id.btnCancel;
                    ImageButton imageButton = (ImageButton) ViewHelper.findChildViewById(inflate, R.id.btnCancel);
                    if (imageButton != null) {
                        i = R.id.btnSave;
                        ImageButton imageButton2 = (ImageButton) ViewHelper.findChildViewById(inflate, R.id.btnSave);
                        if (imageButton2 != null) {
                            i = R.id.hudInProgress;
                            View hudView = ViewHelper.findChildViewById(inflate, R.id.hudInProgress);
                            if (hudView != null) {
                                // The HUD view is wrapped through ProgressOverlay.bind before the
                                // binding is built.
                                ProgressOverlay progressOverlay = ProgressOverlay.bind(hudView);
                                i = R.id.photoEditorView;
                                PhotoEditorView photoEditorView = (PhotoEditorView) ViewHelper.findChildViewById(inflate, R.id.photoEditorView);
                                if (photoEditorView != null) {
                                    i = R.id.rlContainer;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewHelper.findChildViewById(inflate, R.id.rlContainer);
                                    if (relativeLayout != null) {
                                        i = R.id.toolControl;
                                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewHelper.findChildViewById(inflate, R.id.toolControl);
                                        if (horizontalScrollView != null) {
                                            HueBinding binding = new HueBinding((RelativeLayout) inflate, button, button2, button3, imageButton, imageButton2, progressOverlay, photoEditorView, relativeLayout, horizontalScrollView, 2);
                                            this.binding = binding;
                                            setContentView(binding.getRoot());
                                            // Registered before any save, so every loadingState
                                            // change reaches CustomBgCallback2 with mode 0.
                                            BitmapUtils.observe(this.loadingState, this, new CustomBgCallback2(this, 0));
                                            ((ImageButton) this.binding.cancelButton).setOnClickListener(this);
                                            ((ImageButton) this.binding.saveButton).setOnClickListener(this);
                                            ((Button) this.binding.addImageButton).setOnClickListener(this);
                                            ((Button) this.binding.addTextButton).setOnClickListener(this);
                                            ((Button) this.binding.backgroundButton).setOnClickListener(this);
                                            this.photoEditorView = (PhotoEditorView) this.binding.photoEditorView;
                                            EditorViewState editorState = new EditorViewState(this, this.photoEditorView);
                                            editorState.enabled = true;
                                            // The editor is built from a state object with enabled
                                            // set to TRUE. Setting the callback routes drag and
                                            // text events back to this activity.
                                            this.photoEditor = new PhotoEditor(editorState);
                                            this.photoEditor.callback = this;
                                            // The layout listener runs once the editor view has
                                            // been laid out.
                                            this.photoEditorView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 4));
                                            // The picker starts from backgroundColor, and the
                                            // chosen color goes to CustomBgCallback2 with mode 1.
                                            this.colorPicker = new ColorPickerDialog(this.backgroundColor, new CustomBgCallback2(this, 1));
                                            getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 3));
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
        // Reached only when some lookup returned null. The exception names the resource held in i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A failure while logging the screen view is printed and does not stop the resume.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "CustomBgActivity");
            bundle.putString("screen_name", "Custom Background");
            this.analytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
