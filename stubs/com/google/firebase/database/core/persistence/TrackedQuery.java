// Stand-in for Firebase Realtime Database's internal TrackedQuery (com.google.firebase.database.core.
// persistence), which no registry serves: a cached query's id, last use time and completeness.
package com.google.firebase.database.core.persistence;

public final class TrackedQuery {
    public final long id;
    public final long lastUse;
    public final boolean complete;

    public TrackedQuery(long id, long lastUse, boolean complete) {
        this.id = id;
        this.lastUse = lastUse;
        this.complete = complete;
    }

    /** A completed copy of this query. */
    public TrackedQuery setComplete() {
        return new TrackedQuery(id, lastUse, true);
    }
}
