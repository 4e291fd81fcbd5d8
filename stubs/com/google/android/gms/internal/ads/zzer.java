// Stand-in for an AdMob internal helper (com.google.android.gms.internal.ads), which no registry
// serves: zzf(message, tag) writes the message to the Android log under the tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzer {
    private zzer() {
    }

    public static void zzf(String message, String tag) {
        Log.w(tag, message);
    }
}
