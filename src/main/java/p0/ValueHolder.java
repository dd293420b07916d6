/*
 * Wraps one value in the final field V, set once at construction.
 */
package p0;

/** Holds V. */
public final class ValueHolder {

    public final Object V;

    public ValueHolder(Object value) {
        this.V = value;
    }
}
