package play.core.ipc;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AppUpdateCallbackStub extends RemoteBinderStub implements AppUpdateCallback {

  public AppUpdateCallbackStub() {
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel in) {
    // Codes 2 and 3 each carry one Bundle; returning false marks any other code as unhandled.
    switch (code) {
      case 2:
        this.onInfoResult((Bundle) ParcelUtils.readParcelable(in, Bundle.CREATOR));
        return true;
      case 3:
        this.onUpdateResult((Bundle) ParcelUtils.readParcelable(in, Bundle.CREATOR));
        return true;
      default:
        return false;
    }
  }
}
