package p0;

/** A function whose result comes as a future. */
public interface a_2 {

    v8.ListenableFuture apply(Object input);
}
