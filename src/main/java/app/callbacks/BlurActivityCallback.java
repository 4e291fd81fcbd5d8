/*
 * Serves one BlurActivity as both a permission-result callback and a native ad listener. A granted
 * result records the grant in the activity's prefs under "EXTERNAL_WRITE_PERMISSION" and then
 * calls saveBlurredImage. A denied result shows a dialog that cannot be cancelled and whose only
 * button finishes the activity. A loaded ad is either released or parked in the nativeAdView
 * field, depending on whether the activity is destroyed and on its interstitialAd loader.
 */
package app.callbacks;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import b6.h_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pn.circleprofilepicture.BlurActivity;
import com.pn.circleprofilepicture.R;

public final class BlurActivityCallback implements ActivityResultCallback, NativeAd.OnNativeAdLoadedListener {
    public final BlurActivity activity;

    public BlurActivityCallback(BlurActivity blurActivity) {
        this.activity = blurActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean it = (Boolean) obj;
        int i = BlurActivity.DEFAULT_VALUE;
        BlurActivity blurActivity = this.activity;
        h_2.n(blurActivity, "this$0");
        h_2.m(it, "isGranted");
        // The pref is written before saving, so the grant is already recorded when
        // saveBlurredImage runs. A null prefs field ends in an exception at throw null instead of
        // skipping the save.
        if (it.booleanValue()) {
            SharedPreferences sharedPreferences = blurActivity.prefs;
            if (sharedPreferences == null) {
                h_2.c0("pref");
                throw null;
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("EXTERNAL_WRITE_PERMISSION", true);
            edit.apply();
            blurActivity.saveBlurredImage();
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(blurActivity);
        alertDialog.setMessage(R.string.app_permission_required);
        ExitDialogClickListener onClickListener = new ExitDialogClickListener(blurActivity, 1);
        alertDialog.setPositiveButton(R.string.exit, onClickListener);
        // Back presses and outside taps cannot dismiss it, so the Exit button is the dialog's only
        // way to close; that button uses ExitDialogClickListener type 1.
        alertDialog.setCancelable(false);
        alertDialog.create().show();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int i = BlurActivity.DEFAULT_VALUE;
        BlurActivity blurActivity = this.activity;
        h_2.n(blurActivity, "this$0");
        boolean z = true;
        // After destroy, both the new ad and any held one are released and the field is cleared.
        if (blurActivity.isDestroyed()) {
            nativeAd.destroy();
            NativeAd nativeAd2 = blurActivity.nativeAdView;
            if (nativeAd2 != null) {
                nativeAd2.destroy();
            }
            blurActivity.nativeAdView = null;
            return;
        }
        AdLoader interstitialAdManager = blurActivity.interstitialAd;
        // The ad is kept only when interstitialAd is non-null and reports not loading; for a null
        // or still-loading loader z stays true and the new ad is not stored.
        if (interstitialAdManager != null && !interstitialAdManager.isLoading()) {
            z = false;
        }
        if (!z) {
            blurActivity.nativeAdView = nativeAd;
        }
    }
}
