/*
 * Gives a capacity hint for an Iterable: the exact size for a Collection, otherwise a guess of 10,
 * because other iterables cannot report their size without being walked.
 */
package collections;

import runtime.Intrinsics;

import java.util.Collection;

public abstract class CollectionUtils {

    public static final int collectionSizeOrDefault(Iterable $this$collectionSizeOrDefault) {
        Intrinsics.checkNotNullParameter($this$collectionSizeOrDefault, "<this>");
        return $this$collectionSizeOrDefault instanceof Collection ? ((Collection) $this$collectionSizeOrDefault).size() : 10;
    }
}
