package oa;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Collection helpers; the work is kotlin-stdlib's. */
public final class CollectionUtils {

    /** The elements as a new list, in order. */
    public static List C(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    /** The elements as a mutable set, in first-seen order. */
    public static Set F(Iterable elements) {
        return CollectionsKt.toMutableSet(elements);
    }

    /** The elements as a read-only set, in first-seen order. */
    public static Set G(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    /** A new list of the elements followed by element. */
    public static List u(Collection elements, Object element) {
        return CollectionsKt.plus(elements, element);
    }

    /** A new list of the elements sorted by comparator; equal elements keep their order. */
    public static List z(Comparator comparator, Iterable elements) {
        return CollectionsKt.sortedWith(elements, comparator);
    }
}
