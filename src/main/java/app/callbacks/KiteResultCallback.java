package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;

import ads.AdGate;
import app.ads.NativeAdListener;
import b6.h_2;
import com.pn.circleprofilepicture.KiteActivity;
import com.pn.circleprofilepicture.R;
import photo.filter.PhotoEditor;
import x6.ParcelReader;

public final class KiteResultCallback implements NativeAdListener, androidx.activity.result.c_2 {
    public final int mode;
    public final KiteActivity activity;

    public KiteResultCallback(KiteActivity kiteActivity, int i) {
        this.mode = i;
        this.activity = kiteActivity;
    }

    @Override
    public final void onNativeAdLoaded(j4.f_2 kAd) {
        int i = KiteActivity.DEFAULT_INT;
        KiteActivity kiteActivity = this.activity;
        h_2.n(kiteActivity, "this$0");
        if (kiteActivity.isDestroyed()) {
            kAd.destroy();
            j4.f_2 kAd2 = kiteActivity.extraHelper;
            if (kAd2 != null) {
                kAd2.destroy();
            }
            kiteActivity.extraHelper = null;
        }
        AdGate al = kiteActivity.adLoader;
        if (al != null && !al.isLoading()) {
            kiteActivity.extraHelper = kAd;
        }
    }

    @Override
    public final void a(Object obj) {
        try {
            switch (this.mode) {
                case 1:
                    Boolean result = (Boolean) obj;
                    int i = KiteActivity.DEFAULT_INT;
                    KiteActivity kiteActivity = this.activity;
                    h_2.n(kiteActivity, "this$0");
                    h_2.m(result, "result");
                    if (result.booleanValue()) {
                        kiteActivity.saveImage();
                        return;
                    } else {
                        h_2.T(kiteActivity, "Storage permission denied, can't save image");
                        return;
                    }
                default:
                    androidx.activity.result.b_2 result2 = (androidx.activity.result.b_2) obj;
                    int i2 = KiteActivity.DEFAULT_INT;
                    KiteActivity kiteActivity2 = this.activity;
                    h_2.n(kiteActivity2, "this$0");
                    if (result2.a == -1) {
                        Intent intent = result2.b;
                        if (intent == null) {
                            h_2.V(kiteActivity2, kiteActivity2.getString(R.string.something_happen_wrong));
                            return;
                        }
                        Uri data = intent.getData();
                        if (data != null) {
                            ParcelReader.log("Image uri ::  + " + data);
                            Bitmap decodeBitmap = Build.VERSION.SDK_INT >= 29 ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(kiteActivity2.getContentResolver(), data)) : BitmapFactory.decodeFile(data.getPath());
                            if (decodeBitmap != null) {
                                PhotoEditor photoEditor = kiteActivity2.photoEditor;
                                if (photoEditor != null) {
                                    photoEditor.setBitmap(decodeBitmap.copy(Bitmap.Config.ARGB_8888, true));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
