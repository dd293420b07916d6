package util;

/**
 * Note that message comes first and the condition second.
 */
public final class Preconditions {

    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
