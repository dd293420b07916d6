package h8;

public final class Preconditions {

    /** State check: throws IllegalStateException when the condition does not hold. */
    public static void p(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Argument check: throws IllegalArgumentException when the condition does not hold. */
    public static void e(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
