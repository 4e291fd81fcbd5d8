// Stand-in for AdMob's MobileAds (com.google.android.gms.ads), which no registry serves: starting the
// SDK has nothing to set up, since the stand-in ad service loads no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
