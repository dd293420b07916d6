package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Lists {
    private Lists() {
    }

    /**
     * A map of the first n key/value pairs of the array, in order. A repeated key is refused when
     * there is no duplicate handler; with one, the later value wins.
     */
    public static Map fromPairs(int n, Object[] alternatingKeysAndValues, Object duplicateHandler) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            if (map.put(key, alternatingKeysAndValues[2 * i + 1]) != null && duplicateHandler == null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
        }
        return Collections.unmodifiableMap(map);
    }
}
