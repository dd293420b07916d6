package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/** A cooperative worker: it runs until it is stopped or cancelled, and checks these flags as it goes. */
public class BackgroundTask {

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicBoolean stopped = new AtomicBoolean();

    public boolean isRunning() {
        return !cancelled.get() && !stopped.get();
    }
}
