package app.upload;

import b6.h_2;

import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.ktx.TaskState;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Runnable queued by PausedListener with type 0 and ProgressListener with type 1. It passes one
 * snapshot to the task-state flow's channel (trySendBlocking) as a TaskState.
 */
public final class StateNotifier implements Runnable {
    // 0 reports a paused task, any other value reports progress
    public final int type;
    public final StorageTask.SnapshotBase snapshot;
    public final ProducerScope scope;

    public StateNotifier(ProducerScope taskContext, StorageTask.SnapshotBase snapshotBase, int i) {
        this.scope = taskContext;
        this.type = i;
        this.snapshot = snapshotBase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        StorageTask.SnapshotBase snapshotBase = this.snapshot;
        switch (type) {
            case 0:
                h_2.m(snapshotBase, "snapshot");
                ChannelsKt.trySendBlocking(scope, new TaskState.Paused<>(snapshotBase));
                return;
            // Every nonzero type is reported as InProgress, not only 1.
            default:
                h_2.m(snapshotBase, "snapshot");
                ChannelsKt.trySendBlocking(scope, new TaskState.InProgress<>(snapshotBase));
                return;
        }
    }
}
