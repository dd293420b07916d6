package oa;

import java.util.ListIterator;

/** A list's reverse iterator: U steps backwards from its position. */
public class v_2 {

    public final ListIterator U;

    public v_2(ListIterator U) {
        this.U = U;
    }
}
