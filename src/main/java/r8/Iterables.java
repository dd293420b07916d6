package r8;

import java.util.ArrayList;
import java.util.function.Predicate;

/** Iterable helpers. */
public final class Iterables {

    /** The elements of iterable that predicate accepts, in order. */
    public static Object u(Object iterable, Predicate<Object> predicate) {
        ArrayList<Object> kept = new ArrayList<>();
        for (Object element : (Iterable<?>) iterable) {
            if (predicate.test(element)) {
                kept.add(element);
            }
        }
        return kept;
    }
}
