/*
 * Records suppressed exceptions per throwable in a concurrent map keyed by weak identity
 * references. Entries for throwables that have been garbage collected are purged on the next call.
 */
package play.core.ipc;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A suppression strategy that stores a mapping of throwable to any suppressed exceptions,
 * keyed by weak identity references.
 */
public final class WeakSuppressionStrategy extends SuppressionStrategy {

  public final l3.a_2 suppressedMap = new l3.a_2(29);

  @Override
  public final void suppress(Throwable throwableRef, Throwable exception) {
    if (exception == throwableRef) {
      throw new IllegalArgumentException("Self suppression is not allowed.", exception);
    }
    while (true) {
      // Keys created with the queue are enqueued once their throwable is collected, and draining
      // removes those stale entries before the lookup.
      Reference reference = ((ReferenceQueue) suppressedMap.queue).poll();
      if (reference == null) {
        break;
      }
      ((ConcurrentHashMap) suppressedMap.map).remove(reference);
    }

    // A lookup key needs no queue, because keys match by identity hash and referent.
    IdentityWeakReference reference = new IdentityWeakReference(throwableRef, null);
    List suppressed = (List) ((ConcurrentHashMap) suppressedMap.map).get(reference);
    if (suppressed == null) {
      suppressed = new Vector(2);
      List priorMapping = (List) ((ConcurrentHashMap) suppressedMap.map).putIfAbsent(
              new IdentityWeakReference(throwableRef, (ReferenceQueue) suppressedMap.queue),
              suppressed);
      // Another thread inserted first, so its list is used and this one is discarded.
      if (priorMapping != null) {
        suppressed = priorMapping;
      }
    }
    suppressed.add(exception);
  }
}
