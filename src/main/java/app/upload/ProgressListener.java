package app.upload;

import app.coroutine.TaskContext;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.StorageTaskScheduler;

public final class ProgressListener implements OnProgressListener {
    public ProgressListener(TaskContext taskContext) {
    }

    @Override // com.google.firebase.storage.OnProgressListener
    public final void onProgress(Object snapshot) {
        // The snapshot must be a StorageTask.SnapshotBase, or the cast throws. The notifier is
        // queued on the scheduler instead of running here, with type 1 for progress.
        StorageTaskScheduler.getInstance().scheduleCallback(new StateNotifier(null, (StorageTask.SnapshotBase) snapshot, 1));
    }
}
