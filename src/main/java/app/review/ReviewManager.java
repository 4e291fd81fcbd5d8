/*
 * Prepares, per context, a connection manager for the Play Store's in-app review service. The bind
 * intent is pinned to package com.android.vending, so only that package can answer it, and the
 * app's own package name is stored alongside.
 */
package app.review;

import app.dispatch.Dispatcher;

import android.content.Context;
import android.content.Intent;

import play.core.ipc.ServiceConnectionManager;

import util.TextStyle;

public final class ReviewManager {

  /**
   * Shared by every instance; the tag is ReviewService.
   */
  public static final TextStyle LOGGER = new TextStyle("ReviewService");
  public final ServiceConnectionManager connector;
  public final String packageName;


  public ReviewManager(Context context) {
    this.packageName = context.getPackageName();
    Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
    intent.setPackage("com.android.vending");
    this.connector = new ServiceConnectionManager(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, Dispatcher.INSTANCE);
  }

}
