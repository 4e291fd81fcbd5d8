/*
 * Base for binder stubs that register under a descriptor and pass each verified incoming call to a
 * subclass's dispatchTransaction.
 */
package play.core.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteBinderStub extends Binder implements IInterface {

  public RemoteBinderStub(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
          throws RemoteException {
    // Application codes must carry this stub's interface token or enforceInterface throws. Higher
    // system codes go to Binder first and reach the subclass only if Binder leaves them unhandled.
    if (code <= IBinder.LAST_CALL_TRANSACTION) {
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    return dispatchTransaction(code, data);
  }

  /**
   * Dispatch the transaction for this remote binder stub.
   */
  public abstract boolean dispatchTransaction(int code, Parcel data) throws RemoteException;
}
