package oa;

import java.util.Iterator;
import java.util.ListIterator;

/** Walks a list backwards from U's position. */
public class v_2 implements Iterator {

    public final ListIterator U;

    public v_2(ListIterator U) {
        this.U = U;
    }

    @Override
    public boolean hasNext() {
        return U.hasPrevious();
    }

    @Override
    public Object next() {
        return U.previous();
    }
}
