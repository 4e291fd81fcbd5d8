/*
 * Client-side binder handle for the app update service, stamping requests with its interface
 * descriptor.
 */
package play.core.ipc;

import android.os.IBinder;

public final class AppUpdateServiceProxy extends RemoteInterfaceProxy implements AppUpdateService {
   public AppUpdateServiceProxy(IBinder binder) {
      super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
   }


}
