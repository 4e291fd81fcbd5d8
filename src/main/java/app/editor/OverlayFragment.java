/*
 * Blends an overlay bitmap over a base picture and lists the thumbnails stored for one named
 * effect. onViewCreated registers LiveData observers for loading, the view model's bitmap,
 * resultBitmap and editBitmap. It also locates the effect folder and then either calls loadThumbs
 * or starts EffectDownloader. Finally it sets up the thumbnail list, the SeekBar listener and,
 * when usePorterDuff is true, the blend-mode spinner. composeOverlay needs originBitmap and
 * positive bitmapWidth and bitmapHeight set beforehand; it draws both layers using alpha,
 * usePorterDuff and blendMode and publishes a copy to resultBitmap. onClick pushes resultBitmap
 * into the shared view model on save and forwards save and cancel to editorCallback; other
 * matching buttons transform editBitmap.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.border.ThumbPreviewAdapter;
import app.callbacks.DispatchingCallback;
import app.callbacks.SeekBarListener;
import app.callbacks.SpinnerSelectionListener;
import app.gradient.model.EffectItem;
import app.listener.EditorCallback;
import app.palette.EffectDownloader;
import app.ui.binding.OverlayFragmentBinding;
import app.viewmodel.EditViewModel;
import b6.h_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Fragmento de superposición: combina 2 capas (fondo + overlay) usando
// PorterDuff blend modes (OVERLAY / SCREEN).
public final class OverlayFragment extends androidx.fragment.app.Fragment
        implements android.view.View.OnClickListener {

    /**
     * Created on the first getValue call, which getViewModel makes, and reused after that.
     */
    public final Lazy viewModel$delegate =
            LazyKt.lazy(new androidx.lifecycle.o0_2(this, 24));
    public app.ui.binding.OverlayFragmentBinding binding;
    /**
     * Base layer for composeOverlay. If it is still null when composeOverlay draws, that method
     * throws UninitializedPropertyAccessException naming originBmp.
     */
    public Bitmap originBitmap;
    /**
     * Set to true in onViewCreated when a download starts. It is observed through EffectCallback
     * number 1.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Holds the latest composed picture. composeOverlay stores a fresh mutable copy each time it
     * draws, and a save click copies it again into the view model.
     */
    public final MutableLiveData<Bitmap> resultBitmap = new MutableLiveData<>();
    /**
     * Input and output of the rotate and flip clicks. Those clicks do nothing until it holds a
     * bitmap.
     */
    public final MutableLiveData<Bitmap> editBitmap = new MutableLiveData<>();
    public ThumbPreviewAdapter effectAdapter;
    /**
     * Given to effectAdapter when the adapter is built. loadThumbs replaces the whole list on
     * every call.
     */
    public final MutableLiveData<List<EffectItem>> effectItems = new MutableLiveData<>();
    /**
     * Size of the composed canvas. While either dimension is still 0, its initial value,
     * composeOverlay returns without drawing.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Paint alpha, 0 to 255, applied to the overlay layer only; the origin layer uses its own
     * paint. For example, 128 draws the overlay at about half strength over the base.
     */
    public int alpha = 255;
    /**
     * Overwritten from the requiredPortDuff argument when the .effects folder exists. When false,
     * composeOverlay sets no transfer mode and the mode spinner's container is hidden.
     */
    public boolean usePorterDuff = true;
    /** Swallows the mode spinner's first selection, the one it fires when it is set up. */
    public boolean blendEnabled = true;
    /**
     * Points to .effects/<effect> under the app's external files folder. It stays null when
     * .effects does not exist, and loadThumbs then publishes an empty list.
     */
    public java.io.File effectDir;
    /**
     * Starts as OVERLAY, which is also position 0 in the mode spinner. composeOverlay falls back
     * to OVERLAY when building the transfer mode throws.
     */
    public PorterDuff.Mode blendMode = PorterDuff.Mode.OVERLAY;
    /**
     * Set on a save click, before the result is published and the click is forwarded.
     */
    public boolean applied;
    public EditorCallback editorCallback;
    public String effectName;
    public static final int INITIAL_STATE = 0;

    // Draws the origin bitmap, blends the overlay on top of it and publishes a copy of the result.
    public static final void composeOverlay(final OverlayFragment fragment, final Bitmap overlayBmp) {
        Bitmap bm;
        int width;
        int height;
        Canvas canvas;
        Paint paint;
        // A call made while the fragment is detached or before a size is known returns without
        // drawing and leaves resultBitmap unchanged.
        if (fragment.isAdded()) {
            if (fragment.bitmapWidth > 0 && fragment.bitmapHeight > 0) {
                width = fragment.bitmapWidth;
                height = fragment.bitmapHeight;
                bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                paint = new Paint(1);
                try {
                    if (fragment.usePorterDuff) {
                        // Without usePorterDuff, the overlay uses the default source-over drawing
                        // and is only faded by alpha.
                        paint.setXfermode(new PorterDuffXfermode(fragment.blendMode));
                    }
                } catch (Exception e) {
                    // Any exception above resets the mode to OVERLAY and builds the transfer mode
                    // once more. An exception in this retry is not caught.
                    fragment.blendMode = PorterDuff.Mode.OVERLAY;
                    if (fragment.usePorterDuff) {
                        paint.setXfermode(new PorterDuffXfermode(fragment.blendMode));
                    }
                }

                paint.setAlpha(fragment.alpha);
                canvas = new Canvas(bm);
                // Clears the new canvas to fully transparent before the two layers are drawn.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                Bitmap origin = fragment.originBitmap;
                if (origin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originBmp");
                    throw null;
                }

                // Both layers are drawn at the top-left corner without scaling. Bitmaps larger
                // than the canvas are cropped, and smaller ones leave transparent margins.
                canvas.drawBitmap(origin, 0.0F, 0.0F, new Paint(1));
                // Drawn second, so the transfer mode treats the overlay as the source and the
                // origin pixels already on the canvas as the destination.
                canvas.drawBitmap(overlayBmp, 0.0F, 0.0F, paint);
                // Observers get a separate mutable copy, so recycling bm on the next line does not
                // affect the published bitmap.
                fragment.resultBitmap.setValue(bm.copy(Bitmap.Config.ARGB_8888, true));
                bm.recycle();
            }
        }
    }

    @Override
    public final android.view.View onCreateView(final android.view.LayoutInflater inflater,
            final android.view.ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        app.ui.binding.OverlayFragmentBinding inflated =
                app.ui.binding.OverlayFragmentBinding.inflate(inflater, container);
        // The binding is kept until onDestroyView clears it. Every later access goes through a not-null check.
        this.binding = inflated;
        RelativeLayout root = inflated.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this runs, any later callback that reaches Intrinsics.checkNotNull(binding) throws
        // NullPointerException instead of writing to destroyed views.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(final android.view.View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // An exception in the analytics or title setup is only printed, so the rest of this method
        // still runs. The whole block is skipped when there are no arguments.
        try {
            Bundle args = getArguments();
            if (args != null) {
                // Null when the key is absent. The value is still logged and set as the title
                // text.
                String screenName = args.getString("screenName");
                Bundle bundle = new Bundle();
                bundle.putString("screen_class", "OverlayFrag");
                bundle.putString("screen_name", screenName);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.requireContext());
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(requireContext())");
                String eventName = "screen_view";
                firebaseAnalytics.logEvent(eventName, bundle);
                OverlayFragmentBinding titleBinding = this.binding;
                Intrinsics.checkNotNull(titleBinding);
                ((TextView) titleBinding.editorView).setText(screenName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final MutableLiveData<Boolean> loading = this.loading;
        h_2.observe(loading, this, new EffectCallback(this, 1));
        EditViewModel viewModel = this.getViewModel();
        h_2.observe(viewModel.bitmapLiveData, this, new EffectCallback(this, 2));
        h_2.observe(this.resultBitmap, this, new EffectCallback(this, 3));
        OverlayFragmentBinding views = this.binding;
        Intrinsics.checkNotNull(views);
        views.cancelButton.setOnClickListener(this);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.rotateLeftButton.setOnClickListener(this);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.rotateRightButton.setOnClickListener(this);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.flipHorizontalButton.setOnClickListener(this);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.flipVerticalButton.setOnClickListener(this);
        // effectItems is handed to the adapter before it is filled. Items loaded below, or later
        // after a download, go to the same LiveData the adapter received.
        AppCompatActivity host = (AppCompatActivity) this.requireActivity();
        EffectCallback itemCallback = new EffectCallback(this, 4);
        this.effectAdapter = new ThumbPreviewAdapter(host, this.effectItems, false, itemCallback);
        Context context = this.requireActivity();
        Boolean requiredPorterDuff = null;
        File externalFilesDir = context.getExternalFilesDir(null);
        File effectsRoot = new File(externalFilesDir, ".effects");
        // All effect arguments, including usePorterDuff, are read only when .effects exists.
        // Otherwise usePorterDuff keeps its default of true, effectDir stays null, and neither
        // thumbnails nor a download are requested.
        if (effectsRoot.exists()) {
            Bundle args = getArguments();
            if (args != null) {
                // getBoolean returns false for a missing key, so requiredPorterDuff stays null
                // only when there is no arguments Bundle at all; the check below then fails.
                requiredPorterDuff = args.getBoolean("requiredPortDuff");
            }

            Intrinsics.checkNotNull(requiredPorterDuff);
            this.usePorterDuff = requiredPorterDuff;
            // args is non-null here, because a null Bundle already failed the check above. The
            // effect name must be present. For example, "glow" sets effectDir to .effects/glow and
            // thumbnails are read from .effects/glow/thumb.
            String effect = args.getString("effect");
            Intrinsics.checkNotNull(effect);
            Boolean dirExists = (this.effectDir = new File(effectsRoot, effect)).exists();
            Intrinsics.checkNotNull(dirExists);
            // An existing effect folder is read directly. Otherwise the view model is marked not
            // loaded, loading is set to true, and the effect is fetched by name through
            // EffectDownloader.
            if (dirExists) {
                this.loadThumbs();
            } else {
                this.getViewModel().loaded = false;
                loading.setValue(Boolean.TRUE);
                EffectDownloader.download(requireContext(), effect, new DispatchingCallback(this, 7));
            }
        }

        views = this.binding;
        Intrinsics.checkNotNull(views);
        RecyclerView recyclerView = (RecyclerView) views.styleButton;
        // Horizontal strip. Up to 20 scrolled-off item views are cached, and setHasFixedSize tells
        // RecyclerView that adapter changes do not alter its own size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.effectAdapter);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        ((SeekBar) views.saveButton).setOnSeekBarChangeListener(new SeekBarListener(this, 5));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        FrameLayout styleContainer = views.styleContainer;
        Intrinsics.checkNotNullExpressionValue(styleContainer, "binding.flSpStyle");
        // By this point usePorterDuff already reflects the argument, so the container's visibility
        // matches the mode that composeOverlay will use.
        h_2.setVisible(styleContainer, this.usePorterDuff);
        if (this.usePorterDuff) {
            views = this.binding;
            Intrinsics.checkNotNull(views);
            Spinner spinner = (Spinner) views.spinnerLayout;
            Context spinnerContext = this.requireContext();
            // Position 0 is OVERLAY, matching blendMode's default, and position 1 is SCREEN.
            String[] modes = new String[] {PorterDuff.Mode.OVERLAY.name(), PorterDuff.Mode.SCREEN.name()};
            ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(spinnerContext,
                    android.R.layout.simple_spinner_dropdown_item, modes);
            spinner.setAdapter(modeAdapter);
            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(3, this, spinner));
        }

        h_2.observe(this.editBitmap, this, new EffectCallback(this, 0));
        views = this.binding;
        Intrinsics.checkNotNull(views);
        ((SeekBar) views.saveButton).setVisibility(View.INVISIBLE);
        views = this.binding;
        Intrinsics.checkNotNull(views);
        views.rotateTool.setVisibility(View.INVISIBLE);
    }

    public final EditViewModel getViewModel() {
        return (EditViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * A null effectDir, a missing thumb folder or a null listing all publish an empty list, which
     * replaces any earlier items.
     */
    public final void loadThumbs() {
        MutableLiveData<List<EffectItem>> data = this.effectItems;
        List<EffectItem> items = new ArrayList<>();
        File dir = this.effectDir;
        if (dir != null) {
            File thumbDir = new File(dir, "thumb");
            if (thumbDir.exists()) {
                File[] files = thumbDir.listFiles();
                if (files != null) {
                    // File ordering compares path strings, so names sort as text: 10.png comes
                    // before 2.png.
                    Arrays.sort(files);
                    for (File file : files) {
                        EffectItem sp = new EffectItem();
                        sp.setName(file.getName());
                        sp.setPath(file.getAbsolutePath());
                        items.add(sp);
                    }
                }
            }
        }

        // LiveData.setValue must be called on the main thread, so every caller has to run there.
        data.setValue(items);
    }

    @Override
    public final void onClick(android.view.View v) {
        Integer viewId = null;
        if (v != null) {
            viewId = v.getId();
        }

        // Save copies the composed result into the shared view model and then forwards the click.
        // If nothing was composed yet, null is published.
        if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnSave) {
            this.applied = true;
            EditViewModel viewModel = this.getViewModel();
            MutableLiveData<Bitmap> result = viewModel.bitmapLiveData;
            Bitmap current = (Bitmap) this.resultBitmap.getValue();
            result.setValue(current != null ? current.copy(Bitmap.Config.ARGB_8888, true) : null);
            EditorCallback callback = this.editorCallback;
            if (callback != null) {
                ((EditImageActivity) callback).handleClick(com.pn.circleprofilepicture.R.id.btnSave);
            }
        } else if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnCancel) {
            // Cancel only forwards the ID. Neither the view model nor resultBitmap is changed.
            EditorCallback callback = this.editorCallback;
            if (callback != null) {
                int clickedId = v.getId();
                ((EditImageActivity) callback).handleClick(clickedId);
            }
        } else {
            MutableLiveData<Bitmap> edited = this.editBitmap;
            // Each transform reads editBitmap's current value and publishes the returned bitmap,
            // so repeated clicks build on one another. An ID that matches no branch is ignored.
            if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnRotateRight) {
                Bitmap bitmap = (Bitmap) edited.getValue();
                if (bitmap != null) {
                    edited.setValue(h_2.rotate(bitmap));
                }
            } else if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnFlipH) {
                Bitmap bitmap = (Bitmap) edited.getValue();
                if (bitmap != null) {
                    edited.setValue(h_2.flip(bitmap, 2));
                }
            } else if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnFlipV) {
                Bitmap bitmap = (Bitmap) edited.getValue();
                if (bitmap != null) {
                    edited.setValue(h_2.flip(bitmap, 1));
                }
            }
        }

    }
}
