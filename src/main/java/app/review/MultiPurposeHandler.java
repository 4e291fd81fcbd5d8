package app.review;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.emoji2.text.n_2;

import appopenads.ResultCallback;

import b6.h_2;

import callbacks.CompositeTask;

import com.google.android.gms.tasks.Continuation;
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
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import connection.BackgroundState;
import connection.ConnectionHolder;

import data.ContextHolder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import photo.filter.BitmapReadyListener;

import tasks.EventRunnable;

import text.Strings;

import util.GradientFactory;

/** What {@code primary} and {@code secondary} hold depends on {@code kind}. */
public final class MultiPurposeHandler
    implements Continuation,
        SuccessContinuation,
        WebSocketEventHandler,
        RequestResultCallback,
        FidListenerHandle,
        BitmapReadyListener {

    /**
     * Selects which casts of primary and secondary apply. The kinds set here are 0 (review), 5
     * (websocket), 7 (file lock), 9 (context) and 15 (executor). Other kinds come from the generic
     * constructors.
     */
    public int kind;
    public final Object secondary;
    public Object primary;

    public MultiPurposeHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Blocks until this process holds an exclusive lock on generatefid.lock in the files dir.
     * Returns null on any failure after freeing whatever was opened. A non-null result must be
     * freed with releaseLock.
     */
    public static MultiPurposeHandler acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // Blocks while another process holds the lock. Throws OverlappingFileLockException if
            // this process already holds an overlapping lock on the file.
            fileLock = channel.lock();
            // Generic constructor order: channel becomes secondary and lock becomes primary,
            // matching the casts in releaseLock.
            return new MultiPurposeHandler(channel, fileLock, 7);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            // Null means no lock is held, and the caller continues without cross-process
            // exclusion.
            return null;
        }
    }

    public MultiPurposeHandler(ConnectionHolder connectionHolder, WebSocket webSocket) {
        this.kind = 5;
        this.primary = connectionHolder;
        this.secondary = webSocket;
        // After this call, socket events reach this instance's onOpen, onMessage, onClose and
        // onError handlers.
        webSocket.setEventHandler(this);
    }

    public MultiPurposeHandler(Context context) {
        this.kind = 9;
        // primary stays null here, which isDatabaseOpen and closeResources treat as "not open".
        this.secondary = new ContextHolder(context);
    }

    public MultiPurposeHandler() {
        this.kind = 15;
        // A single worker runs submitted tasks one at a time, in order. The main-looper handler is
        // kept in primary.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        h_2.m(executorService, "newSingleThreadExecutor()");
        this.secondary = executorService;
        this.primary = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onBitmapReady(Bitmap filteredBitmap) {
        Log.e("PhotoEditorView", "saveFilter: " + filteredBitmap);
        ((PhotoEditorView) this.primary).imageView.setImageBitmap(filteredBitmap);
        ((PhotoEditorView) this.primary).filterView.setVisibility(8);
        ((BitmapReadyListener) this.secondary).onBitmapReady(filteredBitmap);
    }

    /**
     * Kind 5 closes the socket. Every other kind treats primary as an SQLiteDatabase. A null or
     * already-closed database is skipped, so repeated calls are harmless.
     */
    public final void closeResources() {
        switch (kind) {
            case 5:
                ((WebSocket) this.secondary).close();
                return;
            default:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.primary;
                if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                    SQLiteDatabase sQLiteDatabase2 = (SQLiteDatabase) this.primary;
                    h_2.k(sQLiteDatabase2);
                    sQLiteDatabase2.close();
                    return;
                }
                return;
        }
    }

    /**
     * Only meaningful for kind 7 instances. IO failures are logged and not thrown.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.primary).release();
            ((FileChannel) this.secondary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public final void submitTask(Callable callable, ResultCallback resultCallback) {
        ((Executor) this.secondary).execute(new n_2(callable, this, resultCallback, 3));
    }

    public final boolean isDatabaseOpen() {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.primary;
        if (sQLiteDatabase != null) {
            h_2.k(sQLiteDatabase);
            if (sQLiteDatabase.isOpen()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 3 expects app settings. Null settings end the chain with a null result instead of
     * failing, and cached reports are not sent.
     */
    @Override
    public final Task then(Object value) {
        switch (kind) {
            case 3:
                Settings settings = (Settings) value;
                if (settings == null) {
                    Logger.getLogger().w("Received null app settings at app startup. Cannot send cached reports");
                    return Tasks.forResult(null);
                }
                k_2.b((k_2) ((MultiPurposeHandler) ((CompositeTask) this.primary).owner).primary);
                ((k_2) ((MultiPurposeHandler) ((CompositeTask) this.primary).owner).primary).l.sendReports((Executor) this.secondary);
                ((k_2) ((MultiPurposeHandler) ((CompositeTask) this.primary).owner).primary).q.trySetResult(null);
                return Tasks.forResult(null);
            default:
                Boolean bool = (Boolean) value;
                // Other kinds submit the Boolean, wrapped in a kind-8 CompositeTask, to e.
                return ((k_2) this.primary).e.submitTask(new CompositeTask(this, bool, 8));
        }
    }

    public MultiPurposeHandler(ConnectionHolder connectionHolder, WebSocket webSocket, int kind) {
        this(connectionHolder, webSocket);
        this.kind = 5;
    }

    public MultiPurposeHandler(ReviewManager reviewManager) {
        this.kind = 0;
        this.primary = new Handler(Looper.getMainLooper());
        this.secondary = reviewManager;
    }

    public MultiPurposeHandler(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (kind) {
            case 1:
                GetTokenResult result = (GetTokenResult) task.getResult();
                FirebaseAuth auth = FirebaseAuth.getInstance(((FirebaseUser) this.primary).zza());
                String token = result.getToken();
                // Stops a null token before it reaches zzk.
                GradientFactory.checkNotNull(token);
                return auth.zzk((ActionCodeSettings) this.secondary, token);
            default:
                return ((Callable) this.secondary).call();
        }
    }

    /**
     * Returns false when the database is closed or absent. So false does not prove the table has
     * rows.
     */
    public final boolean isCountryTableEmpty() {
        boolean isEmpty = false;
        if (!isDatabaseOpen()) {
            return false;
        }
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.primary;
        h_2.k(sQLiteDatabase);
        Cursor rawQuery = sQLiteDatabase.rawQuery("Select count(*) as total from Country", null);
        // A query that yields no row counts as zero.
        int total = rawQuery.moveToNext() ? rawQuery.getInt(0) : 0;
        rawQuery.close();
        if (total == 0) {
            isEmpty = true;
        }
        return isEmpty;
    }

    @Override
    public final void onRequestResult(String code, String message) {
        // The write is warned about, then acknowledged. Acknowledging also reruns pending
        // transactions.
        DatabaseError fromErrorCode = Repo.fromErrorCode(code, message);
        ((Repo) this.primary).warnIfWriteFailed("Persisted write", ((UserWriteRecord) this.secondary).getPath(), fromErrorCode);
        ((Repo) this.primary).ackWriteAndRerunTransactions(((UserWriteRecord) this.secondary).getWriteId(), ((UserWriteRecord) this.secondary).getPath(), fromErrorCode);
    }

    @Override
    public final void unregister() {
        // Removal happens while holding the FirebaseInstallations instance's monitor.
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
        // The text is read here, and processing is queued on the connection executor.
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
}
