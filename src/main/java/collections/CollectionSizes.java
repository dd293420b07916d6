package collections;

import java.util.Collection;

public final class CollectionSizes {

    /** The size of a collection; any other iterable gets the default capacity 10. */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
