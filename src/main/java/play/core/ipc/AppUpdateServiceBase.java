package play.core.ipc;

import com.google.android.play.core.appupdate.internal.zzf;

/**
 * Base binder stub for the app update service.
 */
public abstract class AppUpdateServiceBase extends RemoteBinderStub implements zzf {

  public static final int RESULT_OK = 0;
  protected AppUpdateServiceBase() {
    // Registers the stub under the descriptor that the service proxy writes as its interface token.
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
  }


}
