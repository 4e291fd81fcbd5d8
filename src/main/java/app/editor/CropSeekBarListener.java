/*
 * Listens to one of two StartPointSeekBars of a RadientFragment: mode 0 drives the centre x and
 * any other mode the centre y. While the bar is dragged, only the matching label in labels
 * (hintText for mode 0, infoText otherwise) shows the progress as an integer. When the touch ends,
 * the value goes into the gradient view's cx or cy, and a new preview is rendered from
 * previewBitmap with the view model's current colours and published on bitmapLiveData. The
 * gradient is therefore rendered once per release rather than on every progress step.
 */
package app.editor;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.filter.OnSeekChangeListener;
import app.persistence.query.ColorFilterUtil;
import app.ui.binding.MainLayoutBinding;
import b6.h_2;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;

public final class CropSeekBarListener implements OnSeekChangeListener {

    public final int mode;

    public final MainLayoutBinding labels;
    public final RadientFragment fragment;

    public CropSeekBarListener(MainLayoutBinding labels, RadientFragment fragment, int mode) {
        this.mode = mode;

        this.labels = labels;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(StartPointSeekBar bar, double d) {
        int mode = this.mode;

        MainLayoutBinding labels = this.labels;
        RadientFragment radientFragment = this.fragment;

        switch (mode) {
            case 0:
                h_2.n(bar, "bar");
                TextView textView = (TextView) labels.hintText;
                // The cast truncates toward zero, so 12.8 shows as 12 and -3.7 as -3.
                String string = radientFragment.getResources().getString(R.string.int_val, Integer.valueOf((int) d));
                textView.setText(string);
                return;
            default:
                h_2.n(bar, "bar");
                TextView textView2 = (TextView) labels.infoText;
                String string2 = radientFragment.getResources().getString(R.string.int_val, Integer.valueOf((int) d));
                textView2.setText(string2);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(StartPointSeekBar bar, double d) {
        int mode = this.mode;

        RadientFragment radientFragment = this.fragment;

        switch (mode) {
            case 0:
                h_2.n(bar, "bar");
                // The centre is set before rendering because applyGradient receives this same
                // gradientView.
                radientFragment.gradientView.setCx((float) d);

                MutableLiveData liveData = radientFragment.bitmapLiveData;

                Bitmap bitmap = radientFragment.previewBitmap;
                // With no source bitmap the method does not publish anything; the throw raises a
                // NullPointerException if reached.
                if (bitmap == null) {
                    h_2.c0("originBmp");
                    throw null;
                }

                Object colors = radientFragment.getViewModel().colors.getValue();
                h_2.k(colors);
                // The colours LiveData must already hold an int[]; the cast fails on any other
                // type.
                int[] iArr = (int[]) colors;

                radientFragment.colorState.getClass();

                Bitmap filtered = ColorFilterUtil.applyGradient(bitmap, radientFragment.gradientView, iArr);
                // A new mutable ARGB_8888 copy is published, not the bitmap applyGradient returned.
                liveData.setValue(Bitmap.createBitmap(filtered).copy(Bitmap.Config.ARGB_8888, true));

                return;
            default:
                h_2.n(bar, "bar");
                // Same path as mode 0, but for the vertical centre.
                radientFragment.gradientView.setCy((float) d);

                MutableLiveData liveData2 = radientFragment.bitmapLiveData;

                Bitmap bitmapC = radientFragment.previewBitmap;
                if (bitmapC == null) {
                    h_2.c0("originBmp");
                    throw null;
                }

                Object colorsC = radientFragment.getViewModel().colors.getValue();
                h_2.k(colorsC);
                int[] iArrC = (int[]) colorsC;

                radientFragment.colorState.getClass();

                Bitmap filteredC = ColorFilterUtil.applyGradient(bitmapC, radientFragment.gradientView, iArrC);
                // As in mode 0, a new mutable ARGB_8888 copy is published.
                liveData2.setValue(Bitmap.createBitmap(filteredC).copy(Bitmap.Config.ARGB_8888, true));
                return;
        }
    }
}
