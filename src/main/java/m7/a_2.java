package m7;

/** Event store settings: d is the age in milliseconds after which an event is cleaned up. */
public class a_2 {

    /** The defaults: events are kept for seven days. */
    public static final a_2 f = new a_2(7L * 24 * 60 * 60 * 1000);

    public final long d;

    public a_2(long d) {
        this.d = d;
    }
}
