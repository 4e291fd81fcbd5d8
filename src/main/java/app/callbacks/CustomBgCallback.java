/*
 * Handles two kinds of activity result for a CustomBgActivity, chosen by the type passed to the
 * constructor. Type 0 receives a permission grant as a Boolean and either calls saveImage or
 * passes a denial message to h_2.T. Any other type receives an image-pick ActivityResult, decodes
 * the picked uri into a bitmap and hands a mutable copy to the activity's photoEditor as its
 * source.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.IOException;

import app.util.ParcelReader;
import b6.h_2;
import com.pn.circleprofilepicture.CustomBgActivity;
import com.pn.circleprofilepicture.R;
import photo.filter.PhotoEditor;

public final class CustomBgCallback implements ActivityResultCallback {
    /**
     * 0 selects the permission result and any other value the image pick. It also decides which
     * cast onActivityResult applies to its argument, so a mismatch fails with ClassCastException.
     */
    public final int type;
    public final CustomBgActivity activity;

    public CustomBgCallback(CustomBgActivity customBgActivity, int i) {
        this.type = i;
        this.activity = customBgActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Bitmap bitmap;
        int i = this.type;
        CustomBgActivity customBgActivity = this.activity;
        switch (i) {
            case 0:
                Boolean result = (Boolean) obj;
                int i2 = CustomBgActivity.DEFAULT_VALUE;
                h_2.n(customBgActivity, "this$0");
                h_2.m(result, "result");
                if (result.booleanValue()) {
                    customBgActivity.saveImage();
                    return;
                } else {
                    h_2.T(customBgActivity, "Storage permission denied, can't save image");
                    return;
                }
            default:
                ActivityResult result2 = (ActivityResult) obj;
                int i3 = CustomBgActivity.DEFAULT_VALUE;
                h_2.n(customBgActivity, "this$0");
                int i4 = result2.getResultCode();
                // -1 is RESULT_OK; a cancelled pick returns quietly and leaves the current image
                // in place.
                if (i4 != -1) {
                    return;
                }
                Intent intent = result2.getData();
                if (intent == null) {
                    h_2.V(customBgActivity, customBgActivity.getString(R.string.something_happen_wrong));
                    return;
                }
                Uri data = intent.getData();
                if (data != null) {
                    ParcelReader.log("Image uri ::  + " + data);
                    try {
                        // API 29 and up decode through the content resolver, which can read
                        // content uris; older versions treat the uri's path as a file path, and
                        // BitmapFactory.decodeFile returns null rather than throwing when that
                        // fails.
                        if (Build.VERSION.SDK_INT >= 29) {
                            bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(customBgActivity.getContentResolver(), data));
                        } else {
                            bitmap = BitmapFactory.decodeFile(data.getPath());
                        }
                    } catch (IOException e) {
                        // A picked image that cannot be decoded shows an error message.
                        h_2.V(customBgActivity, customBgActivity.getString(R.string.something_happen_wrong));
                        return;
                    }
                    // A null bitmap, like a null uri, ends without any message. The copy is a
                    // mutable ARGB_8888 bitmap, since the decoded one may not be mutable.
                    if (bitmap != null) {
                        PhotoEditor photoEditor = customBgActivity.photoEditor;
                        if (photoEditor != null) {
                            photoEditor.setSourceBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                            return;
                        } else {
                            h_2.c0("mPhotoEditor");
                            throw null;
                        }
                    }
                }
                return;
        }
    }
}
