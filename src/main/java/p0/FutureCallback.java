package p0;

/** Hears a future's outcome: b its value, n its failure. */
public interface FutureCallback {

    void b(Object value);

    void n(Throwable error);
}
