package com.pn.circleprofilepicture

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import b6.h_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import w6.q_2

// The app helpers MothersDayActivity calls by these names, handing on to b6.h_2 and w6.q_2.

fun dpToPx(resources: Resources, dp: Float): Float = h_2.s(resources, dp)

fun createBannerAd(activity: Activity, adWidthDp: Int): AdView = q_2.K(activity, adWidthDp)

fun loadInterstitialAd(activity: Activity, listener: NativeAd.OnNativeAdLoadedListener): AdLoader =
    q_2.L(activity, listener)

fun showToast(context: Context, message: String) = h_2.showToast(context, message)
