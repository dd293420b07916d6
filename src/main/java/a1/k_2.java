package a1;

/** Argument and state checks. */
public final class k_2 {

    /** Reports an invalid argument. */
    public static void d(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void n(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports a call made in the wrong state, such as a provider set twice or used before it is set. */
    public static void m() {
        throw new IllegalStateException();
    }
}
