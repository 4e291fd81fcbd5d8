/*
 * Runs as a coroutine body that StartDataListener launches on a default-dispatcher scope when
 * country data arrives. Each child of the Firebase snapshot is mapped to a Country and written
 * through the app's DatabaseAdapter. After the loop the activity's loadCount is decremented and
 * the remaining count is posted to loadTracker. invoke builds a fresh instance through create and
 * runs invokeSuspend at once.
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

import data.DatabaseAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gradient.model.Country;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the countries of the snapshot in the local "Country" table.
 */
public final class CountrySaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataSnapshot snapshot;
    public final StartActivity activity;

    public CountrySaveCoroutine(DataSnapshot dataSnapshot, StartActivity startActivity, Continuation continuation) {
        super(2, continuation);
        snapshot = dataSnapshot;
        activity = startActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The captured snapshot and activity are carried into the new instance. The scope value is
        // not used.
        return new CountrySaveCoroutine(snapshot, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh coroutine and runs its body at once. The result is always
        // Unit.
        CountrySaveCoroutine coroutine = (CountrySaveCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtil.checkResult(result);
        String message = "scope country";
        ParcelReader.log(message);
        StartActivity startActivity = activity;

        for (DataSnapshot child : snapshot.getChildren()) {
            Country country = child.getValue(Country.class);
            // A child with no value maps to null and is skipped.
            if (country != null) {
                App app = startActivity.app;
                // A null app throws here and ends the whole loop, so loadCount is not decremented.
                Intrinsics.checkNotNull(app);
                DatabaseAdapter dbHelper = app.dbAdapter;
                // Without an open adapter the row is skipped, but the loop and the final count
                // update still run.
                if (dbHelper != null && dbHelper.isOpen()) {
                    ContentValues values = new ContentValues();
                    values.put("_id", Integer.valueOf(country.id));
                    values.put("name", country.name);
                    values.put("date", country.date);
                    values.put("flag", country.flag);
                    SQLiteDatabase database = dbHelper.database;
                    Intrinsics.checkNotNull(database);
                    // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be
                    // written, for example on a constraint conflict, and that -1 is what gets
                    // logged.
                    Log.d("db", "Country id " + database.insert("Country", null, values));
                }
            }
        }

        // The decrement happens once per snapshot, however many rows were inserted. postValue is
        // used because this body runs off the main thread. The observer gets the value later on
        // the main thread, and if several values are posted quickly it may see only the last.
        int count = --startActivity.loadCount;
        Integer remaining = count;
        startActivity.loadTracker.postValue(remaining);
        return Unit.INSTANCE;
    }
}
