package mb;

import java.util.concurrent.atomic.AtomicBoolean;

/** An atomic boolean that is set once. */
public final class AtomicFlag {

    private final AtomicBoolean value;

    public AtomicFlag(boolean initial) {
        value = new AtomicBoolean(initial);
    }

    /** Sets the value; true only for the call that changed it from false. */
    public boolean a() {
        return value.compareAndSet(false, true);
    }

    /** The current value. */
    public boolean b() {
        return value.get();
    }
}
