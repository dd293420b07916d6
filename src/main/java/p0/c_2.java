package p0;

/** Hears a future's outcome: b its value, n its failure. */
public interface c_2 {

    void b(Object value);

    void n(Throwable error);
}
