// Stand-in for Firebase Realtime Database's internal Utilities (com.google.firebase.database.core.
// utilities), which no registry serves: the long comparison the tracked-query comparator uses.
package com.google.firebase.database.core.utilities;

public final class Utilities {
    private Utilities() {
    }

    public static int compareLongs(long i, long j) {
        return Long.compare(i, j);
    }
}
