package app.upload;

import app.coroutine.TaskContext;

import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskScheduler;

public final class PausedListener implements OnPausedListener {
    public PausedListener(TaskContext taskContext) {
    }

    @Override // com.google.firebase.storage.OnPausedListener
    public final void onPaused(Object snapshot) {
        // The snapshot must be a StorageTask.SnapshotBase, or the cast throws. Type 0 makes the
        // queued notifier report a pause.
        StorageTaskScheduler.getInstance().scheduleCallback(new StateNotifier(null, (StorageTask.SnapshotBase) snapshot, 0));
    }
}
