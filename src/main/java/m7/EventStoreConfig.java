package m7;

/**
 * Event store settings: d is the age in milliseconds after which an event is cleaned up,
 * loadBatchSize the most events one load takes.
 */
public class EventStoreConfig {

    /** The defaults: events are kept for seven days, and a load takes at most 200. */
    public static final EventStoreConfig f = new EventStoreConfig(7L * 24 * 60 * 60 * 1000, 200);

    public final long d;
    public final int loadBatchSize;

    public EventStoreConfig(long d, int loadBatchSize) {
        this.d = d;
        this.loadBatchSize = loadBatchSize;
    }
}
