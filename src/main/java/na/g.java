package na;

/** The failure held by a Result ({@link h_2#U}): the exception that ended the work. */
public final class g {

    public final Throwable a;

    public g(Throwable exception) {
        this.a = exception;
    }

    @Override public boolean equals(Object other) {
        return other instanceof g && a.equals(((g) other).a);
    }

    @Override public int hashCode() {
        return a.hashCode();
    }

    @Override public String toString() {
        return "Failure(" + a + ")";
    }
}
