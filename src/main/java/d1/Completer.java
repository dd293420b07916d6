package d1;

/** Completes the future once: the first of a and c wins and returns true. */
public class Completer {

    public final v8.SettableFuture future = new v8.SettableFuture();

    public boolean a(Object value) {
        return future.complete(value);
    }

    public boolean c(Throwable error) {
        return future.completeExceptionally(error);
    }
}
