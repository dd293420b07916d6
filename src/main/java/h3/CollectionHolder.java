package h3;

import java.util.Collection;

/** A holder of a collection of items. */
public final class CollectionHolder {

    public final Collection<?> items;

    public CollectionHolder(Collection<?> items) {
        this.items = items;
    }
}
