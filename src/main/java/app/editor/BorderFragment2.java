/*
 * Builds a border-editing screen that draws a plain or dashed stroke over a source bitmap and
 * publishes the result as a live preview. onCreateView looks up every required view and wraps them
 * in a FilterPanelBinding. onViewCreated sets the seek bars, spinner, switch and listeners, then
 * asks for a first render. updatePreview reads the shared fields (size, colour, style, margin,
 * dash lengths) and draws a circle or a rectangle, depending on the view model's shape type, into
 * previewData. Save copies the latest preview into the view model's bitmapLiveData and forwards
 * the click to the hosting activity.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;

import java.util.Random;

import app.callbacks.ItemSelectHandler;
import app.gradient.model.ShapeType;
import app.listener.EditorCallback;
import app.livedata.LiveDataUtils;
import hud.ProgressOverlay;
import app.ui.TouchDispatcher;
import app.ui.binding.FilterPanelBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.viewmodel.EditViewModel;

public final class BorderFragment2 extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created on first getValue(); both updatePreview (shape type) and the save path
     * (bitmapLiveData) read the same EditViewModel through it.
     */
    public final Lazy editorViewModel = LazyKt.lazy(new androidx.lifecycle.o0_2(this, 11));
    public EditorCallback editorCallback;
    public final MutableLiveData previewData = new MutableLiveData();
    public Bitmap originBitmap;
    public FilterPanelBinding binding;
    public int borderWidth;
    public int imageWidth;
    public int imageHeight;
    public float centerX;
    public float centerY;
    public float radius;
    /**
     * The starting border colour is random, so each new instance may open with a different colour;
     * the colour picker in onClick replaces it.
     */
    public int borderColor = b6.h_2.M(new Random());
    /**
     * Only a case-insensitive match with "dash" turns on the dash effect in updatePreview; any
     * other value, including null, draws a solid stroke.
     */
    public String borderStyle = "plain";
    /**
     * Set to 100 in onViewCreated, where it becomes the dash-length seek bar's maximum;
     * updatePreview passes it through b6.h_2.s to get the dash length.
     */
    public int dashWidth;
    /**
     * Set to 100 in onViewCreated and used as the gap seek bar's maximum, with the starting
     * position at half of it.
     */
    public int dashGap;
    /**
     * Pulls the border inward: it is subtracted from the circle radius and added to the rectangle
     * inset in updatePreview.
     */
    public int margin;
    public boolean defaultEnabled = true;
    /**
     * Set to true only when Save is clicked.
     */
    public boolean applied;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b6.h_2.n(inflater, "inflater");
        // The third argument is false so the layout is not attached to container here; the
        // fragment returns the root and the framework attaches it.
        View view = inflater.inflate(R.layout.frag_border, container, false);
        // id always holds the view being looked up, so when a lookup fails the exception at the
        // end names that exact view.
        int id = R.id.borderColorView;
        ImageView borderColorView = (ImageView) w6.q_2.t(view, R.id.borderColorView);
        if (borderColorView != null) {
            id = R.id.btnCancel;
            ImageButton cancelButton = (ImageButton) w6.q_2.t(view, R.id.btnCancel);
            if (cancelButton != null) {
                id = R.id.btnSave;
                ImageButton saveButton = (ImageButton) w6.q_2.t(view, R.id.btnSave);
                if (saveButton != null) {
                    id = R.id.btnTogglePreview;
                    ImageButton togglePreviewButton = (ImageButton) w6.q_2.t(view, R.id.btnTogglePreview);
                    if (togglePreviewButton != null) {
                        id = R.id.controlToolbar;
                        LinearLayout controlToolbar = (LinearLayout) w6.q_2.t(view, R.id.controlToolbar);
                        if (controlToolbar != null) {
                            id = R.id.customToolbar;
                            RelativeLayout customToolbar = (RelativeLayout) w6.q_2.t(view, R.id.customToolbar);
                            if (customToolbar != null) {
                                id = R.id.dashGap;
                                // This view and some others below are checked only for presence
                                // and are not kept in the binding.
                                if ((TextView) w6.q_2.t(view, R.id.dashGap) != null) {
                                    id = R.id.dashWidth;
                                    if ((TextView) w6.q_2.t(view, R.id.dashWidth) != null) {
                                        id = R.id.hudInProgress;
                                        View progressView = w6.q_2.t(view, R.id.hudInProgress);
                                        if (progressView != null) {
                                            // The progress overlay starts hidden; nothing else in
                                            // this class shows it.
                                            ProgressOverlay.bind(progressView).getRoot().setVisibility(View.GONE);
                                            id = R.id.imgPreview;
                                            ImageView previewImageView = (ImageView) w6.q_2.t(view, R.id.imgPreview);
                                            if (previewImageView != null) {
                                                id = R.id.margin;
                                                if ((TextView) w6.q_2.t(view, R.id.margin) != null) {
                                                    id = R.id.rlContainer;
                                                    if ((RelativeLayout) w6.q_2.t(view, R.id.rlContainer) != null) {
                                                        id = R.id.sbMargin;
                                                        SeekBar marginSeekBar = (SeekBar) w6.q_2.t(view, R.id.sbMargin);
                                                        if (marginSeekBar != null) {
                                                            id = R.id.seekbarDashWidth;
                                                            SeekBar dashWidthSeekBar = (SeekBar) w6.q_2.t(view, R.id.seekbarDashWidth);
                                                            if (dashWidthSeekBar != null) {
                                                                id = R.id.seekbarGap;
                                                                SeekBar gapSeekBar = (SeekBar) w6.q_2.t(view, R.id.seekbarGap);
                                                                if (gapSeekBar != null) {
                                                                    id = R.id.seekbarStroke;
                                                                    SeekBar strokeSeekBar = (SeekBar) w6.q_2.t(view, R.id.seekbarStroke);
                                                                    if (strokeSeekBar != null) {
                                                                        id = R.id.spStyle;
                                                                        Spinner styleSpinner = (Spinner) w6.q_2.t(view, R.id.spStyle);
                                                                        if (styleSpinner != null) {
                                                                            id = R.id.stroke;
                                                                            if ((TextView) w6.q_2.t(view, R.id.stroke) != null) {
                                                                                id = R.id.switchRounded;
                                                                                SwitchCompat roundedSwitch = (SwitchCompat) w6.q_2.t(view, R.id.switchRounded);
                                                                                if (roundedSwitch != null) {
                                                                                    id = R.id.txtDashGap;
                                                                                    TextView dashGapText = (TextView) w6.q_2.t(view, R.id.txtDashGap);
                                                                                    if (dashGapText != null) {
                                                                                        id = R.id.txtDashWidth;
                                                                                        TextView dashWidthText = (TextView) w6.q_2.t(view, R.id.txtDashWidth);
                                                                                        if (dashWidthText != null) {
                                                                                            id = R.id.txtMargin;
                                                                                            TextView marginText = (TextView) w6.q_2.t(view, R.id.txtMargin);
                                                                                            if (marginText != null) {
                                                                                                id = R.id.txtStroke;
                                                                                                TextView strokeText = (TextView) w6.q_2.t(view, R.id.txtStroke);
                                                                                                if (strokeText != null) {
                                                                                                    id = R.id.txtTitle;
                                                                                                    TextView titleText = (TextView) w6.q_2.t(view, R.id.txtTitle);
                                                                                                    if (titleText != null) {
                                                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                                                        // The argument order must match FilterPanelBinding's
                                                                                                        // constructor, because its field names (blurSeekBar,
                                                                                                        // opacityText and so on) are not the same as the
                                                                                                        // view IDs passed in.
                                                                                                        FilterPanelBinding panelBinding = new FilterPanelBinding(root, borderColorView, cancelButton, saveButton, togglePreviewButton, controlToolbar, customToolbar, previewImageView, marginSeekBar, dashWidthSeekBar, gapSeekBar, strokeSeekBar, styleSpinner, roundedSwitch, dashGapText, dashWidthText, marginText, strokeText, titleText);
                                                                                                        this.binding = panelBinding;
                                                                                                        b6.h_2.m(root, "binding.root");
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
        }
        // Reached when any lookup above returns null; the message gives the resource name of the
        // ID held in id at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The views are gone after this call, so binding is cleared; any code that reads binding
        // between here and the next onCreateView finds null.
        this.binding = null;
    }

    /** A seek bar's label: its value formatted with R.string.int_val. */
    private String w(Object[] args) {
        return getString(R.string.int_val, args);
    }

    /** A seek bar's label (SliderListener): args formatted with R.string.int_val. */
    public final String formatValue(Object... args) {
        return getString(R.string.int_val, args);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        b6.h_2.n(view, "view");
        // The screen-view event is logged inside try, so a failure from analytics is printed and
        // setup goes on.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "BorderFrag");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Border");
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
            b6.h_2.m(instance, "getInstance(requireContext())");
            instance.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view lifecycle is the owner here, so this observer is removed at onDestroyView.
        LiveDataUtils.observe(((EditViewModel) this.editorViewModel.getValue()).bitmapLiveData, getViewLifecycleOwner(), new BackgroundCallback(this, 0));
        // Unlike the observer above, this one is bound to the fragment's own lifecycle, not the
        // view's.
        LiveDataUtils.observe(this.previewData, this, new BackgroundCallback(this, 1));
        FilterPanelBinding filterPanelBinding = this.binding;
        b6.h_2.k(filterPanelBinding);
        filterPanelBinding.blurText.setText("Border");
        FilterPanelBinding filterPanelBinding2 = this.binding;
        b6.h_2.k(filterPanelBinding2);
        filterPanelBinding2.firstButton.setOnClickListener(this);
        FilterPanelBinding filterPanelBinding3 = this.binding;
        b6.h_2.k(filterPanelBinding3);
        filterPanelBinding3.secondButton.setOnClickListener(this);
        FilterPanelBinding filterPanelBinding4 = this.binding;
        b6.h_2.k(filterPanelBinding4);
        filterPanelBinding4.previewImage.setOnClickListener(this);
        // These two values are set before the seek bars below, which use them as maximums;
        // starting progress is half of each, 100 / 2 = 50.
        this.dashGap = 100;
        this.dashWidth = 100;
        FilterPanelBinding filterPanelBinding5 = this.binding;
        b6.h_2.k(filterPanelBinding5);
        Spinner spinner = filterPanelBinding5.filterSpinner;
        // The items match borderStyle's values only when case is ignored, which is how
        // updatePreview compares them.
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, new String[]{"Plain", "Dash"}));
        FilterPanelBinding filterPanelBinding6 = this.binding;
        b6.h_2.k(filterPanelBinding6);
        filterPanelBinding6.filterSpinner.setOnItemSelectedListener(new ItemSelectHandler(this, 2));
        FilterPanelBinding filterPanelBinding7 = this.binding;
        b6.h_2.k(filterPanelBinding7);
        filterPanelBinding7.blurSeekBar.setMax(100);
        FilterPanelBinding filterPanelBinding8 = this.binding;
        b6.h_2.k(filterPanelBinding8);
        // With a maximum of 100 and progress 15, borderWidth below starts at 15, so updatePreview
        // begins with a half-width of 15 / 2 = 7.5 before conversion.
        filterPanelBinding8.blurSeekBar.setProgress(15);
        FilterPanelBinding filterPanelBinding9 = this.binding;
        b6.h_2.k(filterPanelBinding9);
        filterPanelBinding9.blurSeekBar.setOnSeekBarChangeListener(new SliderListener(this, 0));
        FilterPanelBinding filterPanelBinding10 = this.binding;
        b6.h_2.k(filterPanelBinding10);
        // The seek bar's progress is read back, not the literal, so the starting border width
        // always matches what the slider shows.
        this.borderWidth = filterPanelBinding10.blurSeekBar.getProgress();
        FilterPanelBinding filterPanelBinding11 = this.binding;
        b6.h_2.k(filterPanelBinding11);
        FilterPanelBinding filterPanelBinding12 = this.binding;
        b6.h_2.k(filterPanelBinding12);
        String format = w(new Object[]{Integer.valueOf(filterPanelBinding12.blurSeekBar.getProgress())});
        filterPanelBinding11.opacityText.setText(format);
        FilterPanelBinding filterPanelBinding13 = this.binding;
        b6.h_2.k(filterPanelBinding13);
        filterPanelBinding13.previewImage.setImageDrawable(new ColorDrawable(this.borderColor));
        FilterPanelBinding filterPanelBinding14 = this.binding;
        b6.h_2.k(filterPanelBinding14);
        filterPanelBinding14.opacitySeekBar.setMax(this.dashGap);
        FilterPanelBinding filterPanelBinding15 = this.binding;
        b6.h_2.k(filterPanelBinding15);
        filterPanelBinding15.opacitySeekBar.setProgress(this.dashGap / 2);
        FilterPanelBinding filterPanelBinding16 = this.binding;
        b6.h_2.k(filterPanelBinding16);
        filterPanelBinding16.opacitySeekBar.setOnSeekBarChangeListener(new SliderListener(this, 1));
        FilterPanelBinding filterPanelBinding17 = this.binding;
        b6.h_2.k(filterPanelBinding17);
        FilterPanelBinding filterPanelBinding18 = this.binding;
        b6.h_2.k(filterPanelBinding18);
        String format2 = w(new Object[]{Integer.valueOf(filterPanelBinding18.opacitySeekBar.getProgress())});
        filterPanelBinding17.titleText.setText(format2);
        FilterPanelBinding filterPanelBinding19 = this.binding;
        b6.h_2.k(filterPanelBinding19);
        filterPanelBinding19.sizeSeekBar.setMax(this.dashWidth);
        FilterPanelBinding filterPanelBinding20 = this.binding;
        b6.h_2.k(filterPanelBinding20);
        filterPanelBinding20.sizeSeekBar.setProgress(this.dashWidth / 2);
        FilterPanelBinding filterPanelBinding21 = this.binding;
        b6.h_2.k(filterPanelBinding21);
        filterPanelBinding21.sizeSeekBar.setOnSeekBarChangeListener(new SliderListener(this, 2));
        FilterPanelBinding filterPanelBinding22 = this.binding;
        b6.h_2.k(filterPanelBinding22);
        FilterPanelBinding filterPanelBinding23 = this.binding;
        b6.h_2.k(filterPanelBinding23);
        String format3 = w(new Object[]{Integer.valueOf(filterPanelBinding23.sizeSeekBar.getProgress())});
        filterPanelBinding22.intensityText.setText(format3);
        FilterPanelBinding filterPanelBinding24 = this.binding;
        b6.h_2.k(filterPanelBinding24);
        // No maximum or progress is set for this seek bar, so its label shows whatever progress
        // the layout gives it.
        filterPanelBinding24.intensitySeekBar.setOnSeekBarChangeListener(new SliderListener(this, 3));
        FilterPanelBinding filterPanelBinding25 = this.binding;
        b6.h_2.k(filterPanelBinding25);
        FilterPanelBinding filterPanelBinding26 = this.binding;
        b6.h_2.k(filterPanelBinding26);
        String format4 = w(new Object[]{Integer.valueOf(filterPanelBinding26.intensitySeekBar.getProgress())});
        filterPanelBinding25.sizeText.setText(format4);
        FilterPanelBinding filterPanelBinding27 = this.binding;
        b6.h_2.k(filterPanelBinding27);
        SwitchCompat switchCompat = filterPanelBinding27.enabledSwitch;
        switchCompat.setOnClickListener(this);
        // Starts unchecked; updatePreview uses round caps and joins only when this switch is
        // checked.
        switchCompat.setChecked(false);
        FilterPanelBinding filterPanelBinding28 = this.binding;
        b6.h_2.k(filterPanelBinding28);
        // Both dash seek bars start disabled, and so does the one below.
        filterPanelBinding28.sizeSeekBar.setEnabled(false);
        FilterPanelBinding filterPanelBinding29 = this.binding;
        b6.h_2.k(filterPanelBinding29);
        filterPanelBinding29.opacitySeekBar.setEnabled(false);
        FilterPanelBinding filterPanelBinding30 = this.binding;
        b6.h_2.k(filterPanelBinding30);
        filterPanelBinding30.thirdButton.setOnTouchListener(new TouchDispatcher(this, 3));
        // The first render; it draws nothing unless imageWidth and imageHeight are already
        // positive.
        updatePreview();
    }

    /** Draws the border over the original bitmap and publishes a copy as the preview. */
    public final void updatePreview() {
        int width;
        // createBitmap rejects zero or negative sizes, so rendering waits until both dimensions
        // are positive and the fragment is added.
        if (isAdded() && (width = this.imageWidth) > 0 && this.imageHeight > 0) {
            // The centre and radius come from the image size on every call, so they stay right
            // when the size changes; radius uses width only, e.g. width 400 and height 300 give
            // centre (200, 150) and radius 200.
            this.centerX = ((float) width) / 2.0f;
            this.centerY = ((float) this.imageHeight) / 2.0f;
            this.radius = ((float) width) / 2.0f;
            // A fresh ARGB_8888 canvas bitmap each call; the original is drawn into it unscaled,
            // so originBitmap is never drawn on directly.
            Bitmap result = Bitmap.createBitmap(width, this.imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Bitmap bitmap = this.originBitmap;
            if (bitmap != null) {
                // The identity Matrix places the original at (0, 0) at its own size; flag 1 is
                // Paint.ANTI_ALIAS_FLAG.
                canvas.drawBitmap(bitmap, new Matrix(), new Paint(1));
                // With borderWidth 0 no stroke is drawn and the preview is just a copy of the
                // original.
                if (this.borderWidth > 0) {
                    Resources resources = getResources();
                    b6.h_2.m(resources, "resources");
                    // Half the slider value is passed through b6.h_2.s with the resources; the
                    // result is the stroke width used both for the paint and for the insets below.
                    float strokeWidth = b6.h_2.s(resources, ((float) this.borderWidth) / 2.0f);
                    Paint paint = new Paint(1);
                    paint.setColor(this.borderColor);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    String style = this.borderStyle;
                    if (style == null ? false : style.equalsIgnoreCase("dash")) {
                        Resources resources2 = getResources();
                        b6.h_2.m(resources2, "resources");
                        float dashLength = b6.h_2.s(resources2, (float) this.dashWidth);
                        Resources resources3 = getResources();
                        b6.h_2.m(resources3, "resources");
                        // The interval array is {dash, gap} with phase 0, so the pattern starts
                        // with a drawn dash at the path's start.
                        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, b6.h_2.s(resources3, (float) this.dashGap)}, 0.0f));
                    }
                    FilterPanelBinding filterPanelBinding2 = this.binding;
                    b6.h_2.k(filterPanelBinding2);
                    if (filterPanelBinding2.enabledSwitch.isChecked()) {
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                    }
                    if (((EditViewModel) this.editorViewModel.getValue()).shapeType == ShapeType.CIRCLE) {
                        // The stroke is centred on the path, so the radius is reduced by half the
                        // stroke plus the margin; e.g. radius 200, stroke 10, margin 5 gives 200 -
                        // 5 - 5 = 190, putting the outer edge 5 inside the radius.
                        canvas.drawCircle(this.centerX, this.centerY, (this.radius - (strokeWidth / 2.0f)) - ((float) this.margin), paint);
                    } else {
                        // The same rule for rectangles: stroke 10 and margin 5 give inset 10, so a
                        // 400 x 300 image gets the rectangle (10, 10, 390, 290).
                        float inset = (strokeWidth / 2.0f) + ((float) this.margin);
                        canvas.drawRect(inset, inset, ((float) this.imageWidth) - inset, ((float) this.imageHeight) - inset, paint);
                    }
                }
                // Observers get a mutable copy, so recycling the working bitmap on the next line
                // does not touch what they hold.
                this.previewData.setValue(result.copy(Bitmap.Config.ARGB_8888, true));
                result.recycle();
                return;
            }
            // Reached only when the size is set but originBitmap is null; this call is made and
            // throw null then raises a NullPointerException.
            b6.h_2.c0("originBmp");
            throw null;
        }
    }

    @Override
    public final void onClick(View view) {
        Integer num;
        Bitmap bitmap = null;
        // A null view leaves num null, which matches no branch, so the click does nothing.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        if (num == null || num.intValue() != R.id.btnSave) {
            if (num == null || num.intValue() != R.id.btnCancel) {
                if (num == null || num.intValue() != R.id.switchRounded) {
                    if (num != null && num.intValue() == R.id.borderColorView) {
                        // The dialog opens with the current colour; its result goes back through
                        // BackgroundCallback with code 2, and "border_clr" is the fragment tag.
                        new ColorPickerDialog(this.borderColor, new BackgroundCallback(this, 2)).show(requireActivity().getSupportFragmentManager(), "border_clr");
                        return;
                    }
                    return;
                }
                // Clicking the rounded switch only redraws; updatePreview reads the switch state
                // itself.
                updatePreview();
                return;
            } else if (this.editorCallback != null) {
                int id = view.getId();
                EditorCallback callback = this.editorCallback;
                ((EditImageActivity) callback).handleClick(id);
                return;
            } else {
                return;
            }
        }
        // Save stores a copy of the latest preview in the shared bitmapLiveData; if no preview has
        // been made yet, null is stored.
        this.applied = true;
        MutableLiveData savedBitmap = ((EditViewModel) this.editorViewModel.getValue()).bitmapLiveData;
        Bitmap preview = (Bitmap) this.previewData.getValue();
        if (preview != null) {
            bitmap = preview.copy(Bitmap.Config.ARGB_8888, true);
        }
        // The view model gets its own copy, so later previews do not change the saved bitmap.
        savedBitmap.setValue(bitmap);
        EditorCallback callback = this.editorCallback;
        if (callback != null) {
            ((EditImageActivity) callback).handleClick(R.id.btnSave);
        }
    }
}
