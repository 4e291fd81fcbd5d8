/*
 * Forwards Firebase Storage progress events into a coroutine producer channel. Each snapshot is
 * wrapped in a StateNotifier with type 1 and queued on the storage callback scheduler.
 */
package app.upload;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskScheduler;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProgressListener implements OnProgressListener {
    public final ProducerScope scope;

    public ProgressListener(ProducerScope taskContext) {
        this.scope = taskContext;
    }

    @Override // com.google.firebase.storage.OnProgressListener
    public final void onProgress(Object snapshot) {
        // Any non-zero type makes StateNotifier send the snapshot as TaskState.InProgress.
        StorageTaskScheduler.getInstance().scheduleCallback(new StateNotifier(scope, (StorageTask.SnapshotBase) snapshot, 1));
    }
}
