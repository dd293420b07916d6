package h8;

/** State checks. */
public final class StateChecks {

    /** Throws IllegalStateException with message when ok is false. */
    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
