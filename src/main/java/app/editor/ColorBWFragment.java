/*
 * Renders a black-and-white, tinted preview of the editor's picture and, on Save, hands it back
 * through the shared EditViewModel. The view model's bitmap, swatch taps and the slider's final
 * value each reach a SliderCallback of their own kind (0, 3 and 2). applyChange draws from
 * originBitmap, width, height and progress into bitmapLiveData, whose kind-1 callback receives
 * each result. applyChange does nothing until originBitmap is set and both sizes are positive, and
 * clicks reach the host only once listener is set.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;

import app.border.ColorGridAdapter;
import app.gradient.model.ShapeType;
import app.listener.EditorCallback;
import app.ui.binding.OverlayFragmentBinding;
import app.viewmodel.EditViewModel;
import app.widget.SeekBarChangeAdapter;
import b6.h_2;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Color B&amp;W tool (btnColorBW): the picture in black and white, tinted with one of the 25
 * color_bw swatches at the intensity of the slider. It uses frag_overlay's preview, its
 * recyclerViewBW swatch grid and its seekbarCO slider; SliderCallback feeds it.
 */
public final class ColorBWFragment extends Fragment implements View.OnClickListener {
    public EditorCallback listener;
    public OverlayFragmentBinding binding;
    public final Lazy viewModel = LazyKt.lazy(new o0_2(this, 30));
    /** The rendered preview; Save copies it into the editor. */
    public final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    public Bitmap originBitmap;
    /**
     * Size of the rendered bitmap: the swatch is stretched to exactly this box, and a zero or
     * negative value stops applyChange.
     */
    public int width;
    public int height;
    /** Tint strength, the paint alpha 0..255. */
    public int progress = 255;
    /** The chosen swatch, 1..25 (color_bw_N). */
    public int angle = 1;
    /**
     * Set when Save is pressed, before the view model's bitmap changes.
     */
    public boolean saveRequested;
    public ColorGridAdapter adapter;

    public final EditViewModel getViewModel() {
        return (EditViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OverlayFragmentBinding.inflate(inflater, container);
        return binding.rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Analytics failures are printed and setup continues.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "ColorBWFrag");
            bundle.putString("screen_name", "Color B&W");
            FirebaseAnalytics.getInstance(requireContext()).logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // OverlayFragmentBinding's fields: editorView = txtTitle, rotateLeftButton = btnSave,
        // recyclerView = recyclerViewBW, saveButton = seekbarCO, styleButton = the overlay list.
        ((TextView) binding.editorView).setText("Color B&W");
        binding.cancelButton.setOnClickListener(this);
        binding.rotateLeftButton.setOnClickListener(this);
        binding.rotateTool.setVisibility(View.GONE);
        binding.styleContainer.setVisibility(View.GONE);
        ((View) binding.styleButton).setVisibility(View.GONE);

        adapter = new ColorGridAdapter(requireContext(), new SliderCallback(this, 3));
        RecyclerView grid = (RecyclerView) binding.recyclerView;
        grid.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        grid.setVisibility(View.VISIBLE);
        grid.setAdapter(adapter);

        // The range 0..255 matches the alpha range that progress is used with in applyChange, and
        // the slider starts at the current progress.
        SeekBar intensity = (SeekBar) binding.saveButton;
        intensity.setMax(255);
        intensity.setProgress(progress);
        intensity.setVisibility(View.VISIBLE);
        SliderCallback progressCallback = new SliderCallback(this, 2);
        // Only onStopTrackingTouch is overridden here, so the callback gets one final value per
        // drag rather than one per step.
        intensity.setOnSeekBarChangeListener(new SeekBarChangeAdapter() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                progressCallback.invoke(seekBar.getProgress());
            }
        });

        // The editor's bitmap is observed for the view's lifetime, while this fragment's own
        // preview is observed for the fragment's lifetime.
        h_2.observe(getViewModel().bitmapLiveData, getViewLifecycleOwner(), new SliderCallback(this, 0));
        h_2.observe(bitmapLiveData, this, new SliderCallback(this, 1));
    }

    /** Renders originBitmap in black and white tinted with swatch angle (1..25) at alpha progress. */
    public void applyChange(int angle) {
        Bitmap origin = originBitmap;
        // A detached fragment has no resources to decode the swatch from, and createBitmap rejects
        // a zero or negative size.
        if (!isAdded() || origin == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        ColorMatrix grayMatrix = new ColorMatrix();
        grayMatrix.setSaturation(0f);
        Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(grayMatrix));
        canvas.drawBitmap(origin, 0f, 0f, grayPaint);
        // The parameter, not the field angle, picks the swatch: angle 3 reads
        // adapter.colors.get(2), so values must lie in 1..adapter.colors.size().
        Bitmap swatch = BitmapFactory.decodeResource(getResources(), adapter.colors.get(angle - 1));
        // If the swatch cannot be decoded, the result stays plain gray.
        if (swatch != null) {
            Paint tintPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // A progress of 0 leaves the gray image unchanged, 255 applies the OVERLAY blend in
            // full, and values in between mix the two.
            tintPaint.setAlpha(progress);
            tintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
            // A null source rect with this destination stretches the whole swatch over the full
            // width by height.
            canvas.drawBitmap(swatch, null, new Rect(0, 0, width, height), tintPaint);
        }
        if (getViewModel().shapeType == ShapeType.CIRCLE) {
            result = h_2.y(result);
        }
        bitmapLiveData.setValue(result);
    }

    @Override
    public void onClick(View v) {
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id != null && id == R.id.btnSave) {
            saveRequested = true;
            // The editor gets a mutable ARGB_8888 copy, not the preview object itself; with no
            // preview yet, null is passed on.
            Bitmap preview = bitmapLiveData.getValue();
            getViewModel().bitmapLiveData.setValue(preview != null ? preview.copy(Bitmap.Config.ARGB_8888, true) : null);
            // The bitmap is published before the host is told, so handleClick already finds it in
            // the view model.
            if (listener != null) {
                listener.handleClick(R.id.btnSave);
            }
        } else if (id != null && id == R.id.btnCancel) {
            if (listener != null) {
                listener.handleClick(v.getId());
            }
        }
    }
}
