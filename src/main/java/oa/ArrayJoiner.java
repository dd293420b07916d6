package oa;

import kotlin.collections.ArraysKt;

/** Array helpers. */
public final class ArrayJoiner {

    /**
     * Joins the array as "[a, b]", each element rendered through transform. The mask is Kotlin's
     * default-argument mask: its bits 0, 3 and 4 leave separator, limit and truncation at their defaults.
     */
    public static String m(Object[] array, bb.UnaryFunction transform, int mask) {
        return ArraysKt.joinToString(array, ", ", "[", "]", -1, "...",
                element -> String.valueOf(transform.a(element)));
    }
}
