// Stand-in for Firebase Storage's internal ActivityLifecycleListener (com.google.firebase.storage.
// internal), which no registry serves: the registry of stop-time entries by cookie.
package com.google.firebase.storage.internal;

import java.util.HashMap;
import java.util.Map;

public class ActivityLifecycleListener {
    private static final ActivityLifecycleListener instance = new ActivityLifecycleListener();
    private final Map<Object, a_2> entries = new HashMap<>();

    public static ActivityLifecycleListener getInstance() {
        return instance;
    }

    public void removeCookie(Object cookie) {
        synchronized (entries) {
            entries.remove(cookie);
        }
    }
}
