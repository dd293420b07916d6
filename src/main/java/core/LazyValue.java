package core;

import bb.NullaryFunction;

/** A value made on first use; whether it was made can be asked without making it. */
public final class LazyValue {
    private NullaryFunction initializer;

    private Object value;

    public LazyValue(NullaryFunction initializer) {
        this.initializer = initializer;
    }

    public synchronized boolean isInitialized() {
        return initializer == null;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
