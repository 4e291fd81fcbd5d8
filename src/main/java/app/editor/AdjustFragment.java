/*
 * Shows a preview with adjustment sliders and applies the chosen values to a bitmap off the main
 * thread. onCreateView inflates frag_adjust and builds a PreviewBinding2 from its views.
 * onViewCreated wires Save, Cancel, the tabs, the sliders and two bitmap observers, and copies the
 * view model's shape into adjustState. applyAdjustments hands originalBitmap and the shared
 * adjustState to a FilterTask, so both must be set before it runs. On Save, a mutable copy of
 * resultBitmap replaces the view model's bitmap before the editor activity is told of the click.
 */
package app.editor;

import android.graphics.Bitmap;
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

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

import app.listener.EditorCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import photo.filter.ImageFilter;
import imaging.FilterTask;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PreviewBinding2;
import app.listeners.TabSelectListener;
import app.gradient.model.ShapeType;
import hud.ProgressOverlay;
import app.review.MultiPurposeHandler;
import b6.h_2;
import app.viewmodel.EditViewModel;

/**
 * Save and Cancel go through this fragment's onClick. The slider, tab and observer callbacks are
 * separate objects, each built with this fragment and an index.
 */
public final class AdjustFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Optional. Without a listener, Save still replaces the view model's bitmap and Cancel does
     * nothing. A set listener is cast to EditImageActivity in onClick, so any other implementation
     * fails with ClassCastException when a button is pressed.
     */
    public EditorCallback editListener;

    /**
     * Set in onCreateView. Every use is preceded by a non-null check, so a use while it is still
     * null throws NullPointerException instead of acting on stale views.
     */
    public PreviewBinding2 binding;
    /**
     * Resolved through getValue() at each use below. The view model is never cached in a field of its
     * own.
     */
    public final Lazy viewModel = LazyKt.lazy(new androidx.lifecycle.o0_2(this, 8));

    /**
     * Save copies whatever this holds. While it is still empty, Save sets null on the view model's
     * bitmap.
     */
    public final MutableLiveData<Bitmap> resultBitmap = new MutableLiveData<>();
    /**
     * One instance for the fragment's life. onViewCreated sets its shape, and applyAdjustments
     * passes this same object, not a copy, to each FilterTask.
     */
    public final ImageFilter adjustState = new ImageFilter();
    /**
     * Set to true only by Save; nothing in this class clears it.
     */
    public boolean saveRequested;
    /**
     * Must be assigned before applyAdjustments runs; if it is still null, that method throws
     * UninitializedPropertyAccessException naming original.
     */
    public Bitmap originalBitmap;

    // Runs the current adjustments on the original bitmap in the background.
    public static final void applyAdjustments(AdjustFragment fragment) {
        // When isAdded() is false the whole method is skipped: no touch blocking, no label and no task.
        if (fragment.isAdded()) {
            // block touch input while the filter runs
            fragment.requireActivity().getWindow().setFlags(16, 16);
            // The processing label is made visible before the task is submitted, so it already
            // shows while the filter is queued.
            PreviewBinding2 binding1 = fragment.binding;
            Intrinsics.checkNotNull(binding1);
            TextView textView = binding1.processing;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.processing");
            h_2.setVisible(textView, true);
            // A new handler is made on every call, and nothing here cancels or waits for an
            // earlier task, so each call submits a task of its own.
            MultiPurposeHandler handler = new MultiPurposeHandler();
            Bitmap original = fragment.originalBitmap;
            if (original == null) {
                // The helper always throws; the throw null after it only ends the branch for the
                // compiler.
                Intrinsics.throwUninitializedPropertyAccessException("original");
                throw null;
            }
            ImageFilter filter = fragment.adjustState;
            // The completion callback is built with this fragment and the index 4. The task holds
            // the same adjustState object the sliders share, so changes made after submission
            // touch the object the task holds.
            handler.submitTask(new FilterTask(original, filter), new androidx.fragment.app.w_2(fragment, 4));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the returned root is the inflated layout itself and the
        // fragment manager attaches it later.
        View view = inflater.inflate(com.pn.circleprofilepicture.R.layout.frag_adjust, container, false);
        int i = com.pn.circleprofilepicture.R.id.brightnessTool;
        // Each lookup result is cast to the type the binding expects. A view of another type under
        // the right id fails with ClassCastException here rather than reaching the missing-view
        // error below.
        LinearLayout linearLayout = (LinearLayout) w6.q_2.t(view, i);
        if (linearLayout != null) {
            i = com.pn.circleprofilepicture.R.id.btnCancel;
            ImageButton imageButton = (ImageButton) w6.q_2.t(view, i);
            if (imageButton != null) {
                i = com.pn.circleprofilepicture.R.id.btnSave;
                ImageButton imageButton2 = (ImageButton) w6.q_2.t(view, i);
                if (imageButton2 != null) {
                    i = com.pn.circleprofilepicture.R.id.contrastTool;
                    LinearLayout linearLayout2 = (LinearLayout) w6.q_2.t(view, i);
                    if (linearLayout2 != null) {
                        i = com.pn.circleprofilepicture.R.id.exposureTool;
                        LinearLayout linearLayout3 = (LinearLayout) w6.q_2.t(view, i);
                        if (linearLayout3 != null) {
                            i = com.pn.circleprofilepicture.R.id.hudInProgress;
                            View findChildViewById = w6.q_2.t(view, i);
                            if (findChildViewById != null) {
                                ProgressOverlay.bind(findChildViewById);
                                i = com.pn.circleprofilepicture.R.id.hueTool;
                                LinearLayout linearLayout4 = (LinearLayout) w6.q_2.t(view, i);
                                if (linearLayout4 != null) {
                                    i = com.pn.circleprofilepicture.R.id.imgPreview;
                                    ImageView imageView = (ImageView) w6.q_2.t(view, i);
                                    if (imageView != null) {
                                        i = com.pn.circleprofilepicture.R.id.lightnessTool;
                                        LinearLayout linearLayout5 = (LinearLayout) w6.q_2.t(view, i);
                                        if (linearLayout5 != null) {
                                            i = com.pn.circleprofilepicture.R.id.processing;
                                            TextView textView = (TextView) w6.q_2.t(view, i);
                                            if (textView != null) {
                                                i = com.pn.circleprofilepicture.R.id.rlContainer;
                                                RelativeLayout relativeLayout = (RelativeLayout) w6.q_2.t(view, i);
                                                if (relativeLayout != null) {
                                                    i = com.pn.circleprofilepicture.R.id.satTool;
                                                    LinearLayout linearLayout6 = (LinearLayout) w6.q_2.t(view, i);
                                                    if (linearLayout6 != null) {
                                                        i = com.pn.circleprofilepicture.R.id.sbBrightness;
                                                        // The eight value sliders must be StartPointSeekBar,
                                                        // while seekbar_vignette is only required to be a
                                                        // plain SeekBar.
                                                        StartPointSeekBar startPointSeekBar = (StartPointSeekBar) w6.q_2.t(view, i);
                                                        if (startPointSeekBar != null) {
                                                            i = com.pn.circleprofilepicture.R.id.sbContrast;
                                                            StartPointSeekBar startPointSeekBar2 = (StartPointSeekBar) w6.q_2.t(view, i);
                                                            if (startPointSeekBar2 != null) {
                                                                i = com.pn.circleprofilepicture.R.id.sbExposure;
                                                                StartPointSeekBar startPointSeekBar3 = (StartPointSeekBar) w6.q_2.t(view, i);
                                                                if (startPointSeekBar3 != null) {
                                                                    i = com.pn.circleprofilepicture.R.id.sbHue;
                                                                    StartPointSeekBar startPointSeekBar4 = (StartPointSeekBar) w6.q_2.t(view, i);
                                                                    if (startPointSeekBar4 != null) {
                                                                        i = com.pn.circleprofilepicture.R.id.sbLightness;
                                                                        StartPointSeekBar startPointSeekBar5 = (StartPointSeekBar) w6.q_2.t(view, i);
                                                                        if (startPointSeekBar5 != null) {
                                                                            i = com.pn.circleprofilepicture.R.id.sbSat;
                                                                            StartPointSeekBar startPointSeekBar6 = (StartPointSeekBar) w6.q_2.t(view, i);
                                                                            if (startPointSeekBar6 != null) {
                                                                                i = com.pn.circleprofilepicture.R.id.sbTemperature;
                                                                                StartPointSeekBar startPointSeekBar7 = (StartPointSeekBar) w6.q_2.t(view, i);
                                                                                if (startPointSeekBar7 != null) {
                                                                                    i = com.pn.circleprofilepicture.R.id.sbTint;
                                                                                    StartPointSeekBar startPointSeekBar8 = (StartPointSeekBar) w6.q_2.t(view, i);
                                                                                    if (startPointSeekBar8 != null) {
                                                                                        i = com.pn.circleprofilepicture.R.id.seekbar_vignette;
                                                                                        SeekBar seekBar = (SeekBar) w6.q_2.t(view, i);
                                                                                        if (seekBar != null) {
                                                                                            i = com.pn.circleprofilepicture.R.id.tabLayout;
                                                                                            TabLayout tabLayout = (TabLayout) w6.q_2.t(view, i);
                                                                                            if (tabLayout != null) {
                                                                                                i = com.pn.circleprofilepicture.R.id.temperatureTool;
                                                                                                LinearLayout linearLayout7 = (LinearLayout) w6.q_2.t(view, i);
                                                                                                if (linearLayout7 != null) {
                                                                                                    i = com.pn.circleprofilepicture.R.id.tintTool;
                                                                                                    LinearLayout linearLayout8 = (LinearLayout) w6.q_2.t(view, i);
                                                                                                    if (linearLayout8 != null) {
                                                                                                        i = com.pn.circleprofilepicture.R.id.txtBrightnessVal;
                                                                                                        TextView textView2 = (TextView) w6.q_2.t(view, i);
                                                                                                        if (textView2 != null) {
                                                                                                            i = com.pn.circleprofilepicture.R.id.txtContrastVal;
                                                                                                            TextView textView3 = (TextView) w6.q_2.t(view, i);
                                                                                                            if (textView3 != null) {
                                                                                                                i = com.pn.circleprofilepicture.R.id.txtExposureVal;
                                                                                                                TextView textView4 = (TextView) w6.q_2.t(view, i);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = com.pn.circleprofilepicture.R.id.txtHueVal;
                                                                                                                    TextView textView5 = (TextView) w6.q_2.t(view, i);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = com.pn.circleprofilepicture.R.id.txtLightnessVal;
                                                                                                                        TextView textView6 = (TextView) w6.q_2.t(view, i);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = com.pn.circleprofilepicture.R.id.txtSatVal;
                                                                                                                            TextView textView7 = (TextView) w6.q_2.t(view, i);
                                                                                                                            if (textView7 != null) {
                                                                                                                                i = com.pn.circleprofilepicture.R.id.txtTemperatureVal;
                                                                                                                                TextView textView8 = (TextView) w6.q_2.t(view, i);
                                                                                                                                if (textView8 != null) {
                                                                                                                                    i = com.pn.circleprofilepicture.R.id.txtTintVal;
                                                                                                                                    TextView textView9 = (TextView) w6.q_2.t(view, i);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        i = com.pn.circleprofilepicture.R.id.txtTitle;
                                                                                                                                        TextView textView10 = (TextView) w6.q_2.t(view, i);
                                                                                                                                        if (textView10 != null) {
                                                                                                                                            i = com.pn.circleprofilepicture.R.id.vignetteTool;
                                                                                                                                            LinearLayout linearLayout9 = (LinearLayout) w6.q_2.t(view, i);
                                                                                                                                            if (linearLayout9 != null) {
                                                                                                                                                // The root is cast to RelativeLayout, so frag_adjust
                                                                                                                                                // must have one at its top. Every argument passed
                                                                                                                                                // here has already passed its null check.
                                                                                                                                                binding = new PreviewBinding2((RelativeLayout) view, linearLayout, imageButton, imageButton2, linearLayout2, linearLayout3, linearLayout4, imageView, linearLayout5, textView, linearLayout6, startPointSeekBar, startPointSeekBar2, startPointSeekBar3, startPointSeekBar4, startPointSeekBar5, startPointSeekBar6, startPointSeekBar7, startPointSeekBar8, tabLayout, linearLayout7, linearLayout8, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
                                                                                                                                                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                                                                                                                                                return view;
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
        // Reached only after a lookup returned null. getResourceName turns the id left in i into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires the two observers, Save and Cancel, tab switching and all eight sliders. It requires onCreateView
     * to have set binding and the view model to hold a non-null shapeType.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Analytics are best effort: any exception is printed and the rest of the setup still
        // runs.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "AdjustFrag");
            bundle.putString("screen_name", "Adjustment");
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext());
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireContext())");
            instance.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Lazy computes the view model once, so this call and every later getValue() return
        // the same instance.
        EditViewModel editViewModel = (EditViewModel) viewModel.getValue();
        // currentBitmap is observed with the fragment's view lifecycle as owner and resultBitmap with the fragment
        // as owner. The two observers differ only by the index passed to BitmapCallback.
        h_2.observe(editViewModel.bitmapLiveData, getViewLifecycleOwner(), new BitmapCallback(this, 0));
        h_2.observe(resultBitmap, this, new BitmapCallback(this, 1));
        PreviewBinding2 binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        // The title is a fixed English string, not a string resource.
        binding1.txtTitle.setText("Adjustment");
        PreviewBinding2 binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        binding2.btnCancel.setOnClickListener(this);
        PreviewBinding2 binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        binding3.btnSave.setOnClickListener(this);
        // shapeType must be non-null here, or checkNotNull throws NullPointerException. It is
        // stored into adjustState before any slider listener is attached.
        ShapeType shapeType = ((EditViewModel) viewModel.getValue()).shapeType;
        Intrinsics.checkNotNull(shapeType);
        ImageFilter imageFilter = this.adjustState;
        imageFilter.getClass();
        imageFilter.shape = shapeType;
        PreviewBinding2 binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        // The tab listener is built with this fragment and index 1.
        TabSelectListener tabSelectionListener = new TabSelectListener(this, 1);
        binding4.tabLayout.addOnTabSelectedListener(tabSelectionListener);
        PreviewBinding2 binding5 = binding;
        Intrinsics.checkNotNull(binding5);
        // Each slider gets a SeekBarListener with its own index: 2 exposure, 3 brightness, 4
        // contrast, 5 saturation, 6 temperature, 7 hue, 0 lightness, 1 tint. Changing an index
        // here routes that slider to a different branch of SeekBarListener.
        SeekBarListener seekBarListener = new SeekBarListener(this, 2);
        binding5.sbExposure.setOnSeekBarChangeListener(seekBarListener);
        PreviewBinding2 binding6 = binding;
        Intrinsics.checkNotNull(binding6);
        // The range, −100 to 100, is set before setProgress(0.0), so the starting value lies
        // inside it.
        binding6.sbExposure.minValue = -100.0d;
        PreviewBinding2 binding7 = binding;
        Intrinsics.checkNotNull(binding7);
        StartPointSeekBar startPointSeekBar = binding7.sbExposure;
        startPointSeekBar.maxValue = 100.0d;
        PreviewBinding2 binding8 = binding;
        Intrinsics.checkNotNull(binding8);
        startPointSeekBar.setProgress(0.0d);
        PreviewBinding2 binding9 = binding;
        Intrinsics.checkNotNull(binding9);
        // The label text comes from formatValue(0), which matches the starting progress of 0. The same
        // pairing repeats for every slider.
        String valueText = formatValue(0);
        binding9.txtExposureVal.setText(valueText);
        PreviewBinding2 binding10 = binding;
        Intrinsics.checkNotNull(binding10);
        SeekBarListener seekBarListener2 = new SeekBarListener(this, 3);
        binding10.sbBrightness.setOnSeekBarChangeListener(seekBarListener2);
        PreviewBinding2 binding11 = binding;
        Intrinsics.checkNotNull(binding11);
        binding11.sbBrightness.minValue = -100.0d;
        PreviewBinding2 binding12 = binding;
        Intrinsics.checkNotNull(binding12);
        StartPointSeekBar startPointSeekBar2 = binding12.sbBrightness;
        startPointSeekBar2.maxValue = 100.0d;
        PreviewBinding2 binding13 = binding;
        Intrinsics.checkNotNull(binding13);
        // Brightness and lightness both set brightnessTrack. Exposure and contrast set no track
        // flag.
        startPointSeekBar2.brightnessTrack = true;
        PreviewBinding2 binding14 = binding;
        Intrinsics.checkNotNull(binding14);
        String valueText2 = formatValue(0);
        binding14.txtBrightnessVal.setText(valueText2);
        PreviewBinding2 binding15 = binding;
        Intrinsics.checkNotNull(binding15);
        // Brightness sets its label before its progress, the reverse of exposure; both end showing
        // 0.
        binding15.sbBrightness.setProgress(0.0d);
        PreviewBinding2 binding16 = binding;
        Intrinsics.checkNotNull(binding16);
        SeekBarListener seekBarListener3 = new SeekBarListener(this, 4);
        binding16.sbContrast.setOnSeekBarChangeListener(seekBarListener3);
        PreviewBinding2 binding17 = binding;
        Intrinsics.checkNotNull(binding17);
        binding17.sbContrast.minValue = -100.0d;
        PreviewBinding2 binding18 = binding;
        Intrinsics.checkNotNull(binding18);
        binding18.sbContrast.maxValue = 100.0d;
        PreviewBinding2 binding19 = binding;
        Intrinsics.checkNotNull(binding19);
        String valueText3 = formatValue(0);
        binding19.txtContrastVal.setText(valueText3);
        PreviewBinding2 binding20 = binding;
        Intrinsics.checkNotNull(binding20);
        // Contrast also starts at 0 inside −100..100, with its label set just before.
        binding20.sbContrast.setProgress(0.0d);
        PreviewBinding2 binding21 = binding;
        Intrinsics.checkNotNull(binding21);
        SeekBarListener seekBarListener4 = new SeekBarListener(this, 5);
        binding21.sbSat.setOnSeekBarChangeListener(seekBarListener4);
        PreviewBinding2 binding22 = binding;
        Intrinsics.checkNotNull(binding22);
        // Saturation sets saturationTrack before its range, unlike brightness, which sets its
        // range first.
        binding22.sbSat.saturationTrack = true;
        PreviewBinding2 binding23 = binding;
        Intrinsics.checkNotNull(binding23);
        StartPointSeekBar startPointSeekBar3 = binding23.sbSat;
        startPointSeekBar3.minValue = -100.0d;
        startPointSeekBar3.maxValue = 100.0d;
        PreviewBinding2 binding24 = binding;
        Intrinsics.checkNotNull(binding24);
        binding24.sbSat.setProgress(0.0d);
        PreviewBinding2 binding25 = binding;
        Intrinsics.checkNotNull(binding25);
        String valueText4 = formatValue(0);
        binding25.txtSatVal.setText(valueText4);
        PreviewBinding2 binding26 = binding;
        Intrinsics.checkNotNull(binding26);
        SeekBarListener seekBarListener5 = new SeekBarListener(this, 6);
        binding26.sbTemperature.setOnSeekBarChangeListener(seekBarListener5);
        PreviewBinding2 binding27 = binding;
        Intrinsics.checkNotNull(binding27);
        // Temperature sets temperatureTrack and the same −100..100 range as most sliders.
        binding27.sbTemperature.temperatureTrack = true;
        PreviewBinding2 binding28 = binding;
        Intrinsics.checkNotNull(binding28);
        StartPointSeekBar startPointSeekBar4 = binding28.sbTemperature;
        startPointSeekBar4.minValue = -100.0d;
        startPointSeekBar4.maxValue = 100.0d;
        PreviewBinding2 binding29 = binding;
        Intrinsics.checkNotNull(binding29);
        binding29.sbTemperature.setProgress(0.0d);
        PreviewBinding2 binding30 = binding;
        Intrinsics.checkNotNull(binding30);
        String valueText5 = formatValue(0);
        binding30.txtTemperatureVal.setText(valueText5);
        PreviewBinding2 binding31 = binding;
        Intrinsics.checkNotNull(binding31);
        SeekBarListener seekBarListener6 = new SeekBarListener(this, 7);
        binding31.sbHue.setOnSeekBarChangeListener(seekBarListener6);
        PreviewBinding2 binding32 = binding;
        Intrinsics.checkNotNull(binding32);
        binding32.sbHue.hueTrack = true;
        PreviewBinding2 binding33 = binding;
        Intrinsics.checkNotNull(binding33);
        StartPointSeekBar startPointSeekBar5 = binding33.sbHue;
        // Hue is the only slider with a wider range, −180 to 180, yet its label still starts from
        // formatValue(0) like the others.
        startPointSeekBar5.minValue = -180.0d;
        startPointSeekBar5.maxValue = 180.0d;
        PreviewBinding2 binding34 = binding;
        Intrinsics.checkNotNull(binding34);
        binding34.sbHue.setProgress(0.0d);
        PreviewBinding2 binding35 = binding;
        Intrinsics.checkNotNull(binding35);
        String valueText6 = formatValue(0);
        binding35.txtHueVal.setText(valueText6);
        PreviewBinding2 binding36 = binding;
        Intrinsics.checkNotNull(binding36);
        SeekBarListener seekBarListener7 = new SeekBarListener(this, 0);
        binding36.sbLightness.setOnSeekBarChangeListener(seekBarListener7);
        PreviewBinding2 binding37 = binding;
        Intrinsics.checkNotNull(binding37);
        // Lightness reuses brightnessTrack rather than a flag of its own.
        binding37.sbLightness.brightnessTrack = true;
        PreviewBinding2 binding38 = binding;
        Intrinsics.checkNotNull(binding38);
        StartPointSeekBar startPointSeekBar6 = binding38.sbLightness;
        startPointSeekBar6.minValue = -100.0d;
        startPointSeekBar6.maxValue = 100.0d;
        PreviewBinding2 binding39 = binding;
        Intrinsics.checkNotNull(binding39);
        binding39.sbLightness.setProgress(0.0d);
        PreviewBinding2 binding40 = binding;
        Intrinsics.checkNotNull(binding40);
        String valueText7 = formatValue(0);
        binding40.txtLightnessVal.setText(valueText7);
        PreviewBinding2 binding41 = binding;
        Intrinsics.checkNotNull(binding41);
        SeekBarListener seekBarListener8 = new SeekBarListener(this, 1);
        binding41.sbTint.setOnSeekBarChangeListener(seekBarListener8);
        PreviewBinding2 binding42 = binding;
        Intrinsics.checkNotNull(binding42);
        // Tint sets tintTrack, then the usual −100..100 range and a start of 0.
        binding42.sbTint.tintTrack = true;
        PreviewBinding2 binding43 = binding;
        Intrinsics.checkNotNull(binding43);
        StartPointSeekBar startPointSeekBar7 = binding43.sbTint;
        startPointSeekBar7.minValue = -100.0d;
        startPointSeekBar7.maxValue = 100.0d;
        PreviewBinding2 binding44 = binding;
        Intrinsics.checkNotNull(binding44);
        binding44.sbTint.setProgress(0.0d);
        PreviewBinding2 binding45 = binding;
        Intrinsics.checkNotNull(binding45);
        String valueText8 = formatValue(0);
        binding45.txtTintVal.setText(valueText8);
    }

    /**
     * Only the Save and Cancel ids are handled; a click from any other view falls through both
     * branches.
     */
    @Override
    public final void onClick(View view) {
        Integer num;
        Bitmap bitmap = null;
        // A null view leaves num null, so neither branch runs.
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        // The view model's bitmap is replaced before the activity is told, so handleClick runs
        // with the new bitmap already set.
        if (num != null && num.intValue() == com.pn.circleprofilepicture.R.id.btnSave) {
            this.saveRequested = true;
            MutableLiveData liveData = ((EditViewModel) this.viewModel.getValue()).bitmapLiveData;
            Bitmap bitmap2 = (Bitmap) this.resultBitmap.getValue();
            if (bitmap2 != null) {
                // copy() makes a separate mutable ARGB_8888 bitmap, so the view model does not
                // share resultBitmap's instance.
                bitmap = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
            }
            // LiveData.setValue must be called on the main thread, where click handlers run.
            liveData.setValue(bitmap);
            EditorCallback editorCallback = this.editListener;
            // Without a listener, Save stops after setting the bitmap.
            if (editorCallback != null) {
                ((EditImageActivity) editorCallback).handleClick(com.pn.circleprofilepicture.R.id.btnSave);
            }
        } else if (num != null && num.intValue() == com.pn.circleprofilepicture.R.id.btnCancel) {
            EditorCallback editorCallback2 = this.editListener;
            // Cancel forwards only the id of the view pressed. The view model's bitmap and
            // adjustState are left as they are.
            if (editorCallback2 != null && view != null) {
                int id = view.getId();
                ((EditImageActivity) editorCallback2).handleClick(id);
            }
        }
    }

    /** The value label text: R.string.int_val formatted with the given value. */
    public final String formatValue(Object... args) {
        // The varargs go straight through as format arguments, so formatValue(0) formats
        // R.string.int_val with the single argument 0.
        return getString(com.pn.circleprofilepicture.R.string.int_val, args);
    }
}
