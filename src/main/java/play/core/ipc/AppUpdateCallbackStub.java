/*
 * Receives app update service callbacks over Binder, reading a Bundle from each supported
 * transaction and passing it to the matching handler.
 */
package play.core.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.internal.zzc;
import com.google.android.play.core.appupdate.internal.zzh;

public abstract class AppUpdateCallbackStub extends RemoteBinderStub implements zzh {

  public AppUpdateCallbackStub() {
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel in) throws RemoteException {
    switch (code) {
      case 2:
        this.zzc((Bundle) zzc.zza(in, Bundle.CREATOR));
        return true;
      case 3:
        this.zzb((Bundle) zzc.zza(in, Bundle.CREATOR));
        return true;
      // Unknown codes return false, so the binder layer treats the call as unhandled.
      default:
        return false;
    }
  }
}
