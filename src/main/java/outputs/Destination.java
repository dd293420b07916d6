/*
 * Wraps one output object in a holder that is fixed at construction.
 */
package outputs;

public final class Destination {
    public final Object output;

    public Destination(Object output) {
        this.output = output;
    }
}
