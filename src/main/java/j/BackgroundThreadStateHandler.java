package j;

import java.util.Objects;
import java.util.function.BiConsumer;

/**
 * A state kept on a background thread and mirrored on a foreground thread. a counts the updates
 * still on their way back; e is the foreground state, d the background one.
 */
public final class BackgroundThreadStateHandler {

    public int a;
    public final m2.ThreadHandle b;
    public final m2.ThreadHandle c;
    public Object d;
    public Object e;
    public final BiConsumer<Object, Object> f;

    public BackgroundThreadStateHandler(Object initial, m2.ThreadHandle background, m2.ThreadHandle foreground, BiConsumer<Object, Object> listener) {
        this.b = background;
        this.c = foreground;
        this.d = initial;
        this.e = initial;
        this.f = listener;
    }

    /** Runs r on the background thread. */
    public void i(Runnable r) {
        b.a.post(r);
    }

    /** Sets the foreground state; the listener hears (old, new) when it changes. */
    public void n(Object state) {
        Object old = e;
        if (!Objects.equals(old, state)) {
            e = state;
            f.accept(old, state);
        }
    }
}
