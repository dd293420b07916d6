/*
 * Static argument and state checks; checkArgument throws a bare IllegalArgumentException, while
 * checkState hands its expression to h8's Preconditions.p.
 */
package support;

import h8.Preconditions;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        Preconditions.p(expression);
    }
}
