package na;

/** The failure held by a Result ({@link Result#U}): the exception that ended the work. */
public final class Failure {

    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override public boolean equals(Object other) {
        return other instanceof Failure && exception.equals(((Failure) other).exception);
    }

    @Override public int hashCode() {
        return exception.hashCode();
    }

    @Override public String toString() {
        return "Failure(" + exception + ")";
    }
}
