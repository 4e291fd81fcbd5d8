package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.pn.circleprofilepicture.BlurActivity;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.HIDActivity;
import com.pn.circleprofilepicture.ShapeBackgroundActivity;

import app.editor.AdjustFragment;
import app.saving.SaveResult;
import appopenads.ResultCallback;
import b6.h_2;

/**
 * The app's handler of background task results (it only sits in this package). Kinds 0 Blur,
 * 1 EditImage, 2 HID and 3 ShapeBackground take a SaveResult: the screen stops loading and, when
 * the picture was saved, returns its path and uri to the caller and finishes. Kind 4 takes the
 * filtered bitmap of the adjust tool.
 */
public final class w_2 implements ResultCallback {
    public final Object owner;
    public final int kind;

    public w_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0:
                finishSaved((BlurActivity) owner, ((BlurActivity) owner).loadingState, (SaveResult) result);
                return;
            case 1:
                finishSaved((EditImageActivity) owner, ((EditImageActivity) owner).loading, (SaveResult) result);
                return;
            case 2: {
                HIDActivity activity = (HIDActivity) owner;
                if ("saved".equals(((SaveResult) result).status)) {
                    HIDActivity.logSaveEvent(activity);
                }
                finishSaved(activity, activity.saveInProgress, (SaveResult) result);
                return;
            }
            case 3:
                finishSaved((ShapeBackgroundActivity) owner, ((ShapeBackgroundActivity) owner).permissionState, (SaveResult) result);
                return;
            default: {
                AdjustFragment fragment = (AdjustFragment) owner;
                fragment.resultBitmap.setValue((Bitmap) result);
                // The touch block set while the filter ran is lifted, and the label hidden.
                if (fragment.getActivity() != null) {
                    fragment.requireActivity().getWindow().clearFlags(16);
                }
                if (fragment.binding != null) {
                    h_2.setVisible(fragment.binding.processing, false);
                }
                return;
            }
        }
    }

    private static void finishSaved(Activity activity, MutableLiveData<Boolean> loading, SaveResult result) {
        loading.setValue(Boolean.FALSE);
        if (!"saved".equals(result.status)) {
            h_2.T(activity, result.status);
            return;
        }
        h_2.V(activity, "File saved " + result.path);
        Intent intent = new Intent();
        intent.putExtra("path", result.path);
        if (result.uri != null) {
            intent.putExtra("uri", result.uri.toString());
            intent.setData(result.uri);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
