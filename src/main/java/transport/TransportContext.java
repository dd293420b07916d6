package transport;

/** The backend events go to; h7.TransportContextImpl, the context the event store reads back, is one. */
public interface TransportContext {
}
