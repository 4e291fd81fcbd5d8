// Stand-in for AdMob's NativeAdOptions (com.google.android.gms.ads.nativead), which no registry
// serves: options for a native ad request (none are read by the stand-in ad service).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
