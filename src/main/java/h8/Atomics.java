/*
 * Factory methods that wrap an initial boolean or int in new atomic holders.
 */
package h8;

/** Makes atomic values. */
public final class Atomics {

    public static mb.AtomicFlag a(boolean initial) {
        return new mb.AtomicFlag(initial);
    }

    public static mb.AtomicInt b(int initial) {
        return new mb.AtomicInt(initial);
    }
}
