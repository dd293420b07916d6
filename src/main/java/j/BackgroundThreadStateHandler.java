package j;

import java.util.Objects;
import java.util.function.BiConsumer;

/**
 * A state kept on a background thread and mirrored on a foreground thread. a counts the updates
 * still on their way back; e is the foreground state, backgroundState the background one.
 */
public final class BackgroundThreadStateHandler {

    public int a;
    public final m2.ThreadHandle backgroundThread;
    public final m2.ThreadHandle c;
    public Object backgroundState;
    public Object e;
    public final BiConsumer<Object, Object> listener;

    public BackgroundThreadStateHandler(Object initial, m2.ThreadHandle background, m2.ThreadHandle foreground, BiConsumer<Object, Object> listener) {
        this.backgroundThread = background;
        this.c = foreground;
        this.backgroundState = initial;
        this.e = initial;
        this.listener = listener;
    }

    /** Runs r on the background thread. */
    public void i(Runnable r) {
        backgroundThread.handler.post(r);
    }

    /** Sets the foreground state; the listener hears (old, new) when it changes. */
    public void n(Object state) {
        Object old = e;
        if (!Objects.equals(old, state)) {
            e = state;
            listener.accept(old, state);
        }
    }
}
