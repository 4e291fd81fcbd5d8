// Stand-in for AdMob's InterstitialAdLoadCallback (com.google.android.gms.ads.interstitial), which no
// registry serves: told the interstitial ad, or why none could be loaded.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
