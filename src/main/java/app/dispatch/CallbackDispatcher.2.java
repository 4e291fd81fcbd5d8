// The library half of app.dispatch.CallbackDispatcher, moved here verbatim: the bodies of
// Firebase, datatransport and androidx lambdas that R8 merged into the app's callback class
// (messaging token RPC, crashlytics and database token providers, IME content commit, the
// event store and CCT upload). The libraries carry these bodies themselves and no app code
// creates these kinds, so this piece stays out of the build, like the BackdropPainter pieces.
package app.dispatch;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResultCallback;
import androidx.emoji2.text.t_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.ImagePickerActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.SHSSActivity;
import com.pn.circleprofilepicture.StartActivity;
import com.pn.circleprofilepicture.ThankUActivity;

import app.callbacks.ExitDialogClickListener;
import app.editor.AddTextFragment;
import app.editor.TextEffectFragment;
import app.editor.XmasFragment;
import app.gradient.model.ShapeType;
import app.model.JsonReader;
import app.ads.NativeAd;
import app.ads.NativeAdListener;
import photo.filter.BitmapSaveListener;
import kotlin.jvm.functions.Function1;
import adstate.AdGate;
import interaction.EditorCallback;
import viewmodel.EditViewModel;
import imaging.BitmapUtils;
import content.ClipCommitter;
import content.ClipCommitterApi31;
import content.ClipCommitterLegacy;
import content.ContentCompat;
import inputcontent.InputContentSource;
import inputinfo.InputContentHolder;
import listeners.OnCompleteListener2;
import listeners.OnResultListener;
import inputmethod.ContentListener;
import sync.TaskListener;
import store.EventListener;
import store.EventStore;
import store.RetryTask;
import store.CleanupTask;
import store.EventRow;
import scheduling.UploadTask;
import scheduling.UploadWorker;
import scheduling.SchedulerHolder;
import dropped.DroppedEventsResult;
import rows.RowReader;
import cct.ArgHolder;
import cct.CctTransport;
import cct.TransportRequest;
import cct.TransportResponse;
import events.PendingEvent;
import counters.Counter;
import schema.ColumnMap;
import time.Clock;
import logging.ParcelReader;
import util.Checks;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One object stands in for many callback interfaces. Each interface method switches on kind to
 * pick a body and casts target to the type that body needs. A kind paired with a target of another
 * type fails with ClassCastException only when the callback runs. A kind with no case in the
 * method being called falls to that method's default branch.
 */
