package p0;

/** Futures helpers. */
public final class Futures {

    /** A future already done with value. */
    public static v8.ListenableFuture immediateFuture(Object value) {
        v8.SettableFuture future = new v8.SettableFuture();
        future.complete(value);
        return future;
    }
}
