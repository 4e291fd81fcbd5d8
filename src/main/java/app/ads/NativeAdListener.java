package app.ads;

/**
 * Called with the native ad once it has loaded.
 */
public interface NativeAdListener {
    void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd);
}
