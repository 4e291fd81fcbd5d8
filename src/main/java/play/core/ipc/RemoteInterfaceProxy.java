package play.core.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Helper class to initialize remote interface proxy objects.
 */
public abstract class RemoteInterfaceProxy implements IInterface {

  public final IBinder remote;
  public final String descriptor;

  /**
   * Initialized the interface with the provided remote.
   */
  public RemoteInterfaceProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  /**
   * Transact a call to the binder and recycle the provided parcel.
   */
  public final void transactAndRecycle(int callId, Parcel data) throws RemoteException {
    try {
      // With FLAG_ONEWAY and no reply parcel, the call returns without waiting and gives back no
      // result.
      remote.transact(callId, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      // The parcel is recycled even when transact throws, so callers must not touch it afterwards.
      data.recycle();
    }
  }

  /**
   * Returns the base binder.
   */
  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * Retrieve a binder requet parcel, using the correct descriptor stamped.
   */
  public final Parcel obtainRequestParcel() {
    Parcel parcel = Parcel.obtain();
    // Receivers call enforceInterface and reject parcels whose token differs.
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }
}
