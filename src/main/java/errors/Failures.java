package errors;

/** Failures raised where the code reaches a value it has no case for. */
public final class Failures {
    private Failures() {
    }

    public static void unexpected() {
        throw new IllegalArgumentException("Unexpected value");
    }
}
