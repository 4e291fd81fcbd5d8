/*
 * Static array helpers: copying, viewing and searching arrays, and turning arrays into lists that
 * share empty and single-element instances.
 */
package collections;

import runtime.Intrinsics;

import bindings.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class BitmapEditorFragment {

    // Set bits of mask mark arguments that take their default value
    public static void copyInto$default(Object[] $this$copyInto, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        // Each set mask bit replaces one argument with its default. Mask 14 (2 + 4 + 8) copies the
        // whole source into the start of destination.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }

        if ((mask & 4) != 0) {
            startIndex = 0;
        }

        if ((mask & 8) != 0) {
            endIndex = $this$copyInto.length;
        }

        Intrinsics.checkNotNullParameter($this$copyInto, "<this>");
        // Copies endIndex - startIndex elements. System.arraycopy throws if either range runs past
        // its array.
        System.arraycopy($this$copyInto, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyInto(int[] $this$copyInto, int[] destination) {
        // The full source length is copied, so destination must be at least that long, or
        // System.arraycopy throws.
        int length = $this$copyInto.length;
        Intrinsics.checkNotNullParameter($this$copyInto, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");

        System.arraycopy($this$copyInto, 0, destination, 0, length);
    }

    public static final List asList(Object[] $this$asList) {
        Intrinsics.checkNotNullParameter($this$asList, "<this>");
        // Arrays.asList is backed by the array: it has a fixed size, and set writes through to the
        // array.
        List list = Arrays.asList($this$asList);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }

    public static final int indexOf(Object[] $this$indexOf, Object element) {
        int i;
        int index;
        Intrinsics.checkNotNullParameter($this$indexOf, "<this>");
        // Nulls are matched by reference, since equals cannot be called on a null element.
        if (element == null) {
            i = 0;

            for (index = $this$indexOf.length; i < index; ++i) {
                if ($this$indexOf[i] == null) {
                    return i;
                }
            }
        } else {
            i = 0;

            for (index = $this$indexOf.length; i < index; ++i) {
                if (Intrinsics.areEqual(element, $this$indexOf[i])) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static final List toList(int[] $this$toList) {
        Intrinsics.checkNotNullParameter($this$toList, "<this>");
        int length = $this$toList.length;
        // An empty array gives the shared empty list, and one element goes through
        // ViewBindings.listOf. Longer arrays are boxed one int at a time into a presized
        // ArrayList.
        if (length != 0) {
            if (length != 1) {
                ArrayList list = new ArrayList($this$toList.length);
                for (int i = 0; i < $this$toList.length; ++i) {
                    list.add(Integer.valueOf($this$toList[i]));
                }
                return list;
            }
            return ViewBindings.listOf($this$toList[0]);
        } else {
            return EmptyList.INSTANCE;
        }
    }

    public static final List toList(Object[] $this$toList) {
        Intrinsics.checkNotNullParameter($this$toList, "<this>");
        int length = $this$toList.length;
        if (length != 0) {
            // Arrays of two or more elements get a resizable copy, not an array-backed view.
            return length != 1 ? toMutableList($this$toList) : ViewBindings.listOf($this$toList[0]);
        } else {
            return EmptyList.INSTANCE;
        }
    }

    public static final ArrayList toMutableList(Object[] $this$toMutableList) {
        Intrinsics.checkNotNullParameter($this$toMutableList, "<this>");
        // Copying into a new ArrayList detaches the list from the array and allows it to grow or
        // shrink.
        return new ArrayList(Arrays.asList($this$toMutableList));
    }
}
