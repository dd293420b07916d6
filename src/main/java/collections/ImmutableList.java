package collections;

import java.util.AbstractList;
import java.util.Collection;

/** A list that cannot change after it is built; it holds no nulls. */
public abstract class ImmutableList extends AbstractList {

    /** The same list when it is already immutable, otherwise a copy in the collection's order. */
    public static ImmutableList copyOf(Collection elements) {
        if (elements instanceof ImmutableList) {
            return (ImmutableList) elements;
        }
        Object[] array = elements.toArray();
        for (Object element : array) {
            if (element == null) {
                throw new NullPointerException("null element in an immutable list");
            }
        }
        return new RtpInfoList(array);
    }
}
