package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.KeyValue;

public final class MapBuilder {

    /** The initial hash map capacity that holds the expected entries without a resize. */
    public static int capacityFor(int expected) {
        if (expected < 0) {
            return expected;
        }
        if (expected < 3) {
            return expected + 1;
        }
        return expected < 1073741824 ? (int) (expected / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    public static void putAll(Map map, KeyValue[] entries) {
        for (KeyValue entry : entries) {
            map.put(entry.key, entry.value);
        }
    }

    /** The entries of the first map, then those of the second, which win on equal keys. */
    public static LinkedHashMap plus(Map first, Map second) {
        LinkedHashMap result = new LinkedHashMap(first);
        result.putAll(second);
        return result;
    }
}
