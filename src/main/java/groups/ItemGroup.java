/*
 * Holds a collection as given, without copying it.
 */
package groups;

import java.util.Collection;

public final class ItemGroup {
    public final Collection items;

    public ItemGroup(Collection items) {
        this.items = items;
    }
}
