package h8;

public final class rc {

    /** State check: throws IllegalStateException when the condition does not hold. */
    public static void p(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
