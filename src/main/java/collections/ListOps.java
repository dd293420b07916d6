/*
 * Builds new ArrayLists: plus puts the first collection's items before the second's, and toList
 * copies any iterable in iteration order.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListOps {

    public static ArrayList plus(Collection first, Collection second) {
        ArrayList result = new ArrayList(first.size() + second.size());
        result.addAll(first);
        result.addAll(second);
        return result;
    }

    /** A new list with the items in iteration order. */
    public static List toList(Iterable items) {
        // The list starts at a collection's size, or at 10 for other iterables, and grows as
        // needed.
        ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault(items));
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }
}
