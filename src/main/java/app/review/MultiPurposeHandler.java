/*
 * One class serves several unrelated roles chosen by kind: a cross-process file lock (7), a holder
 * for a database with a Country table (9), a worker executor that reports back on the main thread
 * (15), a bitmap listener for a PhotoEditorView, and a Task continuation. Each role reads primary
 * and secondary through its own casts, so a method works only on an instance built for that role.
 * For example, releaseLock on a kind-15 instance fails with ClassCastException.
 */
package app.review;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import appopenads.ResultCallback;

import b6.h_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import data.DatabaseAdapter;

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

/** What {@code primary} and {@code secondary} hold depends on {@code kind}. */
public final class MultiPurposeHandler
    implements Continuation,
        BitmapReadyListener {

    /**
     * Selects which casts of primary and secondary apply. The kinds set here are 0 (review), 7
     * (file lock), 9 (database) and 15 (executor). Other kinds come from the generic constructors.
     * The Firebase SDK bodies R8 merged in here (kinds 1, 3, 5, ...) are kept apart in
     * MultiPurposeHandlerSdkParts.java, outside the build.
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
     * Opens generatefid.lock in the app's files directory, creating it if absent, and blocks in
     * channel.lock() until it holds an exclusive lock. The kind-7 result stores the lock as
     * primary and the channel as secondary, which is the layout releaseLock expects. On failure it
     * frees whatever it obtained and returns null, so callers must treat null as holding no lock.
     */
    public static MultiPurposeHandler acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = channel.lock();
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
            return null;
        }
    }

    /**
     * Kind 9 keeps the adapter in secondary and leaves primary null, so the database methods,
     * which look for an SQLiteDatabase in primary, see no open database until primary is assigned.
     */
    public MultiPurposeHandler(Context context) {
        this.kind = 9;
        this.secondary = new DatabaseAdapter(context);
    }

    /**
     * Kind 15: the single worker thread runs submitted tasks one at a time in submission order,
     * and the main-looper Handler delivers their results.
     */
    public MultiPurposeHandler() {
        this.kind = 15;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        h_2.m(executorService, "newSingleThreadExecutor()");
        this.secondary = executorService;
        this.primary = new Handler(Looper.getMainLooper());
    }

    /**
     * Shows the filtered bitmap in the editor's image view and hides filterView (8 is View.GONE).
     * It then forwards the same bitmap to the listener held in secondary.
     */
    @Override
    public final void onBitmapReady(Bitmap filteredBitmap) {
        Log.e("PhotoEditorView", "saveFilter: " + filteredBitmap);
        ((PhotoEditorView) this.primary).imageView.setImageBitmap(filteredBitmap);
        ((PhotoEditorView) this.primary).filterView.setVisibility(8);
        ((BitmapReadyListener) this.secondary).onBitmapReady(filteredBitmap);
    }

    /**
     * Treats primary as an SQLiteDatabase. A null or
     * already-closed database is skipped, so repeated calls are harmless.
     */
    public final void closeResources() {
        // Only a default branch exists, so kind does not change what this does.
        switch (kind) {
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
     * Expects a kind-7 instance from acquireFileLock. Failures are logged and swallowed; if
     * release throws, the channel is left open.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.primary).release();
            ((FileChannel) this.secondary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * An Exception from the callable is logged and reported as null, so the callback cannot tell a
     * failure from a genuine null result.
     */
    public final void submitTask(Callable callable, ResultCallback resultCallback) {
        ((Executor) this.secondary).execute(() -> {
            // The callable runs on the worker; its result (or null after a failure) is handed to
            // the callback on the main thread.
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            Object finalResult = result;
            ((Handler) this.primary).post(() -> resultCallback.onResult(finalResult));
        });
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
     * Argument order differs from the other three-argument constructor: secondary first, kind
     * last, as acquireFileLock calls it.
     */
    public MultiPurposeHandler(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The task and its result are ignored; this runs the Callable in secondary and passes on
     * whatever it returns or throws.
     */
    @Override
    public final Object then(Task task) throws Exception {
        switch (kind) {
            default:
                return ((Callable) this.secondary).call();
        }
    }

    public final boolean isCountryTableEmpty() {
        boolean isEmpty = false;
        if (!isDatabaseOpen()) {
            // A missing or closed database also reports false, so false does not prove the table
            // has rows.
            return false;
        }
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.primary;
        h_2.k(sQLiteDatabase);
        Cursor rawQuery = sQLiteDatabase.rawQuery("Select count(*) as total from Country", null);
        // count(*) yields one row. A count of 0 returns true and a count of 5 returns false; an
        // empty cursor also falls back to 0.
        int total = rawQuery.moveToNext() ? rawQuery.getInt(0) : 0;
        rawQuery.close();
        if (total == 0) {
            isEmpty = true;
        }
        return isEmpty;
    }
}
