/*
 * Switches on kind and two untyped references, primary and secondary, whose types each entry point
 * casts to what it expects. As a websocket event handler it passes open, close, error and message
 * events onto the ConnectionHolder's executor, logging when debug is on. The two then overloads
 * are task continuations for kind 3 and kind 1. onRequestResult expects a Repo and a
 * UserWriteRecord. unregister expects a FirebaseInstallations and a FidListener. A mismatched pair
 * fails with ClassCastException.
 */
package app.review;

import callbacks.CompositeTask;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.k_2;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.connection.RequestResultCallback;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.UserWriteRecord;
import com.google.firebase.database.tubesock.WebSocket;
import com.google.firebase.database.tubesock.WebSocketEventHandler;
import com.google.firebase.database.tubesock.WebSocketException;
import com.google.firebase.database.tubesock.WebSocketMessage;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import connection.BackgroundState;
import connection.ConnectionHolder;

import java.util.concurrent.Executor;

import tasks.EventRunnable;

import text.Strings;

import util.GradientFactory;

/**
 * The Firebase SDK lambda bodies that R8 merged into MultiPurposeHandler (the realtime-database
 * websocket handler, a Crashlytics settings continuation, an Auth token continuation, the
 * installations listener handle). The app never creates these kinds; their SDK-internal types are
 * not served, so this file stays out of the build. The app's own parts (database, executor,
 * review, file lock, filter result) are in MultiPurposeHandler.java.
 */
public final class MultiPurposeHandler
    implements SuccessContinuation,
        WebSocketEventHandler,
        RequestResultCallback,
        FidListenerHandle {

    /**
     * Only closeResources and the two then methods read kind; the listener methods cast primary
     * and secondary without checking it.
     */
    public int kind;
    public final Object secondary;
    public Object primary;

    public MultiPurposeHandler(ConnectionHolder connectionHolder, WebSocket webSocket) {
        this.kind = 5;
        this.primary = connectionHolder;
        this.secondary = webSocket;
        // The handler is registered before the constructor returns, so socket events can reach it
        // from this point on.
        webSocket.setEventHandler(this);
    }

    /** Kind 5 closes the socket. */
    public final void closeResources() {
        // Every kind other than 5 returns without doing anything.
        switch (kind) {
            case 5:
                ((WebSocket) this.secondary).close();
                return;
            default:
                return;
        }
    }

    @Override
    public final Task then(Object value) {
        // Kind 3 expects Settings; every other kind expects a Boolean and a k_2 in primary, and
        // returns whatever submitTask gives back.
        switch (kind) {
            case 3:
                Settings settings = (Settings) value;
                // Null settings only log a warning, and the continuation completes at once without
                // sending reports.
                if (settings == null) {
                    Logger.getLogger().w("Received null app settings at app startup. Cannot send cached reports");
                    return Tasks.forResult(null);
                }
                // The k_2 object is reached through the owner of the CompositeTask in primary, and
                // that owner must itself be a MultiPurposeHandler. Then b, sendReports (with
                // secondary as its Executor) and trySetResult(null) run in that order.
                k_2.b((k_2) ((MultiPurposeHandler) ((CompositeTask) this.primary).owner).primary);
                ((k_2) ((MultiPurposeHandler) ((CompositeTask) this.primary).owner).primary).l.sendReports((Executor) this.secondary);
                ((k_2) ((MultiPurposeHandler) ((CompositeTask) this.primary).owner).primary).q.trySetResult(null);
                return Tasks.forResult(null);
            default:
                Boolean bool = (Boolean) value;
                return ((k_2) this.primary).e.submitTask(new CompositeTask(this, bool, 8));
        }
    }

    public MultiPurposeHandler(ConnectionHolder connectionHolder, WebSocket webSocket, int kind) {
        // The kind argument is ignored, so this constructor also yields kind 5.
        this(connectionHolder, webSocket);
        this.kind = 5;
    }

    public final Object then(Task task) throws Exception {
        switch (kind) {
            case 1:
                // getResult throws when the task failed, so this branch runs only on a succeeded
                // token task.
                GetTokenResult result = (GetTokenResult) task.getResult();
                FirebaseAuth auth = FirebaseAuth.getInstance(((FirebaseUser) this.primary).zza());
                String token = result.getToken();
                // A null token stops here before it reaches zzk.
                GradientFactory.checkNotNull(token);
                return auth.zzk((ActionCodeSettings) this.secondary, token);
            default:
                return null;
        }
    }

    @Override
    public final void onRequestResult(String code, String message) {
        // The path is warned about first, and only then is the write acknowledged by its id and
        // the transactions rerun with the same error.
        DatabaseError fromErrorCode = Repo.fromErrorCode(code, message);
        ((Repo) this.primary).warnIfWriteFailed("Persisted write", ((UserWriteRecord) this.secondary).getPath(), fromErrorCode);
        ((Repo) this.primary).ackWriteAndRerunTransactions(((UserWriteRecord) this.secondary).getWriteId(), ((UserWriteRecord) this.secondary).getPath(), fromErrorCode);
    }

    @Override
    public final void unregister() {
        // Locking the installations object keeps this removal from racing with other code that
        // holds the same lock while using fidListeners.
        synchronized (((FirebaseInstallations) this.primary)) {
            ((FirebaseInstallations) this.primary).fidListeners.remove((FidListener) this.secondary);
        }
    }

    @Override
    public final void onClose() {
        ((ConnectionHolder) this.primary).executor.execute(new BackgroundState(this, 1));
    }

    @Override
    public final void onError(WebSocketException webSocketException) {
        ((ConnectionHolder) this.primary).executor.execute(new EventRunnable(9, this, webSocketException));
    }

    @Override
    public final void onLogMessage(String message) {
        // Checking logsDebug first skips building the string when debug logging is off.
        if (((ConnectionHolder) this.primary).logger.logsDebug()) {
            ((ConnectionHolder) this.primary).logger.debug(Strings.concat("Tubesock: ", message));
        }
    }

    @Override
    public final void onMessage(WebSocketMessage webSocketMessage) {
        // The text is read on the socket's thread; only the dispatch runs on the executor.
        String text = webSocketMessage.getText();
        if (((ConnectionHolder) this.primary).logger.logsDebug()) {
            ((ConnectionHolder) this.primary).logger.debug(Strings.concat("ws message: ", text));
        }
        ((ConnectionHolder) this.primary).executor.execute(new EventRunnable(8, this, text));
    }

    @Override
    public final void onOpen() {
        ((ConnectionHolder) this.primary).executor.execute(new BackgroundState(this, 0));
    }

    // The review library's constructor, merged into MultiPurposeHandler by R8 (its ReviewManager is
    // the review library's internal class, app/review/ReviewManager.java, out of the build).
    public MultiPurposeHandler(ReviewManager reviewManager) {
        // Kind 0 matches no case in closeResources or then(Task).
        this.kind = 0;
        this.primary = new Handler(Looper.getMainLooper());
        this.secondary = reviewManager;
    }
}
