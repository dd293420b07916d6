/*
 * Wraps a single object in a final field set once at construction.
 */
package e;

/** Holds one instance. */
public class InstanceHolder {

    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
