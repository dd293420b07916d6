package periods;

import java.util.LinkedHashMap;

/** A LinkedHashMap in insertion or access order. */
public class CacheMap extends LinkedHashMap {
    public CacheMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
