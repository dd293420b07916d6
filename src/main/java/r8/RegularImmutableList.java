package r8;

import java.util.Collections;
import java.util.List;

/** Immutable lists held as arrays; Y is the empty one. */
public final class RegularImmutableList {

    public static final List<Object> Y = Collections.emptyList();
}
