// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database), which
// no registry serves: a path into the in-memory tree that FirebaseDatabase holds. Writes change the
// tree at once; reads are delivered on the main looper, as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** A location below this one; the path may hold several segments ("users/abc"). */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    /** The last path segment, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here: null removes it, a plain object is stored as a map of its public fields and getters. */
    public Task<Void> setValue(Object value) {
        database.write(path, Values.toTree(value));
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = database.loadError;
            if (error != null) {
                listener.onCancelled(new DatabaseError(error));
            } else {
                listener.onDataChange(new DataSnapshot(getKey(), database.read(path)));
            }
        });
    }
}
