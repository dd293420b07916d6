/*
 * Holds one int that can be changed atomically through the shared updater.
 */
package mb;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** An atomic int, updated through {@link #b}. */
public final class AtomicInt {

    /**
     * The updater finds the field by reflection, so the field must stay a public volatile int
     * named value.
     */
    public static final AtomicIntegerFieldUpdater<AtomicInt> b = AtomicIntegerFieldUpdater.newUpdater(AtomicInt.class, "value");

    public volatile int value;

    public AtomicInt(int initial) {
        value = initial;
    }
}
