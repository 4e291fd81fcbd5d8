/*
 * Overlays a two-colour gradient on the image in originBitmap and publishes the composite for
 * saving. onCreateView binds ten child views in a fixed order and throws, naming the first one
 * missing. onViewCreated logs a screen view, observes the EditViewModel's result bitmap and
 * colours plus this fragment's bitmapLiveData through FilterCallback, wires the buttons and seek
 * bar, and seeds two random colours. renderResult draws originBitmap, overlays the gradient in
 * OVERLAY mode as a circle or full rectangle, and posts a copy to bitmapLiveData. Save copies that
 * bitmap into the view model and notifies the hosting EditImageActivity; cancel only notifies it.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.o0_2;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;

import java.util.Random;

import app.callbacks.SeekBarListener;
import app.gradient.GradientFactory;
import app.gradient.model.ShapeType;
import app.listener.EditorCallback;
import app.palette.GradientDirection;
import app.ui.ClickDispatcher;
import app.ui.binding.ToolbarBinding;
import app.viewmodel.EditViewModel;
import b6.h_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class LinientFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX;

    /**
     * Holds the views found in onCreateView; it is null after onDestroyView, and onViewCreated
     * asserts it is set.
     */
    public ToolbarBinding binding;

    /**
     * width and height are the composite size in renderResult and must both be positive by then,
     * since Bitmap.createBitmap rejects zero or negative sizes. Nothing in this class assigns
     * them.
     */
    public int width;
    public int height;

    /**
     * Background drawn first by renderResult; if it is still unset, renderResult throws an
     * uninitialized-property error instead of drawing.
     */
    public Bitmap originBitmap;

    /**
     * Becomes true when save is clicked; this class only writes it.
     */
    public boolean saveRequested;

    public int mode;

    /**
     * The lazy delegate resolves the view model on the first getViewModel call and returns the
     * same instance afterwards.
     */
    public final Lazy viewModel =
            LazyKt.lazy(new o0_2(this, 19));

    /**
     * Holds the latest composite from renderResult; save copies its value, and FilterCallback mode
     * 2 observes it.
     */
    public final MutableLiveData bitmapLiveData = new MutableLiveData();

    /**
     * One dialog instance is reused for every colour click; onClick checks isAdded so it is never
     * shown twice at once.
     */
    public final ColorsDialog colorPicker = new ColorsDialog();

    public final Random random = new Random();

    /**
     * Spaces become underscores before GradientDirection.valueOf. The result must then name an
     * enum constant, or valueOf throws IllegalArgumentException.
     */
    public String gradientDirection = "TOP_TO_BOTTOM";
    /**
     * Paint alpha for the gradient, from 0 (invisible) to 255 (fully opaque); it starts fully
     * opaque.
     */
    public int alpha = 255;

    /**
     * Must be an EditImageActivity, because onClick casts it before calling handleClick; when it
     * is null, save and cancel skip the notification.
     */
    public EditorCallback activityCallback;

    static {
        DEFAULT_INDEX = 0;
    }

    // ------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view =
                inflater.inflate(R.layout.frag_linient, container, false);

        // Look up the required child views; the id of the first missing one is reported
        int id = R.id.btnCancel;
        ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (cancelButton != null) {
            id = R.id.btnColor;
            ImageButton colorButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnColor);
            if (colorButton != null) {
                id = R.id.btnDirection;
                ImageButton directionButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnDirection);
                if (directionButton != null) {
                    id = R.id.btnSave;
                    ImageButton saveButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnSave);
                    if (saveButton != null) {
                        id = R.id.imgPreview;
                        ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPreview);
                        if (previewImage != null) {
                            id = R.id.rlContainer;
                            RelativeLayout containerLayout =
                                    (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlContainer);
                            if (containerLayout != null) {
                                // Example: if every view up to rlContainer exists but sbAlpha is
                                // absent, id holds R.id.sbAlpha when the chain breaks, and the
                                // message names it.
                                id = R.id.sbAlpha;
                                SeekBar alphaBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.sbAlpha);
                                if (alphaBar != null) {
                                    id = R.id.txtAlpha;
                                    TextView alphaText = (TextView) ViewBindings.findChildViewById(view, R.id.txtAlpha);
                                    if (alphaText != null) {
                                        id = R.id.txtAlphaVal;
                                        TextView alphaValueText =
                                                (TextView) ViewBindings.findChildViewById(view, R.id.txtAlphaVal);
                                        if (alphaValueText != null) {
                                            id = R.id.txtTitle;
                                            TextView titleText =
                                                    (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                            if (titleText != null) {
                                                // The inflated root must be a RelativeLayout; it
                                                // becomes both the binding root and the returned
                                                // view.
                                                RelativeLayout root = (RelativeLayout) view;
                                                binding = new ToolbarBinding(root, cancelButton, colorButton,
                                                        directionButton, saveButton, previewImage, containerLayout,
                                                        alphaBar, alphaText, alphaValueText, titleText);
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views; the observers below are bound to the view lifecycle, so
        // nothing touches this binding after the view is gone.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "LinientFrag");
            bundle.putString("screen_name", "Linient");

            // The cast is inside the try as well, so a host other than EditImageActivity only
            // loses the analytics event and setup continues.
            Context context = (EditImageActivity) requireActivity();

            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(getEditActivity())");

            analytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EditViewModel vm = getViewModel();

        // Observe the result bitmap
        MutableLiveData resultLive = vm.bitmapLiveData;

        FilterCallback onResultBitmapChanged =
                new FilterCallback(this, 0);

        // All observers use the view lifecycle owner, so they are removed with the view.
        h_2.observe(resultLive, getViewLifecycleOwner(), onResultBitmapChanged);

        // Observe gradient colors
        MutableLiveData colorsLive = vm.colors;

        h_2.observe(colorsLive, getViewLifecycleOwner(), new FilterCallback(this, 1));

        // Observe internal bitmap live data
        MutableLiveData bmpLive = this.bitmapLiveData;

        FilterCallback onBitmapChanged =
                new FilterCallback(this, 2);

        h_2.observe(bmpLive, getViewLifecycleOwner(), onBitmapChanged);

        // UI setup
        ToolbarBinding b = binding;
        Intrinsics.checkNotNull(b);

        ((TextView) b.listView).setText("Linient");

        // These three buttons share onClick below, which tells them apart by view id; an id other
        // than save, cancel or colour does nothing.
        b.leftButton.setOnClickListener(this);
        ((ImageButton) b.trailingButton).setOnClickListener(this);
        b.rightButton.setOnClickListener(this);

        View.OnClickListener colorClick =
                new ClickDispatcher(this, 10);

        // This button uses a ClickDispatcher bound to this fragment instead of onClick.
        b.extraButton.setOnClickListener(colorClick);

        SeekBar rotationBar = (SeekBar) b.centerView;
        SeekBar.OnSeekBarChangeListener seek =
                new SeekBarListener(this, 4);

        rotationBar.setOnSeekBarChangeListener(seek);

        TextView rotationLabel = (TextView) b.hudBinding;

        Resources res = getResources();

        Object[] values = new Object[1];
        values[0] = ((SeekBar) b.centerView).getProgress();

        // The label shows the bar's starting progress, formatted through int_val, before any
        // change event arrives.
        rotationLabel.setText(res.getString(R.string.int_val, values));

        // Two random gradient colors
        int[] colors = new int[2];
        // Each new view gets two fresh random colours. Setting them on the view model's colors
        // LiveData hands them to the colours observer registered above once it is active.
        for (int i = 0; i < 2; i++) {
            colors[i] = h_2.M(random);
        }

        getViewModel().colors.setValue(colors);
    }

    // ------------------------------------------------------------
    // Rendering
    // ------------------------------------------------------------

    public void renderResult() {
        // A detached fragment produces no new composite, and bitmapLiveData keeps its previous
        // value.
        if (!isAdded()) {
            return;
        }

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // ARGB_8888 keeps an alpha channel, so the transparent fill and the area outside a circle
        // stay transparent.
        Bitmap composite = Bitmap.createBitmap(width, height, config);

        int argb = Color.argb(0, 0, 0, 0);
        // Color.argb(0, 0, 0, 0) is fully transparent, so pixels the background does not cover
        // stay clear.
        composite.eraseColor(argb);

        Canvas canvas = new Canvas(composite);

        // Draw original background
        Bitmap bg = originBitmap;
        if (bg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originBmp");
            throw null;
        }

        // Paint flag 1 is ANTI_ALIAS_FLAG. The background is drawn unscaled at the origin, so a
        // larger bitmap is cropped and a smaller one leaves transparent margins.
        canvas.drawBitmap(bg, 0f, 0f, new Paint(1));

        // The centre point is used only by the circle. Example: a 600x400 composite gives centre
        // (300, 200).
        float cx = (float) width / 2f;
        float cy = (float) height / 2f;

        Paint p = new Paint(1);
        p.setAntiAlias(true);
        p.setAlpha(alpha);

        String dir = gradientDirection.replace(" ", "_");

        int[] colors = (int[]) getViewModel().colors.getValue();

        Shader shader =
                GradientFactory.createGradient(width, height, colors, GradientDirection.valueOf(dir));
        p.setShader(shader);

        // OVERLAY blends the gradient with the background already on the canvas instead of
        // painting over it.
        PorterDuffXfermode xfer =
                new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);

        p.setXfermode(xfer);

        // The circle's radius is half the width: for 600x400 it is 300, so the parts beyond the
        // 400-pixel height are clipped. The rectangle covers the whole bitmap.
        if (getViewModel().shapeType == ShapeType.CIRCLE) {
            canvas.drawCircle(cx, cy, (float) width / 2f, p);
        } else {
            canvas.drawRect(0f, 0f, (float) width, (float) height, p);
        }

        MutableLiveData bmpLive = this.bitmapLiveData;
        // A mutable copy is published and the working bitmap is recycled, so observers never hold
        // the recycled one.
        Bitmap out = composite.copy(config, true);

        bmpLive.setValue(out);
        composite.recycle();
    }

    // ------------------------------------------------------------
    // ViewModel helper
    // ------------------------------------------------------------

    public EditViewModel getViewModel() {
        return (EditViewModel) viewModel.getValue();
    }

    // ------------------------------------------------------------
    // Click handling
    // ------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Boxing the id lets a null view fall through every branch: with v null, none of the three
        // cases match and the click is ignored.
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }

        if (id == null || id.intValue() != R.id.btnSave) {
            if (id == null || id.intValue() != R.id.btnCancel) {
                if (id != null && id.intValue() == R.id.btnColor) {
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    ColorsDialog colorPicker = this.colorPicker;
                    // showNow adds the dialog at once, and adding a fragment that is already added
                    // throws; this guard makes repeated taps harmless.
                    if (!colorPicker.isAdded()) {
                        colorPicker.showNow(fm, colorPicker.getTag());
                    }
                }
            } else {
                // Cancel only forwards the click id to the activity; the composite is not copied
                // into the view model.
                EditorCallback callback = this.activityCallback;
                if (callback != null) {
                    int btnCancel = v.getId();
                    ((EditImageActivity) callback).handleClick(btnCancel);
                }
            }
        } else {
            saveRequested = true;

            MutableLiveData resultLive = getViewModel().bitmapLiveData;
            MutableLiveData bmpLive = this.bitmapLiveData;

            Bitmap bmpValue = (Bitmap) bmpLive.getValue();
            Bitmap out = null;

            // If nothing has been rendered yet, null is posted as the view model's result.
            if (bmpValue != null) {
                out = bmpValue.copy(Bitmap.Config.ARGB_8888, true);
            }

            // setValue runs before handleClick, so the activity already sees the new result when
            // it handles btnSave.
            resultLive.setValue(out);

            EditorCallback callback = this.activityCallback;
            if (callback != null) {
                ((EditImageActivity) callback).handleClick(R.id.btnSave);
            }
        }
    }
}
