package app.futures;

import java.util.concurrent.ExecutionException;

/** A future settled when it is made; kind 0 holds a value, kind 1 a failure whose cause is value. */
public final class SettledFuture {

    public final int kind;
    public final Object value;

    public SettledFuture(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Never blocks: the value, or an ExecutionException for a failure. */
    public Object get() throws ExecutionException, InterruptedException {
        if (kind == 1) throw new ExecutionException((Throwable) value);
        return value;
    }
}