public final class CallbackDispatcher implements TaskListener, EventListener, ContentListener, Deferred.DeferredHandler, Continuation, FirebaseInstanceIdInternal.NewTokenListener, NativeAdListener, ActivityResultCallback, OnCompleteListener2, BitmapSaveListener, OnResultListener {
    // Selects which callback this instance stands for in the switches below.
    public final int kind;
    /**
     * The object the selected body works on: a coordinator, latch, provider, view, store, holder,
     * transport or map, depending on kind. It is fixed at construction and never reassigned.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a kind that does not match its target shows up later,
     * inside whichever interface method is invoked.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Continuation entry point. Kinds 12 and 13 hand the task and target to static helpers. Every
     * other kind reads the messaging RPC result bundle and returns a string from it.
     */
    @Override
    public Object then(Task task) {
        // Anything thrown in any branch, checked or not, leaves through sneakyThrow unchanged, so
        // callers see the original IOException rather than a wrapper.
        try {
            switch (this.kind) {
                case 12:
                    return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
                case 13:
                    return Utils.c((CountDownLatch) this.target, task);
                default: {
                    ((com.google.firebase.messaging.o_2) this.target).getClass();
                    // getResult with IOException.class rethrows an IOException the task failed
                    // with directly, instead of wrapping it.
                    Bundle result = (Bundle) task.getResult(IOException.class);
                    if (result == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Keys are tried in a fixed order: registration_id, then unregistered, then
                    // error. A bundle holding only error=RST gives
                    // IOException("INSTANCE_ID_RESET"), and error=TIMEOUT gives
                    // IOException("TIMEOUT"). A bundle with none of the three keys logs a warning
                    // with a stack trace and gives SERVICE_NOT_AVAILABLE.
                    String string = result.getString("registration_id");
                    if (string == null) {
                        string = result.getString("unregistered");
                        if (string == null) {
                            String error = result.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    // Holds the registration id if present, otherwise the unregistered value. The
                    // caller gets a plain string and cannot tell which key matched.
                    return string;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw written before it tells the compiler
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void handle(Provider provider) {
        switch (this.kind) {
            case 11:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            case 14:
                AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) this.target, provider);
                return;
            default:
                AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) this.target, provider);
                return;
        }
    }

    public boolean onCommitContent(InputContentHolder holder, int flags, Bundle opts) {
        // Bit 1 of flags is honoured only on API 25 and later. There, permission is requested
        // before the content is used, and a failed request returns false so nothing is inserted.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentSource) holder.source).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((InputContentSource) holder.source).getContentInfo();
            // The extras are copied, or created when null, before the content info is added, so
            // the caller's Bundle is not modified.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The payload is a one-item clip built from the source's description and its content URI.
        ClipData clipData = new ClipData(((InputContentSource) holder.source).getDescription(), new ClipData.Item(((InputContentSource) holder.source).getContentUri()));
        int i = Build.VERSION.SDK_INT;
        ClipCommitter committer;
        // API 31 and later use ClipCommitterApi31, earlier levels ClipCommitterLegacy. Both get
        // the same clip and the same second argument, then the link URI and extras.
        if (i >= 31) {
            committer = new ClipCommitterApi31(clipData, 2);
        } else {
            committer = new ClipCommitterLegacy(clipData, 2);
        }
        ClipCommitter cliper = committer;
        cliper.setLinkUri(((InputContentSource) holder.source).getLinkUri());
        cliper.setExtras(opts);

        // Success is reported only when ContentCompat.receive returns null for the built payload
        // on the target view; any non-null result gives false.
        return ContentCompat.receive((View) this.target, cliper.build()) == null;
    }


    @Override
    public void onNewToken(String str) {
        // Each new token is forwarded unchanged to FirebaseMessaging.e together with target.
        FirebaseMessaging.e((FirebaseMessaging) this.target, str);
    }

    /**
     * Synchronous work against the event store. Kinds 3 and 5 take an EventStore as target, kind 4
     * takes a SchedulerHolder, and every other kind takes an UploadTask.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 3: {
                EventStore eventStore = (EventStore) this.target;
                // The cutoff is now minus the retention period. With now = 100,000,000 ms and
                // retentionMillis = 86,400,000, RetryTask gets 13,600,000. The Integer result is
                // unboxed and boxed again as the return value.
                return ((Integer) eventStore.runInTransaction(new RetryTask(eventStore, ((Clock) eventStore.clock).now() - eventStore.config.retentionMillis))).intValue();
            }
            case 4: {
                // Here target is the holder, not the store itself. The cleanup runs inside
                // runInTransaction, and this branch returns null.
                EventStore eventStore2 = (EventStore) ((SchedulerHolder) this.target).store;
                eventStore2.getClass();
                eventStore2.runInTransaction(new CleanupTask(eventStore2, 0));
                return null;
            }
            case 5: {
                EventStore eventStore3 = (EventStore) this.target;
                eventStore3.getClass();
                int count = DroppedEventsResult.COUNT;
                Counter counter = new Counter(9);
                HashMap hashMap = new HashMap();
                // The read runs inside an explicit transaction. It is marked successful only after
                // readCursor returns, and the finally block always ends it, so an exception from
                // the query or the RowReader rolls it back and propagates.
                SQLiteDatabase openDatabase = eventStore3.openDatabase();
                openDatabase.beginTransaction();
                try {
                    // RowReader receives the empty map and the counter and produces the
                    // DroppedEventsResult from every row of log_event_dropped. The query takes no
                    // selection arguments.
                    DroppedEventsResult droppedEventsResult2 = (DroppedEventsResult) EventStore.readCursor(openDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new RowReader(eventStore3, hashMap, counter, 4));
                    openDatabase.setTransactionSuccessful();
                    return droppedEventsResult2;
                } finally {
                    openDatabase.endTransaction();
                }
            }
            default: {
                UploadTask uploadTask = (UploadTask) this.target;
                EventStore eventStore = (EventStore) uploadTask.store;
                eventStore.getClass();
                // The pending events are collected in one transaction first. Each is then handed
                // to the worker with arguments 1 and false, outside that transaction and one at a
                // time in iteration order.
                Iterator it = ((Iterable) eventStore.runInTransaction(new ArgHolder(2))).iterator();
                while (it.hasNext()) {
                    ((UploadWorker) uploadTask.worker).upload((PendingEvent) it.next(), 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Kind 2 posts a request through the transport and returns its TransportResponse. Every other
     * kind fills the target map from a cursor and returns null.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 2: {
                    CctTransport cctTransport = (CctTransport) this.target;
                    TransportRequest request = (TransportRequest) obj;
                    cctTransport.getClass();
                    URL url = request.url;
                    String string = ParcelReader.tagOf("CctTransportBackend");
                    if (Log.isLoggable(string, 4)) {
                        Log.i(string, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 s, while the read timeout comes from the
                    // transport. Redirects are not followed automatically: a 301, 302 or 307 is
                    // returned to the caller with its Location instead.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctTransport.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    // The body is sent as gzip-compressed JSON and a gzip response is accepted.
                    // The api key header is added only when the request carries a key.
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.apiKey;
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Only the write phase is guarded here. An unknown host or refused connection
                    // yields a 500 response, and an encoding or other I/O failure yields a 400,
                    // both without throwing. The narrower exception types must come first because
                    // they are IOException subclasses. Failures while closing a stream are
                    // attached as suppressed to the original exception.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                cctTransport.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th5) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                                throw th5;
                            }
                            // The gzip stream is closed before the output stream so its compressed
                            // trailer is written; the output stream is then closed separately.
                            gZIPOutputStream.close();
                        } catch (Throwable th7) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th8) {
                                    th7.addSuppressed(th8);
                                }
                            }
                            throw th7;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (UnknownHostException | ConnectException e) {
                        ParcelReader.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportResponse(500, null, 0);
                    } catch (EncodingException | IOException e2) {
                        ParcelReader.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new TransportResponse(400, null, 0);
                    }
                    // Failures from here on, such as an I/O error while reading the status, are
                    // not mapped to a response code and leave through the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer num = responseCode;
                    string = ParcelReader.tagOf("CctTransportBackend");
                    if (Log.isLoggable(string, 4)) {
                        Log.i(string, String.format("Status Code: %d", num));
                    }
                    ParcelReader.logFormat("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    ParcelReader.logFormat("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // 301, 302 and 307 return the Location URL and 200 parses the body. Any other
                    // code, e.g. 404, returns TransportResponse(404, null, 0) without reading the
                    // body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new TransportResponse(responseCode, null, 0);
                        }
                        InputStream inputStream2 = httpURLConnection.getInputStream();
                        TransportResponse transportResponse;
                        try {
                            // The body is decompressed only when the response's Content-Encoding
                            // is gzip; otherwise the raw stream is read.
                            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream2) : inputStream2;
                            try {
                                // The parsed JSON value becomes the third field, so a 200 response
                                // yields TransportResponse(200, null, value).
                                transportResponse = new TransportResponse(responseCode, null, JsonReader.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).value);
                            } catch (Throwable th) {
                                if (gZIPInputStream != null) {
                                    try {
                                        gZIPInputStream.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                }
                                throw th;
                            }
                            if (gZIPInputStream != null) {
                                gZIPInputStream.close();
                            }
                        } catch (Throwable th3) {
                            if (inputStream2 != null) {
                                try {
                                    inputStream2.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }
                            throw th3;
                        }
                        if (inputStream2 != null) {
                            inputStream2.close();
                        }
                        return transportResponse;
                    }
                    // A missing Location header makes new URL throw MalformedURLException, which
                    // the outer catch rethrows.
                    return new TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
                }
                default: {
                    // Rows are grouped by the long in column 0. For example, rows (7, a, b), (7,
                    // c, d) and (9, e, f) put two EventRows in the set under 7 and one under 9. A
                    // set is created the first time an id appears, and sets already in the map are
                    // added to, not replaced.
                    Map map = (Map) this.target;
                    android.database.Cursor cursor = (Cursor) obj;
                    ColumnMap columnMap = EventStore.COLUMN_MAP;
                    while (cursor.moveToNext()) {
                        final long j = cursor.getLong(0);
                        // The long key is boxed to Long for both get and put, so lookups match ids
                        // stored by earlier rows.
                        Set hashSet = (Set) map.get(j);
                        if (hashSet == null) {
                            hashSet = new HashSet();
                            map.put(j, hashSet);
                        }
                        hashSet.add(new EventRow(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred per call and erased at runtime, so the unchecked cast does nothing and the
        // original throwable, checked or not, propagates as is.
        throw (T) thrown;
    }
}
