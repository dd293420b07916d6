package na;

/** The failure held by a Result ({@link Result#U}): the exception that ended the work. */
public final class Failure {

    public final Throwable a;

    public Failure(Throwable exception) {
        this.a = exception;
    }

    @Override public boolean equals(Object other) {
        return other instanceof Failure && a.equals(((Failure) other).a);
    }

    @Override public int hashCode() {
        return a.hashCode();
    }

    @Override public String toString() {
        return "Failure(" + a + ")";
    }
}
