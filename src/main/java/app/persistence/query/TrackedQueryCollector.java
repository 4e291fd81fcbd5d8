/*
 * Appends every tracked query in a visited node's map to a list shared with the caller, since the
 * constructor keeps the given list instead of copying it. It returns null, so no value is carried
 * across nodes.
 */
package app.persistence.query;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.persistence.TrackedQuery;
import com.google.firebase.database.core.utilities.ImmutableTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Collects the tracked queries of every visited node into a list. */
public final class TrackedQueryCollector implements ImmutableTree.TreeVisitor {
    public final List queries;

    public TrackedQueryCollector(ArrayList queries) {
        this.queries = queries;
    }

    @Override
    public final Object onNodeValue(Path path, Object nodeO, Object state) {
        Map<?, TrackedQuery> node = (Map<?, TrackedQuery>) nodeO;
        for (TrackedQuery loopVar : node.values()) {
            queries.add(loopVar);
        }
        return null;
    }
}
