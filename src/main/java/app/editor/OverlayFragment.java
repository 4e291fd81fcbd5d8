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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.Checks;
import app.border.ThumbPreviewAdapter;
import app.callbacks.DispatchingCallback;
import app.callbacks.SeekBarListener;
import app.callbacks.SpinnerSelectionListener;
import app.gradient.GradientFactory;
import app.gradient.model.EffectItem;
import app.lazy.LazyValue;
import app.listener.EditorCallback;
import app.palette.PaletteLoader;
import app.ui.EditorHost;
import app.ui.binding.OverlayFragmentBinding;
import app.util.BitmapUtils;
import app.viewmodel.EditViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Fragmento de superposición: combina 2 capas (fondo + overlay) usando
// PorterDuff blend modes (OVERLAY / SCREEN).
public final class OverlayFragment extends androidx.fragment.app.r_2
        implements android.view.View.OnClickListener {

    /**
     * The view model is created on first access through the lazy holder, not when the fragment is
     * constructed.
     */
    public final LazyValue viewModel$delegate =
            GradientFactory.lazy(new androidx.lifecycle.o0_2(this, 24));
    public app.ui.binding.OverlayFragmentBinding binding;
    public Bitmap originBitmap;
    public final androidx.lifecycle.a0_2 loading = new androidx.lifecycle.a0_2();
    public final androidx.lifecycle.a0_2 resultBitmap = new androidx.lifecycle.a0_2();
    public final androidx.lifecycle.a0_2 editBitmap = new androidx.lifecycle.a0_2();
    public ThumbPreviewAdapter effectAdapter;
    public final androidx.lifecycle.a0_2 effectItems = new androidx.lifecycle.a0_2();
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Alpha of the overlay paint, from 0 to 255. At 255 the overlay layer is drawn fully opaque
     * before blending.
     */
    public int alpha = 255;
    public boolean usePorterDuff = true;
    public boolean blendEnabled = true;
    public java.io.File effectDir;
    /**
     * This is the default mode. It is also the fallback when setting the chosen mode fails, and it
     * is the first entry in the mode spinner.
     */
    public PorterDuff.Mode blendMode = PorterDuff.Mode.OVERLAY;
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
        if (fragment.y()) {
            // Nothing is drawn until both dimensions are positive, because createBitmap throws on
            // a zero or negative size.
            if (fragment.bitmapWidth > 0 && fragment.bitmapHeight > 0) {
                width = fragment.bitmapWidth;
                height = fragment.bitmapHeight;
                bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Flag 1 is ANTI_ALIAS_FLAG.
                paint = new Paint(1);
                try {
                    if (fragment.usePorterDuff) {
                        paint.setXfermode(new PorterDuffXfermode(fragment.blendMode));
                    }
                } catch (Exception e) {
                    // If building the transfer mode fails, the mode falls back to OVERLAY and is
                    // set once more, so a composite is still produced.
                    fragment.blendMode = PorterDuff.Mode.OVERLAY;
                    if (fragment.usePorterDuff) {
                        paint.setXfermode(new PorterDuffXfermode(fragment.blendMode));
                    }
                }

                // Alpha applies only to the overlay paint. The origin layer is drawn with its own
                // opaque paint.
                paint.setAlpha(fragment.alpha);
                canvas = new Canvas(bm);
                // Starts from fully transparent pixels, so the result holds only the two layers
                // drawn below.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                Bitmap origin = fragment.originBitmap;
                // originBitmap must be set before compositing. A null value throws instead of
                // drawing.
                if (origin == null) {
                    Checks.throwUninitializedPropertyAccessException("originBmp");
                    throw null;
                }

                // Order matters here. The origin goes down first so that the blend mode on the
                // second draw combines the overlay with it. Both layers are drawn at the top-left
                // without scaling.
                canvas.drawBitmap(origin, 0.0F, 0.0F, new Paint(1));
                canvas.drawBitmap(overlayBmp, 0.0F, 0.0F, paint);
                // Observers get their own mutable copy, which is why the working bitmap can be
                // recycled right after.
                fragment.resultBitmap.i(bm.copy(Bitmap.Config.ARGB_8888, true));
                bm.recycle();
            }
        }
    }

    @Override
    public final android.view.View E(final android.view.LayoutInflater inflater,
            final android.view.ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");
        app.ui.binding.OverlayFragmentBinding inflated =
                app.ui.binding.OverlayFragmentBinding.inflate(inflater, container);
        // The binding is kept until G clears it. Every later access goes through a not-null check.
        this.binding = inflated;
        RelativeLayout root = inflated.rootLayout;
        Checks.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void G() {
        this.I = true;
        // After this, any view access in this fragment fails its not-null check instead of
        // touching views from the destroyed layout.
        this.binding = null;
    }

    @Override
    public final void N(final android.view.View view, android.os.Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");

        // Analytics and the title are best effort. Any failure is printed and setup continues.
        try {
            Bundle args = this.l;
            if (args != null) {
                String screenName = args.getString("screenName");
                Bundle bundle = new Bundle();
                bundle.putString("screen_class", "OverlayFrag");
                bundle.putString("screen_name", screenName);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.c0());
                Checks.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(requireContext())");
                String eventName = "screen_view";
                firebaseAnalytics.logEvent(eventName, bundle);
                OverlayFragmentBinding titleBinding = this.binding;
                Checks.checkNotNull(titleBinding);
                ((TextView) titleBinding.editorView).setText(screenName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final androidx.lifecycle.a0_2 loading = this.loading;
        BitmapUtils.observe(loading, this, new EffectCallback(this, 1));
        EditViewModel viewModel = this.getViewModel();
        EditImageActivity activity = (EditImageActivity) this.a0();
        BitmapUtils.observe(viewModel.resultLiveData, activity, new EffectCallback(this, 2));
        BitmapUtils.observe(this.resultBitmap, this, new EffectCallback(this, 3));
        OverlayFragmentBinding views = this.binding;
        Checks.checkNotNull(views);
        views.cancelButton.setOnClickListener(this);
        views = this.binding;
        Checks.checkNotNull(views);
        views.rotateLeftButton.setOnClickListener(this);
        views = this.binding;
        Checks.checkNotNull(views);
        views.rotateRightButton.setOnClickListener(this);
        views = this.binding;
        Checks.checkNotNull(views);
        views.flipHorizontalButton.setOnClickListener(this);
        views = this.binding;
        Checks.checkNotNull(views);
        views.flipVerticalButton.setOnClickListener(this);
        EditorHost host = (EditorHost) this.a0();
        EffectCallback itemCallback = new EffectCallback(this, 4);
        this.effectAdapter = new ThumbPreviewAdapter(host, this.effectItems, false, itemCallback);
        Context context = this.a0();
        Boolean requiredPorterDuff = null;
        // Effect folders live under .effects in the external files directory. When that folder is
        // absent, nothing is loaded and usePorterDuff keeps its default.
        File externalFilesDir = context.getExternalFilesDir(null);
        File effectsRoot = new File(externalFilesDir, ".effects");
        if (effectsRoot.exists()) {
            Bundle args = this.l;
            if (args != null) {
                requiredPorterDuff = args.getBoolean("requiredPortDuff");
            }

            // When .effects exists, arguments must be present. Without them requiredPorterDuff
            // stays null and this check throws.
            Checks.checkNotNull(requiredPorterDuff);
            this.usePorterDuff = requiredPorterDuff;
            String effect = args.getString("effect");
            Checks.checkNotNull(effect);
            Boolean dirExists = (this.effectDir = new File(effectsRoot, effect)).exists();
            Checks.checkNotNull(dirExists);
            // An existing effect folder is read directly. Otherwise the view model is marked not
            // loaded, loading is set to true, and the effect is fetched by name through
            // PaletteLoader.
            if (dirExists) {
                this.loadThumbs();
            } else {
                this.getViewModel().loaded = false;
                loading.i(Boolean.TRUE);
                PaletteLoader.load(c0(), effect, new DispatchingCallback(this, 7));
            }
        }

        views = this.binding;
        Checks.checkNotNull(views);
        RecyclerView recyclerView = (RecyclerView) views.styleButton;
        this.c0();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.d1(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.effectAdapter);
        views = this.binding;
        Checks.checkNotNull(views);
        ((SeekBar) views.saveButton).setOnSeekBarChangeListener(new SeekBarListener(this, 5));
        views = this.binding;
        Checks.checkNotNull(views);
        FrameLayout styleContainer = views.styleContainer;
        Checks.checkNotNullExpressionValue(styleContainer, "binding.flSpStyle");
        // The blend-mode picker is shown only when PorterDuff blending is enabled.
        BitmapUtils.setVisible(styleContainer, this.usePorterDuff);
        if (this.usePorterDuff) {
            views = this.binding;
            Checks.checkNotNull(views);
            Spinner spinner = (Spinner) views.spinnerLayout;
            Context spinnerContext = this.c0();
            // Entry order matters: position 0 is OVERLAY, which matches the default blendMode, and
            // position 1 is SCREEN.
            String[] modes = new String[] {PorterDuff.Mode.OVERLAY.name(), PorterDuff.Mode.SCREEN.name()};
            ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(spinnerContext,
                    android.R.layout.simple_spinner_dropdown_item, modes);
            spinner.setAdapter(modeAdapter);
            spinner.setOnItemSelectedListener(new SpinnerSelectionListener(3, this, spinner));
        }

        BitmapUtils.observe(this.editBitmap, this, new EffectCallback(this, 0));
        // The seek bar and the rotate tool start hidden.
        views = this.binding;
        Checks.checkNotNull(views);
        ((SeekBar) views.saveButton).setVisibility(View.INVISIBLE);
        views = this.binding;
        Checks.checkNotNull(views);
        views.rotateTool.setVisibility(View.INVISIBLE);
    }

    public final EditViewModel getViewModel() {
        return (EditViewModel) this.viewModel$delegate.get();
    }

    public final void loadThumbs() {
        // A list is always published. It is empty when effectDir is null, has no thumb folder, or
        // cannot be listed.
        androidx.lifecycle.a0_2 data = this.effectItems;
        List items = new ArrayList<>();
        File dir = this.effectDir;
        if (dir != null) {
            File thumbDir = new File(dir, "thumb");
            if (thumbDir.exists()) {
                File[] files = thumbDir.listFiles();
                if (files != null) {
                    // listFiles gives no guaranteed order, so sorting by path keeps the thumbnails
                    // in a stable order.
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

        data.i(items);
    }

    @Override
    public final void onClick(android.view.View v) {
        // A null view leaves viewId null, so no branch matches and the click is ignored.
        Integer viewId = null;
        if (v != null) {
            viewId = v.getId();
        }

        // Save marks the overlay as applied and hands the view model a copy of the current result.
        // The copy is null when nothing has been composed yet.
        if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnSave) {
            this.applied = true;
            EditViewModel viewModel = this.getViewModel();
            androidx.lifecycle.a0_2 result = viewModel.resultLiveData;
            Bitmap current = (Bitmap) this.resultBitmap.d();
            result.i(current != null ? current.copy(Bitmap.Config.ARGB_8888, true) : null);
            EditorCallback callback = this.editorCallback;
            if (callback != null) {
                ((EditImageActivity) callback).handleClick(com.pn.circleprofilepicture.R.id.btnSave);
            }
        } else if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnCancel) {
            EditorCallback callback = this.editorCallback;
            if (callback != null) {
                int clickedId = v.getId();
                ((EditImageActivity) callback).handleClick(clickedId);
            }
        } else {
            // Rotate and flip act on editBitmap and do nothing until it holds a bitmap. Each one
            // publishes the new bitmap back to it.
            androidx.lifecycle.a0_2 edited = this.editBitmap;
            if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnRotateRight) {
                Bitmap bitmap = (Bitmap) edited.d();
                if (bitmap != null) {
                    edited.i(BitmapUtils.rotateRight(bitmap));
                }
            } else if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnFlipH) {
                Bitmap bitmap = (Bitmap) edited.d();
                if (bitmap != null) {
                    edited.i(BitmapUtils.flip(bitmap, 2));
                }
            } else if (viewId != null && viewId.intValue() == com.pn.circleprofilepicture.R.id.btnFlipV) {
                Bitmap bitmap = (Bitmap) edited.d();
                if (bitmap != null) {
                    edited.i(BitmapUtils.flip(bitmap, 1));
                }
            }
        }

    }
}
