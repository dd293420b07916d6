/*
 * Turns a message into a thrown IllegalStateException; illegalState never returns normally.
 */
package app.errors;

/** Throwing helpers. */
public final class Errors {

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
