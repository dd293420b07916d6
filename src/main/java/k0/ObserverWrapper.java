package k0;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A listener's entry in an observable: a(version) schedules a run on the executor, and run() hands the
 * current value to the listener when it differs from the last one handed over. W is cleared when the
 * entry is replaced; it then sends nothing further.
 */
public final class ObserverWrapper implements Runnable {
    private static final Object NOT_SET = new Object();

    public final AtomicBoolean W = new AtomicBoolean(true);
    private final AtomicReference<Object> value;
    private final Executor executor;
    private final ha.ValueObserver listener;
    private Object delivered = NOT_SET;
    private int signalled = -1;
    private boolean running;

    public ObserverWrapper(AtomicReference<Object> value, Executor executor, ha.ValueObserver listener) {
        this.value = value;
        this.executor = executor;
        this.listener = listener;
    }

    public void a(int version) {
        synchronized (this) {
            if (!W.get() || version <= signalled) return;
            signalled = version;
            if (running) return;
            running = true;
        }
        executor.execute(this);
    }

    @Override
    public void run() {
        int seen;
        synchronized (this) {
            seen = signalled;
        }
        while (W.get()) {
            Object current = value.get();
            if (!Objects.equals(current, delivered)) {
                delivered = current;
                listener.onNewData(current);
            }
            synchronized (this) {
                if (seen == signalled) {
                    running = false;
                    return;
                }
                seen = signalled;
            }
        }
        synchronized (this) {
            running = false;
        }
    }
}
