// Stand-in for AdMob's AdRequest (com.google.android.gms.ads), which no registry serves: a request
// for an ad. The stand-in ad service answers every request with no fill (ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
