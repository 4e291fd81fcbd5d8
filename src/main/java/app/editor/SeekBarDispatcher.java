/*
 * Serves seek bars on two screens with one listener, choosing behavior by mode. Mode 0 drives the
 * gradient alpha slider with a MainLayoutBinding as owner, and any other mode drives the value
 * sheet with a SeekSheetBinding. While the bar moves, only the label text changes. On release,
 * mode 0 applies the alpha and re-renders the preview, while the value sheet rewrites its label
 * and passes the value to its listener.
 */
package app.editor;

import android.graphics.Bitmap;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pn.circleprofilepicture.R;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.persistence.query.ColorFilterUtil;
import app.ui.binding.MainLayoutBinding;
import app.widget.SeekBarChangeAdapter;
import kotlin.jvm.functions.Function1;

public final class SeekBarDispatcher extends SeekBarChangeAdapter {
    // 0: gradient alpha slider of RadientFragment, otherwise: value slider of ValueSheetFragment
    public final int mode;
    /**
     * Typed Object and cast according to mode; an owner of the wrong binding type for its mode
     * throws ClassCastException.
     */
    public final Object owner;
    public final Fragment fragment;

    public SeekBarDispatcher(Object owner, Fragment fragment, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        Object target = owner;
        switch (mode) {
            case 0:
                b6.h_2.n(sb, "seekBar");
                ((MainLayoutBinding) target).titleText.setText(((RadientFragment) fragment).getResources().getString(R.string.int_val, Integer.valueOf(sb.getProgress())));
                break;
            default:
                b6.h_2.n(sb, "seekBar");
                // A programmatic setProgress leaves the sheet label unchanged until the next user
                // drag or release.
                if (fromUser) {
                    ((TextView) ((SeekSheetBinding) target).valueText).setText(((ValueSheetFragment) fragment).getString(R.string.int_val, Integer.valueOf(sb.getProgress())));
                }
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        int mode = this.mode;
        Object target = owner;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                b6.h_2.n(sb, "seekBar");
                RadientFragment radient = (RadientFragment) fragment;
                radient.gradientView.setAlpha(sb.getProgress());
                ((MainLayoutBinding) target).titleText.setText(radient.getResources().getString(R.string.int_val, Integer.valueOf(sb.getProgress())));
                MutableLiveData<Bitmap> bitmapLiveData = radient.bitmapLiveData;
                Bitmap bitmap = radient.previewBitmap;
                // The preview bitmap must be set before the slider is released, or this branch
                // throws.
                if (bitmap == null) {
                    b6.h_2.c0("originBmp");
                    throw null;
                }
                Object colors = radient.getViewModel().colors.getValue();
                b6.h_2.k(colors);
                // The view model's colors must hold an int array, or the cast fails.
                int[] gradient = (int[]) colors;
                // re-render the preview with the new alpha applied
                bitmapLiveData.setValue(Bitmap.createBitmap(ColorFilterUtil.applyGradient(bitmap, radient.gradientView, gradient)).copy(Bitmap.Config.ARGB_8888, true));
                break;
            }
            default:
                b6.h_2.n(sb, "seekBar");
                TextView label = (TextView) ((SeekSheetBinding) target).valueText;
                ValueSheetFragment sheet = (ValueSheetFragment) fragment;
                label.setText(sheet.getString(R.string.int_val, Integer.valueOf(sb.getProgress())));
                // The listener sits in a field named viewModel; when it is null, the value is
                // shown in the label but delivered nowhere.
                Function1 listener = sheet.viewModel;
                if (listener != null) {
                    listener.invoke(sb.getProgress());
                }
                break;
        }
    }
}
