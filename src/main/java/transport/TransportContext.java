package transport;

/** The backend events go to, with its extras and priority: the same context as h7.b_2. */
public class TransportContext extends h7.b_2 {

    public TransportContext(String backendName, byte[] extras, int priority) {
        super(backendName, extras, priority);
    }
}
