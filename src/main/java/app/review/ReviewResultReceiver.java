/*
 * Completes a Play Services task when a ResultReceiver result arrives, running on the given
 * handler's thread.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {

  public final TaskCompletionSource callback;

  public ReviewResultReceiver(Handler handler, TaskCompletionSource taskCallback) {
    super(handler);
    this.callback = taskCallback;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    // Code and data are ignored, and trySetResult leaves an already-completed task unchanged, so
    // repeated results do no harm.
    this.callback.trySetResult(null);
  }
}
