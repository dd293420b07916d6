package e;

/** Holds one instance, V. */
public class InstanceHolder {

    public final Object V;

    public InstanceHolder(Object V) {
        this.V = V;
    }
}
