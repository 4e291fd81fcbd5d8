/*
 * Shows a picker of overlay thumbnails over a preview image and hands the chosen result to the
 * host editor. onCreateView inflates the layout and wraps its views in an ItemBinding.
 * onViewCreated logs a screen view, registers LiveData observers and wires the thumbnail list. It
 * then loads thumbnails from the pack folder under the external files directory, or downloads the
 * pack first if that folder is missing. The LiveData fields are the state shared with the callback
 * objects, each of which is handed this fragment and an int. Save copies the current preview into
 * the view model's bitmap before notifying the host, while cancel only notifies it.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.border.ThumbPreviewAdapter;
import app.callbacks.DispatchingCallback;
import app.listener.EditorCallback;
import app.gradient.model.EffectItem;
import hud.ProgressOverlay;
import app.palette.EffectDownloader;
import app.ui.binding.ItemBinding;
import app.viewmodel.EditViewModel;
import b6.h_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KiteOverlayFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    public ThumbPreviewAdapter adapter;
    public ItemBinding binding;
    public EditorCallback callbacks;
    /**
     * Set only in onViewCreated, and only when the .effects folder exists; while it is null,
     * loadThumbs publishes an empty list.
     */
    public File kitesDir;
    public Bitmap lastBitmap;
    /**
     * Resolved on the first getViewModel call, and every later call returns that same instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new androidx.lifecycle.o0_2(this, 18));
    /**
     * Holds the current preview; onClick copies its value into the view model on save.
     */
    public final MutableLiveData<Bitmap> previewLiveData = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> thumbsLiveData = new MutableLiveData<>();
    /**
     * Given to the adapter in onViewCreated and filled by loadThumbs.
     */
    public final MutableLiveData<List<EffectItem>> thumbListLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public boolean saveRequested;
    public String overlayTitle;
    /**
     * Used both as the pack's folder name under .effects and as the name passed to the downloader.
     */
    public final String folderName = "kites_overlay";

    public int imageWidth;
    public int imageHeight;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b6.h_2.n(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // machinery attaches the view.
        View root = ((LayoutInflater) inflater).inflate(R.layout.frag_kite_overlay, container, false);

        // i always holds the id of the lookup in progress, so when one returns null the nesting
        // falls through to the throw with that id; for example, a missing image view leaves i
        // equal to R.id.imgPreview.
        int i = R.id.btnCancel;
        ImageButton btnCancel = (ImageButton) w6.q_2.t(root, R.id.btnCancel);
        if (btnCancel != null) {
            i = R.id.btnSave;
            ImageButton btnSave = (ImageButton) w6.q_2.t(root, R.id.btnSave);
            if (btnSave != null) {
                i = R.id.hudInProgress;
                View inProgress = w6.q_2.t(root, R.id.hudInProgress);
                if (inProgress != null) {
                    ProgressOverlay overlayBinding = ProgressOverlay.bind(inProgress);

                    i = R.id.imgPreview;
                    ImageView imgPreview = (ImageView) w6.q_2.t(root, R.id.imgPreview);
                    if (imgPreview != null) {
                        i = R.id.recyclerView;
                        RecyclerView recycler = (RecyclerView) w6.q_2.t(root, R.id.recyclerView);
                        if (recycler != null) {
                            i = R.id.rlContainer;
                            RelativeLayout container2 = (RelativeLayout) w6.q_2.t(root, R.id.rlContainer);
                            if (container2 != null) {
                                i = R.id.txtTitle;
                                TextView txtTitle = (TextView) w6.q_2.t(root, R.id.txtTitle);
                                if (txtTitle != null) {
                                    // The root is cast to RelativeLayout, so the layout's root
                                    // element must be one or a ClassCastException follows.
                                    ItemBinding fragmentKiteOverlayBinding = new ItemBinding((RelativeLayout) root,
                                            btnCancel,
                                            btnSave,
                                            overlayBinding,
                                            imgPreview,
                                            recycler,
                                            txtTitle,
                                            0);
                                    this.binding = fragmentKiteOverlayBinding;
                                    RelativeLayout fragmentKiteOverlayBinding2 = (RelativeLayout) root;
                                    b6.h_2.m(fragmentKiteOverlayBinding2, "binding.root");
                                    return fragmentKiteOverlayBinding2;
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        b6.h_2.n(view, "view");
        // The title text is set inside this try as well, so any failure here is only printed and
        // the observers below are still registered.
        try {
            Bundle bundle = new Bundle();
            String screenName = "KitesOverlayFrag";
            String frameId = "Makar Sankranti";

            bundle.putString("screen_class", screenName);
            bundle.putString("screen_name", frameId);

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

            b6.h_2.m(mFirebaseAnalytics, "getInstance(requireContext())");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            binding.labelText.setText(frameId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MutableLiveData<Boolean> mutableLiveData = loadingLiveData;
        // These observers use the fragment as lifecycle owner, not the view lifecycle, so they
        // stay registered until the fragment itself is destroyed.
        h_2.observe(mutableLiveData, this, new EffectEditorCallback(this, 0));
        EditViewModel viewModel = getViewModel();
        // This observer is bound to the fragment's view lifecycle, so it is removed when the
        // view is destroyed.
        h_2.observe(viewModel.bitmapLiveData, getViewLifecycleOwner(), new EffectEditorCallback(this, 1));
        h_2.observe(previewLiveData, this, new EffectEditorCallback(this, 2));
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        AppCompatActivity host = (AppCompatActivity) requireActivity();
        MutableLiveData<List<EffectItem>> mutableLiveData2 = thumbListLiveData;
        // The callback built with 3 is given to the adapter for its item events.
        EffectEditorCallback thumbCallback = new EffectEditorCallback(this, 3);
        adapter = new ThumbPreviewAdapter(host, mutableLiveData2, true, thumbCallback);
        File externalDir = requireActivity().getExternalFilesDir(null);
        File effects = new File(externalDir, ".effects");
        // If .effects is absent, neither loadThumbs nor the download runs, and the thumbnail list
        // never receives a value.
        if (effects.exists()) {
            String str = folderName;
            kitesDir = new File(effects, str);
            boolean exists = kitesDir.exists();
            if (exists) {
                loadThumbs();
            } else {
                // overlay pack not on disk yet: show progress and fetch it
                getViewModel().loaded = false;
                mutableLiveData.setValue(true);
                EffectDownloader.download(requireContext(),
                        str,
                        new DispatchingCallback(this, 4));
            }
        }
        ItemBinding binding2 = binding;
        // binding is assigned in onCreateView; if it is still null, the call below is followed by
        // throw null, which raises a NullPointerException.
        if (binding2 != null) {
            RecyclerView recyclerView = binding2.itemList;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Caches up to 20 item views off screen; fixed size tells the list that adapter
            // changes do not alter its own dimensions.
            recyclerView.setItemViewCacheSize(20);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            MutableLiveData<Bitmap> mutableLiveData3 = thumbsLiveData;
            EffectEditorCallback thumbsObserver = new EffectEditorCallback(this, 4);
            h_2.observe(mutableLiveData3, this, thumbsObserver);
            return;
        }
        b6.h_2.c0("binding");
        throw null;
    }

    public final EditViewModel getViewModel() {
        return (EditViewModel) viewModelLazy.getValue();
    }

    /**
     * Builds one EffectItem per file in the pack's thumb folder, with the file name and absolute
     * path. Files are sorted by Arrays.sort on File, which compares path names as strings, so
     * "k10.png" comes before "k2.png".
     */
    public final void loadThumbs() {
        MutableLiveData<List<EffectItem>> mutableLiveData = thumbListLiveData;
        List<EffectItem> arrayList = new ArrayList<>();
        File kitesDir = this.kitesDir;
        if (kitesDir != null) {
            File thumbDir = new File(kitesDir, "thumb");
            if (thumbDir.exists()) {
                File[] files = thumbDir.listFiles();
                if (files != null) {
                    Arrays.sort(files);
                    for (File fileItem : files) {
                        EffectItem effectItem = new EffectItem();
                        effectItem.setName(fileItem.getName());
                        effectItem.setPath(fileItem.getAbsolutePath());
                        arrayList.add(effectItem);
                    }
                }
            }
        }
        // Runs even when the folder is missing or listFiles returns null, so observers then
        // receive an empty list. setValue must run on the main thread.
        mutableLiveData.setValue(arrayList);
    }

    @Override
    public final void onClick(View view) {
        // A null view yields a null id, which matches neither button and returns without action.
        Integer num = view != null ? Integer.valueOf(view.getId()) : null;
        // Only the save and cancel ids do anything; cancel only forwards its id to the host.
        if (num == null || num.intValue() != R.id.btnSave) {
            if (num != null && num.intValue() == R.id.btnCancel) {
                EditorCallback cb = callbacks;
                if (cb != null) {
                    ((EditImageActivity) cb).handleClick(view.getId());
                }
                return;
            }
            return;
        }
        // The flag is raised before bitmapLiveData changes, so code reacting to the new value
        // already sees it set.
        saveRequested = true;
        MutableLiveData<Bitmap> result = getViewModel().bitmapLiveData;
        Bitmap preview = (Bitmap) previewLiveData.getValue();
        // The copy is a mutable ARGB_8888 bitmap, so the view model holds its own pixels apart
        // from the preview; a missing preview stores null.
        result.setValue(preview != null ? preview.copy(Bitmap.Config.ARGB_8888, true) : null);
        EditorCallback cb = callbacks;
        if (cb != null) {
            ((EditImageActivity) cb).handleClick(R.id.btnSave);
        }
    }
}
