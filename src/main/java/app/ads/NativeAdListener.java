package app.ads;

/**
 * Called with the j4.f_2 object once a native ad has loaded.
 */
public interface NativeAdListener {
    void onNativeAdLoaded(j4.f_2 nativeAd);
}
