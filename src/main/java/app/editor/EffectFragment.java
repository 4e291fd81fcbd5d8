/*
 * Shows a full-screen effect picker: a strip of thumbnails, one per variant of the chosen
 * colour-effect family applied to sourceBitmap, a large preview of the selected variant, and tabs
 * to switch families. Two LiveData sources drive it, the view model's shared bitmapLiveData and
 * the local previewLiveData, each observed through an EffectObserver. applyEffect rebuilds the
 * thumbnail adapter and resets the preview to variant 0. Save copies the preview into the shared
 * bitmapLiveData and reports the click to the activity, while Cancel only reports. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.border.EffectAdapter;
import app.callbacks.ActivityCallback2;
import app.effects.ColorEffects;
import app.gradient.model.ShapeType;
import app.listeners.TabSelectListener;
import app.listener.EditorCallback;
import app.viewmodel.EditViewModel;
import b6.h_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EffectFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public EffectBinding binding;
    /**
     * Variant index shown in the large preview; applyEffect resets it to 0 for each new family.
     */
    public int selectedIndex;
    /**
     * Holds the bitmap shown as the large preview; its value is what Save copies into the shared
     * LiveData.
     */
    public final MutableLiveData<Bitmap> previewLiveData;
    /**
     * Input for all thumbnails and the preview. While it is null, applyEffect only updates the key
     * and the index.
     */
    public Bitmap sourceBitmap;
    /**
     * Key of the active effect family. It starts as "sepia", so the first applyEffect call from
     * onViewCreated lists the sepia variants.
     */
    public String currentEffect;
    public final ColorEffects colorEffects;

    /**
     * Resolves the EditViewModel on first getValue; each use site casts the result to
     * EditViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(new androidx.lifecycle.o0_2(this, 17));

    public boolean saveRequested;
    /**
     * Each use casts this to EditImageActivity, so any other implementation would fail with a
     * ClassCastException.
     */
    public EditorCallback toolListener;

    public EffectFragment() {
        MutableLiveData<Bitmap> liveData = new MutableLiveData<>();
        this.previewLiveData = liveData;
        this.currentEffect = "sepia";
        this.colorEffects = new ColorEffects();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        h_2.n(inflater, "inflater");
        // Inflated with a null parent and attachToRoot false, so the root is not attached and gets
        // no layout params from a container.
        View view = inflater.inflate(R.layout.frag_effect, null, false);
        // Tracks the id being looked up so that the exception below names the first missing view.
        int missingId = R.id.btnCancel;
        ImageButton btnCancel = (ImageButton) w6.q_2.t(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnSave;
            ImageButton btnSave = (ImageButton) w6.q_2.t(view, R.id.btnSave);
            if (btnSave != null) {
                missingId = R.id.imgPreview;
                ImageView imgPreview = (ImageView) w6.q_2.t(view, R.id.imgPreview);
                if (imgPreview != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) w6.q_2.t(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.rlContainer;
                        RelativeLayout rlContainer = (RelativeLayout) w6.q_2.t(view, R.id.rlContainer);
                        if (rlContainer != null) {
                            missingId = R.id.tabScroll;
                            HorizontalScrollView tabScroll = (HorizontalScrollView) w6.q_2.t(view, R.id.tabScroll);
                            if (tabScroll != null) {
                                missingId = R.id.tabTools;
                                TabLayout tabTools = (TabLayout) w6.q_2.t(view, R.id.tabTools);
                                if (tabTools != null) {
                                    missingId = R.id.txtTitle;
                                    TextView txtTitle = (TextView) w6.q_2.t(view, R.id.txtTitle);
                                    if (txtTitle != null) {
                                        EffectBinding inflate = new EffectBinding((RelativeLayout) view, btnCancel,
                                                btnSave, imgPreview, recyclerView, rlContainer, tabScroll, tabTools,
                                                txtTitle);
                                        this.binding = inflate;
                                        RelativeLayout relativeLayout = inflate.getRoot();
                                        h_2.m(relativeLayout, "binding.root");
                                        return relativeLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any of the eight required child views is absent from frag_effect.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released; later binding accesses expect
        // it to be set again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        h_2.n(view, "view");
        // The analytics call sits in its own try block, so a failure there is only printed and the
        // view setup continues.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "EffectsFrag");
            bundle.putString("screen_name", "Effects");
            // The host activity must be an EditImageActivity, or this cast throws inside the try
            // and skips only the logging.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance((EditImageActivity) requireActivity());
            h_2.m(firebaseAnalytics, "getInstance(getEditActivity())");
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shared image data is observed with the fragment's view as lifecycle owner, and the
        // local preview with this fragment.
        h_2.observe(((EditViewModel) this.viewModel.getValue()).bitmapLiveData, getViewLifecycleOwner(), new EffectObserver(this, 0));
        h_2.observe(previewLiveData, this, new EffectObserver(this, 1));
        EffectBinding previewBinding = this.binding;
        h_2.k(previewBinding);
        ((TextView) previewBinding.titleView).setText("Effects");
        EffectBinding previewBinding2 = this.binding;
        h_2.k(previewBinding2);
        ((ImageButton) previewBinding2.cancelButton).setOnClickListener(this);
        EffectBinding previewBinding3 = this.binding;
        h_2.k(previewBinding3);
        ((ImageButton) previewBinding3.saveButton).setOnClickListener(this);
        EditImageActivity editImageActivity = (EditImageActivity) requireActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(editImageActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        EffectBinding previewBinding4 = this.binding;
        h_2.k(previewBinding4);
        ((RecyclerView) previewBinding4.listView).setLayoutManager(linearLayoutManager);
        EffectBinding previewBinding5 = this.binding;
        // Keeps up to 20 off-screen thumbnail views cached.
        h_2.k(previewBinding5);
        ((RecyclerView) previewBinding5.listView).setItemViewCacheSize(20);
        EffectBinding previewBinding6 = this.binding;
        h_2.k(previewBinding6);
        ((RecyclerView) previewBinding6.listView).setHasFixedSize(true);
        EffectBinding previewBinding7 = this.binding;
        h_2.k(previewBinding7);
        ((TabLayout) previewBinding7.controlView).addOnTabSelectedListener(new TabSelectListener(this, 3));
        // Fills the strip and the preview for the initial family once all views and listeners are
        // in place.
        applyEffect(this.currentEffect);
    }

    public final void applyEffect(String key) {
        // Leaves the state untouched when the fragment is not attached, because requireActivity
        // below would throw.
        if (!isAdded()) {
            return;
        }
        this.currentEffect = key;
        selectedIndex = 0;
        ArrayList<Bitmap> effectList = new ArrayList<>();

        int effectCount;
        // Switches on String.hashCode and then confirms the key with equals, because different
        // strings can share a hash. Any key that matches no family gives a count of 0.
        switch (key.hashCode()) {
            case -1407396309:
                if (key.equals("atomic")) {
                    effectCount = ((float[][]) this.colorEffects.atomic).length;
                    break;
                } else {
                    effectCount = 0;
                    break;
                }
            case -840528943:
                if (key.equals("unique")) {
                    effectCount = ((float[][]) this.colorEffects.unique).length;
                    break;
                } else {
                    effectCount = 0;
                    break;
                }
            case 3075958:
                if (key.equals("dark")) {
                    effectCount = ((float[][]) this.colorEffects.dark).length;
                    break;
                } else {
                    effectCount = 0;
                    break;
                }
            case 3157:
                if (key.equals("bw")) {
                    effectCount = ((float[][]) this.colorEffects.bw).length;
                    break;
                } else {
                    effectCount = 0;
                    break;
                }
            case 109324790:
                if (key.equals("sepia")) {
                    effectCount = ((float[][]) this.colorEffects.sepia).length;
                    break;
                } else {
                    effectCount = 0;
                    break;
                }
            default:
                effectCount = 0;
                break;
        }

        // Read once into a local, so every thumbnail and the preview below come from the same
        // bitmap.
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null) {
            // one thumbnail for every index from 0 up to and including effectCount
            if (0 <= effectCount) {
                // With a family table of 3 rows, effectCount is 3 and indices 0, 1, 2 and 3 are
                // rendered, giving four thumbnails. An unknown key still renders index 0.
                int index = 0;
                while (true) {
                    ColorEffects effects = colorEffects;
                    Bitmap bitmap2 = bitmap;
                    // Thumbnails pass true as the third argument; the preview below passes false.
                    Bitmap colorEffect = effects.colorEffect(currentEffect, index, true, bitmap2);
                    // Each thumbnail is stored as its own mutable ARGB_8888 copy of the effect
                    // result.
                    Bitmap configBitmap = colorEffect.copy(Bitmap.Config.ARGB_8888, true);
                    h_2.m(configBitmap, "colorEffects.colorEffect\u2026p.Config.ARGB_8888, true)");
                    effectList.add(configBitmap);
                    if (index == effectCount) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            EditImageActivity editImageActivity = (EditImageActivity) requireActivity();
            ShapeType shapeType = ((EditViewModel) this.viewModel.getValue()).shapeType;
            // The adapter needs the view model's shape type, which must already be set.
            h_2.k(shapeType);
            ActivityCallback2 activityCallback2 = new ActivityCallback2(3, this, bitmap);
            EffectAdapter effectAdapter = new EffectAdapter(editImageActivity, effectList, shapeType, activityCallback2);
            EffectBinding previewBinding = this.binding;
            h_2.k(previewBinding);
            RecyclerView recyclerView = (RecyclerView) previewBinding.listView;
            // Replacing the adapter discards the previous family's thumbnails.
            recyclerView.setAdapter(effectAdapter);
            MutableLiveData liveData = previewLiveData;
            // The preview starts at selectedIndex, which is 0 here, so a family switch always
            // shows its first variant.
            Bitmap scaled = colorEffects.colorEffect(currentEffect, selectedIndex, false, bitmap).copy(Bitmap.Config.ARGB_8888, true);
            liveData.setValue(scaled);
        }
    }

    @Override
    public final void onClick(View view) {
        // A null view yields a null id, and the click is then ignored.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.btnSave) {
            saveRequested = true;
            MutableLiveData saveLiveData = ((EditViewModel) this.viewModel.getValue()).bitmapLiveData;
            Bitmap preview = (Bitmap) previewLiveData.getValue();
            // The shared LiveData gets its own copy of the preview; if there is no preview, null
            // is published.
            Bitmap saveBitmap = preview != null ? preview.copy(Bitmap.Config.ARGB_8888, true) : null;
            saveLiveData.setValue(saveBitmap);
            EditorCallback toolListener = this.toolListener;
            if (toolListener != null) {
                ((EditImageActivity) toolListener).handleClick(R.id.btnSave);
                return;
            }
            return;
        }
        // Cancel is forwarded only when a toolListener is set; clicks from any other view are
        // ignored.
        if ((id == null || id.intValue() != R.id.btnCancel) || this.toolListener == null) {
            return;
        }
        EditorCallback em = this.toolListener;
        int id2 = view.getId();
        ((EditImageActivity) em).handleClick(id2);
    }
}
