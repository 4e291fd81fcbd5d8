/*
 * Forwards Firebase Storage pause events into a coroutine producer channel. Each paused snapshot
 * is wrapped in a StateNotifier with type 0 and queued on the storage callback scheduler.
 */
package app.upload;

import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskScheduler;

import kotlinx.coroutines.channels.ProducerScope;

public final class PausedListener implements OnPausedListener {
    public final ProducerScope scope;

    public PausedListener(ProducerScope taskContext) {
        this.scope = taskContext;
    }

    @Override // com.google.firebase.storage.OnPausedListener
    public final void onPaused(Object snapshot) {
        // Type 0 makes StateNotifier send the snapshot as TaskState.Paused.
        StorageTaskScheduler.getInstance().scheduleCallback(new StateNotifier(scope, (StorageTask.SnapshotBase) snapshot, 0));
    }
}
