/*
 * Acts as one callback object for several Android and Play services listener interfaces, with
 * behavior chosen by the kind code and the target object passed to the constructor. The result,
 * success and completion callbacks ignore kind and cast target to one fixed type each. The
 * bitmap-saved and native-ad callbacks switch on kind, and their default branch takes every
 * unmatched value. Callers must pair kind and target consistently, because each branch casts
 * target and a mismatch throws ClassCastException. Saved bitmaps are transformed, optionally
 * cropped to a circle, published to the editor view model, and then trigger the save button
 * handling; loaded ads are stored on the activity or discarded if it is destroyed.
 */
package app.dispatch;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.ImagePickerActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.SHSSActivity;
import com.pn.circleprofilepicture.StartActivity;
import com.pn.circleprofilepicture.ThankUActivity;

import app.callbacks.ExitDialogClickListener;
import app.editor.AddTextFragment;
import app.editor.TextEffectFragment;
import app.editor.XmasFragment;
import app.gradient.model.ShapeType;
import app.listener.EditorCallback;
import app.viewmodel.EditViewModel;
import kotlin.jvm.functions.Function1;
import photo.filter.BitmapSaveListener;
import imaging.BitmapUtils;
import logging.ParcelReader;
import util.Checks;

public final class CallbackDispatcher implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback, OnCompleteListener, BitmapSaveListener, OnSuccessListener {
    // Selects which callback this instance stands for in the switches below.
    public final int kind;
    /**
     * The object every callback acts on; its required type depends on which callback fires and,
     * for the switching callbacks, on kind.
     */
    public final Object target;

