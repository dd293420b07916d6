package collections;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/** Header names, in the order first added, each with its values in the order added. */
public final class HeaderMap {
    public final Entries map = new Entries();

    /** The values of a name, or an empty list when it has none. */
    public ImmutableList get(String key) {
        List<String> values = map.get(key);
        return values == null ? RtpInfoList.EMPTY : ImmutableList.copyOf(values);
    }

    public void put(String key, String value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public static final class Entries extends LinkedHashMap<String, List<String>> {
        @Override
        public KeySet keySet() {
            return new KeySet(super.keySet());
        }
    }

    public static final class KeySet extends AbstractSet<String> {
        private final Set<String> keys;

        KeySet(Set<String> keys) {
            this.keys = keys;
        }

        public Iterator<String> unmodifiableIterator() {
            return Collections.unmodifiableSet(keys).iterator();
        }

        @Override
        public Iterator<String> iterator() {
            return unmodifiableIterator();
        }

        @Override
        public int size() {
            return keys.size();
        }
    }
}
