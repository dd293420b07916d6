package i3;

/** Observes a stream of values and its errors. */
public interface StreamObserver {

    void onNext(Object value);

    void onError(Throwable error);
}
