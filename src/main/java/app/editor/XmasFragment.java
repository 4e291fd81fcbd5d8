/*
 * Lists effect thumbnails stored in the app's external files, downloading the effect first when
 * its folder is missing, and exports the photo from a PhotoEditor on save. onCreateView builds the
 * binding. onViewCreated then sets up two observers, the PhotoEditor over photoEditorView, the
 * thumbnail adapter and a horizontal RecyclerView. loadThumbnails turns the sorted contents of the
 * effect's thumb folder into effectList. Save starts an asynchronous bitmap export whose result
 * goes to a CallbackDispatcher; cancel only notifies the listener.
 */
package app.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.EditorBinding;
import app.border.ThumbPreviewAdapter;
import app.callbacks.DispatchingCallback;
import app.dispatch.CallbackDispatcher;
import app.gradient.model.EffectItem;
import hud.ProgressOverlay;
import app.listener.EditorCallback;
import app.palette.EffectDownloader;
import app.viewmodel.EditViewModel;
import b6.h_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shows the Christmas hat effects, lets the user place them on the photo and saves the result. */
public final class XmasFragment extends Fragment implements View.OnClickListener {

    /* ── constants ───────────────────────────────────────────────────── */
    public static final int DEFAULT_SELECTION = 0;

    /* ── view & model fields ─────────────────────────────────────────── */
    public EditorCallback listener;
    /**
     * Set in onCreateView and set to null in onDestroyView, so it is only usable while the view
     * exists.
     */
    public EditorBinding binding;
    /**
     * Names both the folder under .effects and the key given to EffectDownloader, so these two
     * stay matched through this one value.
     */
    public final String effectKey = "xmas_hat";

    /**
     * Resolved lazily on first access; getEditorModel wraps the cast to EditViewModel.
     */
    public final Lazy editorModel = LazyKt.lazy(
            new androidx.lifecycle.o0_2(XmasFragment.this, 6)
    );

    /* ── live data ───────────────────────────────────────────────────── */
    public final MutableLiveData<List<EffectItem>> effectList   = new MutableLiveData<>();
    /**
     * Raised to true just before a download starts; an EditorStateHandler observes it with the
     * fragment itself as owner.
     */
    public final MutableLiveData<Boolean>          loadingState = new MutableLiveData<>();

    /* ── members ─────────────────────────────────────────────────────── */
    public PhotoEditor    photoEditor;
    /**
     * Set when save is pressed, before the export begins.
     */
    public boolean saveRequested;
    public int                      progressValue;
    public int                      lastProgress;
    public ThumbPreviewAdapter      effectAdapter;
    /**
     * Stays null unless the .effects root exists; loadThumbnails treats null as having no effects.
     */
    public File       effectDir;

    /* ── life-cycle ──────────────────────────────────────────────────── */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Analytics failures are only printed, so logging the screen view can never stop the setup
        // that follows.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "XmasFrag");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Xmas");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* spinner / save */
        h_2.observe(loadingState, this,
                new EditorStateHandler(this,0));

        // bitmapLiveData is shared through the view model; it is observed only while this view
        // lives, since the handler reads the binding.
        h_2.observe(getEditorModel().bitmapLiveData, getViewLifecycleOwner(),
                new EditorStateHandler(this,1));

        /* UI static texts */
        ((TextView) binding.titleText).setText("Xmas");
        ((ImageButton) binding.btnCancel).setOnClickListener(this);
        ((ImageButton) binding.btnSave).setOnClickListener(this);

        /* photo editor */
        Context context = requireContext();
        // The editor state wraps the bound PhotoEditorView, so the PhotoEditor can only be built
        // after onCreateView has set the binding.
        EditorViewState vs = new EditorViewState(
                context, (PhotoEditorView) binding.photoEditorView);
        vs.enabled = true;
        photoEditor = new PhotoEditor(vs);

        /* adapter */
        effectAdapter = new ThumbPreviewAdapter(
                (AppCompatActivity) requireActivity(), effectList, false,
                new EditorStateHandler(this,2));

        /* ── asset check / download ── */
        File mainDir = requireActivity().getExternalFilesDir(null);
        File effectsRoot = new File(mainDir, ".effects");
        // When .effects itself is missing, neither branch runs, so nothing is listed, nothing is
        // downloaded and effectList keeps no value.
        if (effectsRoot.exists()) {
            effectDir = new File(effectsRoot, effectKey);
            // Boolean.TRUE.equals on the boxed result is the same test as exists() itself.
            if (Boolean.TRUE.equals(effectDir.exists())) {
                loadThumbnails();
            } else {
                // effect not present yet: download it
                getEditorModel().loaded = false;
                // loaded is cleared and the busy flag raised before the download is started, so
                // observers see the busy state before any callback can arrive.
                loadingState.setValue(Boolean.TRUE);
                EffectDownloader.download(requireContext(), effectKey,
                        new DispatchingCallback(this,13));
            }
        }

