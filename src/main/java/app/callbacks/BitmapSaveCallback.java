/*
 * Receives the bitmap rendered by the photo editor and scales it to the width and height fixed
 * when this callback was built. It then submits a task to a new MultiPurposeHandler to write the
 * scaled bitmap, with a SaveResultCallback attached. Kind 0 expects an SHSSActivity and any other
 * kind a ThankUActivity. The kind is passed on unchanged to SaveResultCallback.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.pn.circleprofilepicture.SHSSActivity;
import com.pn.circleprofilepicture.ThankUActivity;

import app.review.MultiPurposeHandler;
import photo.filter.BitmapSaveListener;

public final class BitmapSaveCallback implements BitmapSaveListener {
    public final int kind;
    public final int width;
    public final int height;
    public final BaseOrientationActivity activity;

    public BitmapSaveCallback(int width, int height, BaseOrientationActivity activity, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    @Override
    public final void onBitmapSaved(Bitmap bitmap) {
        switch (kind) {
            case 0: {
                SHSSActivity activity0 = (SHSSActivity) activity;
                int scaledWidth = width;
                int scaledHeight = height;
                int defaultValue = SHSSActivity.DEFAULT_INT;

                Matrix matrix = new Matrix();
                // Filtering is on for smoother scaling. In the shown code the size is the editor
                // size, possibly divided in SaveDialogClickListener. A width or height of 0 makes
                // createScaledBitmap throw IllegalArgumentException.
                Bitmap transformed = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

                MultiPurposeHandler handler = new MultiPurposeHandler();
                com.google.firebase.database.core.k0_2 task = new com.google.firebase.database.core.k0_2(activity0, transformed, (String) null);
                // The write runs through the handler into the app's pictures folder (no sub-folder).
                // SaveResultCallback gets the
                // same transformed bitmap.
                handler.submitTask(task, new SaveResultCallback(activity0, transformed, 0));
                break;
            }
            default: {
                ThankUActivity activity1 = (ThankUActivity) activity;
                int scaledWidth = width;
                int scaledHeight = height;
                int defaultIndex = ThankUActivity.DEFAULT_INDEX;

                Matrix matrix = new Matrix();
                Bitmap transformed = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

                MultiPurposeHandler handler = new MultiPurposeHandler();
                com.google.firebase.database.core.k0_2 task = new com.google.firebase.database.core.k0_2(activity1, transformed, (String) null);
                // Same steps as kind 0 for a ThankUActivity. Kind 1 goes on to SaveResultCallback.
                handler.submitTask(task, new SaveResultCallback(activity1, transformed, 1));
                break;
            }
        }
    }
}
