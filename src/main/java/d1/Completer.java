package d1;

/** Completes the future d once: the first of a and c wins and returns true. */
public class Completer {

    public final v8.SettableFuture d = new v8.SettableFuture();

    public boolean a(Object value) {
        return d.complete(value);
    }

    public boolean c(Throwable error) {
        return d.completeExceptionally(error);
    }
}
