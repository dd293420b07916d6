package h7;

/** A transport context: the backend a events go to, its extras b (or null) and priority c. */
public class TransportContextImpl implements transport.TransportContext {

    public final String a;
    public final byte[] b;
    public final int c;

    public TransportContextImpl(String a, byte[] b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
