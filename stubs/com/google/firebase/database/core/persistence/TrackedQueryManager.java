// Stand-in for Firebase Realtime Database's internal TrackedQueryManager (com.google.firebase.database.
// core.persistence), which no registry serves: keeps the saved tracked queries in memory by id.
package com.google.firebase.database.core.persistence;

import java.util.HashMap;
import java.util.Map;

public class TrackedQueryManager {
    private final Map<Long, TrackedQuery> queries = new HashMap<>();

    public void saveTrackedQuery(TrackedQuery query) {
        queries.put(query.id, query);
    }
}
