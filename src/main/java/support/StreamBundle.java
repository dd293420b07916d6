/*
 * A fixed holder of seven values kept by position in the order the constructor receives them;
 * every field is typed Object, so users must cast it back to the type they stored.
 */
package support;

/** Seven captured parts: four stream sources, two track references and their owner. */
public class StreamBundle {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Each argument lands in the field of the same position, so callers must pass the parts in the
     * order the readers expect.
     */
    public StreamBundle(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
