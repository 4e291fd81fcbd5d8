// Stand-in for Firebase Storage KTX's TaskState (com.google.firebase.storage.ktx), which no registry
// serves: the state of a storage task as a value, paused or in progress, with its snapshot.
package com.google.firebase.storage.ktx;

public abstract class TaskState<T> {
    private TaskState() {
    }

    public static final class InProgress<T> extends TaskState<T> {
        private final T snapshot;

        public InProgress(T snapshot) {
            this.snapshot = snapshot;
        }

        public T getSnapshot() {
            return snapshot;
        }
    }

    public static final class Paused<T> extends TaskState<T> {
        private final T snapshot;

        public Paused(T snapshot) {
            this.snapshot = snapshot;
        }

        public T getSnapshot() {
            return snapshot;
        }
    }
}
