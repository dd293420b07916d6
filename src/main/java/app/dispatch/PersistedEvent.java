package app.dispatch;

import transport.EventInternal;
import transport.TransportContext;

/** A stored event with its row id and transport context. */
public final class PersistedEvent {

    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
