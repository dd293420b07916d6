package m7;

/** Listener delivery. */
public final class ListenerNotifier {

    /** Hands the update to each listener, in order. */
    public static void p(Iterable<?> listeners, Object update) {
        for (Object listener : listeners) {
            ((q1.Consumer) listener).accept(update);
        }
    }
}
