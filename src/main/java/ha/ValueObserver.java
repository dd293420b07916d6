package ha;

/** Receives the values of an observable. */
public interface ValueObserver {

    void onNewData(Object value);
}
