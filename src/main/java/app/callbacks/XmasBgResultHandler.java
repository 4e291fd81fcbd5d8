/*
 * Serves XmasBgActivity as a native ad load listener and as an activity result callback. The ad
 * handling keeps a loaded ad in the extraHelper field only while the activity is alive and its
 * loader has finished loading. For results, kind 1 treats the value as a permission grant flag and
 * either saves or reports denial. Any other kind treats the value as a picked image and loads it
 * into the activity's PhotoEditor. onActivityResult forwards to a, which turns decode failures
 * into an error message.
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

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.XmasBgActivity;

import b6.h_2;
import parcel.ParcelReader;
import photo.filter.PhotoEditor;

import java.io.IOException;

public final class XmasBgResultHandler implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {
    public final int kind;
    public final XmasBgActivity activity;

    public XmasBgResultHandler(XmasBgActivity xmasBgActivity, int i) {
    	this.kind = i;
        this.activity = xmasBgActivity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        int i = XmasBgActivity.DEFAULT_CODE;
        XmasBgActivity xmasBgActivity = this.activity;
        h_2.n(xmasBgActivity, "this$0");
        // When the activity is already destroyed, both ads are destroyed and the field is cleared,
        // so nothing outlives the screen.
        if (xmasBgActivity.isDestroyed()) {
            nativeAd.destroy();
            NativeAd highECPM = xmasBgActivity.extraHelper;
            if (highECPM != null) {
                highECPM.destroy();
            }
            xmasBgActivity.extraHelper = null;
            return;
        }
        AdLoader adGate = xmasBgActivity.adLoader;
        // The ad is stored only when a loader exists and has finished loading. Otherwise this code
        // neither stores nor destroys it.
        if (adGate != null && !adGate.isLoading()) {
            xmasBgActivity.extraHelper = nativeAd;
        }
    }

    /**
     * Dispatches the result by kind. Only the image branch can throw IOException, and it is caught
     * here and shown as an error message.
     */
    public final void a(Object obj) {
    	
    	int c = kind;
    	
    	switch (c) {
    		case 1:
		        low5((Boolean) obj);
		        break;
		        
		    default:
		        try {
		            low6((ActivityResult) obj);
		        } catch (IOException e) {
		            // An image that cannot be decoded shows an error message instead.
		            h_2.V(this.activity, this.activity.getString(R.string.something_happen_wrong));
		        }
		        break;
    	}
    }
    
    private void low5(Boolean who){
        XmasBgActivity xmasBgActivity = this.activity;
       	int i = XmasBgActivity.DEFAULT_CODE;
        h_2.n(xmasBgActivity, "this$0");
        h_2.m(who, "result");
        if (who) {
        	xmasBgActivity.saveImage();
        } else {
        	h_2.T(xmasBgActivity, "Storage permission denied, can't save image");
        }
    }
    
    private void low6(ActivityResult result) throws IOException {
    	ActivityResult activityResult;
       	
        XmasBgActivity xmasBgActivity = this.activity;
        int i = XmasBgActivity.DEFAULT_CODE;
        h_2.n(xmasBgActivity, "this$0");
        activityResult = result;
        // -1 is Activity.RESULT_OK, so canceled or failed picks are ignored without any message.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            // A successful result without a data intent is reported as an error, while a data
            // intent without a URI is ignored.
            if (data == null) {
                h_2.V(xmasBgActivity, xmasBgActivity.getString(R.string.something_happen_wrong));
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    ParcelReader.log("Image uri ::  + " + uri);
                    Bitmap bitmap;
                    // On API 29 and newer the URI is decoded through the content resolver. On
                    // older releases uri.getPath() is decoded as a file path, and decodeFile
                    // returns null if that file cannot be read.
                    if (Build.VERSION.SDK_INT >= 29) {
                        bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(xmasBgActivity.getContentResolver(), uri));
                    } else {
                        bitmap = BitmapFactory.decodeFile(uri.getPath());
                    }
                    if (bitmap != null) {
                        PhotoEditor photoEditor = xmasBgActivity.photoEditor;
                        if (photoEditor != null) { 
                            // ImageDecoder returns immutable bitmaps by default, so the bitmap is
                            // copied to a mutable ARGB_8888 version before it becomes the editor's
                            // source. A null editor leaves the decoded image unused.
                            photoEditor.setSourceBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        a(obj);
    }
}
