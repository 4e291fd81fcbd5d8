package play.core.ipc;

import com.google.android.play.core.appupdate.internal.zzf;

/**
 * Base binder stub for the app update service.
 */
public abstract class AppUpdateServiceBase extends RemoteBinderStub implements zzf {

  public static final int RESULT_OK = 0;
  protected AppUpdateServiceBase() {
    // Registers the stub with a null descriptor.
    super(null);
  }


}
