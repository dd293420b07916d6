package p0;

/** A function whose result comes as a future. */
public interface AsyncFunction {

    v8.ListenableFuture apply(Object input);
}
