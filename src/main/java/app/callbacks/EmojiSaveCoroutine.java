/*
 * Runs as a coroutine body that StartDataListener launches on the main dispatcher for emoji data.
 * The snapshot has two levels: each first-level key names a category, and its children are Emoji
 * records. Every emoji whose code has no space gets that key as its type and is inserted through
 * the app's DatabaseAdapter. Then the activity's loadCount is decremented and the result passed to
 * loadTracker.i. invoke builds a fresh instance through create and runs invokeSuspend at once.
 */
package app.callbacks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.pn.circleprofilepicture.App;
import com.pn.circleprofilepicture.StartActivity;

import app.coroutine.CoroutineUtil;
import app.log.ParcelReader;
import app.strings.StringUtils;

import data.DatabaseAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gradient.model.Emoji;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the emojis of the snapshot in the local "Emoji" table, typed by their parent node key.
 */
public final class EmojiSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataSnapshot snapshot;
    public final StartActivity activity;

    public EmojiSaveCoroutine(DataSnapshot snapshot, StartActivity activity, Continuation completion) {
        super(2, completion);
        this.snapshot = snapshot;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The captured snapshot and activity are carried into the new instance. The first argument
        // is not used.
        return new EmojiSaveCoroutine(snapshot, activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh coroutine and runs its body at once. The result is always
        // Unit.
        EmojiSaveCoroutine coroutine = (EmojiSaveCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtil.checkResult(result);
        String message = "scope emoji";
        ParcelReader.log(message);
        StartActivity startActivity = activity;

        for (DataSnapshot node : snapshot.getChildren()) {
            message = "node1 key " + node.getKey();
            ParcelReader.log(message);

            for (DataSnapshot child : node.getChildren()) {
                Emoji emoji = child.getValue(Emoji.class);
                // Unlike the country loop, a child without a value is not skipped. checkNotNull
                // throws, the remaining emojis are not stored, and loadCount is left unchanged.
                Intrinsics.checkNotNull(emoji);
                // A code such as "ab" is stored, while "a b" is skipped entirely.
                if (!StringUtils.contains(emoji.getCode(), " ")) {
                    String key = node.getKey();
                    Intrinsics.checkNotNull(key);
                    // The parent key replaces whatever type the child carried, so the stored type
                    // is always the category key.
                    emoji.setType(key);
                    App app = startActivity.app;
                    Intrinsics.checkNotNull(app);
                    DatabaseAdapter dbHelper = app.dbAdapter;
                    if (dbHelper != null && dbHelper.isOpen()) {
                        ContentValues values = new ContentValues();
                        values.put("_id", Integer.valueOf(emoji.getNo()));
                        values.put("code", emoji.getCode());
                        values.put("type", emoji.getType());
                        SQLiteDatabase database = dbHelper.database;
                        Intrinsics.checkNotNull(database);
                        // insert returns -1 instead of throwing when the row cannot be written,
                        // and the log shows that value.
                        long rowId = database.insert("Emoji", null, values);
                        Log.d("db", "Emoji id " + rowId);
                    }
                }
            }
        }

        // Reached once per snapshot after all categories are processed, on the main dispatcher
        // that StartDataListener launches with.
        int count = --startActivity.loadCount;
        Integer remaining = count;
        startActivity.loadTracker.i(remaining);
        return Unit.INSTANCE;
    }
}
