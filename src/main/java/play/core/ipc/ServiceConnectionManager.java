/*
 * Holds the state for one connection to a remote service and runs its work on a background handler
 * thread. Every manager with the same name shares that thread. submitTask and runPendingTasks both
 * wrap work and post it instead of running it on the caller's thread, so all work under one name
 * runs serially in posting order.
 */
package play.core.ipc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ServiceConnectionManager {

    public i1.k_2 serviceConnection;

    public IInterface remoteService;

    public boolean isBound;

    public final Context context;
    public final String name;

    /**
     * Holds the service object passed to the constructor as its second argument.
     */
    public final k6.b_2 textStyle;

    public final Intent intent;

    public final WeakReference activityRef;

    public final ArrayList pendingTasks = new ArrayList();

    public final ServiceStateListener stateListener;

    public final ConnectionCallback connection = new ConnectionCallback(this, 0);

    public ServiceConnectionManager(Context context, k6.b_2 service, String name, Intent intent, ServiceStateListener stateListener) {
        this.context = context;
        this.textStyle = service;
        this.name = name;
        this.intent = intent;
        this.stateListener = stateListener;
        this.activityRef = new WeakReference(null);
    }

    public final void submitTask(PendingTask task) {
        this.postToHandler(new x6.e_2(this, task.id, task, 1));
    }

    public final void runPendingTasks() {
        this.postToHandler(new PendingTasksRunner(this, 0));
    }

    // Tasks run on one background handler thread per service name.
    public final void postToHandler(PendingTask task) {
        HashMap handlers = handlersByName;
        Handler handler;
        synchronized(handlers) {
            if (!handlers.containsKey(this.name)) {
                // The thread is created under the map lock, so two managers racing on the same
                // name still share one thread; 10 is passed as its priority.
                HandlerThread thread = new HandlerThread(this.name, 10);
                thread.start();
                handlers.put(this.name, new Handler(thread.getLooper()));
            }

            handler = (Handler)handlers.get(this.name);
        }

        handler.post(task);
    }

    public static final HashMap handlersByName = new HashMap();
}
