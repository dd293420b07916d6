package mb;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** An atomic int, updated through {@link #b}. */
public final class AtomicInt {

    public static final AtomicIntegerFieldUpdater<AtomicInt> b = AtomicIntegerFieldUpdater.newUpdater(AtomicInt.class, "a");

    public volatile int a;

    public AtomicInt(int initial) {
        a = initial;
    }
}
