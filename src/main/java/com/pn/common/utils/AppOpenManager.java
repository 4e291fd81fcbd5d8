/*
 * Shows an app-open ad when the whole app comes back to the foreground and keeps one loaded ad
 * ready. The constructor subscribes to activity callbacks, which track the started activity the ad
 * is shown on. It also subscribes to process lifecycle events, whose onStart either shows the held
 * ad on that activity or requests a new one. Two static flags let other code block a showing or
 * skip the next one.
 */
package com.pn.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import support.Utils;

import appopenads.AppOpenAdLoadCallback;

import app.callbacks.AppOpenAdCallback;

import com.pn.circleprofilepicture.App;
import com.pn.circleprofilepicture.R;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
  /**
   * When true, onStart shows nothing and only requests a load.
   */
  public static boolean isShowingAd;
  /**
   * Makes isAdAvailable return false for one onStart, which then clears it.
   */
  public static boolean skipNextAd;
  public AppOpenAd appOpenAd;
  public final App application;
  public Activity currentActivity;

  /**
   * Compared with the current time in milliseconds by isAdAvailable.
   */
  public long loadTime;

  /**
   * Both registrations happen here, so the instance receives events as soon as it is built.
   */
  public AppOpenManager(App myApplication) {
    this.application = myApplication;
    myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  // an ad is usable when loaded less than 4 hours ago and not to be skipped
  public final boolean isAdAvailable() {
    return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000 && !AppOpenManager.skipNextAd;
  }

  /**
   * Returns early while a usable ad is held, so repeated calls do not stack requests; the result
   * arrives through AppOpenAdLoadCallback, which receives this manager.
   */
  public final void loadAd() {
    if(this.isAdAvailable()) {
      return;
    }

    AppOpenAdLoadCallback loadCallback = new AppOpenAdLoadCallback(this);
    AdRequest adRequest = new AdRequest.Builder().build();
    AppOpenAd.load(this.application, this.application.getString(R.string.open_app_ad_id), adRequest, loadCallback);
  }

  @Override  // android.app.Application$ActivityLifecycleCallbacks
  public void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override  // DefaultLifecycleObserver
  public void onCreate(LifecycleOwner owner) {
  }

  @Override  // DefaultLifecycleObserver
  public void onDestroy(LifecycleOwner owner) {
  }

  @Override  // DefaultLifecycleObserver
  public void onPause(LifecycleOwner owner) {
  }

  @Override  // DefaultLifecycleObserver
  public void onResume(LifecycleOwner owner) {
  }

  @Override  // DefaultLifecycleObserver
  public void onStart(LifecycleOwner owner) {
    // Process onStart fires when the app's first activity becomes visible, not on each activity
    // switch; with skipNextAd set, a load is requested even if an ad is held, because
    // isAdAvailable reads false.
    if(AppOpenManager.isShowingAd || !this.isAdAvailable()) {
      Log.d("AppOpenManager", "Can not show ad.");
      this.loadAd();
      // Clearing the flag after the load means only one foreground return is skipped, and the next
      // one can show the ad.
      if(AppOpenManager.skipNextAd) {
        AppOpenManager.skipNextAd = false;
      }
    }
    else {
      Log.d("AppOpenManager", "Will show ad.");
      // The callback is attached before show, so it is in place when the ad opens.
      AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this, 1);
      AppOpenAd ad = this.appOpenAd;
      if(ad != null) {
        ad.setFullScreenContentCallback(fullScreenContentCallback);
      }

      ad = this.appOpenAd;
      if(ad != null) {
        Activity activity = this.currentActivity;
        // show needs the activity recorded by onActivityStarted, which is null after
        // onActivityDestroyed.
        Utils.checkNotNull(activity);
        ad.show(activity);
      }
    }
  }

  @Override  // DefaultLifecycleObserver
  public void onStop(LifecycleOwner owner) {
  }

  @Override  // android.app.Application$ActivityLifecycleCallbacks
  public void onActivityDestroyed(Activity activity) {
    // Drops the reference, so a destroyed activity is not kept or used to show an ad.
    this.currentActivity = null;
  }

  @Override  // android.app.Application$ActivityLifecycleCallbacks
  public void onActivityPaused(Activity activity) {
  }

  @Override  // android.app.Application$ActivityLifecycleCallbacks
  public void onActivityResumed(Activity activity) {
  }

  @Override  // android.app.Application$ActivityLifecycleCallbacks
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override  // android.app.Application$ActivityLifecycleCallbacks
  public void onActivityStarted(Activity activity) {
    // The most recently started activity becomes the ad's host.
    this.currentActivity = activity;
  }

  @Override  // android.app.Application$ActivityLifecycleCallbacks
  public void onActivityStopped(Activity activity) {
  }
}