    /**
     * Stores both values with no checks, so a wrong pairing only surfaces as a cast failure when a
     * callback runs.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        Checks.checkNotNullParameter((ImagePickerActivity) this.target, "this$0");
        Checks.checkNotNullExpressionValue((Boolean) obj, "result");
        // A true result loads the images; false shows a dialog whose only action is the exit
        // button.
        if (((Boolean) obj).booleanValue()) {
            ((ImagePickerActivity) this.target).loadImages();
        } else {
            // Because setCancelable(false) is set, the dialog cannot be dismissed without pressing
            // that exit button.
            new AlertDialog.Builder((ImagePickerActivity) this.target).setMessage(R.string.app_permission_required).setPositiveButton(R.string.exit, new ExitDialogClickListener((ImagePickerActivity) this.target, 2)).setCancelable(false).create().show();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int i = StartActivity.defaultValue;
        // Forwards the task's result unchanged to the function held in target and discards its
        // return value.
        Checks.checkNotNullParameter((Function1) this.target, "$tmp0");
        ((Function1) this.target).invoke(obj);
    }

    @Override
    public void onComplete(Task it) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;

        // The task is only null-checked and never tested for success, so the writes below happen
        // on every completion.
        Checks.checkNotNullParameter(it, "it");
        long currentTimeMillis = System.currentTimeMillis();


        Checks.checkNotNull(editor);
        // Records the current time as the first launch and resets the launch counter and the
        // dontshowagain flag in one edit.
        editor.putLong("dateFirstLaunch", currentTimeMillis);
        editor.putLong("launch_count", 0);
        editor.putBoolean("dontshowagain", false);
        // apply() queues the three writes together and persists them asynchronously.
        editor.apply();
    }

    @Override
    public void onBitmapSaved(Bitmap bitmapData) {
        // Kind 23 expects an AddTextFragment, 24 a TextEffectFragment, and any other value an
        // XmasFragment.
        switch (this.kind) {
            case 23: {
                int i = AddTextFragment.ZERO_VALUE;
                AddTextFragment addTextFragment = (AddTextFragment) this.target;
                Checks.checkNotNullParameter(addTextFragment, "this$0");
                Checks.checkNotNullExpressionValue(bitmapData, "bitmap");
                // Passes a new identity Matrix and two of the fragment's int fields to the
                // transform, whose result replaces the raw capture.
                android.graphics.Bitmap bitmap = BitmapUtils.transformBitmap(new Matrix(), bitmapData, addTextFragment.imageWidth, addTextFragment.imageHeight);
                // The circle crop runs only for the CIRCLE shape; every other shape keeps the
                // transformed bitmap as is.
                if (((EditViewModel) addTextFragment.viewModel.getValue()).shapeType == ShapeType.CIRCLE) {
                    bitmap = Checks.toCircle(bitmap);
                }
                ((EditViewModel) addTextFragment.viewModel.getValue()).bitmapLiveData.setValue(bitmap);
                EditorCallback editorCallback = addTextFragment.activityListener;
                // Save handling runs only when a listener is attached, and the cast requires that
                // listener to be an EditImageActivity.
                if (editorCallback != null) {
                    ((EditImageActivity) editorCallback).handleClick(R.id.btnSave);
                }
                return;
            }
            case 24: {
                int i = TextEffectFragment.DEFAULT_INDEX;
                TextEffectFragment textEffectFragment = (TextEffectFragment) this.target;
                Checks.checkNotNullParameter(textEffectFragment, "this$0");
                Checks.checkNotNullExpressionValue(bitmapData, "bitmap");
                android.graphics.Bitmap bitmap = BitmapUtils.transformBitmap(new Matrix(), bitmapData, textEffectFragment.redProgress, textEffectFragment.greenProgress);
                if (((EditViewModel) textEffectFragment.viewModel.getValue()).shapeType == ShapeType.CIRCLE) {
                    bitmap = Checks.toCircle(bitmap);
                }
                ((EditViewModel) textEffectFragment.viewModel.getValue()).bitmapLiveData.setValue(bitmap);
                EditorCallback editorCallback = textEffectFragment.listener;
                if (editorCallback != null) {
                    ((EditImageActivity) editorCallback).handleClick(R.id.btnSave);
                }
                return;
            }
            default: {
                XmasFragment xmasFragment = (XmasFragment) this.target;
                Checks.checkNotNullParameter(xmasFragment, "this$0");
                // Logs the capture size here and the output size after the transform, so the two
                // can be compared.
                ParcelReader.logMessage("capture size " + bitmapData.getWidth() + " x " + bitmapData.getHeight());
                android.graphics.Bitmap bitmap = BitmapUtils.transformBitmap(new Matrix(), bitmapData, xmasFragment.lastProgress, xmasFragment.progressValue);
                if (xmasFragment.getEditorModel().shapeType == ShapeType.CIRCLE) {
                    bitmap = Checks.toCircle(bitmap);
                }
                ParcelReader.logMessage("output size " + bitmap.getWidth() + " x " + bitmap.getHeight());
                xmasFragment.getEditorModel().bitmapLiveData.setValue(bitmap);
                EditorCallback editorCallback = xmasFragment.listener;
                if (editorCallback != null) {
                    ((EditImageActivity) editorCallback).handleClick(R.id.btnSave);
                }
                return;
            }
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Kind 18 expects an EditImageActivity, 20 an SHSSActivity, and any other value a
        // ThankUActivity.
        switch (this.kind) {
            case 18: {
                int i = EditImageActivity.DEFAULT_FLAG;
                EditImageActivity editImageActivity = (EditImageActivity) this.target;
                Checks.checkNotNullParameter(editImageActivity, "this$0");
                // If the activity is already destroyed, both the new ad and any ad it still holds
                // are destroyed and the field is cleared, so no ad stays referenced by a dead
                // activity.
                if (editImageActivity.isDestroyed()) {
                    nativeAd.destroy();
                    NativeAd ad = editImageActivity.extraHelper;
                    if (ad != null) {
                        ad.destroy();
                    }
                    editImageActivity.extraHelper = null;
                    return;
                }
                AdLoader umpManager = editImageActivity.interstitialAd;
                // The ad is stored only when the loader exists and has finished loading; otherwise
                // it is neither stored nor destroyed.
                if (umpManager != null && !umpManager.isLoading()) {
                    editImageActivity.extraHelper = nativeAd;
                }
                return;
            }
            case 20: {
                SHSSActivity shssActivity = (SHSSActivity) this.target;
                Checks.checkNotNullParameter(shssActivity, "this$0");
                // Same destroyed-activity cleanup as kind 18, applied to the mediaHelper field.
                if (shssActivity.isDestroyed()) {
                    nativeAd.destroy();
                    NativeAd ad = shssActivity.mediaHelper;
                    if (ad != null) {
                        ad.destroy();
                    }
                    shssActivity.mediaHelper = null;
                    return;
                }
                // Same storing rule, gated on this activity's adLoader.
                AdLoader umpManager = shssActivity.adLoader;
                if (umpManager != null && !umpManager.isLoading()) {
                    shssActivity.mediaHelper = nativeAd;
                }
                return;
            }
            default: {
                int i = ThankUActivity.DEFAULT_INDEX;
                ThankUActivity thankUActivity = (ThankUActivity) this.target;
                Checks.checkNotNullParameter(thankUActivity, "this$0");
                // Same cleanup for the default branch, clearing the helper field.
                if (thankUActivity.isDestroyed()) {
                    nativeAd.destroy();
                    NativeAd ad = thankUActivity.helper;
                    if (ad != null) {
                        ad.destroy();
                    }
                    thankUActivity.helper = null;
                    return;
                }
                AdLoader umpManager = thankUActivity.adLoader;
                // Same storing rule for the default branch, assigning the ad to helper.
                if (umpManager != null && !umpManager.isLoading()) {
                    thankUActivity.helper = nativeAd;
                }
                return;
            }
        }
    }

}
