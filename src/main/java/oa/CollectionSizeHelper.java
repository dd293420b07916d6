package oa;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionSizeHelper {

    /** The size of elements when it is a collection, else 10: a capacity to start a list with. */
    public static int h(Iterable elements) {
        return elements instanceof Collection ? ((Collection) elements).size() : 10;
    }
}
