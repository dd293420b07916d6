package core;

import bb.a_2;

/** A value made on first use; whether it was made can be asked without making it. */
public final class LazyValue {
    private a_2 initializer;

    private Object value;

    public LazyValue(a_2 initializer) {
        this.initializer = initializer;
    }

    public synchronized boolean isInitialized() {
        return initializer == null;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.b();
            initializer = null;
        }
        return value;
    }
}
