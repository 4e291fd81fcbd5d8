/*
 * Bundles three things fixed at construction: the ReviewManager, a logger tagged
 * "OnRequestInstallCallback" and the TaskCallback to notify. No behaviour is added beyond what
 * CallbackTask provides.
 */
package app.review;

import play.core.ipc.CallbackTask;

import tasks.TaskCallback;

import util.TextStyle;

public final class InstallCallbackTask extends CallbackTask {

  public final ReviewManager connectionManager;
  public final TextStyle logger;
  public final TaskCallback listener;

  public InstallCallbackTask(ReviewManager reviewManager, TaskCallback taskCallback) {
    this.logger = new TextStyle("OnRequestInstallCallback");
    this.connectionManager = reviewManager;
    this.listener = taskCallback;
  }
}
