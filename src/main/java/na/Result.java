package na;

/** A Result: U holds the value, or a {@link g} when the work failed. */
public final class Result {

    public final Object U;

    public Result(Object value) {
        this.U = value;
    }

    /** The exception of a failed result's value, or null for a success. */
    public static Throwable a(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
