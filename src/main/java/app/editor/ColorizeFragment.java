/*
 * Hosts a colorize adjustment screen: a StartPointSeekBar ranging from -180 to 180 feeds a
 * SeekListener, and a label shows the current value. Bitmaps from the shared EditViewModel and
 * from the fragment's own resultLiveData are passed to PreviewBitmapHandler observers. Save copies
 * the current result back into the view model and reports the click to the hosting
 * EditImageActivity, while Cancel only reports it. The binding exists only between onCreateView
 * and onDestroyView, so view access outside that window fails the not-null checks.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.o0_2;
import app.listener.EditorCallback;
import app.viewmodel.EditViewModel;
import b6.h_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;
import hud.ProgressOverlay;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ColorizeFragment extends Fragment implements View.OnClickListener {
    public EditorCallback listener;
    /**
     * Set when Save is clicked; this class does not read it back.
     */
    public boolean saveRequested;
    /**
     * Non-null only while the view exists; onDestroyView clears it.
     */
    public ColorizeBinding binding;
    public final Lazy viewModel = LazyKt.lazy(new o0_2(this, 15));
    /**
     * Colorized output; Save copies whatever value it holds at the moment of the click.
     */
    public final MutableLiveData<Bitmap> resultLiveData = new MutableLiveData<>();
    public Bitmap bitmap;

    /**
     * id holds the last ID looked up, so a missing child is named in the exception. The layout is
     * inflated with no parent, so the root's layout attributes are not resolved against container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.frag_colorize, (ViewGroup) null, false);
        int id = R.id.btnCancel;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (imageButton != null) {
            id = R.id.btnSave;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnSave);
            if (imageButton2 != null) {
                id = R.id.hudInProgress;
                View hudView = ViewBindings.findChildViewById(view, R.id.hudInProgress);
                if (hudView != null) {
                    ProgressOverlay progressOverlay = ProgressOverlay.bind(hudView);
                    id = R.id.imgPreview;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPreview);
                    if (imageView != null) {
                        id = R.id.processing;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.processing);
                        if (textView != null) {
                            id = R.id.rlContainer;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlContainer);
                            if (relativeLayout != null) {
                                id = R.id.sbColorize;
                                StartPointSeekBar startPointSeekBar = (StartPointSeekBar) ViewBindings.findChildViewById(view, R.id.sbColorize);
                                if (startPointSeekBar != null) {
                                    id = R.id.txtColorizeVal;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtColorizeVal);
                                    if (textView2 != null) {
                                        id = R.id.txtTitle;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                        if (textView3 != null) {
                                            // The root is cast to RelativeLayout and passed first,
                                            // followed by the children in lookup order.
                                            this.binding = new ColorizeBinding((RelativeLayout) view, imageButton, imageButton2, progressOverlay, imageView, textView, relativeLayout, startPointSeekBar, textView2, textView3);
                                            RelativeLayout root = this.binding.getRoot();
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
        // For example, a missing R.id.sbColorize ends the message with that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding so the fragment no longer holds the destroyed view hierarchy.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Logs the screen view, observes bitmaps, then sets the title, both buttons and the seek bar:
     * its listener first, then the hueTrack flag, a range of -180 to 180 and progress 0, and the
     * label starts at the formatted value 0.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Analytics failures are caught and printed so they cannot block the view setup.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "ColorizeFrag");
            bundle.putString("screen_name", "Colorize");
            FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(requireContext());
            Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(requireContext())");
            firebaseAnalyticsInstance.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EditViewModel editViewModel = (EditViewModel) this.viewModel.getValue();
        // The view model's bitmap is observed for the view's lifetime, the result for the
        // fragment's lifetime.
        h_2.observe(editViewModel.bitmapLiveData, getViewLifecycleOwner(), new PreviewBitmapHandler(this, 0));
        h_2.observe(this.resultLiveData, this, new PreviewBitmapHandler(this, 1));
        ColorizeBinding hueBinding = this.binding;
        Intrinsics.checkNotNull(hueBinding);
        ((TextView) hueBinding.titleText).setText("Colorize");
        ColorizeBinding hueBinding2 = this.binding;
        Intrinsics.checkNotNull(hueBinding2);
        ((ImageButton) hueBinding2.cancelButton).setOnClickListener(this);
        ColorizeBinding hueBinding3 = this.binding;
        Intrinsics.checkNotNull(hueBinding3);
        ((ImageButton) hueBinding3.saveButton).setOnClickListener(this);
        ColorizeBinding hueBinding4 = this.binding;
        Intrinsics.checkNotNull(hueBinding4);
        ((StartPointSeekBar) hueBinding4.colorizeSeekBar).setOnSeekBarChangeListener(new SeekListener(2, this));
        ColorizeBinding hueBinding5 = this.binding;
        Intrinsics.checkNotNull(hueBinding5);
        ((StartPointSeekBar) hueBinding5.colorizeSeekBar).hueTrack = true;
        ColorizeBinding hueBinding6 = this.binding;
        Intrinsics.checkNotNull(hueBinding6);
        StartPointSeekBar startPointSeekBar = (StartPointSeekBar) hueBinding6.colorizeSeekBar;
        // Progress 0 lies at the middle of the symmetric -180 to 180 range.
        startPointSeekBar.minValue = -180.0d;
        startPointSeekBar.maxValue = 180.0d;
        ColorizeBinding hueBinding7 = this.binding;
        Intrinsics.checkNotNull(hueBinding7);
        ((StartPointSeekBar) hueBinding7.colorizeSeekBar).setProgress(0.0d);
        // The label starts at 0 to match the seek bar's initial progress.
        ColorizeBinding hueBinding8 = this.binding;
        Intrinsics.checkNotNull(hueBinding8);
        ((TextView) hueBinding8.valueLabel).setText(formatValue(Integer.valueOf(0)));
    }

    /**
     * Save stores a mutable ARGB_8888 copy of the current result in the view model, or null if
     * none was posted, then reports R.id.btnSave; Cancel only reports its ID. A null view or any
     * other ID does nothing.
     */
    @Override
    public final void onClick(View v) {
        Integer clickedId = v != null ? Integer.valueOf(v.getId()) : null;
        if (clickedId != null && clickedId.intValue() == R.id.btnSave) {
            this.saveRequested = true;
            EditViewModel editViewModel = (EditViewModel) this.viewModel.getValue();
            Bitmap bitmap = (Bitmap) this.resultLiveData.getValue();
            // A copy is stored so the view model's bitmap is separate from the one held by
            // resultLiveData.
            editViewModel.bitmapLiveData.setValue(bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : null);
            EditorCallback callback = this.listener;
            if (callback != null) {
                ((EditImageActivity) callback).handleClick(R.id.btnSave);
                return;
            }
            return;
        }
        if (clickedId != null && clickedId.intValue() == R.id.btnCancel) {
            // The listener is cast to EditImageActivity, so when set it must be that activity.
            EditorCallback callback = this.listener;
            if (callback != null) {
                int id = v.getId();
                ((EditImageActivity) callback).handleClick(id);
            }
        }
    }

    /** The value label text: R.string.int_val formatted with the given value. */
    public final String formatValue(Object... args) {
        // The varargs array is passed through as the format arguments, so formatValue(0) formats
        // the single value 0.
        return getString(R.string.int_val, args);
    }
}
