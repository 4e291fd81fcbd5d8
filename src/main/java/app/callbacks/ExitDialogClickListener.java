/*
 * Dialog button listener that finishes its host activity, whichever button index is passed. Types
 * 0 and 1 cast the host to BlurActivity and any other type casts it to ImagePickerActivity, so the
 * type must match the host or the cast throws ClassCastException.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import b6.h_2;
import com.pn.circleprofilepicture.BlurActivity;
import com.pn.circleprofilepicture.ImagePickerActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity host;

    public ExitDialogClickListener(AppCompatActivity hostActivity, int i) {
        this.type = i;
        this.host = hostActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cases 0 and 1 do the same thing; BlurActivityCallback's permission dialog uses type 1.
        switch (this.type) {
            case 0:
                BlurActivity blurActivity = (BlurActivity) this.host;
                int i2 = BlurActivity.DEFAULT_VALUE;
                h_2.n(blurActivity, "this$0");
                blurActivity.finish();
                return;
            case 1:
                BlurActivity blurActivity2 = (BlurActivity) this.host;
                int i3 = BlurActivity.DEFAULT_VALUE;
                h_2.n(blurActivity2, "this$0");
                blurActivity2.finish();
                return;
            default:
                ImagePickerActivity pickerActivity = (ImagePickerActivity) this.host;
                h_2.n(pickerActivity, "this$0");
                pickerActivity.finish();
                return;
        }
    }
}
