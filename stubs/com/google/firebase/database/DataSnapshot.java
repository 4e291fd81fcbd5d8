// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database), which no
// registry serves: a copy of the value at one location of the in-memory tree, taken when read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The children in key order (integer keys first, numerically, then the others). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /** The value as the given type: a String, number, Boolean, Map, List, or a class read by its setters and public fields. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(Values.toClass(value, valueType));
    }
}
