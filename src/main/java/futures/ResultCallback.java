package futures;

/** The two sides of a future's callback: its result, or its failure. */
public interface ResultCallback {

    void releaseResource(Object result);

    void onSurfaceFailed(Throwable error);
}
