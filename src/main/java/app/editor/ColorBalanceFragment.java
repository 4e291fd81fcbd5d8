/*
 * Builds the color balance editing panel. onCreateView inflates the layout and binds its views.
 * onViewCreated logs a screen view, observes the shared view model and the local preview, adds
 * three tabs and sets up three seek bars running from -100 to 100. applyColorBalance turns the
 * nine float fields into one color matrix, draws the source bitmap through it and publishes the
 * output to resultLiveData. Saving copies that preview back into the view model's bitmapLiveData
 * before notifying the listener, while cancelling only notifies it. binding exists only between
 * onCreateView and onDestroyView, so onViewCreated's many reads of it depend on that order.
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
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.listener.EditorCallback;
import app.viewmodel.EditViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;
import app.ui.binding.EditorPanelBinding;
import app.gradient.model.ShapeType;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Implements View.OnClickListener so that the two panel buttons wired in onViewCreated route their
 * clicks to onClick.
 */
public final class ColorBalanceFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Receives the save and cancel click ids and may be null, in which case onClick still updates
     * state but notifies nobody. It is cast to EditImageActivity when used, so any other
     * implementation fails with ClassCastException.
     */
    public EditorCallback listener;
    public EditorPanelBinding binding;
    /**
     * Set to true only when the save button is clicked; nothing in this class sets it back to
     * false.
     */
    public boolean saved;
    /**
     * Added to the red, green and blue channels by the first matrix, in the matrix's 0 to 255
     * channel units; for example, a redOffset of 20 lifts a red value of 100 to 120 before any
     * scaling.
     */
    public float redOffset;
    public float greenOffset;
    public float blueOffset;
    /**
     * Half-strength gains: each becomes a factor of 1 + value / 200, so values from -100 to 100
     * give factors from 0.5 to 1.5, and 0 leaves the channel unchanged.
     */
    public float redHalfScale;
    public float greenHalfScale;
    public float blueHalfScale;
    /**
     * Full-strength gains: each becomes a factor of 1 + value / 100, so -100 to 100 gives 0 to 2,
     * and -100 drives that channel to zero.
     */
    public float redScale;
    public float greenScale;
    public float blueScale;
    /**
     * Source image for applyColorBalance; while it is null, applyColorBalance returns without
     * publishing anything.
     */
    public Bitmap bitmap;
    /**
     * Resolved on its first getValue() call; onViewCreated, onClick and applyColorBalance all cast
     * the result to EditViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(new androidx.lifecycle.o0_2(this, 13));
    /**
     * Latest filtered preview, written by applyColorBalance on each run and read by onClick when
     * saving. It is written with setValue, so every writer must run on the main thread.
     */
    public final MutableLiveData<Bitmap> resultLiveData = new MutableLiveData<>();
    public int selectedTab = 2;

    // Applies the offset, half-strength scale and full scale matrices to the source bitmap and publishes the result.
    public static final void applyColorBalance(ColorBalanceFragment fragment) {
        // Does nothing when the fragment is not attached or no source bitmap is loaded, and the
        // previous preview then stays in place.
        if (fragment.isAdded()) {
            Bitmap bitmap = fragment.bitmap;
            if (bitmap != null) {
                // Each array is a 4x5 row-major matrix in ColorMatrix layout, where each row holds
                // four multipliers for R, G, B and A plus a trailing offset. Only the diagonal and
                // the offset column are non-zero, so channels never mix and alpha passes through
                // unchanged.
                ColorMatrix colorMatrix = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, fragment.redOffset, 0.0f, 1.0f, 0.0f, 0.0f, fragment.greenOffset, 0.0f, 0.0f, 1.0f, 0.0f, fragment.blueOffset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                ColorMatrix colorMatrix2 = new ColorMatrix(new float[]{fragment.redHalfScale / 200.0f + 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, fragment.greenHalfScale / 200.0f + 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, fragment.blueHalfScale / 200.0f + 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                ColorMatrix colorMatrix3 = new ColorMatrix(new float[]{fragment.redScale / 100.0f + 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, fragment.greenScale / 100.0f + 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, fragment.blueScale / 100.0f + 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                ColorMatrix colorMatrix4 = new ColorMatrix();
                // postConcat applies each new matrix after the ones already in colorMatrix4, so
                // the order is offset, then half scale, then full scale. Example: red 100 with
                // redOffset 20, redHalfScale 50 and redScale -50 gives 100 + 20 = 120, then 120 ×
                // 1.25 = 150, then 150 × 0.5 = 75. Because the offset comes first it is scaled
                // too, so reordering these calls changes the output.
                colorMatrix4.postConcat(colorMatrix);
                colorMatrix4.postConcat(colorMatrix2);
                colorMatrix4.postConcat(colorMatrix3);
                // Draws into a new ARGB_8888 bitmap of the source's size, so the source itself is
                // never altered; flag 1 on the Paint is ANTI_ALIAS_FLAG.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                Paint paint = new Paint(1);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix4));
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                MutableLiveData resultLiveData = fragment.resultLiveData;
                Bitmap result;
                // For the CIRCLE shape, a mutable copy is passed through b6.h_2.y and its return
                // is published; any other shape publishes a plain mutable copy.
                if (((EditViewModel) fragment.viewModel.getValue()).shapeType == ShapeType.CIRCLE) {
                    Bitmap bitmapCopy = bitmapCreateBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    b6.h_2.m(bitmapCopy, "bmOut.copy(Bitmap.Config.ARGB_8888, true)");
                    result = b6.h_2.y(bitmapCopy);
                } else {
                    result = bitmapCreateBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                resultLiveData.setValue(result);
                // The intermediate bitmap can be recycled here because the published value was
                // built from a separate copy; recycling it before copying would leave nothing
                // valid to copy.
                bitmapCreateBitmap.recycle();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b6.h_2.n(inflater, "inflater");
        // Each required view is looked up in turn, and missingId holds the id of the lookup that
        // failed, so the exception below names the first view the layout lacks. For example, if
        // imgPreview is absent, the chain stops there with missingId set to R.id.imgPreview.
        View viewInflate = inflater.inflate(R.layout.frag_color_balance, container, false);
        int missingId = R.id.btnCancel;
        ImageButton imageButton = (ImageButton) w6.q_2.t(viewInflate, R.id.btnCancel);
        if (imageButton != null) {
            missingId = R.id.btnSave;
            ImageButton imageButton2 = (ImageButton) w6.q_2.t(viewInflate, R.id.btnSave);
            if (imageButton2 != null) {
                missingId = R.id.imgPreview;
                ImageView imageView = (ImageView) w6.q_2.t(viewInflate, R.id.imgPreview);
                if (imageView != null) {
                    missingId = R.id.processing;
                    TextView textView = (TextView) w6.q_2.t(viewInflate, R.id.processing);
                    if (textView != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) w6.q_2.t(viewInflate, R.id.rlContainer);
                        if (relativeLayout != null) {
                            StartPointSeekBar startPointSeekBar = (StartPointSeekBar) w6.q_2.t(viewInflate, R.id.sbColorizeB);
                            if (startPointSeekBar != null) {
                                StartPointSeekBar startPointSeekBar2 = (StartPointSeekBar) w6.q_2.t(viewInflate, R.id.sbColorizeG);
                                if (startPointSeekBar2 != null) {
                                    StartPointSeekBar startPointSeekBar3 = (StartPointSeekBar) w6.q_2.t(viewInflate, R.id.sbColorizeR);
                                    if (startPointSeekBar3 != null) {
                                        TabLayout tabLayout = (TabLayout) w6.q_2.t(viewInflate, R.id.tabLayout);
                                        if (tabLayout != null) {
                                            TextView textView2 = (TextView) w6.q_2.t(viewInflate, R.id.txtColorizeBVal);
                                            if (textView2 != null) {
                                                TextView textView3 = (TextView) w6.q_2.t(viewInflate, R.id.txtColorizeGVal);
                                                if (textView3 != null) {
                                                    TextView textView4 = (TextView) w6.q_2.t(viewInflate, R.id.txtColorizeRVal);
                                                    if (textView4 != null) {
                                                        TextView textView5 = (TextView) w6.q_2.t(viewInflate, R.id.txtTitle);
                                                        if (textView5 != null) {
                                                            // Reached only when all thirteen views were found;
                                                            // the root must be a RelativeLayout, since it is
                                                            // cast to one here.
                                                            this.binding = new EditorPanelBinding((RelativeLayout) viewInflate, imageButton, imageButton2, imageView, textView, startPointSeekBar, startPointSeekBar2, startPointSeekBar3, tabLayout, textView2, textView3, textView4, textView5);
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) viewInflate;
                                                            b6.h_2.m(relativeLayout2, "binding.root");
                                                            return relativeLayout2;
                                                        }
                                                        missingId = R.id.txtTitle;
                                                    } else {
                                                        missingId = R.id.txtColorizeRVal;
                                                    }
                                                } else {
                                                    missingId = R.id.txtColorizeGVal;
                                                }
                                            } else {
                                                missingId = R.id.txtColorizeBVal;
                                            }
                                        } else {
                                            missingId = R.id.tabLayout;
                                        }
                                    } else {
                                        missingId = R.id.sbColorizeR;
                                    }
                                } else {
                                    missingId = R.id.sbColorizeG;
                                }
                            } else {
                                missingId = R.id.sbColorizeB;
                            }
                        } else {
                            missingId = R.id.rlContainer;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the binding. Code that reads binding must not run again until onCreateView rebuilds it.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        b6.h_2.n(view, "view");
        try {
            // Any exception while logging the screen_view event is printed and ignored, so
            // analytics trouble never stops the panel from being set up.
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "ColorBalanceFrag");
            bundle.putString("screen_name", "Color Balance");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            b6.h_2.m(firebaseAnalytics, "getInstance(requireContext())");
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EditViewModel editViewModel = (EditViewModel) this.viewModel.getValue();
        // The source image is observed with the fragment's view lifecycle as owner, and the preview
        // is observed with this fragment as owner.
        b6.h_2.observe(editViewModel.bitmapLiveData, getViewLifecycleOwner(), new PreviewBitmapHandler2(this, 0));
        b6.h_2.observe(this.resultLiveData, this, new PreviewBitmapHandler2(this, 1));
        // binding was set in onCreateView, which the framework runs before this method.
        EditorPanelBinding editorPanelBinding = this.binding;
        b6.h_2.k(editorPanelBinding);
        ((TextView) editorPanelBinding.footerText).setText("Color Balance");
        EditorPanelBinding editorPanelBinding2 = this.binding;
        b6.h_2.k(editorPanelBinding2);
        // Both buttons send their clicks to onClick, which acts only on the ids btnSave and
        // btnCancel.
        editorPanelBinding2.undoButton.setOnClickListener(this);
        EditorPanelBinding editorPanelBinding3 = this.binding;
        b6.h_2.k(editorPanelBinding3);
        editorPanelBinding3.rotateButton.setOnClickListener(this);
        // Tab id 2 is added as selected, matching the initial selectedTab of 2.
        // The tab ids are 1 SHADOWS, 2 MIDTONES and 3 HIGHLIGHTS.
        int[] tabIds = {1, 2, 3};
        int length = tabIds.length;
        int index = 0;
        while (index < length) {
            int tabId = tabIds[index];
            EditorPanelBinding editorPanelBinding4 = this.binding;
            b6.h_2.k(editorPanelBinding4);
            TabLayout.Tab tab = ((TabLayout) editorPanelBinding4.endSeekBar).newTab();
            String tabTitle = androidx.activity.e_2.C(tabId);
            // setText also sets the content description when the tab has none and the title is
            // not empty.
            tab.setText(tabTitle);
            // addTab(tab, true) selects the tab while adding it; the other two are added
            // unselected, which keeps the tab order 1, 2, 3.
            if (tabId == 2) {
                EditorPanelBinding editorPanelBinding5 = this.binding;
                b6.h_2.k(editorPanelBinding5);
                ((TabLayout) editorPanelBinding5.endSeekBar).addTab(tab, true);
            } else {
                EditorPanelBinding editorPanelBinding6 = this.binding;
                b6.h_2.k(editorPanelBinding6);
                TabLayout tabLayout2 = (TabLayout) editorPanelBinding6.endSeekBar;
                tabLayout2.addTab(tab);
            }
            index++;
        }
        EditorPanelBinding editorPanelBinding7 = this.binding;
        b6.h_2.k(editorPanelBinding7);
        ((TabLayout) editorPanelBinding7.endSeekBar).addOnTabSelectedListener(new app.listeners.TabSelectListener(this, 2));
        EditorPanelBinding editorPanelBinding8 = this.binding;
        b6.h_2.k(editorPanelBinding8);
        ((StartPointSeekBar) editorPanelBinding8.startSeekBar).setOnSeekBarChangeListener(new RangeSliderListener(this, 0));
        EditorPanelBinding editorPanelBinding9 = this.binding;
        b6.h_2.k(editorPanelBinding9);
        StartPointSeekBar startSeekBar = (StartPointSeekBar) editorPanelBinding9.startSeekBar;
        startSeekBar.minValue = -100.0d;
        startSeekBar.maxValue = 100.0d;
        EditorPanelBinding editorPanelBinding11 = this.binding;
        b6.h_2.k(editorPanelBinding11);
        ((StartPointSeekBar) editorPanelBinding11.startSeekBar).setProgress(0.0d);
        EditorPanelBinding editorPanelBinding12 = this.binding;
        b6.h_2.k(editorPanelBinding12);
        ((TextView) editorPanelBinding12.endLabel).setText(formatValue(0));
        EditorPanelBinding editorPanelBinding13 = this.binding;
        b6.h_2.k(editorPanelBinding13);
        ((StartPointSeekBar) editorPanelBinding13.seekBar).setOnSeekBarChangeListener(new RangeSliderListener(this, 1));
        EditorPanelBinding editorPanelBinding14 = this.binding;
        b6.h_2.k(editorPanelBinding14);
        StartPointSeekBar seekBar = (StartPointSeekBar) editorPanelBinding14.seekBar;
        seekBar.minValue = -100.0d;
        seekBar.maxValue = 100.0d;
        EditorPanelBinding editorPanelBinding16 = this.binding;
        b6.h_2.k(editorPanelBinding16);
        ((StartPointSeekBar) editorPanelBinding16.seekBar).setProgress(0.0d);
        EditorPanelBinding editorPanelBinding17 = this.binding;
        b6.h_2.k(editorPanelBinding17);
        ((TextView) editorPanelBinding17.startLabel).setText(formatValue(0));
        EditorPanelBinding editorPanelBinding18 = this.binding;
        b6.h_2.k(editorPanelBinding18);
        ((StartPointSeekBar) editorPanelBinding18.flipButton).setOnSeekBarChangeListener(new RangeSliderListener(this, 2));
        EditorPanelBinding editorPanelBinding19 = this.binding;
        b6.h_2.k(editorPanelBinding19);
        StartPointSeekBar endSeekBar = (StartPointSeekBar) editorPanelBinding19.flipButton;
        endSeekBar.minValue = -100.0d;
        endSeekBar.maxValue = 100.0d;
        EditorPanelBinding editorPanelBinding21 = this.binding;
        b6.h_2.k(editorPanelBinding21);
        ((StartPointSeekBar) editorPanelBinding21.flipButton).setProgress(0.0d);
        EditorPanelBinding editorPanelBinding22 = this.binding;
        b6.h_2.k(editorPanelBinding22);
        ((TextView) editorPanelBinding22.progressView).setText(formatValue(0));
    }

    @Override
    public final void onClick(View view) {
        EditorCallback editorCallback;
        Integer num = null;
        // A null view yields a null id, which falls through both branches, so nothing happens.
        Integer clickedId = view != null ? Integer.valueOf(view.getId()) : null;
        if (clickedId != null && clickedId.intValue() == R.id.btnSave) {
            // Saving publishes a copy of the preview rather than the preview itself, so the view
            // model's bitmap stays separate from the one resultLiveData still holds. If no preview
            // has been produced yet, null is published.
            this.saved = true;
            MutableLiveData imageLiveData = ((EditViewModel) this.viewModel.getValue()).bitmapLiveData;
            Bitmap preview = (Bitmap) this.resultLiveData.getValue();
            imageLiveData.setValue(preview != null ? preview.copy(Bitmap.Config.ARGB_8888, true) : null);
            EditorCallback editorCallback2 = this.listener;
            if (editorCallback2 != null) {
                ((EditImageActivity) editorCallback2).handleClick(R.id.btnSave);
                return;
            }
            return;
        }
        // Cancel only forwards the id; it leaves saved and the view model's bitmap untouched.
        if (clickedId != null && clickedId.intValue() == R.id.btnCancel && (editorCallback = this.listener) != null) {
            num = Integer.valueOf(view.getId());
            ((EditImageActivity) editorCallback).handleClick(num.intValue());
        }
    }

    /** The value label text: R.string.int_val formatted with the given value. */
    public final String formatValue(Object... args) {
        // Fragment.getString needs an attached context and throws IllegalStateException otherwise;
        // onViewCreated calls this with 0 for each label.
        return getString(R.string.int_val, args);
    }
}
