package app.callbacks;

import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import app.blur.BlurTask;
import app.gradient.model.ShapeType;
import app.review.MultiPurposeHandler;
import app.ui.binding.MainLayoutBinding;
import b6.h_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.ShapeBackgroundActivity;
import photo.filter.BitmapSaveListener;

/**
 * Handles the permission result, native ad loads, bitmap-saved events, the add-more menu and the
 * background blur for one ShapeBackgroundActivity.
 */
public final class ShapeBackgroundCallback implements ActivityResultCallback, NativeAd.OnNativeAdLoadedListener, BitmapSaveListener,
        PopupMenu.OnMenuItemClickListener, BlurTask.Listener {
    public final ShapeBackgroundActivity activity;

    public ShapeBackgroundCallback(ShapeBackgroundActivity shapeBackgroundActivity) {
        this.activity = shapeBackgroundActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean result = (Boolean) obj;
        int i = ShapeBackgroundActivity.initialValue;
        ShapeBackgroundActivity shapeActivity = this.activity;
        h_2.n(shapeActivity, "this$0");
        h_2.m(result, "result");
        // On grant, checkPermissionAndSave runs again. On denial, only a message is shown and
        // nothing is saved.
        if (result.booleanValue()) {
            shapeActivity.checkPermissionAndSave();
        } else {
            h_2.T(shapeActivity, "Storage permission denied, can't save image");
        }
    }

    @Override
    public final void onBitmapSaved(Bitmap safeBitmap) {
        int i = ShapeBackgroundActivity.initialValue;
        ShapeBackgroundActivity shapeActivity = this.activity;
        h_2.n(shapeActivity, "this$0");
        MultiPurposeHandler multiPurposeHandler = new MultiPurposeHandler();
        h_2.m(safeBitmap, "safeBitmap");
        MainLayoutBinding mainLayoutBinding = shapeActivity.binding;
        h_2.k(mainLayoutBinding);
        // The checkbox state is read at save time: checked gives SQUARE, unchecked gives CIRCLE.
        ShapeType shapeType = ((CheckBox) mainLayoutBinding.statusText).isChecked() ? ShapeType.SQUARE : ShapeType.CIRCLE;
        // Each save submits its task and completion handler to a new MultiPurposeHandler.
        multiPurposeHandler.submitTask(new com.google.firebase.database.core.k0_2(shapeActivity, safeBitmap, shapeType),
                new androidx.fragment.app.w_2(shapeActivity, 3));
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int i = ShapeBackgroundActivity.initialValue;
        ShapeBackgroundActivity shapeActivity = this.activity;
        h_2.n(shapeActivity, "this$0");
        boolean z = true;
        // An ad that arrives after destroy is released along with any held ad. Otherwise it is
        // kept only when an AdGate exists and reports inactive.
        if (shapeActivity.isDestroyed()) {
            nativeAd.destroy();
            NativeAd nativeAd2 = shapeActivity.adLoader;
            if (nativeAd2 != null) {
                nativeAd2.destroy();
            }
            shapeActivity.adLoader = null;
            return;
        }
        AdLoader interstitialAdManager = shapeActivity.nativeAd;
        if (interstitialAdManager != null && !interstitialAdManager.isLoading()) {
            z = false;
        }
        if (!z) {
            shapeActivity.adLoader = nativeAd;
        }
    }

    /** The add-more menu: its emoji item opens the emoji sheet. */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ShapeBackgroundActivity shapeActivity = this.activity;
        if (item.getItemId() == R.id.emoji && shapeActivity.backPressHandler != null && !shapeActivity.backPressHandler.isAdded()) {
            shapeActivity.backPressHandler.show(shapeActivity.getSupportFragmentManager(), "emoji");
            return true;
        }
        return false;
    }

    /**
     * The blurred copy of the photo made when it was loaded; kept unless a blur was made meanwhile.
     * drawBackground then skips its first pass, so the radius bar and its label are set up here.
     */
    @Override
    public final void onBlurred(Bitmap blurred) {
        if (this.activity.blurredBitmap == null) {
            this.activity.blurredBitmap = blurred;
            ((SeekBar) this.activity.binding.controlSeekBar).setOnSeekBarChangeListener(new SeekBarListener(this.activity, 1));
            ((TextView) this.activity.binding.scrollView).setText(this.activity.getString(R.string.int_val, (int) this.activity.blurRadius));
        }
    }
}
