package oa;

import java.util.List;

public final class ArrayUtils {

    /** The elements as a list, in order. */
    public static List d(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
