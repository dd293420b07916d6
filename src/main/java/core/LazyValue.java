package core;

import java.util.concurrent.Callable;

/** A value made on first use; whether it was made can be asked without making it. */
public final class LazyValue {
    private Callable initializer;

    private Object value;

    public LazyValue(Callable initializer) {
        this.initializer = initializer;
    }

    public synchronized boolean isInitialized() {
        return initializer == null;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            try {
                value = initializer.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            initializer = null;
        }
        return value;
    }
}
