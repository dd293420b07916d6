package a1;

import java.util.function.Predicate;

/** Argument and state checks. */
public final class Checks implements Predicate<Object> {

    public final int kind;

    public Checks(int kind) {
        this.kind = kind;
    }

    /** As an element test (kind 27), keeps the non-null elements. */
    @Override
    public boolean test(Object element) {
        return element != null;
    }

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
