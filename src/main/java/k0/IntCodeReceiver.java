package k0;

/** Receives a deferred int code. */
public interface IntCodeReceiver {

    void a(int code);
}
