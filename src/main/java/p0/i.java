/*
 * Wraps one value in the final field V, set at construction.
 */
package p0;

/** Holds V. */
public final class i {

    public final Object V;

    public i(Object value) {
        this.V = value;
    }
}
