/*
 * Reacts to StartPointSeekBar changes for two kinds of editing fragment, chosen by mode: modes 0
 * and 1 drive a SweepientFragment and any other mode drives a ColorizeFragment. While the thumb
 * moves, onProgressChanged only rewrites the value label. On release, onStopTrackingTouch stores
 * the value and renders a new preview. For the colorize mode, rendering tints the source bitmap
 * with a hue color and publishes the result to the fragment's resultLiveData, in the same way as
 * the color balance panel.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.widget.TextView;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;
import app.ui.binding.EditorPanelBinding;
import app.gradient.model.ShapeType;
import app.viewmodel.EditViewModel;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

public final class SeekListener implements app.filter.OnSeekChangeListener {

    // Selects the fragment type and the value this listener drives.
    public final int mode;

    /**
     * Must be a SweepientFragment for modes 0 and 1 and a ColorizeFragment otherwise; each case
     * casts it, so a mismatch throws ClassCastException.
     */
    public final Fragment fragment;

    public SeekListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(StartPointSeekBar bar, double value) {
        int mode = this.mode;
        Fragment obj = this.fragment;
        switch (mode) {
            case 0:
                b6.h_2.n(bar, "bar");
                SweepientFragment sweepientFragment = (SweepientFragment) obj;
                EditorPanelBinding editorPanelBinding = sweepientFragment.binding;
                b6.h_2.k(editorPanelBinding);
                ((TextView) editorPanelBinding.endLabel).setText(sweepientFragment.getResources().getString(R.string.int_val, Integer.valueOf((int) value)));
                break;
            case 1:
                b6.h_2.n(bar, "bar");
                SweepientFragment sweepientFragment2 = (SweepientFragment) obj;
                EditorPanelBinding editorPanelBinding2 = sweepientFragment2.binding;
                b6.h_2.k(editorPanelBinding2);
                ((TextView) editorPanelBinding2.footerText).setText(sweepientFragment2.getResources().getString(R.string.int_val, Integer.valueOf((int) value)));
                break;
            default:
                ColorizeFragment colorizeFragment = (ColorizeFragment) obj;
                ColorizeBinding hueBinding = colorizeFragment.binding;
                b6.h_2.k(hueBinding);
                ((TextView) hueBinding.valueLabel).setText(colorizeFragment.formatValue(Integer.valueOf((int) value)));
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(StartPointSeekBar bar, double value) {
        int mode = this.mode;
        Fragment obj = this.fragment;
        switch (mode) {
            case 0:
                b6.h_2.n(bar, "bar");
                SweepientFragment sweepientFragment = (SweepientFragment) obj;
                // Unlike the label, the stored offset keeps its fractional part; renderPreview
                // then redraws using it.
                sweepientFragment.offsetX = (float) value;
                SweepientFragment.renderPreview(sweepientFragment);
                break;
            case 1:
                b6.h_2.n(bar, "bar");
                SweepientFragment sweepientFragment2 = (SweepientFragment) obj;
                sweepientFragment2.offsetY = (float) value;
                SweepientFragment.renderPreview(sweepientFragment2);
                break;
            default:
                ColorizeFragment colorizeFragment = (ColorizeFragment) obj;
                ColorizeBinding hueBinding = colorizeFragment.binding;
                b6.h_2.k(hueBinding);
                ((TextView) hueBinding.valueLabel).setText(colorizeFragment.formatValue(Integer.valueOf((int) value)));
                // The hue is truncated to a whole number before use, matching the label.
                float hue = (int) value;
                // Nothing is rendered unless isAdded() holds and a source bitmap is loaded. The label is
                // still updated above.
                if (colorizeFragment.isAdded()) {
                    Bitmap bitmap = colorizeFragment.bitmap;
                    if (bitmap != null) {
                        // The slider value is shifted by 180 degrees before conversion, so a value
                        // of 0 gives hue 180 and -100 gives 80.
                        float shiftedHue = hue + 180.0f;
                        int sdkInt = Build.VERSION.SDK_INT;
                        int hsvColor;
                        // API 29 and up use a fully saturated, full-brightness color with the HUE
                        // blend mode, which takes the hue from the color while keeping the
                        // source's saturation and luminosity. Older versions use a duller color
                        // (saturation 0.75, value 0.5) with the OVERLAY Porter-Duff mode.
                        if (sdkInt >= 29) {
                            hsvColor = Color.HSVToColor(new float[]{shiftedHue, 1.0f, 1.0f});
                        } else {
                            hsvColor = Color.HSVToColor(new float[]{shiftedHue, 0.75f, 0.5f});
                        }
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmapCreateBitmap);
                        Paint paint = new Paint(1);
                        ColorFilter filter;
                        if (sdkInt >= 29) {
                            // With no HUE blend mode, the filter is null and the source is drawn
                            // without a tint.
                            filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(hsvColor, BlendModeCompat.HUE);
                        } else {
                            filter = new PorterDuffColorFilter(hsvColor, PorterDuff.Mode.OVERLAY);
                        }
                        paint.setColorFilter(filter);
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                        MutableLiveData resultLiveData = colorizeFragment.resultLiveData;
                        Bitmap result;
                        // As in color balance, the CIRCLE shape publishes the return of b6.h_2.y
                        // on a mutable copy and other shapes publish a plain copy. The
                        // intermediate bitmap is then recycled, which is possible because neither
                        // published bitmap is the intermediate one.
                        if (((EditViewModel) colorizeFragment.viewModel.getValue()).shapeType == ShapeType.CIRCLE) {
                            Bitmap bitmapCopy = bitmapCreateBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            b6.h_2.m(bitmapCopy, "bmOut.copy(Bitmap.Config.ARGB_8888, true)");
                            result = b6.h_2.y(bitmapCopy);
                        } else {
                            result = bitmapCreateBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        }
                        resultLiveData.setValue(result);
                        bitmapCreateBitmap.recycle();
                    }
                }
                break;
        }
    }
}
