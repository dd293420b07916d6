package a1;

/** Argument checks. */
public final class k_2 {

    /** Throws IllegalArgumentException with the message. */
    public static void n(String message) {
        throw new IllegalArgumentException(message);
    }
}
