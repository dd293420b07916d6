/*
 * An immutable record of one stored transport event, read back from the event store and turned
 * into a builder when a changed copy is needed.
 */
package transport;

import java.util.Map;

import core.EventBuilder;
import encoding.Encoding;

/** A transport event as stored: its name, times, encoded payload, code (or null) and metadata. */
public final class EventInternal {

    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Integer code;
    public final Encoding encoding;
    /**
     * The payload array and the metadata map are kept as handed in, so later changes by the caller
     * show through here.
     */
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, long eventMillis, long uptimeMillis, Integer code, Encoding encoding, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.encoding = encoding;
        this.payload = payload;
        this.metadata = metadata;
    }

    /**
     * Each call starts a new EventBuilder from this event's fields; the event itself is left
     * unchanged.
     */
    public EventBuilder toBuilder() {
        return new EventBuilder(this);
    }
}
