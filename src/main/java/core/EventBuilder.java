/*
 * Copies an EventInternal with extra metadata. The constructor copies the source's metadata,
 * addMetadata adds entries (a later put replaces an equal key), and build makes a new event with
 * the source's other fields unchanged.
 */
package core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import transport.EventInternal;

/** Builds a copy of an event with more metadata. */
public final class EventBuilder {

    private final EventInternal source;
    private final Map<String, String> metadata;

    public EventBuilder(EventInternal source) {
        this.source = source;
        this.metadata = new HashMap<>(source.metadata);
    }

    public EventBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public EventInternal build() {
        // The map is copied again and wrapped, so later addMetadata calls never change an event
        // already built.
        return new EventInternal(source.transportName, source.eventMillis, source.uptimeMillis, source.code, source.encoding, source.payload, Collections.unmodifiableMap(new HashMap<>(metadata)));
    }
}
