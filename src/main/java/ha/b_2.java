package ha;

/** Receives the values of an observable. */
public interface b_2 {

    void a(Object value);
}
