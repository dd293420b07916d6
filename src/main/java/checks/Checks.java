/*
 * Always throws IllegalStateException with the given message; a call never returns normally.
 */
package checks;

public final class Checks {

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
