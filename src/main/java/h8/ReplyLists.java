package h8;

import java.util.List;

public final class ReplyLists {

    /** The one-element list [value] that answers a successful channel call; null is allowed. */
    public static List b(Object value) {
        return kotlin.collections.CollectionsKt.listOf(value);
    }
}
