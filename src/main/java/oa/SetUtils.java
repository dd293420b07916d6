package oa;

import java.util.LinkedHashSet;
import java.util.Set;

/** Set helpers; results keep the order of their input. */
public final class SetUtils {

    /** The elements of a that are not in b. */
    public static Set a(Set a, Set b) {
        Set result = new LinkedHashSet(a);
        result.removeAll(b);
        return result;
    }

    /** The elements of a, then those of b. */
    public static LinkedHashSet b(Set a, Iterable b) {
        LinkedHashSet result = new LinkedHashSet(a);
        for (Object element : b) {
            result.add(element);
        }
        return result;
    }
}
