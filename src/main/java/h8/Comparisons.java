package h8;

import kotlin.comparisons.ComparisonsKt;

/** Comparisons. */
public final class Comparisons {

    /** Compares two values, a null one first. */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
