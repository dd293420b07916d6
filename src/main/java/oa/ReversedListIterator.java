package oa;

import java.util.ListIterator;

/** A list's reverse iterator: U steps backwards from its position. */
public class ReversedListIterator {

    public final ListIterator U;

    public ReversedListIterator(ListIterator U) {
        this.U = U;
    }
}
