/*
 * Serves two buttons of a BlurActivity, chosen by kind. Kind 0 acts as back and sends the press
 * through the activity's OnBackPressedDispatcher. Any other kind saves the blurred image, but
 * first requests the storage permission when it applies and has not been granted.
 */
package app.callbacks;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pn.circleprofilepicture.BlurActivity;

public final class BlurClickListener implements View.OnClickListener {
    public final int kind;
    public final BlurActivity activity;

    public BlurClickListener(BlurActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BlurActivity activity0 = activity;
                int defaultValue = BlurActivity.DEFAULT_VALUE;
                // Going through the dispatcher runs any registered back callbacks before the
                // default back behaviour.
                activity0.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                BlurActivity activity1 = activity;
                int defaultValue = BlurActivity.DEFAULT_VALUE;
                int sdkInt = Build.VERSION.SDK_INT;
                // Below Android 10 saving needs the legacy storage permission.
                if (sdkInt >= 23 && sdkInt <= 28 && ContextCompat.checkSelfPermission(activity1, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                    String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    // On this path nothing is saved here. The launcher's result callback decides
                    // whether to save, based on the answer.
                    activity1.resultLauncher.launch(permission);
                } else {
                    activity1.saveBlurredImage();
                }
                break;
            }
        }
    }
}
