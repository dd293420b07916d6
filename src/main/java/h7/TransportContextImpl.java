package h7;

/** A transport context: the backend events go to (backendName), its extras (or null) and its priority. */
public class TransportContextImpl implements transport.TransportContext {

    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportContextImpl(String a, byte[] b, int c) {
        this.backendName = a;
        this.extras = b;
        this.priority = c;
    }
}
