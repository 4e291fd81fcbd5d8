/*
 * Copies every element of an Iterable onto the end of an ArrayList. A Collection goes through a
 * single addAll; any other Iterable is walked element by element.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ArcBorderObserver {

    public static final void appendAll(Iterable elements, ArrayList collection) {
        if (elements instanceof Collection) {
            collection.addAll((Collection<?>) elements);
        } else {
            Iterator iterator = elements.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                collection.add(item);
            }

        }
    }
}