        // A horizontal strip. setHasFixedSize tells RecyclerView that changes to the items do not
        // change its own size, and up to 20 off-screen item views are kept ready for reuse.
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(effectAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.frag_xmas, container, false);
        // id is reassigned before each lookup, so when one fails the falling-through checks leave
        // id naming the missing view.
        int id = R.id.btnCancel;
        ImageButton findChildViewById = (ImageButton) ViewBindings.findChildViewById(inflate, id);
        if (findChildViewById != null) {
            id = R.id.btnSave;
            ImageButton findChildViewById2 = (ImageButton) ViewBindings.findChildViewById(inflate, id);
            if (findChildViewById2 != null) {
                id = R.id.hudInProgress;
                View findChildViewById3 = ViewBindings.findChildViewById(inflate, id);
                if (findChildViewById3 != null) {
                    // The hudInProgress view is wrapped through ProgressOverlay.bind before it
                    // goes into the binding.
                    ProgressOverlay bindWidget = ProgressOverlay.bind(findChildViewById3);
                    id = R.id.photoEditorView;
                    PhotoEditorView photoEditorView =
                            (PhotoEditorView) ViewBindings.findChildViewById(inflate, id);
                    if (photoEditorView != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
                        if (recyclerView != null) {
                            id = R.id.rlContainer;
                            RelativeLayout rlContainer =
                                    (RelativeLayout) ViewBindings.findChildViewById(inflate, id);
                            if (rlContainer != null) {
                                id = R.id.toolControl;
                                LinearLayout toolControl =
                                        (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                if (toolControl != null) {
                                    id = R.id.txtTitle;
                                    TextView txtTitle = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (txtTitle != null) {
                                        EditorBinding binding5 = new EditorBinding(
                                                (RelativeLayout) inflate,
                                                findChildViewById, findChildViewById2, bindWidget,
                                                photoEditorView, recyclerView, rlContainer, toolControl, txtTitle);
                                        binding = binding5;
                                        RelativeLayout root = binding5.getRoot();
                                        return root;
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;      // view destroyed
    }

    /* ── public API ──────────────────────────────────────────────────── */

    public final EditViewModel getEditorModel(){
       // The first call creates the model through the lazy factory, and later calls return that
       // same instance.
       return (EditViewModel) editorModel.getValue();
    }

    /* ── helpers ─────────────────────────────────────────────────────── */
    public final void loadThumbnails() {
        MutableLiveData<List<EffectItem>> sourceBitmapList = effectList;

        List<EffectItem> list = new ArrayList<>();
        // A null effectDir, a missing thumb folder or a failed listing each end with an empty
        // list, which is still posted so observers receive a value.
        if (effectDir != null) {
            File thumbDir = new File(effectDir, "thumb");
            if (thumbDir.exists()) {
                // listFiles returns null when the path is not a directory or an I/O error occurs.
                File[] files = thumbDir.listFiles();
                if (files != null) {
                    // File.compareTo orders by path text, so hat10.png sorts before hat2.png; the
                    // order is the same on every call.
                    Arrays.sort(files);
                    for (File file : files) {
                        // Each entry becomes one item with its file name and absolute path;
                        // nothing filters by type, so subfolders are listed too.
                        EffectItem item = new EffectItem();
                        item.setName(file.getName());
                        item.setPath(file.getAbsolutePath());
                        list.add(item);
                    }
                }
            }
        }
        // setValue must run on the main thread, so every caller of loadThumbnails has to be on it.
        sourceBitmapList.setValue(list);
    }

    /* ── buttons ─────────────────────────────────────────────────────── */
    @Override
    public final void onClick(@Nullable final View v) {
        // A null view gives a null id, so neither branch runs.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;

        if (id != null && id.intValue() == R.id.btnSave) {
            // The flag is set before the export starts; the bitmap arrives later through the
            // CallbackDispatcher, not within this method.
            this.saveRequested = true;
            PhotoEditorOptions saveSettings = new PhotoEditorOptions();
            saveSettings.transparencyEnabled = true;
            // Both options are switched on before build() fixes them into the settings passed to
            // saveAsBitmap.
            saveSettings.clearViewsEnabled = true;

            /* Ask the editor to export */
            photoEditor.saveAsBitmap(saveSettings.build(), new CallbackDispatcher(this,25));

        } else if (id != null && id.intValue() == R.id.btnCancel) {
            // Cancel exports nothing; when a listener is set it is cast to EditImageActivity, so
            // it has to be that activity.
            if (listener != null) {
                ((EditImageActivity) listener).handleClick(v.getId());
            }
        }
    }
}
