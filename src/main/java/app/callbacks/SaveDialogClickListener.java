/*
 * Handles the item chosen in the save-size dialog for an SHSSActivity when kind is 0, or a
 * ThankUActivity otherwise. The item may divide the stored width and height. Then the activity's
 * busy LiveData is set to TRUE and the photo editor is asked to render a bitmap, with a
 * BitmapSaveCallback carrying the new size and the same kind. If starting the render throws, the
 * flag goes back to FALSE and an error message is shown. Scaling and writing continue in
 * BitmapSaveCallback.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.SHSSActivity;
import com.pn.circleprofilepicture.ThankUActivity;

import kotlin.jvm.internal.Intrinsics;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

public final class SaveDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final int width;
    public final int height;
    public final BaseOrientationActivity activity;

    public SaveDialogClickListener(int width, int height, BaseOrientationActivity activity, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                SHSSActivity activity0 = (SHSSActivity) activity;
                int scaledWidth = width;
                int scaledHeight = height;
                int defaultValue = SHSSActivity.DEFAULT_INT;

                // Items 0-2 shrink the image to a quarter, a third or a half; item 4 cancels.
                boolean cancel = false;
                switch (which) {
                    case 0:
                        // Integer division: 1080 x 1920 becomes 270 x 480. A side shorter than 4
                        // becomes 0.
                        scaledWidth /= 4;
                        scaledHeight /= 4;
                        break;
                    case 1:
                        // Remainders are dropped. For example, 1080 x 1920 gives 360 x 640 and
                        // 1000 gives 333.
                        scaledWidth /= 3;
                        scaledHeight /= 3;
                        break;
                    case 2:
                        scaledWidth /= 2;
                        scaledHeight /= 2;
                        break;
                    // Item 3 keeps the full size.
                    case 3:
                        break;
                    case 4:
                        cancel = true;
                        break;
                }

                // Only item 4 stops here. Any other which value, including one outside 0 to 4,
                // saves at full size or at the chosen fraction.
                if (!cancel) {
                    androidx.lifecycle.MutableLiveData<Boolean> isSaving = activity0.languageData;
                    // The busy flag is raised before rendering starts. The catch below lowers it
                    // again if starting fails.
                    isSaving.setValue(Boolean.TRUE);

                    try {
                        PhotoEditorOptions options = new PhotoEditorOptions();
                        options.clearViewsEnabled = true;
                        options.transparencyEnabled = true;
                        // The options are built first and then copied into saveOptions, and the
                        // copy is what the editor receives.
                        PhotoEditorOptions saveOptions = new PhotoEditorOptions(options);
                        PhotoEditor photoEditor = activity0.photoEditor;
                        if (photoEditor != null) {
                            photoEditor.saveAsBitmap(saveOptions, new BitmapSaveCallback(scaledWidth, scaledHeight, activity0, 0));
                        } else {
                            // This throws a RuntimeException, so the catch below clears the busy
                            // flag and shows the error.
                            Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditor");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isSaving.setValue(Boolean.FALSE);
                        b6.h_2.showToast(activity0, activity0.getString(R.string.something_happen_wrong));
                    }
                }
                break;
            }
            default: {
                ThankUActivity activity1 = (ThankUActivity) activity;
                int scaledWidth = width;
                int scaledHeight = height;
                int defaultIndex = ThankUActivity.DEFAULT_INDEX;

                boolean cancel = false;
                switch (which) {
                    case 0:
                        scaledWidth /= 4;
                        scaledHeight /= 4;
                        break;
                    case 1:
                        scaledWidth /= 3;
                        scaledHeight /= 3;
                        break;
                    case 2:
                        scaledWidth /= 2;
                        scaledHeight /= 2;
                        break;
                    case 3:
                        break;
                    case 4:
                        cancel = true;
                        break;
                }

                if (!cancel) {
                    // ThankUActivity keeps its busy flag in readyState. Otherwise the steps match
                    // kind 0.
                    androidx.lifecycle.MutableLiveData<Boolean> isSaving = activity1.readyState;
                    isSaving.setValue(Boolean.TRUE);

                    try {
                        PhotoEditorOptions options = new PhotoEditorOptions();
                        options.clearViewsEnabled = true;
                        options.transparencyEnabled = true;
                        PhotoEditorOptions saveOptions = new PhotoEditorOptions(options);
                        PhotoEditor photoEditor = activity1.photoEditor;
                        if (photoEditor != null) {
                            // Kind 1 makes BitmapSaveCallback treat the activity as a
                            // ThankUActivity.
                            photoEditor.saveAsBitmap(saveOptions, new BitmapSaveCallback(scaledWidth, scaledHeight, activity1, 1));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPhotoEditor");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isSaving.setValue(Boolean.FALSE);
                        b6.h_2.showToast(activity1, activity1.getString(R.string.something_happen_wrong));
                    }
                }
                break;
            }
        }
    }
}
