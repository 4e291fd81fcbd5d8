// Stand-in for the desugar runtime's weak identity map of throwables to their suppressed
// exceptions (ThrowableExtension's ConcurrentWeakIdentityHashMap), which no registry serves: the
// map itself and the queue that its collected keys arrive on. The kind is R8's merged-class tag.
package l3;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    public final Object map = new ConcurrentHashMap(16, 0.75f, 10);
    public final Object queue = new ReferenceQueue();

    public a_2(int kind) {
    }
}
