package oa;

import java.util.List;

public final class k_2 {

    /** The elements as a list, in order. */
    public static List d(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
