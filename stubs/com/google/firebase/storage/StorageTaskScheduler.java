// Stand-in for Firebase Storage's StorageTaskScheduler (com.google.firebase.storage), which no
// registry serves: runs task callbacks one at a time on a background thread.
package com.google.firebase.storage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageTaskScheduler {
    private static final StorageTaskScheduler instance = new StorageTaskScheduler();
    private final ExecutorService callbacks = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "FirebaseStorage-Callback");
        thread.setDaemon(true);
        return thread;
    });

    public static StorageTaskScheduler getInstance() {
        return instance;
    }

    public void scheduleCallback(Runnable runnable) {
        callbacks.execute(runnable);
    }
}
