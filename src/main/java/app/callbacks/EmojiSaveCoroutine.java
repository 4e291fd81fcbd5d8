package app.callbacks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.pn.circleprofilepicture.App;
import com.pn.circleprofilepicture.StartActivity;

import app.coroutine.CoroutineUtil;
import app.coroutine.base.BaseLambda2;
import app.coroutine.continuation.Continuation2;
import app.coroutine.functions.SuspendFunction;
import app.coroutine.result.VoidResult;
import app.coroutine.scope.CoroutineScopeHolder;
import app.gradient.model.Emoji;
import app.log.ParcelReader;
import app.review.MultiPurposeHandler;
import app.strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the emojis of the snapshot in the local "Emoji" table, typed by their parent node key.
 */
public final class EmojiSaveCoroutine extends BaseLambda2 implements SuspendFunction {
    public final DataSnapshot snapshot;
    public final StartActivity activity;

    public EmojiSaveCoroutine(DataSnapshot snapshot, StartActivity activity, Continuation2 completion) {
        super(completion);
        this.snapshot = snapshot;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new EmojiSaveCoroutine(snapshot, activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh coroutine and runs its body at once. The result is always
        // VoidResult.
        EmojiSaveCoroutine coroutine = (EmojiSaveCoroutine) create((CoroutineScopeHolder) value, (Continuation2) completion);
        VoidResult unit = VoidResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtil.checkResult(result);
        String message = "scope emoji";
        ParcelReader.log(message);
        StartActivity startActivity = activity;

        // Top-level children are groups, and each group key becomes the type of its emojis.
        for (DataSnapshot node : snapshot.getChildren()) {
            message = "node1 key " + node.getKey();
            ParcelReader.log(message);

            for (DataSnapshot child : node.getChildren()) {
                Emoji emoji = child.getValue(Emoji.class);
                // A child that doesn't map to an Emoji throws and stops the save.
                Intrinsics.checkNotNull(emoji);
                // Codes containing a space are never stored.
                if (!StringUtils.contains(emoji.getCode(), " ")) {
                    String key = node.getKey();
                    // A group without a key throws here.
                    Intrinsics.checkNotNull(key);
                    emoji.setType(key);
                    App app = startActivity.app;
                    Intrinsics.checkNotNull(app);
                    MultiPurposeHandler dbHelper = app.dbHelper;
                    // Rows are written only while the database is open. Otherwise the emoji is
                    // dropped.
                    if (dbHelper != null && dbHelper.isDatabaseOpen()) {
                        ContentValues values = new ContentValues();
                        values.put("_id", Integer.valueOf(emoji.getNo()));
                        values.put("code", emoji.getCode());
                        values.put("type", emoji.getType());
                        SQLiteDatabase database = (SQLiteDatabase) dbHelper.database;
                        Intrinsics.checkNotNull(database);
                        // getNo() becomes _id. insert returns -1 on failure, which is only logged.
                        long rowId = database.insert("Emoji", null, values);
                        Log.d("db", "Emoji id " + rowId);
                    }
                }
            }
        }

        // loadCount drops by exactly one per snapshot, not per emoji.
        int count = --startActivity.loadCount;
        Integer remaining = count;
        startActivity.loadTracker.i(remaining);
        return VoidResult.INSTANCE;
    }
}
