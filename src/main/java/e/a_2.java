package e;

/** Holds one instance, V. */
public class a_2 {

    public final Object V;

    public a_2(Object V) {
        this.V = V;
    }
}
