/*
 * Runs a screen for adding styled text to an image. onCreateView inflates the layout and looks up
 * each required child view. onViewCreated logs a screen view, observes the view model's bitmap,
 * builds a PhotoEditor over the editor view, and opens an effect sheet and an empty text dialog.
 * When an existing text view is updated, onViewUpdated reopens the dialog filled with that text
 * and color. Save exports the editor content as a bitmap, and cancel passes the button id to the
 * host activity. The binding from onCreateView and the editor from onViewCreated must both exist
 * before the buttons can work.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.dispatch.CallbackDispatcher;
import app.callbacks.BaseOrientationActivity;
import app.listener.EditorCallback;
import hud.ProgressOverlay;
import app.palette.TextEffect;
import photo.filter.DragCallback;
import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;
import app.viewmodel.EditViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextEffectFragment extends Fragment implements View.OnClickListener, DragCallback {

    public String inputText = "";

    /**
     * Used only by cancel, and onClick casts it to EditImageActivity, so any listener set here
     * must be that activity; while it is null, cancel does nothing.
     */
    public EditorCallback listener;

    public AddTextEffectBinding binding;

    /**
     * Stays null until onViewCreated builds it; onClick checks for that before saving.
     */
    public PhotoEditor photoEditor;

    public int redProgress;
    public int greenProgress;
    /**
     * Set when a save starts, before the bitmap export is requested.
     */
    public boolean saving;

    /**
     * Resolved only on the first getValue call, which happens in onViewCreated when the bitmap
     * observer is attached.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelFactoryCallback(this, 5));
    public TextEffect textColor = TextEffect.NEON_RED;

    /**
     * Handler index for the bitmap observer; the effect sheet's handler is built with index 1
     * instead.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.frag_add_text_effect, container, false);
        // missingId always holds the id of the view being looked up, so if a lookup returns null
        // the exception names that view. For example, if btnSave is absent, the throw reports
        // R.id.btnSave.
        int missingId = R.id.btnCancel;
        ImageButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnSave;
            ImageButton btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
            if (btnSave != null) {
                missingId = R.id.hudInProgress;
                View hudView = ViewBindings.findChildViewById(rootView, R.id.hudInProgress);
                if (hudView != null) {
                    ProgressOverlay progressOverlay = ProgressOverlay.bind(hudView);
                    missingId = R.id.photoEditorView;
                    PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, R.id.photoEditorView);
                    if (photoEditorView != null) {
                        missingId = R.id.rlContainer;
                        RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, R.id.rlContainer);
                        if (rlContainer != null) {
                            missingId = R.id.txtTitle;
                            TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
                            if (txtTitle != null) {
                                // Casting the root to CoordinatorLayout assumes the layout's top
                                // element has that type.
                                binding = new AddTextEffectBinding((CoordinatorLayout) rootView, btnCancel, btnSave, progressOverlay, photoEditorView, rlContainer, txtTitle);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups came back null.
        String missingName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Analytics errors are printed and swallowed so the rest of the screen setup still runs.
        try {
            Bundle params = new Bundle();
            params.putString("screen_class", "TextEffectFrag");
            params.putString("screen_name", "Text Effect");
            FirebaseAnalytics.getInstance(this.requireContext()).logEvent("screen_view", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        b6.h_2.observe(((EditViewModel) viewModel.getValue()).bitmapLiveData, getViewLifecycleOwner(), new PreviewLoadHandler(this, DEFAULT_INDEX));
        binding.txtTitle.setText("Text Effect");
        binding.btnCancel.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        PhotoEditorView mPhotoEditorView = binding.photoEditorView;
        EditorViewState viewState = new EditorViewState(requireContext(), mPhotoEditorView);

        // The state is enabled before PhotoEditor is built from it.
        viewState.enabled = true;
        photoEditor = new PhotoEditor(viewState);
        PhotoEditor editor = photoEditor;
        // This fragment receives the editor's callbacks; of these, only onViewUpdated does
        // anything.
        editor.callback = this;
        editor.selectable = false;
        PreviewLoadHandler listener = new PreviewLoadHandler(this, 1);
        // The host must be a BaseOrientationActivity, because its fragment manager shows the dialog.
        BaseOrientationActivity mEditorHost = (BaseOrientationActivity) requireActivity();
        // The effect sheet waits under the text dialog: its pick restyles the text.
        new TextEffectFragment2(listener).show(mEditorHost.getSupportFragmentManager(), "TextEffectSheet");
        // The first dialog opens with empty text in white.
        String initialText = "";
        int color = ContextCompat.getColor(mEditorHost, R.color.white);
        Bundle args = new Bundle();
        args.putString("extra_input_text", initialText);
        args.putInt("extra_color_code", color);
        AddTextDialog dialog = new AddTextDialog();
        dialog.setArguments(args);
        dialog.show(mEditorHost.getSupportFragmentManager(), "TextEditorDialog");
        // Index 0 marks this first-entry dialog; onViewUpdated uses index 1 for edits of existing
        // text.
        dialog.dialogListener = new TextInputListener2(this, 0);
    }

    /**
     * Drag and removal events need no response on this screen.
     */
    @Override
    public final void onDragCancel() {
    }

    @Override
    public final void onDragEnd() {
    }

    /**
     * Reopens the text dialog filled with the touched view's current text and color; a null text
     * fails the check below.
     */
    @Override
    public final void onViewUpdated(View rootView, String text, int colorCode) {
        BaseOrientationActivity mEditorHost = (BaseOrientationActivity) this.requireActivity();
        Intrinsics.checkNotNull(text);
        Bundle args = new Bundle();
        args.putString("extra_input_text", text);
        args.putInt("extra_color_code", colorCode);
        AddTextDialog dialog = new AddTextDialog();
        dialog.setArguments(args);
        dialog.show(mEditorHost.getSupportFragmentManager(), "TextEditorDialog");
        dialog.dialogListener = new TextInputListener2(this, 1);
    }

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onViewRemoved() {
    }

    /**
     * A null view gives a null id, so neither the save branch nor the cancel branch runs.
     */
    @Override
    public final void onClick(View v) {
        Integer viewId;
        if (v != null) {
            viewId = v.getId();
        } else {
            viewId = null;
        }

        if (viewId != null && viewId == R.id.btnSave) {
            saving = true;
            PhotoEditorOptions options = new PhotoEditorOptions();
            // The export keeps transparency and clears the editor's added views.
            options.transparencyEnabled = true;
            options.clearViewsEnabled = true;
            PhotoEditorOptions photoEditorOptions = options.build();
            PhotoEditor editor = photoEditor;
            // The editor is null if save is clicked before onViewCreated. The Kotlin helper throws
            // an uninitialized-property error, so the following throw is never reached.
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditor");
                throw null;
            }

            editor.saveAsBitmap(photoEditorOptions, new CallbackDispatcher(this, 24));
        } else {
            if (viewId != null && viewId == R.id.btnCancel) {
                // A null listener makes cancel a no-op.
                EditorCallback callback = listener;
                if (callback != null) {
                    ((EditImageActivity) callback).handleClick(v.getId());
                }
            }
        }
    }

}
