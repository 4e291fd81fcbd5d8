/*
 * Lets the user frame an image with two coloured arcs and save the result. onCreateView builds an
 * AdjustPanelBinding from the arc-border layout. onViewCreated sets the default arc angles, random
 * colours and stroke width, and wires four seek bars, two colour swatches and the toolbar buttons.
 * updatePreview paints both arcs over originalBitmap into a new bitmap of width by height and
 * publishes a copy through previewBitmap. Saving pushes a copy of that preview into the shared
 * EditViewModel and then notifies the host. Nothing is drawn until width and height are positive
 * and originalBitmap is set.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.o0_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;

import java.util.Random;

import b6.h_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listener.EditorCallback;
import app.ui.binding.AdjustPanelBinding;
import hud.ProgressOverlay;
import app.ui.TouchDispatcher;
import app.viewmodel.EditViewModel;
import w6.q_2;

public final class ArcBorderFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_START = 0;

    /**
     * Host callback for save and cancel; onClick casts it to EditImageActivity, so any listener
     * assigned here must be one, and a null listener just skips the notification.
     */
    public EditorCallback listener;
    /**
     * Non-null only between onCreateView and onDestroyView; any callback that touches it outside
     * that window will throw.
     */
    public AdjustPanelBinding binding;
    /**
     * Both dialogs are created in onViewCreated with the initial random colours, so a swatch click
     * before that would find them null.
     */
    public ColorPickerDialog colorPickerDialog1;
    public ColorPickerDialog colorPickerDialog2;
    /**
     * Size in pixels of the rendered preview; while either is zero or negative, updatePreview
     * draws nothing.
     */
    public int width;
    public int height;
    /**
     * Arc colours, first chosen at random from one Random instance in onViewCreated.
     */
    public int color1;
    public int color2;
    /**
     * Stroke width in pixels, since getDimension converts the resource value for the current
     * display; it also sets how far the arc rectangle is inset.
     */
    public float strokeWidth;
    /**
     * Start and sweep are in degrees as Canvas.drawArc takes them: zero is the 3 o'clock position
     * and positive angles run clockwise.
     */
    public int arc1Start;
    public int arc1Sweep;
    public int arc2Start;
    public int arc2Sweep;

    /**
     * Set to true only by the save branch of onClick; cancel leaves it unchanged.
     */
    public boolean saved;
    /**
     * Source image painted under the arcs; it must be non-null whenever updatePreview reaches its
     * drawing step.
     */
    public Bitmap originalBitmap;
    /**
     * The shared EditViewModel is resolved on the first getValue call, not at construction.
     */
    public final Lazy viewModel = LazyKt.lazy(new o0_2(this, 10));
    /**
     * Holds the latest rendered preview, observed in onViewCreated and read back with d() when
     * saving.
     */
    public final a0_2 previewBitmap = new a0_2();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h_2.n(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_arc_border, container, false);
        // id always holds the view currently being looked up, so the failure path after the nested
        // checks can name exactly which view is missing.
        int id = R.id.arc1;
        TextView textView = q_2.t(view, R.id.arc1);
        if (textView != null) {
            id = R.id.arc2;
            textView = q_2.t(view, R.id.arc2);
            if (textView != null) {
                id = R.id.btnArc1Color;
                ImageView arc1ColorView = q_2.t(view, R.id.btnArc1Color);
                if (arc1ColorView != null) {
                    id = R.id.btnArc2Color;
                    ImageView arc2ColorView = q_2.t(view, R.id.btnArc2Color);
                    if (arc2ColorView != null) {
                        id = R.id.btnCancel;
                        ImageButton cancelButton = q_2.t(view, R.id.btnCancel);
                        if (cancelButton != null) {
                            id = R.id.btnSave;
                            ImageButton saveButton = q_2.t(view, R.id.btnSave);
                            if (saveButton != null) {
                                id = R.id.btnTogglePreview;
                                ImageButton imageButton2 = q_2.t(view, R.id.btnTogglePreview);
                                if (imageButton2 != null) {
                                    id = R.id.controlToolbar;
                                    LinearLayout linearLayout = q_2.t(view, R.id.controlToolbar);
                                    if (linearLayout != null) {
                                        id = R.id.customToolbar;
                                        RelativeLayout relativeLayout = q_2.t(view, R.id.customToolbar);
                                        if (relativeLayout != null) {
                                            id = R.id.hudInProgress;
                                            View hudView = q_2.t(view, R.id.hudInProgress);
                                            if (hudView != null) {
                                                // The progress overlay is bound only to confirm the
                                                // layout is valid; its binding is not kept.
                                                ProgressOverlay.bind(hudView);
                                                id = R.id.imgPreview;
                                                ImageView imageView1 = q_2.t(view, R.id.imgPreview);
                                                if (imageView1 != null) {
                                                    id = R.id.rlContainer;
                                                    RelativeLayout relativeLayout1 = q_2.t(view, R.id.rlContainer);
                                                    if (relativeLayout1 != null) {
                                                        id = R.id.rotate1;
                                                        TextView textView1 = q_2.t(view, R.id.rotate1);
                                                        if (textView1 != null) {
                                                            id = R.id.rotate2;
                                                            textView1 = q_2.t(view, R.id.rotate2);
                                                            if (textView1 != null) {
                                                                id = R.id.seekbarArc1;
                                                                SeekBar seekBarArc1 = q_2.t(view, R.id.seekbarArc1);
                                                                if (seekBarArc1 != null) {
                                                                    id = R.id.seekbarArc2;
                                                                    SeekBar seekBarArc2 = q_2.t(view, R.id.seekbarArc2);
                                                                    if (seekBarArc2 != null) {
                                                                        id = R.id.seekbarRotate1;
                                                                        SeekBar seekBarRotate1 = q_2.t(view, R.id.seekbarRotate1);
                                                                        if (seekBarRotate1 != null) {
                                                                            id = R.id.seekbarRotate2;
                                                                            SeekBar seekBarRotate2 = q_2.t(view, R.id.seekbarRotate2);
                                                                            if (seekBarRotate2 != null) {
                                                                                id = R.id.txtArc1;
                                                                                TextView txtArc1 = q_2.t(view, R.id.txtArc1);
                                                                                if (txtArc1 != null) {
                                                                                    id = R.id.txtArc2;
                                                                                    TextView txtArc2 = q_2.t(view, R.id.txtArc2);
                                                                                    if (txtArc2 != null) {
                                                                                        id = R.id.txtRotate1;
                                                                                        TextView txtRotate1 = q_2.t(view, R.id.txtRotate1);
                                                                                        if (txtRotate1 != null) {
                                                                                            id = R.id.txtRotate2;
                                                                                            TextView txtRotate2 = q_2.t(view, R.id.txtRotate2);
                                                                                            if (txtRotate2 != null) {
                                                                                                id = R.id.txtTitle;
                                                                                                TextView txtTitle = q_2.t(view, R.id.txtTitle);
                                                                                                if (txtTitle != null) {
                                                                                                    // The layout's root must be a RelativeLayout or this
                                                                                                    // cast fails. The arc1, arc2, rotate1, rotate2 and
                                                                                                    // rlContainer views are only checked for presence
                                                                                                    // and are not passed into the binding.
                                                                                                    RelativeLayout root = (RelativeLayout) view;
                                                                                                    this.binding = new AdjustPanelBinding(root, arc1ColorView, arc2ColorView, cancelButton, saveButton, imageButton2, linearLayout, relativeLayout, imageView1, seekBarArc1, seekBarArc2, seekBarRotate1, seekBarRotate2, txtArc1, txtArc2, txtRotate1, txtRotate2, txtTitle);
                                                                                                    h_2.m(root, "binding.root");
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
        // getResourceName gives the full resource name. For example, if txtTitle is absent the
        // exception message ends with that ID's package-qualified name.
        String format = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(format));
    }

    @Override
    public final void onDestroyView() {
        // The binding is dropped because its views belong to the destroyed view hierarchy and must
        // not be kept alive past it.
        super.onDestroyView();
        this.binding = null;
    }

    /** A seek bar's label: its value formatted with R.string.int_val. */
    private String w(Object... args) {
        return getString(R.string.int_val, args);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        h_2.n(view, "view");
        // Analytics is wrapped so that a logging failure cannot stop the rest of the screen setup.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ArcBorderFrag");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Arc Border");
            final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view-model bitmap is observed with the view's lifecycle owner, so that observer goes
        // away with the view. The preview observer below uses the fragment itself and lives until
        // the fragment is destroyed.
        h_2.observe(((EditViewModel) this.viewModel.getValue()).bitmapLiveData, this.getViewLifecycleOwner(), new ColorPickerCallback(this, 0));
        h_2.observe(this.previewBitmap, this, new ColorPickerCallback(this, 1));
        this.binding.valueText.setText("Arc Border");
        this.binding.firstButton.setOnClickListener(this);
        this.binding.secondButton.setOnClickListener(this);
        // The defaults are assigned before the seek bars get their progress, giving two opposite
        // quarter arcs: 0 to 90 degrees and 180 to 270 degrees.
        this.arc1Start = 0;
        this.arc1Sweep = 90;
        this.arc2Start = 180;
        this.arc2Sweep = 90;
        this.binding.firstIcon.setOnClickListener(this);
        this.binding.secondIcon.setOnClickListener(this);
        // Progress is set before the change listener is attached, so this initial value does not
        // fire SeekBarListener3.
        this.binding.saturationSeekBar.setProgress(this.arc1Start);
        SeekBar seekBar = this.binding.saturationSeekBar;
        // The label is built from getProgress rather than from the field, so it shows the value
        // after the SeekBar has clamped it to its own range.
        Object[] args = new Object[1];
        args[0] = this.binding.saturationSeekBar.getProgress();
        String text = this.w(args);
        this.binding.saturationText.setText(text);
        // Each seek bar gets its own SeekBarListener3, told apart by the index 0 to 3 in the same
        // order the bars are set up here.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener3(this, 0));
        this.binding.warmthSeekBar.setProgress(this.arc2Start);
        seekBar = this.binding.warmthSeekBar;
        args = new Object[1];
        args[0] = this.binding.warmthSeekBar.getProgress();
        text = this.w(args);
        this.binding.warmthText.setText(text);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener3(this, 1));
        this.binding.brightnessSeekBar.setProgress(this.arc1Sweep);
        seekBar = this.binding.brightnessSeekBar;
        args = new Object[1];
        args[0] = this.binding.brightnessSeekBar.getProgress();
        text = this.w(args);
        this.binding.brightnessText.setText(text);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener3(this, 2));
        this.binding.contrastSeekBar.setProgress(this.arc2Sweep);
        seekBar = this.binding.contrastSeekBar;
        args = new Object[1];
        args[0] = this.binding.contrastSeekBar.getProgress();
        text = this.w(args);
        this.binding.contrastText.setText(text);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener3(this, 3));

        Random random = new Random();
        // Both colours come from the same Random, so they are drawn independently and may differ
        // on each opening of the screen.
        this.color1 = h_2.M(random);
        this.color2 = h_2.M(random);
        this.strokeWidth = this.getResources().getDimension(R.dimen.default_circle_stroke_width);
        // Each dialog starts on its arc's random colour, and the matching swatch is filled with a
        // ColorDrawable of that same colour so the two agree at first.
        this.colorPickerDialog1 = new ColorPickerDialog(this.color1, new ColorPickerCallback(this, 2));
        this.colorPickerDialog2 = new ColorPickerDialog(this.color2, new ColorPickerCallback(this, 3));
        ColorDrawable drawable = new ColorDrawable(this.color1);
        this.binding.firstIcon.setImageDrawable(drawable);
        drawable = new ColorDrawable(this.color2);
        this.binding.secondIcon.setImageDrawable(drawable);
        this.binding.thirdButton.setOnTouchListener(new TouchDispatcher(this, 2));
        // The first render runs here. If width or height is still zero at this point, nothing is
        // drawn until updatePreview is called again.
        this.updatePreview();
    }

    // Draws both arcs over the original bitmap and publishes the result as the preview.
    public final void updatePreview() {
        // Does nothing while the fragment is detached, because getResources and the lifecycle
        // owners are not usable then.
        if (!this.isAdded()) {
        } else {
            // A positive size is required because Bitmap.createBitmap throws on zero dimensions,
            // and isRemoving skips work for a fragment that is being torn down.
            if (this.width > 0 && this.height > 0 && !this.isRemoving()) {
                Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Bitmap original = this.originalBitmap;
                if (original == null) {
                    h_2.c0("originBmp");
                }
                // An identity matrix draws the original unscaled at the top-left, so any part
                // beyond width by height is clipped. Paint flag 1 is ANTI_ALIAS_FLAG.
                canvas.drawBitmap(original, new Matrix(), new Paint(1));
                Paint paint = new Paint(1);
                paint.setColor(this.color1);
                paint.setStrokeWidth(this.strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                // A stroke is centred on its path, so the oval is inset by half the stroke to keep
                // the outer edge inside the bitmap. For example, strokeWidth 10 on a 400 by 300
                // bitmap gives offset 5 and the rectangle (5, 5, 395, 295). The int cast
                // truncates, so a width of 7 gives an offset of 3.
                int offset = (int) (this.strokeWidth / 2);
                RectF rect = new RectF((float) offset, (float) offset, (float) (this.width - offset), (float) (this.height - offset));
                // useCenter is false, so only the curved stroke is drawn, not a pie wedge. With
                // the defaults this arc runs from 3 o'clock to 6 o'clock, covering the lower-right
                // quarter.
                canvas.drawArc(rect, this.arc1Start, arc1Sweep, false, paint);
                // The same Paint is reused, so both arcs share stroke width and style and differ
                // only in colour.
                paint.setColor(this.color2);
                canvas.drawArc(rect, this.arc2Start, arc2Sweep, false, paint);
                // A mutable copy is published and the working bitmap is recycled at once, so
                // observers never hold the recycled object.
                this.previewBitmap.setValue(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                bitmap.recycle();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // A null view yields a null id, which matches no branch and so does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btnSave) {
            saved = true;
            // The view model receives its own copy, so it does not share an object with
            // previewBitmap. If no preview has been rendered yet, null is posted.
            Bitmap preview = (Bitmap) previewBitmap.d();
            ((EditViewModel) viewModel.getValue()).bitmapLiveData.i(preview != null ? preview.copy(Bitmap.Config.ARGB_8888, true) : null);
            // The host is notified only after the view model has been given the new bitmap.
            if (listener != null) {
                ((EditImageActivity) listener).handleClick(R.id.btnSave);
            }
        } else if (viewId != null && viewId.intValue() == R.id.btnCancel) {
            // Cancel posts nothing to the view model and leaves saved false; it only forwards the
            // button's id to the host.
            if (listener != null) {
                ((EditImageActivity) listener).handleClick(view.getId());
            }
        } else if (viewId != null && viewId.intValue() == R.id.btnArc1Color) {
            // The same dialog instance built in onViewCreated is shown each time, using its own
            // tag with the activity's fragment manager.
            ColorPickerDialog dialog = colorPickerDialog1;
            FragmentManager manager = requireActivity().getSupportFragmentManager();
            dialog.show(manager, colorPickerDialog1.getTag());
        } else if (viewId != null && viewId.intValue() == R.id.btnArc2Color) {
            ColorPickerDialog dialog = colorPickerDialog2;
            FragmentManager manager = requireActivity().getSupportFragmentManager();
            dialog.show(manager, colorPickerDialog2.getTag());
        }
    }
}
