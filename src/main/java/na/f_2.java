package na;

/** A pair of values. */
public final class f_2 {

    public final Object U;
    public final Object V;

    public f_2(Object first, Object second) {
        this.U = first;
        this.V = second;
    }
}
