/*
 * Rotates the colours of sourceBitmap around the red, green and blue axes by three stored angles
 * and shows the outcome as a preview. onCreateView builds the binding. onViewCreated then wires
 * the buttons, the three sliders and two observers. applyColorRotation combines the three angles
 * into one ColorMatrix, redraws sourceBitmap through it into a new ARGB_8888 bitmap and posts that
 * to resultBitmap. Save publishes a copy of the current preview to the shared EditViewModel's
 * bitmapLiveData and notifies the listener; cancel only notifies it. binding is cleared in
 * onDestroyView, so view access only works between those two callbacks.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import androidx.viewbinding.ViewBindings;

import app.gradient.model.ShapeType;
import app.listener.EditorCallback;
import app.ui.binding.ColorRotateBinding;
import app.viewmodel.EditViewModel;
import b6.h_2;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;

/**
 * Lets the user rotate colour around the red, green and blue axes of sourceBitmap. It previews the
 * result in resultBitmap and, on save, hands a copy to the shared view model's bitmapLiveData.
 */
public final class ColorRotateFragment extends Fragment
        implements View.OnClickListener {

    /* ── fields ──────────────────────────────────────────────────── */
    public EditorCallback listener;

    /**
     * Holds the views found in onCreateView; it is null before that runs and again after
     * onDestroyView.
     */
    public ColorRotateBinding binding;
    /**
     * Latest preview. The save click publishes a copy of its value rather than the value itself,
     * so the bitmap shown here and the one handed to the view model are separate objects.
     */
    public final MutableLiveData<Bitmap> resultBitmap = new MutableLiveData<>();
    /**
     * Resolved on the first getValue(); every use in this class casts the result to EditViewModel,
     * so the factory has to produce that type.
     */
    public final Lazy editorModel =
            LazyKt.lazy(new androidx.lifecycle.o0_2(this, 14));

    /**
     * Input to applyColorRotation; while it is null that method does nothing.
     */
    public Bitmap sourceBitmap;

    /**
     * Angles in degrees for ColorMatrix.setRotate. With all three at 0 each matrix is the
     * identity, so the preview keeps the colours of sourceBitmap.
     */
    public float redRotation = 0f;
    public float greenRotation = 0f;
    public float blueRotation = 0f;

    /**
     * Set on the save click before bitmapLiveData is updated, so anything reading it during that
     * update already sees true.
     */
    public boolean saveRequested;

    /* ── lifecycle ───────────────────────────────────────────────── */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Analytics has its own try block, so a failure while logging the screen view is only
        // printed and the rest of the setup still runs.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ColorRotateFrag");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Color Rotate");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }


        /* init view-model & observer */
        EditViewModel model = (EditViewModel) editorModel.getValue();

        // bitmapLiveData is shared through the view model and is observed with the view lifecycle as owner.
        // resultBitmap belongs to this fragment and is observed with the fragment as owner.
        h_2.observe(model.bitmapLiveData, getViewLifecycleOwner(), new ImageUpdater(this, 0));
        h_2.observe(resultBitmap, this, new ImageUpdater(this, 1));

        /* ---------------- UI wiring ---------------- */
        binding.title.setText("Color Rotate");
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        binding.btnCancel.setOnClickListener(this);
        binding.btnSave  .setOnClickListener(this);

        ((SeekBar) binding.redSeekBar).setOnSeekBarChangeListener(new TextSeekBarListener(this, 0));
        ((SeekBar) binding.redSeekBar).setProgress(0);
        // setProgress(0) on a bar already at 0 reports no change to its listener, so the label is
        // set directly to match the starting value.
        binding.redValue.setText(formatValue(0));

        binding.greenSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(this, 1));
        binding.greenSeekBar.setProgress(0);
        binding.greenValue.setText(formatValue(0));

        binding.blueSeekBar.setOnSeekBarChangeListener(new TextSeekBarListener(this, 2));
        binding.blueSeekBar.setProgress(0);
        binding.blueValue.setText(formatValue(0));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned root to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.frag_color_rotate, viewGroup, false);
        // id is reassigned before each lookup, so when a lookup returns null and the nested checks
        // fall through, id still names the view that was missing.
        int id = R.id.btnCancel;
        ImageButton btnCancel = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnSave;
            ImageButton btnSave = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (btnSave != null) {
                id = R.id.imgPreview;
                ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgPreview != null) {
                    id = R.id.processing;
                    // The processing label and rlContainer are only checked for presence; neither
                    // is passed into the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.rlContainer;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.sbColorizeB;
                            SeekBar sbColorizeB = (SeekBar) ViewBindings.findChildViewById(view, id);
                            if (sbColorizeB != null) {
                                id = R.id.sbColorizeG;
                                SeekBar sbColorizeG = (SeekBar) ViewBindings.findChildViewById(view, id);
                                if (sbColorizeG != null) {
                                    id = R.id.sbColorizeR;
                                    SeekBar sbColorizeR = (SeekBar) ViewBindings.findChildViewById(view, id);
                                    if (sbColorizeR != null) {
                                        id = R.id.txtColorizeBVal;
                                        TextView txtColorizeBVal =
                                                (TextView) ViewBindings.findChildViewById(view, id);
                                        if (txtColorizeBVal != null) {
                                            id = R.id.txtColorizeGVal;
                                            TextView txtColorizeGVal =
                                                    (TextView) ViewBindings.findChildViewById(view, id);
                                            if (txtColorizeGVal != null) {
                                                id = R.id.txtColorizeRVal;
                                                TextView txtColorizeRVal =
                                                        (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtColorizeRVal != null) {
                                                    id = R.id.txtTitle;
                                                    TextView txtTitle =
                                                            (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (txtTitle != null) {
                                                        // The root is cast to RelativeLayout, so the top
                                                        // element of the layout has to be one.
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        this.binding = new ColorRotateBinding(root, btnCancel,
                                                                btnSave, imgPreview, sbColorizeB, sbColorizeG,
                                                                sbColorizeR, txtColorizeBVal, txtColorizeGVal,
                                                                txtColorizeRVal, txtTitle);
                                                        return root;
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
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // object itself stays alive, for example on the back stack.
        binding = null;
    }

    /* ── rotation pipeline ───────────────────────────────────────── */
    public static final void applyColorRotation(ColorRotateFragment fragment) {
        // Stops when the fragment is not attached to a host, so a call that arrives after removal
        // changes nothing.
        if (!fragment.isAdded()) {
            return;
        }
        // Without a source bitmap there is nothing to draw, and resultBitmap keeps its previous
        // value.
        if (fragment.sourceBitmap != null) {

            /* Create ColorMatrix instances for each color channel (axis 0 = red, 1 = green, 2 = blue) */
            ColorMatrix colorMatrixR = new ColorMatrix();
            // setRotate on axis 0 leaves red alone and mixes green and blue: G' = cos·G + sin·B
            // and B' = −sin·G + cos·B. At 90 degrees G' = B and B' = −G, which clamps to 0, so a
            // pixel (10, 20, 30) becomes (10, 30, 0).
            colorMatrixR.setRotate(0, fragment.redRotation);

            ColorMatrix colorMatrixG = new ColorMatrix();
            colorMatrixG.setRotate(1, fragment.greenRotation);

            ColorMatrix colorMatrixB = new ColorMatrix();
            colorMatrixB.setRotate(2, fragment.blueRotation);

            /* Combine them into the final one */
            ColorMatrix combined = new ColorMatrix();
            // postConcat places the argument after the current matrix, so a colour passes through
            // the red rotation first, then green, then blue. Rotations about different axes do not
            // commute, so reordering these three lines changes the output.
            combined.postConcat(colorMatrixR);
            combined.postConcat(colorMatrixG);
            combined.postConcat(colorMatrixB);

            Bitmap src = fragment.sourceBitmap;
            // Drawing into a fresh bitmap of the same size leaves sourceBitmap untouched, so each
            // call starts from the original pixels instead of stacking on the last result.
            Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            // The colour filter is applied while drawing, so each pixel of src passes through the
            // combined matrix once on its way into out.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColorFilter(new ColorMatrixColorFilter(combined));
            canvas.drawBitmap(src, 0, 0, paint);

            Bitmap result;
            // For circle shapes a mutable copy goes through h_2.y and its return value becomes the
            // result; other shapes use the mutable copy as it is.
            if (((EditViewModel) fragment.editorModel.getValue()).shapeType == ShapeType.CIRCLE) {
                Bitmap copy = out.copy(Bitmap.Config.ARGB_8888, true);
                result = h_2.y(copy);
            } else {
                result = out.copy(Bitmap.Config.ARGB_8888, true);
            }
            // LiveData.setValue notifies active observers at once and has to be called on the main
            // thread, so this method must run there.
            fragment.resultBitmap.setValue(result);
            // out can be recycled because the result was built from a copy of it, not from out
            // itself.
            out.recycle();
        }
    }

    /* ── misc ───────────────────────────────────────────────────── */

    @Override
    public final void onClick(@Nullable View v) {
        // A null view gives a null id, so neither branch runs.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;

        if (id != null && id == R.id.btnSave) {
            // The flag is set first, then the shared bitmapLiveData receives a mutable copy of the
            // preview, or null if applyColorRotation has not produced one yet.
            saveRequested = true;
            ((EditViewModel) editorModel.getValue()).bitmapLiveData
                    .setValue(resultBitmap.getValue() != null
                            ? resultBitmap.getValue().copy(Bitmap.Config.ARGB_8888, true)
                            : null);
            // The listener is cast to EditImageActivity here, so whatever is set as listener has
            // to be that activity.
            if (listener != null) ((EditImageActivity) listener).handleClick(R.id.btnSave);
        } else if (id != null && id == R.id.btnCancel) {
            // Cancel publishes nothing and passes its own id, which equals R.id.btnCancel, on to
            // the activity.
            if (listener != null) ((EditImageActivity) listener).handleClick(v.getId());
        }
    }

    /** The value label text: R.string.int_val formatted with the given value. */
    public final String formatValue(Object... args) {
        // The arguments fill the format placeholders of R.string.int_val, so formatValue(0) gives
        // the label text for zero.
        return getString(R.string.int_val, args);
    }
}
