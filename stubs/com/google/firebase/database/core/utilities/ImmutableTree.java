// Stand-in for Firebase Realtime Database's internal ImmutableTree (com.google.firebase.database.core.
// utilities), which no registry serves: only its visitor interface, told each node's path and value
// with the value accumulated so far.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public class ImmutableTree<T> {
    public interface TreeVisitor<T, R> {
        R onNodeValue(Path relativePath, T value, R accum);
    }
}
