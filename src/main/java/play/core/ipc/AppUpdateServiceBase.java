package play.core.ipc;

/**
 * Base binder stub for the app update service.
 */
public abstract class AppUpdateServiceBase extends RemoteBinderStub implements AppUpdateService {

  public static final int RESULT_OK = 0;
  protected AppUpdateServiceBase() {
    // Registers the stub with a null descriptor.
    super(null);
  }


}
