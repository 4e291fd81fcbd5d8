/*
 * One seek bar listener class serves seven screens, picked by the type given with the target: 0
 * SHSSActivity, 1 ShapeBackgroundActivity, 2 ThankUActivity, 3 BorderFragment, 4 LinientFragment,
 * 5 OverlayFragment, 6 SweepientFragment. onProgressChanged does the cheap work while the thumb
 * moves, mostly refreshing a numeric label. onStopTrackingTouch applies the value once the drag
 * ends: text sizes, blur, and overlay or gradient rendering. A type with nothing to do in one
 * callback falls to the default, which does nothing with the value. A target whose class does not
 * match its type fails with ClassCastException.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.widget.SeekBar;
import android.widget.TextView;

import app.editor.BorderFragment;
import app.editor.LinientFragment;
import app.editor.OverlayFragment;
import app.editor.SweepientFragment;
import app.gradient.model.TextBorder;
import app.image.BlurHelper;
import app.ui.binding.EditorPanelBinding;
import app.ui.binding.MainLayoutBinding;
import app.ui.binding.PreviewBinding;
import app.ui.binding.ToolbarBinding;
import app.widget.SeekBarChangeAdapter;
import b6.h_2;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.SHSSActivity;
import com.pn.circleprofilepicture.ShapeBackgroundActivity;
import com.pn.circleprofilepicture.ThankUActivity;
import kotlin.jvm.functions.Function1;
import photo.filter.PhotoEditor;

public final class SeekBarListener extends SeekBarChangeAdapter {
    /**
     * Selects the branch in both callbacks and fixes which class the target is cast to.
     */
    public final int type;
    public final Object target;

    public SeekBarListener(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
        switch (this.type) {
            case 0:
                h_2.n(seekBar, "seekBar");
                SHSSActivity shssActivity = (SHSSActivity) this.target;
                // The size is an offset from defaultFontSize: with a default of 20 and progress
                // 15, fontSize becomes 35 and the label is formatted from the int 35. Here only
                // the label changes; the text view is resized in onStopTrackingTouch.
                float f = shssActivity.defaultFontSize + seekBar.getProgress();
                shssActivity.fontSize = f;
                PreviewBinding previewBinding = shssActivity.binding;
                if (previewBinding != null) {
                    previewBinding.titleText.setText(shssActivity.getString(R.string.int_val, Integer.valueOf((int) f)));
                    return;
                } else {
                    h_2.c0("binding");
                    throw null;
                }
            // Same as type 0, but offset from scaledTextSize and stored in textSize.
            case 2:
                h_2.n(seekBar, "seekBar");
                ThankUActivity thankUActivity = (ThankUActivity) this.target;
                float f2 = thankUActivity.scaledTextSize + seekBar.getProgress();
                thankUActivity.textSize = f2;
                PreviewBinding previewBinding2 = thankUActivity.binding;
                if (previewBinding2 != null) {
                    previewBinding2.titleText.setText(thankUActivity.getString(R.string.int_val, Integer.valueOf((int) f2)));
                    return;
                } else {
                    h_2.c0("binding");
                    throw null;
                }
            case 3:
                h_2.n(seekBar, "seekBar");
                BorderFragment borderFragment = (BorderFragment) this.target;
                TextBorder textBorder = borderFragment.model;
                if (textBorder != null) {
                    // Integer division, so the border changes once every ten steps: progress 37
                    // gives size 3, and 0 to 9 give 0. The border updates live here, and type 3
                    // has no stop-touch work. A null model does nothing, and the viewModel
                    // callback is optional.
                    textBorder.setBorderSize(progress / 10);
                    Function1 callback = borderFragment.viewModel;
                    if (callback != null) {
                        callback.invoke(textBorder);
                    }
                }
                return;
            case 4:
                h_2.n(seekBar, "seekBar");
                LinientFragment linientFragment = (LinientFragment) this.target;
                // Only the label follows the thumb; alpha and the render wait for the drag to end.
                ToolbarBinding toolbarBinding = linientFragment.binding;
                h_2.k(toolbarBinding);
                ((TextView) toolbarBinding.hudBinding).setText(linientFragment.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress())));
                return;
            case 6:
                h_2.n(seekBar, "seekBar");
                SweepientFragment sweepientFragment = (SweepientFragment) this.target;
                EditorPanelBinding editorPanelBinding = sweepientFragment.binding;
                h_2.k(editorPanelBinding);
                ((TextView) editorPanelBinding.progressView).setText(sweepientFragment.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress())));
                return;
            default:
                h_2.n(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                h_2.n(seekBar, "seekBar");
                SHSSActivity shssActivity = (SHSSActivity) this.target;
                float f = shssActivity.defaultFontSize + seekBar.getProgress();
                shssActivity.fontSize = f;
                PreviewBinding previewBinding = shssActivity.binding;
                if (previewBinding == null) {
                    h_2.c0("binding");
                    throw null;
                }
                previewBinding.titleText.setText(shssActivity.getString(R.string.int_val, Integer.valueOf((int) f)));
                PhotoEditor photoEditor = shssActivity.photoEditor;
                if (photoEditor == null) {
                    h_2.c0("mPhotoEditor");
                    throw null;
                }
                // TextView.setTextSize takes sp units. With no current text view, the new size is
                // stored in fontSize but applied to nothing.
                float fontSize = shssActivity.fontSize;
                TextView textView = photoEditor.currentTextView;
                if (textView != null) {
                    textView.setTextSize(fontSize);
                }
                return;
            case 1:
                h_2.n(seekBar, "seekBar");
                ShapeBackgroundActivity shapeActivity = (ShapeBackgroundActivity) this.target;
                // Progress 0 is replaced by radius 1, so the radius is never below 1 and the label
                // then shows 1, not 0.
                float progress = seekBar.getProgress();
                shapeActivity.blurRadius = progress;
                if (progress == 0.0f) {
                    shapeActivity.blurRadius = 1.0f;
                }
                MainLayoutBinding mainLayoutBinding = shapeActivity.binding;
                h_2.k(mainLayoutBinding);
                ((TextView) mainLayoutBinding.scrollView).setText(shapeActivity.getString(R.string.int_val, Integer.valueOf((int) shapeActivity.blurRadius)));
                Bitmap bitmap = shapeActivity.sourceBitmap;
                h_2.k(bitmap);
                // The blur always starts from sourceBitmap, not from the previous result, so
                // moving the bar back lowers the blur. The result is kept in blurredBitmap and
                // also posted to resultBitmap.
                Bitmap blurred = BlurHelper.blur(shapeActivity, bitmap, shapeActivity.blurRadius, true);
                shapeActivity.blurredBitmap = blurred;
                shapeActivity.resultBitmap.setValue(blurred);
                return;
            case 2:
                h_2.n(seekBar, "seekBar");
                ThankUActivity thankUActivity = (ThankUActivity) this.target;
                float f2 = thankUActivity.scaledTextSize + seekBar.getProgress();
                thankUActivity.textSize = f2;
                PreviewBinding previewBinding2 = thankUActivity.binding;
                if (previewBinding2 == null) {
                    h_2.c0("binding");
                    throw null;
                }
                previewBinding2.titleText.setText(thankUActivity.getString(R.string.int_val, Integer.valueOf((int) f2)));
                PhotoEditor photoEditor2 = thankUActivity.photoEditor;
                if (photoEditor2 == null) {
                    h_2.c0("mPhotoEditor");
                    throw null;
                }
                // Same as type 0, but on ThankUActivity's textSize.
                float textSize = thankUActivity.textSize;
                TextView textView2 = photoEditor2.currentTextView;
                if (textView2 != null) {
                    textView2.setTextSize(textSize);
                }
                return;
            case 4:
                h_2.n(seekBar, "seekBar");
                LinientFragment linientFragment = (LinientFragment) this.target;
                // The raw progress is stored as alpha with no scaling, so its range is the bar's
                // own range, and renderResult runs only after it is stored.
                linientFragment.alpha = seekBar.getProgress();
                ToolbarBinding toolbarBinding = linientFragment.binding;
                h_2.k(toolbarBinding);
                ((TextView) toolbarBinding.hudBinding).setText(linientFragment.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress())));
                linientFragment.renderResult();
                return;
            case 5:
                h_2.n(seekBar, "seekBar");
                OverlayFragment overlayFragment = (OverlayFragment) this.target;
                // alpha must be set before compositing, because compositing reads it from the
                // fragment.
                overlayFragment.alpha = seekBar.getProgress();
                // The current editBitmap value is cast to Bitmap and composited again each time
                // the thumb is released.
                Object value = overlayFragment.editBitmap.getValue();
                h_2.k(value);
                OverlayFragment.composeOverlay(overlayFragment, (Bitmap) value);
                return;
            case 6:
                h_2.n(seekBar, "seekBar");
                SweepientFragment sweepientFragment = (SweepientFragment) this.target;
                // Like type 4, with the static renderPreview doing the redraw.
                sweepientFragment.alpha = seekBar.getProgress();
                EditorPanelBinding editorPanelBinding = sweepientFragment.binding;
                h_2.k(editorPanelBinding);
                ((TextView) editorPanelBinding.progressView).setText(sweepientFragment.getResources().getString(R.string.int_val, Integer.valueOf(seekBar.getProgress())));
                SweepientFragment.renderPreview(sweepientFragment);
                return;
            // Type 3 lands here, because its work is done on every progress change.
            default:
                h_2.n(seekBar, "seekBar");
                return;
        }
    }
}
