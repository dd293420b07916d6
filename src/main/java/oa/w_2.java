package oa;

import java.util.List;

/** A read-only view of a list in reverse order. */
public class w_2 {

    public final List a;

    public w_2(List a) {
        this.a = a;
    }

    public v_2 iterator() {
        return new v_2(a.listIterator(a.size()));
    }
}
