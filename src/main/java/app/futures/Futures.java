package app.futures;

/** Futures that are already settled. */
public final class Futures {

    public static SettledFuture immediate(Object value) {
        return new SettledFuture(0, value);
    }
}
