package k0;

/** Receives a deferred int code. */
public interface p_2 {

    void a(int code);
}
