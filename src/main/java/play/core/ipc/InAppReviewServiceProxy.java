/*
 * Client-side binder handle for the in-app review service, bound to its interface descriptor.
 */
package play.core.ipc;

import android.os.IBinder;

public final class InAppReviewServiceProxy extends RemoteInterfaceProxy implements ActivityRef {
   public InAppReviewServiceProxy(IBinder binder) {
      super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
   }
}
