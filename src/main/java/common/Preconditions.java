package common;

/** State checks that fail with the caller's message. */
public final class Preconditions {

    /** Throws IllegalStateException(message) when condition is false. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
