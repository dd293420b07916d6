package oa;

import java.util.List;

/** A read-only view of a list in reverse order. */
public class ReversedListReadOnly {

    public final List delegate;

    public ReversedListReadOnly(List a) {
        this.delegate = a;
    }

    public ReversedListIterator iterator() {
        return new ReversedListIterator(delegate.listIterator(delegate.size()));
    }
}
