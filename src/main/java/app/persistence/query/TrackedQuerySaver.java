package app.persistence.query;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.persistence.TrackedQuery;
import com.google.firebase.database.core.persistence.TrackedQueryManager;
import com.google.firebase.database.core.utilities.ImmutableTree;

import java.util.Map;

/** Marks every tracked query of a visited node as complete and saves it. */
public final class TrackedQuerySaver
        implements ImmutableTree.TreeVisitor
{
    public final TrackedQueryManager manager;

    public TrackedQuerySaver(TrackedQueryManager manager) { this.manager = manager;}

    @Override
    public final Object onNodeValue(Path path, Object nodeO, Object state) {
        // Unchecked cast. Each node value must be a map of tracked queries, and its keys are
        // ignored.
        Map<?, TrackedQuery> node =  (Map<?, TrackedQuery>) nodeO;
        for (Map.Entry<?, TrackedQuery> entry : node.entrySet()) {
            TrackedQuery query = entry.getValue();
            // Queries already complete are skipped, so visiting a node twice saves nothing new.
            if (!query.complete) {
                // setComplete() returns a completed copy; the original query is left unchanged
                manager.saveTrackedQuery(query.setComplete());
            }
        }
        // No accumulated result is produced for the tree walk.
        return null;
    }
}
