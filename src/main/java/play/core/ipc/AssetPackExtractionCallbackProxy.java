/*
 * Client-side binder handle for the asset pack extraction callback, bound to its interface
 * descriptor.
 */
package play.core.ipc;

import android.os.IBinder;

public final class AssetPackExtractionCallbackProxy extends RemoteInterfaceProxy {
   public AssetPackExtractionCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
   }
}
