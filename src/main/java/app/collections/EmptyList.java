package app.collections;

import java.util.Collections;
import java.util.List;

/** The shared immutable empty list. */
public final class EmptyList {

    public static final List INSTANCE = Collections.emptyList();
}
