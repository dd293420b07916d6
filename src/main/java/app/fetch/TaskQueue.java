package app.fetch;

import android.os.Handler;

/** Runs its refresh on a handler; update reschedules it after the given delay. */
public final class TaskQueue {

    public final Handler handler;
    public final Runnable refresh;

    public TaskQueue(Handler handler, Runnable refresh) {
        this.handler = handler;
        this.refresh = refresh;
    }

    /** Drops a pending refresh and posts it again after delayMillis (0 means now). */
    public void update(long delayMillis) {
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, delayMillis);
    }
}
