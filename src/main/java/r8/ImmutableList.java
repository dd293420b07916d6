package r8;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** Immutable lists. */
public final class ImmutableList {

    public static final ImmutableListConstant V = new ImmutableListConstant();

    /** An immutable copy of a collection. */
    public static Object o(Object collection) {
        return Collections.unmodifiableList(new ArrayList<>((Collection<?>) collection));
    }

    /** An immutable copy of an iterable's elements. */
    public static Object k(Object iterable) {
        ArrayList<Object> copy = new ArrayList<>();
        for (Object element : (Iterable<?>) iterable) {
            copy.add(element);
        }
        return Collections.unmodifiableList(copy);
    }
}
