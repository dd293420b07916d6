package tasks;

import java.util.ArrayList;
import java.util.List;

/** A task that completes once, with an error, and then tells its listeners. */
public final class PendingTask {

    public boolean complete;
    public Exception error;
    private final List<OnCompleteListener> listeners = new ArrayList<>();

    /** A listener added after completion hears at once. */
    public void addOnCompleteListener(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    /** Completes the task unless it already is; listeners run outside the lock. */
    boolean tryComplete(Exception error) {
        List<OnCompleteListener> toNotify;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.error = error;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : toNotify) {
            listener.onComplete(this);
        }
        return true;
    }
}
