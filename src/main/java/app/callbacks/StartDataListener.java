/*
 * Receives a Firebase value read for StartActivity. Kind 0 handles country data and any other kind
 * handles emoji data. A delivered snapshot launches the matching save coroutine: countries on a
 * default-dispatcher scope, emojis on the main dispatcher. Each coroutine decrements the
 * activity's loadCount when it finishes. A cancelled read logs the error and decrements loadCount
 * itself, so a failed read also lowers the count.
 */
package app.callbacks;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.pn.circleprofilepicture.StartActivity;

import app.coroutine.CoroutineUtil;
import app.coroutine.scope.CoroutineDispatchers;
import app.log.ParcelReader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StartDataListener implements ValueEventListener {
    public final int kind;
    public final StartActivity activity;

    public StartDataListener(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        switch (kind) {
            case 0: {
                String message = "Database error " + databaseError.getMessage();
                ParcelReader.log(message);
                StartActivity startActivity = this.activity;
                // The decrement comes before the value is passed on. With two pending reads, one
                // failure passes 1 and a second failure passes 0. Both branches do the same.
                int count = --startActivity.loadCount;
                startActivity.loadTracker.i(count);
                break;
            }
            default: {
                String message = "Database error " + databaseError.getMessage();
                ParcelReader.log(message);
                StartActivity startActivity = this.activity;
                int count = --startActivity.loadCount;
                startActivity.loadTracker.i(count);
                break;
            }
        }
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        switch (kind) {
            case 0:
                // Country rows are written off the main thread on the default dispatcher.
                CoroutineUtil.launchCoroutine(CoroutineUtil.createScope(CoroutineDispatchers.DEFAULT), null, new CountrySaveCoroutine(dataSnapshot, activity, null), 3);
                break;
            default:
                // Emoji rows are written on the main dispatcher with a default start.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmojiSaveCoroutine(dataSnapshot, activity, null));
                break;
        }
    }
}
