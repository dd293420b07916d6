package p0;

/** Futures helpers. */
public final class f_2 {

    /** A future already done with value. */
    public static v8.b_2 c(Object value) {
        v8.c_2 future = new v8.c_2();
        future.complete(value);
        return future;
    }
}
