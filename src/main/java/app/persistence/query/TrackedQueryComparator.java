/*
 * Orders tracked queries by lastUse when mode is 0 and by id for any other mode, comparing with
 * Utilities.compareLongs. The mode is fixed at construction.
 */
package app.persistence.query;

import com.google.firebase.database.core.persistence.TrackedQuery;
import com.google.firebase.database.core.utilities.Utilities;

import java.util.Comparator;

/** Compares tracked queries by last use (mode 0) or by id (any other mode). */
public final class TrackedQueryComparator implements Comparator {
    public final int mode;

    public TrackedQueryComparator(int mode) {
        this.mode = mode;
    }

    public final int compareQueries(TrackedQuery i1, TrackedQuery i2) {
        switch (mode) {
            case 0:
                return Utilities.compareLongs(i1.lastUse, i2.lastUse);
            default:
                return Utilities.compareLongs(i1.id, i2.id);
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Both branches call compareQueries, which makes the choice of field. The casts throw
        // ClassCastException for any object that is not a TrackedQuery.
        switch (mode) {
            case 0:
                return compareQueries((TrackedQuery) o1, (TrackedQuery) o2);
            default:
                return compareQueries((TrackedQuery) o1, (TrackedQuery) o2);
        }
    }
}
