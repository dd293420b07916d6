package i3;

/** Observes a stream of values and its errors. */
public interface e_2 {

    void onNext(Object value);

    void onError(Throwable error);
}
