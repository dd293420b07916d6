package concurrent;

/** Completes the future it was made with, once: the first call wins and returns true. */
public final class Completer {
    public final FutureHolder.Result future;

    public Completer(FutureHolder.Result future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value, null, false);
    }

    public boolean setException(Throwable error) {
        return future.complete(null, error, false);
    }
}
