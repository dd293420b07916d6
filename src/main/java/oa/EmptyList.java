/*
 * Shares one immutable empty list. Any attempt to add to it throws UnsupportedOperationException.
 */
package oa;

import java.util.Collections;
import java.util.List;

/** The empty list. */
public final class EmptyList {

    public static final List U = Collections.emptyList();
}
