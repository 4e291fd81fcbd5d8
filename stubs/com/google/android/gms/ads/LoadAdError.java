// Stand-in for AdMob's LoadAdError (com.google.android.gms.ads), which no registry serves: why an ad
// load failed. noFill() is the answer the stand-in ad service gives to every load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
