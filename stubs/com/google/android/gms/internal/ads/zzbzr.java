// Stand-in for AdMob's internal ads logger (com.google.android.gms.internal.ads), which no registry
// serves: zzh writes an error message and its throwable to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzr {
    private zzbzr() {
    }

    public static void zzh(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
