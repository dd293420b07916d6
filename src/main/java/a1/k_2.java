package a1;

/** Argument checks. */
public final class k_2 {

    /** Reports an invalid argument. */
    public static void d(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException with the message. */
    public static void n(String message) {
        throw new IllegalArgumentException(message);
    }
}
