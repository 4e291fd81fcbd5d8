package collections;

import runtime.Intrinsics;

import com.google.firebase.database.collection.ElementIterator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Base class for read-only lists; every mutating operation throws {@link UnsupportedOperationException}.
 */
public abstract class ReadOnlyList extends AbstractCollection
        implements List {

    /**
     * The mutating operations all throw, whatever the index or argument.
     */
    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Compares this list with other list instance.
     *
     * @return `true` if other instance is a [List] of the same size, which contains equal elements in the same order.
     */
    @SuppressWarnings("NullableProblems")
    @Override
    public final boolean equals(Object other) {
        // Any List implementation can be equal to this one. Checking the size first ensures
        // i1.next() never runs past the other list's end.
        if (other == this) return true;
        if (!(other instanceof List)) return false;
        Collection collection = (Collection) other;
        if (size() != collection.size()) return false;

        Iterator i1 = collection.iterator();
        Iterator i2 = iterator();

        while (i2.hasNext()) {
            if (!Intrinsics.areEqual(i2.next(), i1.next()))
                return false;
        }

        return true;
    }

    /**
     * Returns a hash code value of the list to be used in hash tables.
     */
    @Override
    public final int hashCode() {
        // This is the List hashCode formula, which keeps hash codes consistent with equal lists of
        // other types. For example, [1, 2] gives 31 * (31 * 1 + 1) + 2 = 994.
        Iterator iterator = iterator();
        int i = 1;

        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Overflow wraps silently. A null element counts as 0.
            i = (31 * i) + (element != null ? element.hashCode() : 0);
        }

        return i;
    }

    /**
     * Returns the index of the first occurrence of [element] in this list, or -1 if it is not present.
     */
    @Override
    public final int indexOf(Object element) {
        int i = 0;

        for (final Iterator iterator = iterator(); iterator.hasNext(); ++i)
            if (Intrinsics.areEqual(iterator.next(), element))
                return i;

        return -1;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator(this);
    }

    /**
     * Returns the index of the last occurrence of [element] in this list, or -1 if it is not present.
     */
    @Override
    public final int lastIndexOf(Object element) {
        // Walks backwards from the end. After previous(), nextIndex() is the index of the element
        // just returned; for a size of 3, the first match gives 2.
        for (ListIterator iterator = this.listIterator(this.size()); iterator.hasPrevious(); ) {
            if (Intrinsics.areEqual(iterator.previous(), element)) {
                return iterator.nextIndex();
            }
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        // Starts before the first element, the same as listIterator(0).
        return new ActivityRef(this, 0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Returns a list of the elements of the current list between the specified [startIndex] and [endIndex] indices.
     */
    @Override
    public final List subList(int startIndex, int endIndex) {
        return new ReadOnlySubList(this, startIndex, endIndex);
    }

    /**
     * Returns a list iterator over the elements in this list, starting at [index].
     */
    @Override
    public final ListIterator listIterator(int index) {
        return new ActivityRef(this, index);
    }
}
