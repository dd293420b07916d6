package app.camera;

import h8.Comparisons;

import java.util.Comparator;

/**
 * Orders pairs by their first element.
 */
public final class ColumnComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be kotlin.Pair values whose first element is a String. Anything else
        // throws ClassCastException.
        return Comparisons.compareValues(
                (String) ((kotlin.Pair) o1).getFirst(),
                (String) ((kotlin.Pair) o2).getFirst()
        );
    }
}
