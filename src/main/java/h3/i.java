package h3;

import java.util.Collection;

/** A holder of a collection of items. */
public final class i {

    public final Collection<?> U;

    public i(Collection<?> items) {
        this.U = items;
    }
}
