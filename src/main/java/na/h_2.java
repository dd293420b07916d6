package na;

/** A Result: U holds the value, or a {@link g} when the work failed. */
public final class h_2 {

    public final Object U;

    public h_2(Object value) {
        this.U = value;
    }

    /** The exception of a failed result's value, or null for a success. */
    public static Throwable a(Object value) {
        return value instanceof g ? ((g) value).a : null;
    }
}
