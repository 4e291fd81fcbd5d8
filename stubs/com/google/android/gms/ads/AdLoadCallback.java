// Stand-in for AdMob's AdLoadCallback (com.google.android.gms.ads), which no registry serves: told
// the ad, or why none could be loaded, for full-screen ad loads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
