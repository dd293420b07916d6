package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyCollection {
    // The shared immutable empty list.
    public static final List INSTANCE = Collections.EMPTY_LIST;
}
