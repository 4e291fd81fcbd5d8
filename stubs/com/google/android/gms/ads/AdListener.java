// Stand-in for AdMob's AdListener (com.google.android.gms.ads), which no registry serves: told when a
// banner or native ad load ends.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
