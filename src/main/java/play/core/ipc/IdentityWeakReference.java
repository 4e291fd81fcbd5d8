package play.core.ipc;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A reference that compares based on the identity of the object it refers to.
 */
public final class IdentityWeakReference extends WeakReference {

  /**
   * Kept so the hash stays the same after the referent is cleared.
   */
  public final int identityHash;

  /**
   * A reference that compares based on the identity of the object it refers to.
   */
  public IdentityWeakReference(Throwable referent, ReferenceQueue queue) {
    super(referent, queue);
    // Lets a queued, cleared reference still find and remove its own map entry.
    this.identityHash = System.identityHashCode(referent);
  }

  @Override
  public final boolean equals(Object other) {
    // Referents are compared with ==, so distinct throwables that are equals() still get separate
    // entries.
    return other != null
            && other.getClass() == IdentityWeakReference.class
            && (this == other
            || (this.identityHash == ((IdentityWeakReference) other).identityHash
            && this.get() == ((IdentityWeakReference) other).get()));
  }

  @Override
  public final int hashCode() {
    return this.identityHash;
  }
}
