package oa;

import java.util.List;

/** A read-only view of a list in reverse order. */
public class ReversedListReadOnly {

    public final List a;

    public ReversedListReadOnly(List a) {
        this.a = a;
    }

    public ReversedListIterator iterator() {
        return new ReversedListIterator(a.listIterator(a.size()));
    }
}
