package app.persistence.query;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.ImmutableTree;

/**
 * Wraps another tree visitor and forwards only the nodes whose flag is false
 * to it; for the others the accumulated value is returned unchanged.
 */
public final class OptionalValueVisitor implements ImmutableTree.TreeVisitor {
    public final ImmutableTree.TreeVisitor visitor;

    /**
     * The wrapped visitor receives only the nodes whose flag is false.
     */
    public OptionalValueVisitor(ImmutableTree.TreeVisitor visitor) {
        this.visitor = visitor;
    }

    public final Object visitValue(Path path,
                             Boolean hasChildren,
                             Object n)
    {
        // The flag must be a Boolean. A null flag fails on unboxing.
        if (!hasChildren) {
            // The node is forwarded with null in place of the flag, and the accumulated value is
            // passed on unchanged.
            return visitor.onNodeValue(
                    path, null, n
            );
        } else {
            return n;
        }
    }

    @Override
    public final Object onNodeValue(Path path, Object hasChildren, Object n) {
        return visitValue(path, (Boolean) hasChildren, n);
    }
}
