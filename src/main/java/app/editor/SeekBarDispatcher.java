package app.editor;

import android.graphics.Bitmap;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pn.circleprofilepicture.R;

import app.callback.SimpleSeekBarListener;
import app.hud.ProgressOverlay;
import app.persistence.query.ColorFilterUtil;
import app.ui.binding.MainLayoutBinding;

/**
 * One listener class serves two sliders, picked by mode. The owner and fragment are cast to the
 * types that mode expects, so passing the wrong pair fails with a ClassCastException at the first
 * event.
 */
public final class SeekBarDispatcher extends SimpleSeekBarListener {
    // 0: gradient alpha slider of RadientFragment, otherwise: value slider of ValueSheetFragment
    public final int mode;
    public final Object owner;
    public final androidx.fragment.app.r_2 fragment;

    public SeekBarDispatcher(Object owner, androidx.fragment.app.r_2 fragment, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        int mode = this.mode;
        androidx.fragment.app.r_2 fragment = this.fragment;
        Object target = owner;
        switch (mode) {
            case 0:
                b6.h_2.n(sb, "seekBar");
                ((MainLayoutBinding) target).titleText.setText(((RadientFragment) fragment).s().getString(R.string.int_val, Integer.valueOf(sb.getProgress())));
                break;
            default:
                b6.h_2.n(sb, "seekBar");
                // In the value-slider mode the label follows only user drags. Programmatic
                // progress changes leave the label alone until the next touch release.
                if (fromUser) {
                    ((TextView) ((ProgressOverlay) target).label).setText(((ValueSheetFragment) fragment).formatValue(Integer.valueOf(sb.getProgress())));
                }
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        int mode = this.mode;
        Object target = owner;
        androidx.fragment.app.r_2 fragment = this.fragment;
        switch (mode) {
            case 0: {
                b6.h_2.n(sb, "seekBar");
                RadientFragment radient = (RadientFragment) fragment;
                radient.gradientView.setAlpha(sb.getProgress());
                ((MainLayoutBinding) target).titleText.setText(radient.s().getString(R.string.int_val, Integer.valueOf(sb.getProgress())));
                androidx.lifecycle.a0_2 bitmapLiveData = radient.bitmapLiveData;
                Bitmap bitmap = radient.previewBitmap;
                // The preview bitmap has to be set before the user can release the alpha slider.
                // If it is not, this path throws.
                if (bitmap == null) {
                    b6.h_2.c0("originBmp");
                    throw null;
                }
                Object colors = radient.getViewModel().gradientColors.d();
                b6.h_2.k(colors);
                int[] gradient = (int[]) colors;
                // re-render the preview with the new alpha applied
                bitmapLiveData.i(Bitmap.createBitmap(ColorFilterUtil.applyGradient(bitmap, radient.gradientView, gradient)).copy(Bitmap.Config.ARGB_8888, true));
                break;
            }
            default:
                b6.h_2.n(sb, "seekBar");
                TextView label = (TextView) ((ProgressOverlay) target).label;
                ValueSheetFragment sheet = (ValueSheetFragment) fragment;
                label.setText(sheet.formatValue(Integer.valueOf(sb.getProgress())));
                m9.l_2 listener = sheet.viewModel;
                // With no listener set, releasing the slider only updates the label.
                if (listener != null) {
                    listener.invoke(sb.getProgress());
                }
                break;
        }
    }
}
